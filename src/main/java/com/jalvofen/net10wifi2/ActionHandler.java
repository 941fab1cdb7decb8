package com.jalvofen.net10wifi2;

import org.json.JSONObject;

/**
 * Takes a command from the app's server; returns true when the command was its own.
 */
public interface ActionHandler {

    Boolean handleCommand(ClientRequest request, String action, JSONObject json);

}
