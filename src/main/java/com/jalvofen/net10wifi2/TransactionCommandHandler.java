/*
 * Handles only the removetransactions command, matched case-insensitively, by passing the
 * payload's day value to the transaction store. Any other command or an exception returns false.
 */
package com.jalvofen.net10wifi2;

import org.json.JSONObject;

public class TransactionCommandHandler implements ActionHandler {
    private AppController app = null;

    public TransactionCommandHandler(AppController app){
        this.app = app;
    }

    @Override
    public Boolean handleCommand(ClientRequest request, String command, JSONObject payload) {
        try {
            if(command.equalsIgnoreCase("removetransactions")){
                // A missing or non-numeric day key gives 0.
                Long day = payload.optLong("day", 0);
                app.getTransactionStore().removeTransactions(day);
                return true;
            }
        }catch (Exception ex){
            LogUtil.logException(ex);
        }
        return false;
    }
}
