/*
 * Runs remote commands through the app's action queue and checks their effects on the database,
 * configured networks, the bandwidth test and notifications. Commands are either fetched from a
 * local HTTP server started by serve, which answers with the JSON files under stubs, or built
 * directly as ClientRequest objects by queue and run. Queued requests run only when processAll is
 * called, so queue lets a test line up several commands for one pass. idle follows commands that
 * schedule repeating work so its later rounds happen before counts are read.
 */
package com.jalvofen.net10wifi2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.NotificationManager;
import android.net.wifi.WifiConfiguration;

import appserver.AppServer;

import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

import org.junit.After;
import org.junit.Test;

public class RemoteCommandsTest extends AppTestBase {

    /**
     * Stays null in tests that never call serve, which stopServer checks before stopping.
     */
    private HttpServer server = null;
    /**
     * Gives each queued request a distinct id counting up from 1; JUnit makes a new instance per
     * test, so numbering restarts each test.
     */
    private long nextId = 1;

    /**
     * Points the app at a server stand-in on a free port of this machine.
     */
    private void serve() throws Exception {
        // Port 0 lets the system pick a free port; the real port is read back to build the URL.
        server = AppServer.start(0, "stubs/actions.json", "stubs/traders.json");
        app.serverUrl = "http://127.0.0.1:" + server.getAddress().getPort() + "/";
    }

    @After
    public void stopServer() {
        if (server != null) {
            // A delay of 0 stops the server at once so the next test can start its own.
            server.stop(0);
        }
    }

    private void queue(String action, String data) {
        app.actionQueue().add(new ClientRequest(nextId++, action, data));
    }

    private void run(String action, String data) {
        queue(action, data);
        app.actionQueue().processAll();
    }

    private void configure(String ssid, String bssid) {
        WifiConfiguration config = new WifiConfiguration();
        // Android keeps an SSID wrapped in double quotes, so the name is quoted before the network
        // is added.
        config.SSID = "\"" + ssid + "\"";
        config.BSSID = bssid;
        wifi.addNetwork(config);
    }

    /**
     * Joins the sids of all configured networks with single spaces; trim drops the trailing space,
     * and no networks yields "".
     */
    private String configured() {
        String all = "";
        for (ConfiguredNetwork network : app.getNetworkConfig().getConfiguredNetworks()) {
            all += network.sid + " ";
        }
        return all.trim();
    }

    @Test
    public void fetchedCommandsRun() throws Exception {
        serve();
        configure("Station", null);
        configure("Cafe", null);
        // The server prints each status POST body to System.out, so stdout is swapped for an
        // autoflushing buffer to capture it, and finally restores it even when an assertion fails.
        PrintStream out = System.out;
        ByteArrayOutputStream printed = new ByteArrayOutputStream();
        System.setOut(new PrintStream(printed, true));
        try {
            app.actionQueue().fetch();
            // The actions file is expected to hold three commands.
            assertEquals(3, app.actionQueue().getActions().size());
            app.actionQueue().processAll();
            idle(0);
        } finally {
            System.setOut(out);
        }
        assertEquals(1, app.database().count("locations"));
        assertTrue(app.getTestManager().getBandwidthTest().getResult() > 0);
        // Station was configured too, so only Cafe remaining shows that a fetched command removed
        // it.
        assertEquals("Cafe", configured());
        assertEquals("Configured", shadowOf(activity.getSystemService(NotificationManager.class)).getNotification(103)
                .extras.getString("android.title"));
        // The reported status must show provisioning on and Cafe with an empty bid.
        assertTrue(printed.toString().contains("status: {\"provisioning\":true,\"networks\":[{\"bid\":\"\",\"sid\":\"Cafe\"}]"));
    }

    @Test
    public void startscanScansEveryIntervalUntilTheLimit() {
        run("startscan", "{\"dur\": 3, \"fre\": 1}");
        idle(10);
        // With dur 3 and fre 1 the assertion expects four rows, one per interval counting both
        // ends, and none more although ten units pass.
        assertEquals(4, app.database().count("locations"));
    }

