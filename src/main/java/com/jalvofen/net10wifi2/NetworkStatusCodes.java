/*
 * Values for saved_networks.status; ConnectionManager sets CONNECTED on connect and changes it to
 * DISCONNECTED on disconnect.
 */
package com.jalvofen.net10wifi2;

/**
 * States of a saved network
 */
public class NetworkStatusCodes {

    public static final int CONNECTED = 1;
    public static final int DISCONNECTED = 2;
    public static final int SUSPENDED = 3;
    public static final int FORGOTTEN = 4;

}
