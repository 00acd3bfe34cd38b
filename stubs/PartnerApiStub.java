/*
 * Stand-in for the partner's bus-ticket API (the real server can't be had here):
 * loopback only, data from partner-data.json, answers computed from each request.
 *
 * Run: java -cp ~/.m2/repository/com/google/code/gson/gson/2.10.1/gson-2.10.1.jar \
 *           stubs/PartnerApiStub.java [port] [data-file]
 * port defaults to 8089, data-file to stubs/partner-data.json (relative to the current directory).
 * The image served at /images/start-popup.png is read from beside the data file.
 */
import com.google.gson.*;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.math.BigDecimal;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.*;
import java.time.LocalDate;
import java.time.format.DateTimeParseException;
import java.util.concurrent.Executors;

public class PartnerApiStub {

    /** Thrown to answer with a given status and JSON body. */
    static final class Reply extends RuntimeException {
        final int status;
        final JsonElement body;
        Reply(int status, JsonElement body) { super(null, null, false, false); this.status = status; this.body = body; }
    }

    static final Gson GSON = new GsonBuilder().disableHtmlEscaping().create();
    static final Object LOCK = new Object();
    static JsonObject data;
    static Path imageFile;

    public static void main(String[] args) throws IOException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 8089;
        Path dataFile = Path.of(args.length > 1 ? args[1] : "stubs/partner-data.json").toAbsolutePath();
        data = JsonParser.parseString(Files.readString(dataFile)).getAsJsonObject();
        imageFile = dataFile.getParent().resolve("start-popup.png");

        HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/", PartnerApiStub::handle);
        server.setExecutor(Executors.newFixedThreadPool(4));
        server.start();
        System.out.println("partner API stand-in on http://127.0.0.1:" + port + "/");
    }

    static void handle(HttpExchange ex) throws IOException {
        String method = ex.getRequestMethod(), path = ex.getRequestURI().getPath();
        int status;
        try {
            if (method.equals("GET") && path.startsWith("/images/")) {
                status = serveImage(ex, path);
            } else {
                JsonElement answer;
                try {
                    answer = route(method, path, ex);
                    status = 200;
                } catch (Reply r) {
                    answer = r.body;
                    status = r.status;
                }
                send(ex, status, "application/json; charset=utf-8", GSON.toJson(answer).getBytes(StandardCharsets.UTF_8));
            }
        } catch (RuntimeException e) {
            status = 500;
            send(ex, status, "application/json; charset=utf-8",
                    GSON.toJson(message("Internal error: " + e)).getBytes(StandardCharsets.UTF_8));
        } finally {
            ex.close();
        }
        System.out.println(method + " " + path + " -> " + status);
    }

    static JsonElement route(String method, String path, HttpExchange ex) throws IOException {
        if (!method.equals("POST")) throw new Reply(404, message("Not found"));
        switch (path) {
            case "/api/partner/routes": return partnerRoutes(readData(ex));
            case "/api/journey/list": return journeyList(readData(ex));
            case "/api/payment/purchase-status": return purchaseStatus(readData(ex));
            case "/api/membership/change-password": return changePassword(readData(ex));
            default: throw new Reply(404, message("Not found"));
        }
    }

    static JsonElement partnerRoutes(JsonElement d) {
        int id = intValue(d, "data");
        synchronized (LOCK) {
            for (JsonElement p : data.getAsJsonArray("partners")) {
                if (p.getAsJsonObject().get("id").getAsInt() == id) return p.getAsJsonObject().get("routes").deepCopy();
            }
        }
        throw new Reply(404, message("Unknown partner " + id));
    }

    static JsonElement journeyList(JsonElement d) {
        JsonObject q = object(d);
        int origin = intValue(q.get("origin-id"), "origin-id");
        int destination = intValue(q.get("destination-id"), "destination-id");
        String date = string(q.get("departure-date"), "departure-date");
        try {
            LocalDate.parse(date);
        } catch (DateTimeParseException e) {
            throw new Reply(400, message("departure-date must be yyyy-MM-dd, got " + date));
        }
        JsonArray result = new JsonArray();
        synchronized (LOCK) {
            for (JsonElement e : data.getAsJsonArray("journeys")) {
                JsonObject j = e.getAsJsonObject();
                if (j.get("origin-id").getAsInt() == origin && j.get("destination-id").getAsInt() == destination
                        && j.get("departure").getAsString().startsWith(date)) result.add(j.deepCopy());
            }
        }
        return result;
    }

    static JsonElement purchaseStatus(JsonElement d) {
        String code = string(object(d).get("order-code"), "order-code");
        JsonObject answer = new JsonObject();
        answer.addProperty("success", false);
        answer.addProperty("completed", false);
        synchronized (LOCK) {
            for (JsonElement e : data.getAsJsonArray("orders")) {
                JsonObject o = e.getAsJsonObject();
                if (o.get("order-code").getAsString().equals(code)) {
                    answer.addProperty("success", o.get("success").getAsBoolean());
                    answer.addProperty("completed", o.get("completed").getAsBoolean());
                }
            }
        }
        return answer;
    }

    static JsonElement changePassword(JsonElement d) {
        JsonObject q = object(d);
        JsonElement pw = q.get("new-password"), token = q.get("token");
        if (pw == null || !pw.isJsonPrimitive() || pw.getAsString().isEmpty())
            throw new Reply(400, result(false, "new-password must not be empty"));
        if (token != null && token.isJsonPrimitive()) {
            synchronized (LOCK) {
                for (JsonElement c : data.getAsJsonArray("customers")) {
                    for (JsonElement t : c.getAsJsonObject().getAsJsonArray("reset-tokens")) {
                        JsonObject to = t.getAsJsonObject();
                        if (to.get("token").getAsString().equals(token.getAsString()) && !to.get("used").getAsBoolean()) {
                            to.addProperty("used", true);
                            c.getAsJsonObject().addProperty("password", pw.getAsString());
                            return result(true, "Password updated");
                        }
                    }
                }
            }
        }
        throw new Reply(400, result(false, "Token is unknown or already used"));
    }

    // ---- helpers ----

    static int serveImage(HttpExchange ex, String path) throws IOException {
        if (path.equals("/images/start-popup.png") && Files.isRegularFile(imageFile)) {
            send(ex, 200, "image/png", Files.readAllBytes(imageFile));
            return 200;
        }
        send(ex, 404, "application/json; charset=utf-8", GSON.toJson(message("Not found")).getBytes(StandardCharsets.UTF_8));
        return 404;
    }

    static JsonElement readData(HttpExchange ex) throws IOException {
        String body = new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
        JsonElement root;
        try {
            root = JsonParser.parseString(body);
        } catch (JsonParseException e) {
            throw new Reply(400, message("Malformed JSON: " + e.getMessage()));
        }
        if (!root.isJsonObject() || !root.getAsJsonObject().has("data"))
            throw new Reply(400, message("Body must be a JSON object {\"data\": ...}"));
        return root.getAsJsonObject().get("data");
    }

    static JsonObject object(JsonElement e) {
        if (e == null || !e.isJsonObject()) throw new Reply(400, message("data must be a JSON object"));
        return e.getAsJsonObject();
    }

    static int intValue(JsonElement e, String name) {
        if (e == null || !e.isJsonPrimitive() || !e.getAsJsonPrimitive().isNumber())
            throw new Reply(400, message("Missing or non-numeric " + name));
        try {
            return new BigDecimal(e.getAsString()).intValueExact();
        } catch (ArithmeticException | NumberFormatException x) {
            throw new Reply(400, message(name + " must be an integer"));
        }
    }

    static String string(JsonElement e, String name) {
        if (e == null || !e.isJsonPrimitive() || !e.getAsJsonPrimitive().isString() || e.getAsString().isEmpty())
            throw new Reply(400, message("Missing " + name));
        return e.getAsString();
    }

    static JsonObject message(String text) {
        JsonObject o = new JsonObject();
        o.addProperty("message", text);
        return o;
    }

    static JsonObject result(boolean success, String text) {
        JsonObject o = new JsonObject();
        o.addProperty("success", success);
        o.addProperty("message", text);
        return o;
    }

    static void send(HttpExchange ex, int status, String type, byte[] bytes) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, bytes.length);
        ex.getResponseBody().write(bytes);
    }
}
