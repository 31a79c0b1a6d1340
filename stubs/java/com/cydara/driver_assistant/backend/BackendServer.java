// Stand-in for the app's backend (APIClient, ApiModule): login, events and feedback on loopback.
package com.cydara.driver_assistant.backend;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.FileWriter;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.Writer;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.time.Instant;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

/**
 * POST v1/auth/login issues tokens for its one account; POST v1/events and v1/feedback need
 * "Authorization: Bearer <access token>" (else 401) and record each accepted body. When the
 * property driver_assistant.backend.log names a file, each accepted body is also appended there
 * as "<path> <json>" lines.
 */
public class BackendServer {
    private final String email;
    private final String password;
    private final Set<String> tokens = ConcurrentHashMap.newKeySet();
    private final Map<String, List<String>> records = new ConcurrentHashMap<>();
    private HttpServer server;

    public BackendServer() {
        this("fake@example.com", "YOUR_PASSWORD");
    }

    public BackendServer(String email, String password) {
        this.email = email;
        this.password = password;
    }

    public BackendServer start() throws IOException {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/v1/auth/login", this::login);
        server.createContext("/v1/events", exchange -> record("events", exchange));
        server.createContext("/v1/feedback", exchange -> record("feedback", exchange));
        server.start();
        return this;
    }

    public void stop() {
        server.stop(0);
    }

    public int port() {
        return server.getAddress().getPort();
    }

    /** The value for the driver_assistant.backend property. */
    public String baseUrl() {
        return "http://127.0.0.1:" + port() + "/v1/";
    }

    /** Accepted bodies for "events" or "feedback", oldest first. */
    public List<String> received(String path) {
        List<String> list = records.get(path);
        if (list == null) return new ArrayList<>();
        synchronized (list) {
            return new ArrayList<>(list);
        }
    }

    private void login(HttpExchange exchange) throws IOException {
        String body = readBody(exchange);
        if (!"POST".equals(exchange.getRequestMethod())) {
            send(exchange, 405, null);
            return;
        }
        JsonObject request = JsonParser.parseString(body.isEmpty() ? "{}" : body).getAsJsonObject();
        if (!request.has("email") || !request.has("password")
                || !email.equals(request.get("email").getAsString())
                || !password.equals(request.get("password").getAsString())) {
            send(exchange, 401, "{\"code\":401,\"message\":\"Incorrect email or password\"}");
            return;
        }
        JsonObject result = new JsonObject();
        JsonObject issued = new JsonObject();
        issued.add("access", token(3600));
        issued.add("refresh", token(30 * 86400));
        tokens.add(issued.getAsJsonObject("access").get("token").getAsString());
        result.add("tokens", issued);
        JsonObject user = new JsonObject();
        user.addProperty("id", UUID.nameUUIDFromBytes(email.getBytes(StandardCharsets.UTF_8)).toString());
        user.addProperty("email", email);
        result.add("user", user);
        send(exchange, 200, result.toString());
    }

    private JsonObject token(long seconds) {
        JsonObject token = new JsonObject();
        token.addProperty("token", UUID.randomUUID().toString());
        token.addProperty("expires", Instant.now().plusSeconds(seconds).toString());
        return token;
    }

    private void record(String path, HttpExchange exchange) throws IOException {
        String body = readBody(exchange);
        if (!"POST".equals(exchange.getRequestMethod())) {
            send(exchange, 405, null);
            return;
        }
        String auth = exchange.getRequestHeaders().getFirst("Authorization");
        if (auth == null || !auth.startsWith("Bearer ") || !tokens.contains(auth.substring(7))) {
            exchange.getResponseHeaders().set("WWW-Authenticate", "Bearer");
            send(exchange, 401, "{\"code\":401,\"message\":\"Please authenticate\"}");
            return;
        }
        List<String> list = records.computeIfAbsent(path, key -> new ArrayList<>());
        synchronized (list) {
            list.add(body);
        }
        String file = System.getProperty("driver_assistant.backend.log");
        if (file != null) {
            synchronized (this) {
                try (Writer writer = new FileWriter(file, true)) {
                    writer.write(path + " " + body.replace('\n', ' ') + "\n");
                }
            }
        }
        send(exchange, 201, null);
    }

    private static String readBody(HttpExchange exchange) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        try (InputStream in = exchange.getRequestBody()) {
            byte[] buffer = new byte[8192];
            for (int n; (n = in.read(buffer)) != -1; ) out.write(buffer, 0, n);
        }
        return new String(out.toByteArray(), StandardCharsets.UTF_8);
    }

    private static void send(HttpExchange exchange, int status, String json) throws IOException {
        if (json == null) {
            exchange.sendResponseHeaders(status, -1);
        } else {
            byte[] bytes = json.getBytes(StandardCharsets.UTF_8);
            exchange.getResponseHeaders().set("Content-Type", "application/json");
            exchange.sendResponseHeaders(status, bytes.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(bytes);
            }
        }
        exchange.close();
    }

    /** Starts the stand-in and prints its base URL; it runs until the process ends. */
    public static void main(String[] args) throws IOException {
        System.out.println(new BackendServer().start().baseUrl());
    }
}
