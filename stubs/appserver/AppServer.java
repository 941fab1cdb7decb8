package appserver;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.concurrent.Executors;

/**
 * Stand-in for the app's server, which commands the device. Hands out the commands and traders in
 * the JSON files it is given on GET /actions and GET /traders, prints each POST /status body, and
 * streams bytes (64 MiB at most) on GET /speed. Usage: AppServer PORT ACTIONS.json TRADERS.json
 */
public class AppServer {

    public static HttpServer start(int port, String actionsFile, String tradersFile) throws IOException {
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/actions", exchange -> reply(exchange, Files.readAllBytes(Path.of(actionsFile))));
        server.createContext("/traders", exchange -> reply(exchange, Files.readAllBytes(Path.of(tradersFile))));
        server.createContext("/status", exchange -> {
            System.out.println("status: " + new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8));
            reply(exchange, "{}".getBytes(StandardCharsets.UTF_8));
        });
        server.createContext("/speed", exchange -> {
            exchange.sendResponseHeaders(200, 0);
            try (OutputStream out = exchange.getResponseBody()) {
                byte[] chunk = new byte[65536];
                for (int i = 0; i < 1024; i++) {
                    out.write(chunk);
                }
            } catch (IOException closed) {
                // the client has read enough
            }
        });
        server.setExecutor(Executors.newCachedThreadPool());
        server.start();
        return server;
    }

    private static void reply(HttpExchange exchange, byte[] body) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", "application/json");
        exchange.sendResponseHeaders(200, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    public static void main(String[] args) throws IOException {
        start(Integer.parseInt(args[0]), args[1], args[2]);
        System.out.println("AppServer on port " + args[0]);
    }

}
