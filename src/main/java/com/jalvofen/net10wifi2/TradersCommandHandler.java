/*
 * Handles three commands, matched case-insensitively. requesttraders calls the trader client with
 * 0L, removetraders clears the trader store, and overridecptl sets the captive portal override. It
 * returns true for these and false for any other command or when one throws.
 */
package com.jalvofen.net10wifi2;

import org.json.JSONObject;

public class TradersCommandHandler implements ActionHandler {
    private AppController app = null;

    public TradersCommandHandler(AppController app){
        this.app = app;
    }

    @Override
    public Boolean handleCommand(ClientRequest request, String command, JSONObject payload) {
        try {
            if(command.equalsIgnoreCase("requesttraders")){
                app.getTraderClient().requestTraders(0L);
                return true;
            } else if(command.equalsIgnoreCase("removetraders")){
                app.getTraderStore().removeAll();
                return true;
            } else if(command.equalsIgnoreCase("overridecptl")){
                // A missing cap key yields an empty string instead of an exception.
                String cap = payload.optString("cap", "");
                app.getCaptivePortal().setOverride(cap);
                return true;
            }
        }catch (Exception ex){
            LogUtil.logException(ex);
        }
        return false;
    }
}
