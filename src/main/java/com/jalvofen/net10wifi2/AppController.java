/*
 * Builds the app's components once per controller and hands them out through accessors, several of
 * which return one shared instance under different names. SavedNetworks, BlockStore and
 * HistoryStore all write through one AppDatabase, and ConnectionManager reaches them back through
 * this controller. Commands flow from start to ActionQueue.fetch, which calls serverRequest, and
 * then to processAll, which offers each request to the handlers in the order they are registered
 * here.
 */
package com.jalvofen.net10wifi2;

import android.content.Context;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

/**
 * Creates and hands out the app's components, registers the command handlers and, at start,
 * fetches and runs the server's commands.
 */
public class AppController {

    /**
     * Holds the application context, so the controller keeps no reference to an activity passed
     * in.
     */
    final Context context;
    String serverUrl;
    private final AppDatabase database;
    private final SavedNetworks savedNetworks;
    private final BlockStore blockStore;
    private final HistoryStore historyStore;
    private final ConnectionManager connectionManager;
    private final NetworkConfig networkConfig;
    private final AppSettings settings;
    /**
     * Field initializers run before the constructor body, so the components built here get a
     * controller whose context and final fields are still unset at that moment.
     */
    private final ActionQueue actionQueue = new ActionQueue(this);
    private final ActionValidator actionValidator;
    private final ScanMonitor scanMonitor = new ScanMonitor(this);
    private final DataUsageMonitor dataUsageMonitor = new DataUsageMonitor(this);
    private final SpeedTester speedTester = new SpeedTester(this);
    private final TestManager testManager = new TestManager();
    private final TraderStore traderStore = new TraderStore(this);
    private final MessageCenter messageCenter;
    private final StatusReporter statusReporter = new StatusReporter(this);

    public AppController(Context context) {
        this.context = context.getApplicationContext();
        serverUrl = context.getString(R.string.server_url);
        database = new AppDatabase(this.context);
        savedNetworks = new SavedNetworks(database);
        blockStore = new BlockStore(database);
        historyStore = new HistoryStore(database);
        connectionManager = new ConnectionManager(this);
        networkConfig = new NetworkConfig(this.context);
        settings = new AppSettings(this.context);
        actionValidator = new ActionValidator(this.context);
        messageCenter = new MessageCenter(this.context);
        // Order matters: processAll stops at the first handler that returns true, so
        // CommandHandler sees every action first.
        actionQueue.addHandler(new CommandHandler(this));
        actionQueue.addHandler(new TradersCommandHandler(this));
        actionQueue.addHandler(new TransactionCommandHandler(this));
        actionQueue.addHandler(new UnconfigureCommandHandler(this));
    }

    /**
     * Fetches the server's commands in the background and runs them.
     */
    public void start() {
        // Runs off the calling thread because serverRequest blocks on the network.
        new Thread(() -> {
            try {
                actionQueue.fetch();
            } catch (Exception ex) {
                LogUtil.logException(ex);
            }
            // Runs even when fetch failed, so requests that were already queued still get
            // processed.
            actionQueue.processAll();
        }).start();
    }

    /**
     * Sends a GET to server_url + path, or a POST of body when it is not null, and returns the
     * answer.
     */
    String serverRequest(String path, String body) throws IOException {
        // The path is appended with no separator, so serverUrl must already end where a path can
        // follow, for example with a slash before "actions".
        HttpURLConnection connection = (HttpURLConnection) new URL(serverUrl + path).openConnection();
        // Waits up to 10 s to connect and 30 s between reads before throwing.
        connection.setConnectTimeout(10000);
        connection.setReadTimeout(30000);
        // A non-null body makes this a POST; setDoOutput moves HttpURLConnection off its default
        // GET.
        if (body != null) {
            connection.setDoOutput(true);
            connection.setRequestProperty("Content-Type", "application/json");
            try (OutputStream out = connection.getOutputStream()) {
                out.write(body.getBytes(StandardCharsets.UTF_8));
            }
        }
        // For an error status HttpURLConnection throws IOException here, so callers get an
        // exception rather than the error body.
        try (InputStream in = connection.getInputStream()) {
            return new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
    }

    /**
     * Aliases share instances: hotspotBlocker, networkBlocks and userBlocks are one BlockStore,
     * the three history getters are one HistoryStore, and getCaptivePortal and getProvisioning are
     * one AppSettings. A change made through one name shows through the others.
     */
    public AppDatabase database() { return database; }
    public SavedNetworks savedNetworks() { return savedNetworks; }
    public BlockStore hotspotBlocker() { return blockStore; }
    public BlockStore networkBlocks() { return blockStore; }
    public BlockStore userBlocks() { return blockStore; }
    public HistoryStore connectionHistory() { return historyStore; }
    public HistoryStore usageHistory() { return historyStore; }
    public HistoryStore locationHistory() { return historyStore; }
    public ConnectionManager wifiState() { return connectionManager; }
    public ConnectionManager connectionManager() { return connectionManager; }
    public ActionQueue actionQueue() { return actionQueue; }
    public ActionValidator actionValidator() { return actionValidator; }
    public ScanMonitor scanMonitor() { return scanMonitor; }
    public DataUsageMonitor dataUsageMonitor() { return dataUsageMonitor; }
    public SpeedTester speedMonitor() { return speedTester; }
    public TestManager getTestManager() { return testManager; }
    public TraderStore getTraderClient() { return traderStore; }
    public TraderStore getTraderStore() { return traderStore; }
    public AppSettings getCaptivePortal() { return settings; }
    public AppSettings getProvisioning() { return settings; }
    public AppDatabase getTransactionStore() { return database; }
    public NetworkConfig getNetworkConfig() { return networkConfig; }
    public MessageCenter getMessageCenter() { return messageCenter; }
    public StatusReporter getStatusReporter() { return statusReporter; }

}
