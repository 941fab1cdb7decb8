/*
 * Handles the unconfigure command. It loads the network configuration if needed, then removes
 * configured networks matching the payload's bid or sid, or disables provisioning when both are
 * empty. It posts message 103, titled Configured, listing the remaining networks with any removed
 * ones in parentheses, and then sends a status report.
 */
package com.jalvofen.net10wifi2;

import java.util.ArrayList;

import org.json.JSONObject;

public class UnconfigureCommandHandler implements ActionHandler {
    private AppController app = null;

    public UnconfigureCommandHandler(AppController app){
        this.app = app;
    }

    @Override
    public Boolean handleCommand(ClientRequest request, String command, JSONObject payload) {
        try{
            if(command.equalsIgnoreCase("unconfigure")){
                String bid = payload.optString("bid", "");
                String sid = payload.optString("sid", "");
                String rem = "";
                // Loads only when not yet loaded, so matching works on the stored network list.
                if(!app.getNetworkConfig().isLoaded())
                    app.getNetworkConfig().load();

                if(bid.length() > 0 || sid.length() > 0) {
                    ArrayList<ConfiguredNetwork> networks = app.getNetworkConfig().getConfiguredNetworks();
                    for (ConfiguredNetwork network : networks) {
                        // A network matches a non-empty bid or sid compared case-insensitively. A
                        // sid of "*" matches every network.
                        if ( (bid.length() > 0 && network.bid.equalsIgnoreCase(bid)) ||
                                (sid.length() > 0 && network.sid.equalsIgnoreCase(sid))
                                || sid.equals("*"))
                        {
                            app.getNetworkConfig().removeNetwork(network.bid, network.sid);
                            // Each removed network adds its sid plus its bid when present, joined
                            // by "; ". For example, the result could be "Home ab12; Cafe".
                            rem += (rem.length() > 0 ? "; " : "") + network.sid +
                                    (network.bid.length() > 0 ? " " + network.bid : "");
                        }
                    }
                }
                else {
                    // When neither key is given, no network is removed and provisioning is turned
                    // off instead.
                    app.getProvisioning().setEnabled(false);
                    rem = "";
                }

                String confNets = "";
                ArrayList<ConfiguredNetwork> networks = app.getNetworkConfig().getConfiguredNetworks();
                for(ConfiguredNetwork network : networks){
                    confNets += (confNets.length() > 0 ? "; " : "") +
                            network.sid + (network.bid.length() > 0 ? " " + network.bid : "");
                }

                // If Home remains and Cafe was removed, the text is "Home (Cafe)". If nothing is
                // left and Cafe was removed, it is "None (Cafe)".
                app.getMessageCenter().postMessage(103, "Configured",
                        (confNets.length() == 0 ? "None" : confNets) + (rem.length() > 0 ? " (" + rem + ")" : ""));
                app.getStatusReporter().sendStatus();

                return true;
            }
        }
        catch(Exception ex){
            LogUtil.logException(ex);
        }
        return false;
    }
}
