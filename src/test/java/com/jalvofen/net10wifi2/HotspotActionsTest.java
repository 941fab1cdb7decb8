/*
 * Checks what the hotspot list and hotspot menu do with the three scanned networks, reading
 * results from the rows, pages, saved networks, blocker, started intents and shadow Wi-Fi manager.
 */
package com.jalvofen.net10wifi2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.wifi.WifiConfiguration;
import android.net.wifi.WifiInfo;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Test;
import org.robolectric.shadows.ShadowWifiInfo;

public class HotspotActionsTest extends AppTestBase {

    /**
     * Makes the shadow Wi-Fi manager report a connection to this SSID, so the app sees it as
     * current.
     */
    private void connectedTo(String ssid) {
        WifiInfo info = ShadowWifiInfo.newInstance();
        shadowOf(info).setSSID(ssid);
        shadowOf(wifi).setConnectionInfo(info);
    }

    private HotspotItem row(int i) {
        return (HotspotItem) ((ListView) activity.findViewById(R.id.HotspotList)).getItemAtPosition(i);
    }

    @Test
    public void startListsTheHotspotsOfTheScan() {
        assertEquals(3, ((ListView) activity.findViewById(R.id.HotspotList)).getCount());
        assertEquals("Home", row(2).title);
        assertEquals("Not connected", ((TextView) activity.findViewById(R.id.StatusView)).getText().toString());
    }

    @Test
    public void showOnMapViewsTheHotspotsPosition() {
        chooseHotspotMenu(0, R.string.hotspot_show_on_map);
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, intent.getAction());
        assertTrue(intent.getDataString().startsWith("geo:52.5,13.4"));
    }

    @Test
    public void infoAndTheHotspotDialogOpenTheHotspotsPage() {
        chooseHotspotMenu(1, R.string.hotspot_info);
        // Row 1 is the first Home entry, so its page's second row is its BSSID.
        assertEquals("BSSID=00:00:00:00:00:02", pageRows().get(1));
        ((ListView) activity.findViewById(R.id.HotspotList)).performItemClick(null, 0, 0);
        // Tapping row 0 opened the hotspot dialog, whose OK opens Cafe's page with the SSID row
        // first.
        clickDialog(R.id.DialogOk);
        assertEquals("SSID=Cafe", pageRows().get(0));
    }

    @Test
    public void connectSavesTheNetworkAndClosesTheOpenPage() {
        chooseHotspotMenu(0, R.string.hotspot_info);
        // Connecting while the info page is open also posts the delayed page close checked below.
        chooseHotspotMenu(0, R.string.hotspot_connect);
        assertEquals(NetworkStatusCodes.CONNECTED, app.savedNetworks().find(1L).status);
        assertEquals(1, app.connectionHistory().count());
        assertTrue(shadowOf(wifi).getLastEnabledNetwork() != null);
        // Icon type 1, saved but not current, since the shadow Wi-Fi reports no connection yet.
        assertEquals(Integer.valueOf(1), row(0).iconType);
        // Two seconds pass the one-second delay before the page closes.
        idle(2);
        assertTrue(activity.pages.isEmpty());
    }

    @Test
    public void blockBySsidThenUnblockBySsid() {
        chooseHotspotMenu(1, R.string.hotspot_block);
        clickDialog(R.id.DialogOk);
        // Blocking row 1 also marks row 2, the other Home entry, so the block matches by SSID.
        assertEquals("Blocked", row(2).footer);
        assertTrue(app.hotspotBlocker().isBlocked("00:00:00:00:00:03", "Home"));
        chooseHotspotMenu(2, R.string.hotspot_unblock);
        clickDialog(R.id.DialogOk);
        // Unblocking through row 2 clears row 1's BSSID too.
        assertFalse(app.hotspotBlocker().isBlocked("00:00:00:00:00:02", "Home"));
        assertEquals("", row(1).footer);
    }

    @Test
    public void cancelledConfirmChangesNothing() {
        chooseHotspotMenu(0, R.string.hotspot_block);
        // Close only dismisses, so the hotspot stays unblocked.
        clickDialog(R.id.DialogCancel);
        assertFalse(app.hotspotBlocker().isBlocked("00:00:00:00:00:01", "Cafe"));
    }

    @Test
    public void forgetTheConnectedNetworkDisconnectsAndForgetsIt() {
        chooseHotspotMenu(0, R.string.hotspot_connect);
        connectedTo("Cafe");
        chooseHotspotMenu(0, R.string.hotspot_forget);
        clickDialog(R.id.DialogOk);
        // After OK the saved row is gone, not just marked forgotten.
        assertNull(app.savedNetworks().find(1L));
    }

    @Test
    public void disconnectMarksTheSavedNetworkDisconnected() {
        chooseHotspotMenu(0, R.string.hotspot_connect);
        // Cafe must read as current before the menu opens, since choose clicks nothing when a
        // label is missing.
        connectedTo("Cafe");
        chooseHotspotMenu(0, R.string.hotspot_disconnect);
        // The saved row stays, with DISCONNECTED status.
        assertEquals(NetworkStatusCodes.DISCONNECTED, app.savedNetworks().find(1L).status);
    }

    @Test
    public void forgetNetworkRemovesItsConfiguration() {
        WifiConfiguration config = new WifiConfiguration();
        // Quoted, as Android stores configured SSIDs.
        config.SSID = "\"Cafe\"";
        wifi.addNetwork(config);
        chooseHotspotMenu(0, R.string.hotspot_forget_network);
        // Removing by the hotspot's BSSID and SSID drops the one configured network.
        assertTrue(wifi.getConfiguredNetworks().isEmpty());
    }

}
