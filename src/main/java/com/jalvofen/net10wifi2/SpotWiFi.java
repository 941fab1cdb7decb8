/*
 * Main screen: builds the hotspot list from BxLibrary's hotspots, marked against the current SSID,
 * the saved networks and the blocker that AppController holds, and sends main menu, long-press
 * menu and dialog choices to the btn methods. Pages are views stacked in pageContainer and
 * mirrored in pages; back and closePage pop them, and cachedPages comes back when the stack
 * empties. One dialog at a time is kept in dialog for dismissDialog. controller and library are
 * static and set in onCreate, where the helper classes and tests find them.
 */
package com.jalvofen.net10wifi2;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.net.wifi.WifiManager;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.webkit.WebView;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.Map;

/**
 * Main activity: the hotspots around the device, the main menu, the hotspot menu, dialogs and a
 * stack of pages
 */
public class SpotWiFi extends Activity
{
	/**
	 * Replaced on every onCreate; null until the first one runs.
	 */
	static AppController controller = null;
	static BxLibrary library = null;

	/**
	 * Open pages in order, top last, kept in step with pageContainer's children.
	 */
	final ArrayList pages = new ArrayList();
	UiSwipeLayout pageContainer = null;
	View menuView = null;
	boolean menuItemChosen = false;

	/**
	 * Pages set aside by cachePage; closePage brings back the last one when the stack empties.
	 */
	private final ArrayList<View> cachedPages = new ArrayList<View>();
	/**
	 * Adapters hold these lists, so they are cleared and refilled in place and
	 * notifyDataSetChanged is enough to redraw.
	 */
	private final ArrayList hotspotItems = new ArrayList();
	private final ArrayList hotspotPageItems = new ArrayList();
	private final ArrayList settingsItems = new ArrayList();
	private HotspotListAdapter hotspotAdapter = null;
	private DetailListAdapter settingsAdapter = null;
	private TextView statusView = null;
	private View splashView = null;
	private Dialog dialog = null;

	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.main);
		requestPermissions(new String[] {Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.POST_NOTIFICATIONS}, 0);
		controller = new AppController(this);
		library = new BxLibrary(this);

		statusView = findViewById(R.id.StatusView);
		splashView = findViewById(R.id.Splash);
		pageContainer = findViewById(R.id.PageContainer);
		menuView = findViewById(R.id.MenuPanel);
		findViewById(R.id.MenuButton).setOnClickListener(v -> openMenu());

		hotspotAdapter = new HotspotListAdapter(this, this, R.layout.hotspot_row, hotspotItems);
		ListView list = findViewById(R.id.HotspotList);
		list.setAdapter(hotspotAdapter);
		// A tap opens the hotspot dialog; returning true from a long press keeps it from also
		// counting as a tap.
		list.setOnItemClickListener((parent, view, position, id) -> new HotspotDialog(this, hotspotAt(position)));
		list.setOnItemLongClickListener((parent, view, position, id) ->
		{
			showHotspotMenu(view, hotspotAt(position));
			return true;
		});

		// Needs controller and library, so it follows them; the first fill uses the results at
		// hand, without a new scan.
		refreshViews();
		controller.start();
	}

	@Override
	public void onBackPressed()
	{
		// Back pops an open page first and only finishes the activity once no page is left.
		if (pages.size() > 0)
		{
			closePage();
		}
		else
		{
			super.onBackPressed();
		}
	}

	private BxLibrary.Hotspot hotspotAt(int position)
	{
		// Positions follow hotspotItems, the adapter's own list.
		return ((HotspotItem)hotspotItems.get(position)).hotspot;
	}

	/**
	 * Rebuilds the hotspot items from the library, after a new Wi-Fi scan when rescan
	 */
	void refreshHotspots(boolean rescan)
	{
		if (rescan)
		{
			((WifiManager)getApplicationContext().getSystemService(Context.WIFI_SERVICE)).startScan();
		}
		library.refresh();
		String current = controller.wifiState().getCurrentSsid();
		Map<Long, SavedNetwork> saved = controller.savedNetworks().getAll();
		// Only rebuilds the data; updateHotspotList must follow to redraw.
		hotspotItems.clear();
		for (BxLibrary.Hotspot h : library.getHotspots())
		{
			HotspotItem item = new HotspotItem(this);
			item.hotspot = h;
			// 2 for the current SSID, 1 for a saved id, else 0; matching by SSID gives 2 to every
			// entry of that name, e.g. both Home rows.
			item.iconType = h.SSID.equals(current) ? 2 : (saved.containsKey(h.id) ? 1 : 0);
			item.title = h.SSID;
			item.subtitle = h.BSSID + (h.secured ? ", secured" : ", open");
			item.footer = controller.hotspotBlocker().isBlocked(h.BSSID, h.SSID) ? "Blocked" : "";
			// GONE rather than INVISIBLE, so unblocked rows don't keep the footer's space.
			item.footerVisibility = item.footer.isEmpty() ? View.GONE : View.VISIBLE;
			item.sideText = h.rssi + " dBm";
			hotspotItems.add(item);
		}
	}

	void updateHotspotList()
	{
		hotspotAdapter.notifyDataSetChanged();
	}

	void updateStatusView()
	{
		String ssid = controller.wifiState().getCurrentSsid();
		// Suspended wins over any connection; an empty SSID reads as not connected, e.g. enabled
		// with SSID Cafe gives Connected to Cafe.
		statusView.setText(!controller.getProvisioning().isEnabled() ? "Suspended" : (ssid.isEmpty() ? "Not connected" : "Connected to " + ssid));
	}

	private void refreshViews()
	{
		refreshHotspots(false);
		updateStatusView();
		updateHotspotList();
	}

	Drawable getTintedDrawable(int resId, int color)
	{
		// mutate gives this drawable its own state, so the tint doesn't reach other users of the
		// same resource.
		Drawable drawable = getResources().getDrawable(resId, null).mutate();
		drawable.setTint(color);
		return drawable;
	}

	private void animate(View view, Animation.AnimationListener listener)
	{
		// Fades in from transparent over 200 ms, then tells the listener.
		Animation animation = new AlphaAnimation(0.0f, 1.0f);
		animation.setDuration(200);
		animation.setAnimationListener(listener);
		view.startAnimation(animation);
	}

	// main menu

	void openMenu()
	{
		ArrayList options = new ArrayList();
		// Either of two string ids by provisioning state; the order of options is the row position
		// ListMenuSelector receives.
		options.add(controller.getProvisioning().isEnabled() ? 2131099717 : 2131099722);
		for (int code : new int[] {2131099728, 2131099729, 2131099730, 2131099731, 2131099739, 2131099740, 2131099741})
		{
			options.add(code);
		}
		ArrayList items = new ArrayList();
		for (Object code : options)
		{
			IconItem item = new IconItem(this);
			item.label = getString((Integer)code);
			items.add(item);
		}
		ListView menu = (ListView)menuView;
		menu.setAdapter(new IconListAdapter(this, this, R.layout.icon_row, items));
		menu.setOnItemClickListener((parent, view, position, id) -> new ListMenuSelector(this, options).onProgress(position));
		// Reset each time the menu opens.
		menuItemChosen = false;
		menuView.setVisibility(View.VISIBLE);
		animate(menuView, new PanelAnimationEndListener(this, menuView));
	}

	void closeMenu()
	{
		menuView.setVisibility(View.GONE);
	}

	void btnSuspend(View v)
	{
		// Turns provisioning off and drops the connection, so the redraw shows Suspended.
		controller.getProvisioning().setEnabled(false);
		controller.connectionManager().disconnect();
		refreshViews();
	}

	void btnResume(View v)
	{
		controller.getProvisioning().setEnabled(true);
		refreshViews();
	}

	void btnAccount(View v)
	{
		showBrowser(getString(2131099728), getString(R.string.account_url));
	}

	void btnHelp(View v)
	{
		showBrowser(getString(2131099739), getString(R.string.help_url));
	}

	private void showBrowser(String title, String url)
	{
		ViewGroup page = (ViewGroup)buildPage(title, null, null);
		page.findViewById(R.id.PageList).setVisibility(View.GONE);
		WebView web = new WebView(this);
		web.setWebViewClient(new BrowserWebViewClient(this));
		// Height 0 with weight 1 gives the web view the space the hidden list would have taken.
		page.addView(web, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 1));
		web.loadUrl(url);
		pushPage(page);
	}

	void btnSettings(View v)
	{
		settingsAdapter = new DetailListAdapter(this, this, R.layout.detail_row, settingsItems);
		refreshSettings();
		// Same order as the rows refreshSettings adds: Unblock all, Forget all, Clear history.
		View.OnClickListener[] hosts = {new UnblockAllPageHost(this), new ForgetPageHost(this), new ClearHistoryPageHost(this)};
		pushPage(buildPage(getString(2131099729), settingsAdapter, (parent, view, position, id) -> hosts[position].onClick(view)));
	}

	/**
	 * Renews the counts on the settings page
	 */
	void refreshSettings()
	{
		settingsItems.clear();
		addDetail(settingsItems, "Unblock all", String.valueOf(controller.userBlocks().count())).arrowVisibility = View.VISIBLE;
		// Counts by loading every saved network.
		addDetail(settingsItems, "Forget all", String.valueOf(controller.savedNetworks().getAll().size())).arrowVisibility = View.VISIBLE;
		addDetail(settingsItems, "Clear history", String.valueOf(controller.connectionHistory().count())).arrowVisibility = View.VISIBLE;
		settingsAdapter.notifyDataSetChanged();
	}

	void btnContactUs(View v)
	{
		startActivity(new Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:" + getString(R.string.contact_email))));
	}

	void btnSendUsTheLog(View v)
	{
		Intent intent = new Intent(Intent.ACTION_SEND);
		intent.setType("text/plain");
		intent.putExtra(Intent.EXTRA_EMAIL, new String[] {getString(R.string.contact_email)});
		// Puts the whole app log in the message body.
		intent.putExtra(Intent.EXTRA_TEXT, LogUtil.getLog());
		startActivity(intent);
	}

	void btnDeveloper(View v)
	{
		String current = controller.wifiState().getCurrentSsid();
		ArrayList items = new ArrayList();
		for (BxLibrary.Hotspot h : library.getHotspots())
		{
			SignalItem item = new SignalItem(this);
			item.title = h.SSID;
			item.subtitle = h.BSSID + ", " + h.rssi + " dBm";
			item.lockVisibility = h.secured ? View.VISIBLE : View.INVISIBLE;
			item.statusVisibility = h.SSID.equals(current) ? View.VISIBLE : View.INVISIBLE;
			item.signalLevel = h.level;
			items.add(item);
		}
		pushPage(buildPage(getString(2131099740), new SignalListAdapter(this, this, R.layout.signal_row, items), null));
	}

	void btnAbout(View v) throws Exception
	{
		ArrayList items = new ArrayList();
		addDetail(items, "App", getString(R.string.app_name));
		// getPackageInfo throws a checked NameNotFoundException, hence throws Exception.
		addDetail(items, "Version", getPackageManager().getPackageInfo(getPackageName(), 0).versionName);
		pushPage(buildPage(getString(2131099741), new DetailListAdapter(this, this, R.layout.detail_row, items), null));
	}

	// hotspot menu

	void showHotspotMenu(View view, BxLibrary.Hotspot h)
	{
		ArrayList options = new ArrayList();
		options.add(2131099906);
		options.add(2131099907);
		options.add(2131099908);
		// Block or unblock by the hotspot's current state; two more choices below appear only for
		// a saved id or the current SSID.
		options.add(controller.hotspotBlocker().isBlocked(h.BSSID, h.SSID) ? 2131099912 : 2131099909);
		if (controller.savedNetworks().find(h.id) != null)
		{
			options.add(2131099915);
		}
		options.add(2131099918);
		if (h.SSID.equals(controller.wifiState().getCurrentSsid()))
		{
			options.add(2131099919);
		}
		ArrayList items = new ArrayList();
		for (Object code : options)
		{
			SimpleIconItem item = new SimpleIconItem(this);
			item.label = getString((Integer)code);
			items.add(item);
		}
		// The hotspot menu reuses the dialog layout, with the OK button hidden and the list shown.
		Dialog menu = showDialog(h.SSID, h.BSSID, "", null);
		menu.findViewById(R.id.DialogOk).setVisibility(View.GONE);
		ListView list = menu.findViewById(R.id.DialogList);
		list.setVisibility(View.VISIBLE);
		list.setAdapter(new SimpleIconListAdapter(this, this, R.layout.simple_icon_row, items));
		list.setOnItemClickListener((parent, row, position, id) ->
		{
			// Dismiss first: the chosen action may open a confirm dialog, which showDialog stores
			// in dialog, and dismissing afterwards would close that one instead.
			dismissDialog(row);
			// The same options list maps the row position back to its string id, since the rows
			// vary by hotspot.
			new HotspotMenuSelector(this, options, view, h).onStatus(position);
		});
	}

	void btnListShowOnMap(View v, BxLibrary.Hotspot h)
	{
		// The position is both center and query, e.g. geo:52.5,13.4?q=52.5,13.4.
		startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("geo:" + h.latitude + "," + h.longitude + "?q=" + h.latitude + "," + h.longitude)));
	}

	void btnListInfo(View v, BxLibrary.Hotspot h)
	{
		pushPage(buildHotspotPage(h, controller.savedNetworks().find(h.id)));
	}

	void btnListConnect(View v, BxLibrary.Hotspot h)
	{
		controller.connectionManager().connect(h);
		refreshViews();
		// Posts DeferredPageCloseRunnable to run 1000 ms later; tests find the page stack empty
		// after two seconds.
		pageContainer.postDelayed(new DeferredPageCloseRunnable(this), 1000);
	}

	void btnListBlock(View v, BxLibrary.Hotspot h)
	{
		// Blocks only when the confirmation's OK is pressed; Close does nothing else.
		showDialog(h.SSID, getString(2131099909) + "?", "OK", new BlockHotspotClickListener(this, h));
	}

	void btnListUnblock(View v, BxLibrary.Hotspot h)
	{
		showDialog(h.SSID, getString(2131099912) + "?", "OK", new UnblockHotspotClickListener(this, h));
	}

	void btnListForget(View v, BxLibrary.Hotspot h)
	{
		showDialog(h.SSID, getString(2131099915) + "?", "OK", new ForgetHotspotClickListener(this, h));
	}

	void btnListForgetNetwork(View v, BxLibrary.Hotspot h)
	{
		// Removes this hotspot's Wi-Fi configuration through NetworkConfig.
		controller.getNetworkConfig().removeNetwork(h.BSSID, h.SSID);
		refreshViews();
	}

	void btnListDisconnect(View v, BxLibrary.Hotspot h)
	{
		controller.connectionManager().disconnect();
		refreshViews();
	}

	// dialogs and pages

	/**
	 * Shows a dialog whose OK button runs okListener and whose Close button dismisses it
	 */
	Dialog showDialog(String title, String text, String okLabel, View.OnClickListener okListener)
	{
		// Each call replaces the tracked dialog, so dismissDialog only reaches the latest one.
		dialog = new Dialog(this);
		dialog.setContentView(R.layout.dialog);
		((TextView)dialog.findViewById(R.id.DialogTitle)).setText(title);
		((TextView)dialog.findViewById(R.id.DialogText)).setText(text);
		((Button)dialog.findViewById(R.id.DialogOk)).setText(okLabel);
		dialog.findViewById(R.id.DialogOk).setOnClickListener(okListener);
		dialog.findViewById(R.id.DialogCancel).setOnClickListener(new DismissDialogListener(this));
		dialog.show();
		return dialog;
	}

	void dismissDialog(View v)
	{
		// The null check makes a second dismiss harmless.
		if (dialog != null)
		{
			dialog.dismiss();
			dialog = null;
		}
	}

	void showSplash()
	{
		splashView.setVisibility(View.VISIBLE);
		animate(splashView, new OverlayAnimationEndListener(this, splashView));
	}

	void hideSplash()
	{
		splashView.setVisibility(View.GONE);
	}

	private TextItem addDetail(ArrayList items, String title, String value)
	{
		TextItem item = new TextItem(this);
		item.title = title;
		item.subtitle = value;
		item.subtitleVisibility = View.VISIBLE;
		items.add(item);
		return item;
	}

	/**
	 * A page with a title, a back button and a list
	 */
	View buildPage(String title, ListAdapter adapter, AdapterView.OnItemClickListener listener)
	{
		// Inflated with the container for layout params but not attached; pushPage adds it.
		View page = getLayoutInflater().inflate(R.layout.page, pageContainer, false);
		((TextView)page.findViewById(R.id.PageTitle)).setText(title);
		page.findViewById(R.id.PageBack).setOnClickListener(new PageCancelListener(this));
		ListView list = page.findViewById(R.id.PageList);
		list.setAdapter(adapter);
		// adapter and listener may be null, as for browser pages.
		list.setOnItemClickListener(listener);
		return page;
	}

	View buildHotspotPage(BxLibrary.Hotspot h, SavedNetwork network)
	{
		fillHotspotPage(h, network);
		// All hotspot pages share hotspotPageItems, so filling it for one hotspot changes what any
		// other open hotspot page shows on its next redraw.
		return buildPage(h.SSID, new DetailListAdapter(this, this, R.layout.detail_row, hotspotPageItems), null);
	}

	/**
	 * Renews the hotspot page's rows, and the page itself when refresh
	 */
	void updateHotspotPage(BxLibrary.Hotspot h, boolean refresh)
	{
		// Reads the saved network anew, so the Saved row shows its current status.
		fillHotspotPage(h, controller.savedNetworks().find(h.id));
		if (refresh)
		{
			refreshPage();
		}
	}

	private void fillHotspotPage(BxLibrary.Hotspot h, SavedNetwork network)
	{
		// status indexes this array, so it must be 0 to 4, e.g. 2 reads Disconnected.
		String[] states = {"", "Connected", "Disconnected", "Suspended", "Forgotten"};
		hotspotPageItems.clear();
		addDetail(hotspotPageItems, "SSID", h.SSID);
		addDetail(hotspotPageItems, "BSSID", h.BSSID);
		addDetail(hotspotPageItems, "Signal", h.rssi + " dBm");
		addDetail(hotspotPageItems, "Saved", network == null ? "No" : states[network.status]);
		addDetail(hotspotPageItems, "Blocked", controller.hotspotBlocker().isBlocked(h.BSSID, h.SSID) ? "Yes" : "No");
	}

	void pushPage(View page)
	{
		pageContainer.addView(page);
		pages.add(page);
		// Container and list stay in step; the page fades in.
		animate(page, new PageStackAnimationListener(this));
	}

	/**
	 * Closes the top page; when none is left, brings back the page cached beneath it
	 */
	void closePage()
	{
		if (pages.size() > 0)
		{
			pageContainer.removeView((View)pages.remove(pages.size() - 1));
		}
		// The cache is used only when the stack is empty, and a restored page joins pages so back
		// can close it again.
		if (pages.size() == 0 && cachedPages.size() > 0)
		{
			View page = cachedPages.remove(cachedPages.size() - 1);
			pageContainer.addView(page);
			pages.add(page);
			animate(page, new PageAnimationEndListener(this, page));
		}
	}

	void cachePage(View page)
	{
		cachedPages.add(page);
	}

	void refreshPage()
	{
		// Redraws the top page's list, whose adapter must be an ArrayAdapter.
		ListView list = ((View)pages.get(pages.size() - 1)).findViewById(R.id.PageList);
		((ArrayAdapter)list.getAdapter()).notifyDataSetChanged();
	}
}