    @Test
    public void stopscanStopsAndDropsQueuedStarts() {
        run("startscan", "{\"dur\": 60, \"fre\": 1}");
        idle(1);
        // stopscan is queued ahead of a second start so one processAll runs both in that order;
        // two rows means the first scan stopped after idle(1) and the queued start added nothing.
        queue("stopscan", "{}");
        run("StartScan", "{}");
        idle(5);
        assertEquals(2, app.database().count("locations"));
    }

    @Test
    public void expiredOrOutOfBoundsCommandsStartNothing() {
        // Each of these three is expected to start nothing: exp already passed, beg far ahead, and
        // a circle that does not hold the device's location.
        run("startscan", "{\"exp\": 1000}");
        run("startscan", "{\"beg\": 32503680000}");
        run("startscan", "{\"lat\": 48.1, \"lon\": 11.6, \"rad\": 1000}");
        idle(5);
        assertEquals(0, app.database().count("locations"));
        // This circle is expected to hold the device, and dur 0 still gives exactly one scan.
        run("startscan", "{\"lat\": 52.5, \"lon\": 13.4, \"rad\": 1000, \"dur\": 0}");
        idle(0);
        assertEquals(1, app.database().count("locations"));
    }

    @Test
    public void datausageWritesUsageRowsUntilStopped() {
        run("startdatausage", "{\"dur\": 60, \"frc\": 1, \"frf\": 2}");
        idle(5);
        long rows = app.database().count("usage");
        // Only a lower bound is asserted, since how many rows five units produce depends on both
        // frc and frf.
        assertTrue(rows >= 2);
        run("stopdatausage", "{}");
        idle(5);
        // After stopdatausage the row count must stay exactly where it was.
        assertEquals(rows, app.database().count("usage"));
    }

    @Test
    public void speedMeasuresTheServersBytesUntilStopped() throws Exception {
        serve();
        run("startspeed", "{\"dur\": 60, \"fre\": 60}");
        idle(0);
        long rate = app.getTestManager().getBandwidthTest().getResult();
        assertTrue(rate > 0 && rate <= 9000000);
        run("stopspeed", "{}");
        // With the server gone, any further speed round could not reproduce the same result, so an
        // unchanged value after 60 units shows none ran.
        server.stop(0);
        idle(60);
        assertEquals(rate, (long) app.getTestManager().getBandwidthTest().getResult());
    }

    @Test
    public void tradersAndCaptivePortalCommands() throws Exception {
        serve();
        run("requesttraders", "{}");
        // The traders file is expected to yield one trader row.
        assertEquals(1, app.database().count("traders"));
        run("removetraders", "{}");
        assertEquals(0, app.database().count("traders"));
        run("overridecptl", "{\"cap\": \"http://portal/\"}");
        assertEquals("http://portal/", app.getCaptivePortal().getOverride());
    }

    @Test
    public void removetransactionsDropsTheOlderOnes() {
        // 3 * 86400000 ms is three days, older than the two days given as day, while the second
        // row is current, so only it should survive.
        app.database().exec("INSERT INTO transactions (time, data) VALUES (?, '')", System.currentTimeMillis() - 3 * 86400000L);
        app.database().exec("INSERT INTO transactions (time, data) VALUES (?, '')", System.currentTimeMillis());
        run("removetransactions", "{\"day\": 2}");
        assertEquals(1, app.database().count("transactions"));
    }

    @Test
    public void unconfigureByBidBySidByStarAndWithNeither() {
        configure("Cafe", "00:00:00:00:00:01");
        configure("Home", null);
        configure("Work", null);
        configure("Shop", null);
        run("unconfigure", "{\"bid\": \"00:00:00:00:00:01\"}");
        assertEquals("Home Work Shop", configured());
        // The stored name is "Home", so the sid match is expected to ignore case; with neither
        // key, provisioning turns off and nothing is removed, while "*" removes every network.
        run("unconfigure", "{\"sid\": \"home\"}");
        assertEquals("Work Shop", configured());
        run("unconfigure", "{}");
        assertFalse(app.getProvisioning().isEnabled());
        assertEquals("Work Shop", configured());
        run("unconfigure", "{\"sid\": \"*\"}");
        assertEquals("", configured());
    }

}
