// Replacement of the app's server, written for this project because the real server is not
// reachable here. It serves the vip endpoints of HttpApi (commonConfig read from
// stubs/server/common-config.json, afterSalesForm, issuesList) and the encrypted V3 report
// POSTs (BASE/<random>/<random>, AES/ECB/PKCS5Padding, key Base64 in header X-V3-AES-Key).
// Both the README's start command and the tests start it in-process through StubServer.start().
package server;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.reflect.TypeToken;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.security.GeneralSecurityException;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

/**
 * Runs an in-process HTTP server on a free loopback port and answers each request with a JSON
 * envelope of code, data and msg, sent with HTTP status 200 except for unknown paths, which get
 * 404. handle passes each exchange to route, turns a BadRequest into code 400 and any other
 * IOException or RuntimeException into code 500, and closes the exchange in every case. Posted
 * after-sales forms are kept in records, numbered from 1 and listed back by the issues endpoint,
 * while decrypted report bodies go into reports. Both lists are guarded by their own lock, and
 * records() and reports() return copies.
 */
public class StubServer {

    private static final Path CONFIG_FILE = Path.of("stubs/server/common-config.json");
    private static final DateTimeFormatter TIME = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");

    private final Gson gson = new GsonBuilder().serializeNulls().create();
    private final List<Map<String, Object>> records = new ArrayList<>();
    private final List<Map<String, Object>> reports = Collections.synchronizedList(new ArrayList<>());
    private final HttpServer http;

    /** Thrown for a bad request; its message becomes the msg of a code 400 answer. */
    @SuppressWarnings("serial")
    private static class BadRequest extends Exception {
        BadRequest(String why) { super(why); }
    }

    private StubServer() throws IOException {
        http = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        http.createContext("/", this::handle);
        http.start();
    }

    public static StubServer start() {
        try { return new StubServer(); } catch (IOException e) { throw new UncheckedIOException(e); }
    }

    public String url() { return "http://127.0.0.1:" + http.getAddress().getPort() + "/"; }

    public void stop() { http.stop(0); }

    public List<Map<String, Object>> records() {
        synchronized (records) { return new ArrayList<>(records); }
    }

    public List<Map<String, Object>> reports() {
        synchronized (reports) { return new ArrayList<>(reports); }
    }

    private void handle(HttpExchange ex) throws IOException {
        try {
            route(ex, ex.getRequestMethod(), ex.getRequestURI().getPath());
        } catch (BadRequest e) {
            answer(ex, 200, 400, JsonNull.INSTANCE, e.getMessage());
        } catch (IOException | RuntimeException e) {
            answer(ex, 200, 500, JsonNull.INSTANCE, "server error: " + e);
        } finally {
            ex.close();
        }
    }

    private void route(HttpExchange ex, String method, String path) throws IOException, BadRequest {
        if (method.equals("GET") && path.equals("/dj-tools-api/vip/commonConfig")) {
            answer(ex, 200, 200, JsonParser.parseString(Files.readString(CONFIG_FILE)), "success");
        } else if (method.equals("POST") && path.equals("/dj-tools-api/vip/afterSalesForm")) {
            addRecord(jsonBody(ex));
            answer(ex, 200, 200, new JsonObject(), "success");
        } else if (method.equals("GET") && path.equals("/dj-tools-api/vip/issuesList")) {
            answer(ex, 200, 200, gson.toJsonTree(records()), "success");
        } else if (method.equals("POST") && path.matches("/[^/]+/[^/]+")) {
            reports.add(decrypt(ex.getRequestHeaders().getFirst("X-V3-AES-Key"), jsonBody(ex)));
            answer(ex, 200, 200, new JsonObject(), "success");
        } else {
            answer(ex, 404, 404, JsonNull.INSTANCE, "unknown path: " + method + " " + path);
        }
    }

    private void addRecord(JsonObject body) throws BadRequest {
        JsonElement issuesId = body.get("issuesId");
        if (issuesId == null || !issuesId.isJsonPrimitive() || !issuesId.getAsJsonPrimitive().isNumber()) {
            throw new BadRequest("issuesId is missing or not a number");
        }
        String content = text(body, "content");
        String contact = text(body, "contact");
        synchronized (records) {
            Map<String, Object> record = new LinkedHashMap<>();
            record.put("id", records.size() + 1);
            record.put("issuesId", issuesId.getAsLong());
            record.put("content", content);
            record.put("contact", contact);
            record.put("createTime", LocalDateTime.now().format(TIME));
            records.add(Collections.unmodifiableMap(record));
        }
    }

    private Map<String, Object> decrypt(String keyBase64, JsonObject body) throws BadRequest {
        if (keyBase64 == null || keyBase64.isBlank()) throw new BadRequest("header X-V3-AES-Key is missing");
        String data = text(body, "data");
        try {
            Cipher cipher = Cipher.getInstance("AES/ECB/PKCS5Padding");
            cipher.init(Cipher.DECRYPT_MODE, new SecretKeySpec(Base64.getDecoder().decode(keyBase64), "AES"));
            String plain = new String(cipher.doFinal(Base64.getDecoder().decode(data)), StandardCharsets.UTF_8);
            Map<String, Object> map = gson.fromJson(plain, new TypeToken<Map<String, Object>>() {}.getType());
            if (map == null) throw new BadRequest("decrypted data is not a JSON object");
            return Collections.unmodifiableMap(map);
        } catch (RuntimeException | GeneralSecurityException e) {
            throw new BadRequest("cannot decrypt data: " + e.getMessage());
        }
    }

    private JsonObject jsonBody(HttpExchange ex) throws IOException, BadRequest {
        String body = new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
        try {
            return JsonParser.parseString(body).getAsJsonObject();
        } catch (RuntimeException e) {
            throw new BadRequest("body is not a JSON object");
        }
    }

    private static String text(JsonObject body, String name) throws BadRequest {
        JsonElement value = body.get(name);
        if (value == null || !value.isJsonPrimitive() || !value.getAsJsonPrimitive().isString()
                || value.getAsString().isBlank()) {
            throw new BadRequest(name + " is missing or blank");
        }
        return value.getAsString();
    }

    private void answer(HttpExchange ex, int status, int code, JsonElement data, String msg) throws IOException {
        JsonObject response = new JsonObject();
        response.addProperty("code", code);
        response.add("data", data);
        response.addProperty("msg", msg);
        byte[] bytes = gson.toJson(response).getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        ex.sendResponseHeaders(status, bytes.length);
        ex.getResponseBody().write(bytes);
    }
}
