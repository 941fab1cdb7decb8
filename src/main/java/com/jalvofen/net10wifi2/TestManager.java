/*
 * Creates one BandwidthTest with the manager and hands out that same instance on each call.
 */
package com.jalvofen.net10wifi2;

/**
 * Holds the network tests.
 */
public class TestManager {

    private final BandwidthTest bandwidthTest = new BandwidthTest();

    public BandwidthTest getBandwidthTest() {
        return bandwidthTest;
    }

}
