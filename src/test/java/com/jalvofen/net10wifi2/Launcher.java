/*
 * Runs the whole app once without assertions: it starts AppServer on port 8080 with its action and
 * trader files, turns each line of the networks file into a scan result and a configured network,
 * lets the app run a few seconds, then prints the screen text, the scans recorded, the measured
 * speed, the configured network count and any notifications, and saves a screenshot.
 */
package com.jalvofen.net10wifi2;

import static org.robolectric.Shadows.shadowOf;

import android.app.NotificationManager;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.net.wifi.ScanResult;
import android.net.wifi.WifiConfiguration;
import android.net.wifi.WifiManager;
import android.os.Looper;
import android.view.View;

import appserver.AppServer;

import com.sun.net.httpserver.HttpServer;

import java.io.FileOutputStream;
import java.nio.file.Files;
import java.nio.file.Path;
import java.time.Duration;
import java.util.ArrayList;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowScanResult;

/**
 * Starts the app in Robolectric beside the server stand-in on port 8080, with the Wi-Fi networks
 * of the file named by -Dnetworks (default stubs/networks.txt); prints the screen and what the
 * server's commands did, and saves the screen as target/screen.png.
 * Run: mvn -q test -Dtest=Launcher [-Dnetworks=FILE]
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class Launcher {

    @Test
    public void start() throws Exception {
        HttpServer server = AppServer.start(8080, "stubs/actions.json", "stubs/traders.json");
        WifiManager wifi = RuntimeEnvironment.getApplication().getSystemService(WifiManager.class);
        ArrayList<ScanResult> results = new ArrayList<>();
        // Each line holds SSID, BSSID, RSSI and capabilities split on whitespace, e.g. Cafe
        // 00:00:00:00:00:01 -50 [ESS] gives an open network at -50 dBm on 2412 MHz; other field
        // counts and lines starting with # are skipped, so an SSID with spaces doesn't fit.
        for (String line : Files.readAllLines(Path.of(System.getProperty("networks", "stubs/networks.txt")))) {
            String[] field = line.trim().split("\\s+");
            if (field.length == 4 && !line.startsWith("#")) {
                results.add(ShadowScanResult.newInstance(field[0], field[1], field[3], Integer.parseInt(field[2]), 2412));
                WifiConfiguration config = new WifiConfiguration();
                // Quoted, as Android stores configured SSIDs.
                config.SSID = "\"" + field[0] + "\"";
                wifi.addNetwork(config);
            }
        }
        shadowOf(wifi).setScanResults(results);
        System.out.println("configured: " + wifi.getConfiguredNetworks().size() + " networks");

        SpotWiFi activity = Robolectric.buildActivity(SpotWiFi.class).setup().visible().get();
        // Eight rounds of half a second real time and one second looper time let server calls
        // finish and posted tasks run, about four seconds real and eight simulated.
        for (int i = 0; i < 8; i++) {
            Thread.sleep(500);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        }
        // stop(0) closes the server at once, so the output below reflects only what ran before.
        server.stop(0);

        View screen = activity.getWindow().getDecorView();
        System.out.println("screen:\n" + shadowOf(screen).innerText());
        AppDatabase database = SpotWiFi.controller.database();
        System.out.println("scans recorded: " + database.count("locations"));
        System.out.println("speed measured: " + SpotWiFi.controller.getTestManager().getBandwidthTest().getResult() + " bit/s");
        System.out.println("configured now: " + wifi.getConfiguredNetworks().size() + " networks");
        NotificationManager notifications = activity.getSystemService(NotificationManager.class);
        shadowOf(notifications).getAllNotifications().forEach(n -> System.out.println("notification: "
                + n.extras.getCharSequence("android.title") + ": " + n.extras.getCharSequence("android.text")));

        // The native graphics mode set on the class makes this draw real pixels.
        Bitmap bitmap = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
        screen.draw(new Canvas(bitmap));
        try (FileOutputStream out = new FileOutputStream("target/screen.png")) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }

}
