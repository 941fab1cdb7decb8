package com.jalvofen.net10wifi2;

/**
 * A command from the app's server: its id, action name and data (JSON text).
 */
public class ClientRequest {

    public final Long id;
    public final String action;
    public final String data;

    public ClientRequest(Long id, String action, String data) {
        this.id = id;
        this.action = action;
        this.data = data;
    }

}
