/*
 * Exercises each main-menu entry of the activity and checks what it changes: provisioning state,
 * the URL a page's web view loads, counts on the settings page, outgoing mail intents, and the
 * rows of list pages. Each test opens entries through chooseMenu from the base class, reads the
 * newest page with topPage or its rows with pageRows, and calls idle where queued work must run
 * before checking. Robolectric shadows supply the loaded URLs, started intents and toasts.
 */
package com.jalvofen.net10wifi2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ListView;
import android.widget.TextView;

import java.util.List;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

public class MainMenuTest extends AppTestBase {

    @Test
    public void suspendThenResume() {
        // Suspend must both turn provisioning off and set the status line text; resume is only
        // checked to turn it back on.
        chooseMenu(R.string.menu_suspend);
        assertFalse(app.getProvisioning().isEnabled());
        assertEquals("Suspended", ((TextView) activity.findViewById(R.id.StatusView)).getText().toString());
        chooseMenu(R.string.menu_resume);
        assertTrue(app.getProvisioning().isEnabled());
    }

    @Test
    public void accountAndHelpBrowseTheirPages() {
        chooseMenu(R.string.menu_account);
        // The web view is taken as the third child of the page's root group, so reordering the
        // page layout breaks both lookups.
        WebView web = (WebView) ((ViewGroup) topPage()).getChildAt(2);
        assertEquals(activity.getString(R.string.account_url), shadowOf(web).getLastLoadedUrl());
        chooseMenu(R.string.menu_help);
        web = (WebView) ((ViewGroup) topPage()).getChildAt(2);
        assertEquals("file:///android_asset/help.html", shadowOf(web).getLastLoadedUrl());
    }

    @Test
    public void settingsRowsEmptyTheirStoresAndRenewTheCounts() {
        // Seeds one block and, below, one connection, which the settings page is expected to count
        // as one entry in each of its three stores.
        app.userBlocks().block("", "Cafe", 0.0d, 0.0d, Long.MAX_VALUE, true, 0);
        app.connectionManager().connect(SpotWiFi.library.getHotspots().get(0));
        chooseMenu(R.string.menu_settings);
        assertEquals(List.of("Unblock all=1", "Forget all=1", "Clear history=1"), pageRows());
        ListView list = topPage().findViewById(R.id.PageList);
        int[] toasts = {R.string.toast_unblocked_all, R.string.toast_forgot_all, R.string.toast_cleared_history};
        for (int i = 0; i < 3; i++) {
            // The row's view comes from the adapter itself so the click takes the list's own
            // item-click path; rows are clicked in the same order as the expected toasts.
            list.performItemClick(list.getAdapter().getView(i, null, list), i, i);
            // Lets the click's queued work post its toast before the toast text is read.
            idle(0);
            assertEquals(activity.getString(toasts[i]), ShadowToast.getTextOfLatestToast());
        }
        assertEquals(List.of("Unblock all=0", "Forget all=0", "Clear history=0"), pageRows());
    }

    @Test
    public void contactUsAndSendUsTheLogMailTheContactAddress() {
        chooseMenu(R.string.menu_contact_us);
        assertEquals("mailto:support@example.com", shadowOf(activity).getNextStartedActivity().getDataString());
        // Logs a marker so the log mail's body can be checked for it.
        LogUtil.log("marker line");
        chooseMenu(R.string.menu_send_log);
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals("support@example.com", intent.getStringArrayExtra(Intent.EXTRA_EMAIL)[0]);
        assertTrue(intent.getStringExtra(Intent.EXTRA_TEXT).contains("marker line"));
    }

    @Test
    public void developerListsTheScanResults() {
        chooseMenu(R.string.menu_developer);
        assertEquals(List.of("Cafe", "Home", "Home"), pageRows());
        ListView list = topPage().findViewById(R.id.PageList);
        // Row 1 is expected to be the secured network; a lock visibility of 0 equals View.VISIBLE.
        SignalItem secured = (SignalItem) list.getItemAtPosition(1);
        assertEquals(0, secured.lockVisibility.intValue());
    }

    @Test
    public void aboutShowsNameAndVersion() {
        chooseMenu(R.string.menu_about);
        assertEquals(List.of("App=SpotWiFi", "Version=1.0"), pageRows());
    }

    @Test
    public void pagePushedOverAPageAndClosedBringsTheOneBeneathBack() {
        chooseMenu(R.string.menu_about);
        chooseMenu(R.string.menu_developer);
        idle(1);
        // With About and Developer both opened, the assertion pins pages at one entry; back must
        // then bring the About rows back, and the page's own back button closes the last page.
        assertEquals(1, activity.pages.size());
        activity.onBackPressed();
        assertEquals(List.of("App=SpotWiFi", "Version=1.0"), pageRows());
        topPage().findViewById(R.id.PageBack).performClick();
        assertTrue(activity.pages.isEmpty());
    }

}
