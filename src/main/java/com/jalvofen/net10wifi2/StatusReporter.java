/*
 * Gathers AppController's state into one JSON object, the provisioning flag, each configured
 * network's bid and sid, the captive portal override and the last bandwidth result, and posts its
 * text to the status path through serverRequest.
 */
package com.jalvofen.net10wifi2;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Posts the device's state to server_url + "status".
 */
public class StatusReporter {

    private final AppController app;

    public StatusReporter(AppController app) {
        this.app = app;
    }

    public void sendStatus() throws Exception {
        JSONArray networks = new JSONArray();
        // An empty configuration list still sends an empty networks array.
        for (ConfiguredNetwork network : app.getNetworkConfig().getConfiguredNetworks()) {
            networks.put(new JSONObject().put("bid", network.bid).put("sid", network.sid));
        }
        JSONObject status = new JSONObject()
                .put("provisioning", app.getProvisioning().isEnabled())
                .put("networks", networks)
                .put("cap", app.getCaptivePortal().getOverride())
                .put("speed", app.getTestManager().getBandwidthTest().getResult());
        app.serverRequest("status", status.toString());
    }

}
