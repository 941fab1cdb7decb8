/*
 * Base for the app's UI tests: before each test it sets a scan of three networks and a GPS fix,
 * starts SpotWiFi, and keeps its activity, controller and Wi-Fi manager. The helpers drive the UI
 * through the same listeners a tap would reach and then run the main looper, so results can be
 * checked right after each step. After each test the database is closed.
 */
package com.jalvofen.net10wifi2;

import static org.robolectric.Shadows.shadowOf;

import android.location.Location;
import android.location.LocationManager;
import android.net.wifi.WifiManager;
import android.os.Looper;
import android.view.View;
import android.widget.ListView;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowPausedAsyncTask;
import org.robolectric.shadows.ShadowScanResult;

/**
 * Starts the app with three networks around (Cafe, and Home twice) at a known position, and clicks
 * through it as a user would.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestBase {

    SpotWiFi activity;
    AppController app;
    WifiManager wifi;

    @Before
    public void startApp() {
        // AsyncTasks then run at once on the calling thread, so a task started by a click has
        // finished when the click returns.
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
        wifi = RuntimeEnvironment.getApplication().getSystemService(WifiManager.class);
        // Cafe is open at -50 dBm; the two Home entries are secured at -60 and -70 dBm, in the
        // order the tests expect as rows 0 to 2.
        shadowOf(wifi).setScanResults(List.of(
                ShadowScanResult.newInstance("Cafe", "00:00:00:00:00:01", "[ESS]", -50, 2412),
                ShadowScanResult.newInstance("Home", "00:00:00:00:00:02", "[WPA2-PSK-CCMP][ESS]", -60, 2412),
                ShadowScanResult.newInstance("Home", "00:00:00:00:00:03", "[WPA2-PSK-CCMP][ESS]", -70, 2437)));
        Location location = new Location(LocationManager.GPS_PROVIDER);
        location.setLatitude(52.5);
        location.setLongitude(13.4);
        shadowOf(RuntimeEnvironment.getApplication().getSystemService(LocationManager.class))
                .setLastKnownLocation(LocationManager.GPS_PROVIDER, location);
        // setup runs onCreate through onResume and visible attaches the window, so views can be
        // clicked.
        activity = Robolectric.buildActivity(SpotWiFi.class).setup().visible().get();
        app = SpotWiFi.controller;
    }

    @After
    public void closeDatabase() {
        app.database().close();
    }

    void idle(long seconds) {
        // Moves the main looper clock on and runs the tasks due by then; idle(0) runs only those
        // already due.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(seconds));
    }

    void chooseMenu(int code) {
        activity.findViewById(R.id.MenuButton).performClick();
        choose((ListView) activity.menuView, code);
    }

    void chooseHotspotMenu(int row, int code) {
        ListView list = activity.findViewById(R.id.HotspotList);
        // Calls the long-press listener directly, with the row as both position and id.
        list.getOnItemLongClickListener().onItemLongClick(list, list, row, row);
        choose(ShadowDialog.getLatestDialog().findViewById(R.id.DialogList), code);
    }

    /**
     * Clicks the row whose label is that string, as a user would.
     */
    void choose(ListView list, int code) {
        for (int i = 0; i < list.getCount(); i++) {
            Object item = list.getItemAtPosition(i);
            // Main menu rows are IconItem, hotspot menu rows SimpleIconItem.
            String label = item instanceof IconItem ? ((IconItem) item).label : ((SimpleIconItem) item).label;
            if (label.equals(activity.getString(code))) {
                // Every row with a matching label is clicked, and a missing label clicks nothing.
                list.performItemClick(list.getAdapter().getView(i, null, list), i, i);
            }
        }
        idle(0);
    }

    void clickDialog(int button) {
        ShadowDialog.getLatestDialog().findViewById(button).performClick();
        idle(0);
    }

    View topPage() {
        return (View) activity.pages.get(activity.pages.size() - 1);
    }

    /**
     * The top page's rows, "title=value" for detail rows and the title for signal rows.
     */
    List<String> pageRows() {
        ListView list = topPage().findViewById(R.id.PageList);
        ArrayList<String> rows = new ArrayList<>();
        for (int i = 0; i < list.getCount(); i++) {
            Object item = list.getItemAtPosition(i);
            rows.add(item instanceof TextItem ? ((TextItem) item).title + "=" + ((TextItem) item).subtitle : ((SignalItem) item).title);
        }
        return rows;
    }

}
