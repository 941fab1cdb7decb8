package com.jalvofen.net10wifi2;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * The server's commands waiting to run, offered in turn to the registered handlers.
 */
public class ActionQueue {

    private final AppController app;
    private final ArrayList<ClientRequest> actions = new ArrayList<>();
    private final ArrayList<ActionHandler> handlers = new ArrayList<>();

    public ActionQueue(AppController app) {
        this.app = app;
    }

    public void addHandler(ActionHandler handler) {
        handlers.add(handler);
    }

    /**
     * A copy of the queued requests, so that callers may remove while they loop.
     */
    public synchronized ArrayList<ClientRequest> getActions() {
        return new ArrayList<>(actions);
    }

    public synchronized void add(ClientRequest request) {
        actions.add(request);
    }

    public synchronized void remove(Long id) {
        actions.removeIf(request -> request.id.equals(id));
    }

    /**
     * Queues the commands at server_url + "actions": a JSON array of {id, action, data}.
     */
    public void fetch() throws Exception {
        JSONArray array = new JSONArray(app.serverRequest("actions", null));
        for (int i = 0; i < array.length(); i++) {
            JSONObject item = array.getJSONObject(i);
            add(new ClientRequest(item.getLong("id"), item.getString("action"), item.optString("data", "{}")));
        }
    }

    /**
     * Takes each queued request in turn and offers it, with its data parsed, to the handlers until
     * one returns true.
     */
    public synchronized void processAll() {
        while (!actions.isEmpty()) {
            ClientRequest request = actions.remove(0);
            try {
                JSONObject json = new JSONObject(request.data);
                for (ActionHandler handler : handlers) {
                    if (handler.handleCommand(request, request.action, json)) {
                        break;
                    }
                }
            } catch (Exception ex) {
                LogUtil.logException(ex);
            }
        }
    }

}
