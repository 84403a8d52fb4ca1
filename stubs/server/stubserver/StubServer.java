/*
 * Stand-in for the app's own HTTP API server, which can't be had. It listens on 127.0.0.1 and
 * routes by the "act" query parameter as the app builds its URLs ("cron/APPGetDataApi/<name>",
 * "MsgSend/send"), reads the posted form fields, and answers in the JSON the app parses. Its state
 * lives in memory, seeded from stubs/server/data.json; every reply is computed from that state and
 * the request. Each area of the app adds its endpoints in a class of its own, registered below.
 */
package stubserver;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.Executors;

public class StubServer {
    /** The prefix of every API "act" but the SMS gateway's. */
    static final String API = "cron/APPGetDataApi";
    /** The folder of the seed data and of the files the server hands out. */
    static final Path HOME = Paths.get(System.getProperty("stubserver.home", "stubs/server"));

    /** One API call: the posted fields in, a reply object out. */
    public interface Endpoint {
        Object handle(Request request) throws Failure;
    }

    private static StubServer shared;
    private final Map<String, Endpoint> routes = new HashMap<>();
    private final Gson gson = new GsonBuilder().disableHtmlEscaping().create();
    private final HttpServer http;
    public Store store;

    public StubServer(int port) throws IOException {
        reset();
        AccountEndpoints.register(this);
        PartsEndpoints.register(this);
        DeviceEndpoints.register(this);
        EnergyEndpoints.register(this);
        ReportEndpoints.register(this);
        RunStateEndpoints.register(this);
        ProfileEndpoints.register(this);
        http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        http.createContext("/index.php", this::api);
        http.createContext("/files/", this::file);
        http.setExecutor(Executors.newCachedThreadPool(r -> {
            Thread t = new Thread(r, "stub-server");
            t.setDaemon(true);
            return t;
        }));
        http.start();
    }

    /** The server of this JVM, started on a free port, with the app pointed at it. */
    public static synchronized StubServer shared() throws IOException {
        if (shared == null) {
            shared = new StubServer(0);
            System.setProperty("smpleoperation.server", shared.url());
        }
        return shared;
    }

    public String url() {
        return "http://127.0.0.1:" + http.getAddress().getPort();
    }

    /** Drops everything the calls changed and seeds the state anew from the data file. */
    public synchronized void reset() throws IOException {
        store = new Store(HOME.resolve("data.json"));
    }

    /** The last code the SMS gateway sent to the phone, as the phone's owner reads it. */
    public synchronized String smsCode(String phone) {
        String code = null;
        for (String[] sent : store.smsCodes.values()) {
            code = sent[0].equals(phone) ? sent[1] : code;
        }
        return code;
    }

    public void stop() {
        http.stop(0);
    }

    /** Routes an "act" (the API prefix left out) to its endpoint. */
    void route(String act, Endpoint endpoint) {
        routes.put(act, endpoint);
    }

    private void api(HttpExchange exchange) throws IOException {
        String act = form(exchange.getRequestURI().getRawQuery()).getOrDefault("act", "");
        Endpoint endpoint = routes.get(act.startsWith(API) ? act.substring(API.length()) : act);
        if (endpoint == null) {
            send(exchange, 404, "text/plain", ("no such act: " + act).getBytes(StandardCharsets.UTF_8));
            return;
        }
        Map<String, String> fields = form(new String(readAll(exchange.getRequestBody()), StandardCharsets.UTF_8));
        Object reply;
        synchronized (this) {
            try {
                reply = endpoint.handle(new Request(this, fields));
            } catch (Failure failure) {
                reply = failure.reply;
            }
        }
        send(exchange, 200, "application/json; charset=utf-8", gson.toJson(reply).getBytes(StandardCharsets.UTF_8));
    }

    private void file(HttpExchange exchange) throws IOException {
        Path path = HOME.resolve("files").resolve(exchange.getRequestURI().getPath().substring("/files/".length())).normalize();
        if (!path.startsWith(HOME.resolve("files")) || !Files.isRegularFile(path)) {
            send(exchange, 404, "text/plain", new byte[0]);
            return;
        }
        send(exchange, 200, "application/octet-stream", Files.readAllBytes(path));
    }

    private static void send(HttpExchange exchange, int status, String type, byte[] body) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(status, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        in.transferTo(bytes);
        return bytes.toByteArray();
    }

    /** Decodes "a=1&b=2" form or query text; a key may be empty, as some of the app's are. */
    static Map<String, String> form(String text) {
        Map<String, String> fields = new HashMap<>();
        if (text == null || text.isEmpty()) {
            return fields;
        }
        for (String pair : text.split("&")) {
            int eq = pair.indexOf('=');
            String key = eq < 0 ? pair : pair.substring(0, eq);
            String value = eq < 0 ? "" : pair.substring(eq + 1);
            fields.put(URLDecoder.decode(key, StandardCharsets.UTF_8), URLDecoder.decode(value, StandardCharsets.UTF_8));
        }
        return fields;
    }
}
