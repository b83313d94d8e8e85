/*
 * Stand-in for the app's own API server (https://api.app.example), which can't be had here.
 * A small HTTP server on loopback (the JDK's com.sun.net.httpserver) that answers the form POSTs the
 * app sends to "/{path}" (com.caldenix.net.Api, api/Protocol.java) in the app's envelope
 * {"status":1,"message":"","data":...}, computed from the request and the data file
 * stubs/apiserver/data.json:
 *   "data"   the path's data, as it is;
 *   "list"   items, filtered by the request parameter "filter" names (in the item fields "fields") and
 *            paged by the parameters "page" (from 1) and "size";
 *   "toggle" a state per value of the parameter it names (a follow, a like), flipped by each call
 *            and remembered;
 *   "code"   sends a code to the phone in the parameter "phone" names ("send"), or checks the code in
 *            the parameter "check" names against the one sent to that phone;
 *   "by"     picks the rule in "cases" by the value of the parameter it names ("*": any other value),
 *            again while the picked rule has "by" (a user by phone, then by password);
 *   "fail"   answers a failure (status 0) with the message it holds;
 *   "decode" names parameters the app URL-encodes itself (StringUtils.covertUtf8), decoded once more
 *            before the rule reads them, as the V1 server reads them;
 *   "echo"   copies request parameters into the answer's data object (data field: parameter name).
 * The older versions' calls (V1/V1m: "/?c=..&m=..", the call named in the parameters "c" and "m")
 * stand under "?c=..&m=..", in data-v1.json. A path with "segments" also answers the longer paths
 * that begin with it, the rest of the path read as the parameters it names ("a/b" for "a/b/2/x").
 * Paths may also stand in the sibling files data-*.json (one per part of the app), read after data.json.
 * An address "{base}/..." that the data names (an image: a cover, a picture check, an ad) is served
 * to a GET as a PNG picture of one colour, its own for each address.
 * The start command and the tests start it and set the system property "app.api.url" to its address.
 */
package com.caldenix.apistub;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public final class ApiServer {
    public static final String PROPERTY = "app.api.url";

    private static ApiServer running;

    private final HttpServer server;
    private final JsonObject paths;
    private final java.util.Set<String> images = new java.util.HashSet<>();
    private final Map<String, Boolean> toggles = new ConcurrentHashMap<>();
    private final Map<String, String> sentCodes = new ConcurrentHashMap<>();
    private final List<String> received = Collections.synchronizedList(new ArrayList<>());

    private ApiServer(String dataFile) throws IOException {
        paths = new JsonObject();
        // the data file, then its siblings "data-*.json" (one per part of the app), each a {"paths": {...}}
        List<java.nio.file.Path> files = new ArrayList<>();
        files.add(Paths.get(dataFile));
        try (java.util.stream.Stream<java.nio.file.Path> parts = Files.list(Paths.get(dataFile).toAbsolutePath().getParent())) {
            parts.filter(f -> f.getFileName().toString().matches("data-.+\\.json")).sorted().forEach(files::add);
        }
        for (java.nio.file.Path file : files) {
            String json = new String(Files.readAllBytes(file), StandardCharsets.UTF_8);
            java.util.regex.Matcher named = java.util.regex.Pattern.compile("\\{base\\}/([^\"?]+)").matcher(json);
            while (named.find()) {
                images.add(named.group(1));
            }
            JsonParser.parseString(json).getAsJsonObject().getAsJsonObject("paths").entrySet()
                    .forEach(e -> paths.add(e.getKey(), e.getValue()));
        }
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.createContext("/", this::handle);
        server.start();
    }

    /**
     * Starts the server once (data file: system property "api.data"), sets "app.api.url" to it, returns it.
     * Each Robolectric sandbox loads this class anew and so holds its own server: the property names the
     * one that was asked for last.
     */
    public static synchronized String start() throws IOException {
        if (running == null) {
            running = new ApiServer(System.getProperty("api.data", "stubs/apiserver/data.json"));
        }
        System.setProperty(PROPERTY, "http://127.0.0.1:" + running.server.getAddress().getPort() + "/");
        return System.getProperty(PROPERTY);
    }

    public static ApiServer get() {
        return running;
    }

    /** The requests received so far, each as "path?sorted parameters". */
    public List<String> received() {
        synchronized (received) {
            return new ArrayList<>(received);
        }
    }

    /** The code last sent to a phone (what the user would read in the SMS). */
    public String sentCode(String phone) {
        return sentCodes.get(phone);
    }

    private void handle(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath().replaceFirst("^/+", "");
        if ("GET".equals(exchange.getRequestMethod()) && images.contains(path)) {
            sendImage(exchange, path);
            return;
        }
        Map<String, String> params = new LinkedHashMap<>();
        parse(exchange.getRequestURI().getRawQuery(), params);
        try (InputStream in = exchange.getRequestBody()) {
            parse(new String(in.readAllBytes(), StandardCharsets.UTF_8), params);
        }
        received.add(path + "?" + new java.util.TreeMap<>(params));
        // the older versions (V1/V1m) send every call to one address, naming it in "c" and "m"
        String key = path.isEmpty() && params.containsKey("c") ? "?c=" + params.get("c") + "&m=" + params.get("m") : path;
        JsonObject answer = answer(key, params);
        // "{base}/..." in the data stands for an address on this server (an image, say)
        String base = "http://127.0.0.1:" + server.getAddress().getPort();
        byte[] body = answer.toString().replace("{base}", base).getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(200, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    private static void sendImage(HttpExchange exchange, String path) throws IOException {
        java.awt.image.BufferedImage image = new java.awt.image.BufferedImage(320, 180, java.awt.image.BufferedImage.TYPE_INT_RGB);
        int colour = 0x404040 | path.hashCode() & 0xbfbfbf;
        for (int y = 0; y < image.getHeight(); y++) {
            for (int x = 0; x < image.getWidth(); x++) {
                image.setRGB(x, y, colour);
            }
        }
        java.io.ByteArrayOutputStream png = new java.io.ByteArrayOutputStream();
        javax.imageio.ImageIO.write(image, "png", png);
        exchange.getResponseHeaders().set("Content-Type", "image/png");
        exchange.sendResponseHeaders(200, png.size());
        try (OutputStream out = exchange.getResponseBody()) {
            png.writeTo(out);
        }
    }

    private static void parse(String form, Map<String, String> into) {
        if (form == null || form.isEmpty()) {
            return;
        }
        for (String pair : form.split("&")) {
            int eq = pair.indexOf('=');
            String key = URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), StandardCharsets.UTF_8);
            String value = eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8);
            into.put(key, value);
        }
    }

    JsonObject answer(String path, Map<String, String> params) {
        JsonElement spec = paths.get(path);
        // "a/b/1/x": the longest beginning that the data names with "segments" takes the rest of the
        // path as the parameters named there
        for (int cut = path.lastIndexOf('/'); spec == null && cut > 0; cut = path.lastIndexOf('/', cut - 1)) {
            JsonElement head = paths.get(path.substring(0, cut));
            if (head != null && head.isJsonObject() && head.getAsJsonObject().has("segments")) {
                spec = head;
                String[] rest = path.substring(cut + 1).split("/");
                JsonArray names = head.getAsJsonObject().getAsJsonArray("segments");
                for (int i = 0; i < rest.length && i < names.size(); i++) {
                    params.put(names.get(i).getAsString(), rest[i]);
                }
            }
        }
        if (spec == null || !spec.isJsonObject()) {
            return fail("unknown path: " + path);
        }
        JsonObject rule = spec.getAsJsonObject();
        while (rule.has("by")) {
            JsonObject cases = rule.getAsJsonObject("cases");
            String value = params.getOrDefault(rule.get("by").getAsString(), "");
            JsonElement picked = cases.has(value) ? cases.get(value) : cases.get("*");
            if (picked == null) {
                return fail("没有数据");
            }
            rule = picked.getAsJsonObject();
        }
        if (rule.has("fail")) {
            return fail(rule.get("fail").getAsString());
        }
        if (rule.has("decode")) {
            rule.getAsJsonArray("decode").forEach(name -> params.computeIfPresent(name.getAsString(), (k, v) -> URLDecoder.decode(v, StandardCharsets.UTF_8)));
        }
        if (rule.has("toggle")) {
            String key = path + "#" + params.getOrDefault(rule.get("toggle").getAsString(), "");
            boolean on = !toggles.getOrDefault(key, false);
            toggles.put(key, on);
            JsonObject data = new JsonObject();
            data.addProperty("state", on ? 1 : 0);
            return ok(data);
        }
        if (rule.has("code")) {
            JsonObject code = rule.getAsJsonObject("code");
            String phone = params.get(code.get("phone").getAsString());
            if (phone == null || !phone.matches("1\\d{10}")) {
                return fail("手机号码格式不正确");
            }
            if (code.has("send")) {
                String sent = String.format(Locale.ROOT, "%06d", (int) (Math.abs((long) phone.hashCode() + received.size()) % 1000000));
                sentCodes.put(phone, sent);
                return ok(new JsonObject());
            }
            String given = params.get(code.get("check").getAsString());
            if (given == null || !given.equals(sentCodes.get(phone))) {
                return fail("验证码错误");
            }
        }
        if (rule.has("list")) {
            return ok(page(rule, params));
        }
        JsonElement data = rule.has("data") ? rule.get("data").deepCopy() : new JsonObject();
        if (rule.has("echo") && data.isJsonObject()) {
            for (Map.Entry<String, JsonElement> field : rule.getAsJsonObject("echo").entrySet()) {
                data.getAsJsonObject().addProperty(field.getKey(), params.getOrDefault(field.getValue().getAsString(), ""));
            }
        }
        return ok(data);
    }

    private static JsonElement page(JsonObject rule, Map<String, String> params) {
        JsonArray items = rule.getAsJsonArray("list");
        JsonArray matched = new JsonArray();
        String word = rule.has("filter") ? params.get(rule.get("filter").getAsString()) : null;
        for (JsonElement item : items) {
            if (word == null || word.isEmpty() || matches(item, rule.getAsJsonArray("fields"), word)) {
                matched.add(item);
            }
        }
        int page = number(params.get(rule.has("page") ? rule.get("page").getAsString() : "page"), 1);
        int size = number(params.get(rule.has("size") ? rule.get("size").getAsString() : "size"), 10);
        JsonArray slice = new JsonArray();
        for (int i = (page - 1) * size; i >= 0 && i < matched.size() && i < page * size; i++) {
            slice.add(matched.get(i));
        }
        if (!rule.has("wrap")) {
            return slice;
        }
        JsonObject wrapped = rule.has("extra") ? rule.getAsJsonObject("extra").deepCopy() : new JsonObject();
        wrapped.add(rule.get("wrap").getAsString(), slice);
        return wrapped;
    }

    private static boolean matches(JsonElement item, JsonArray fields, String word) {
        if (fields == null || !item.isJsonObject()) {
            return item.toString().contains(word);
        }
        for (JsonElement field : fields) {
            JsonElement value = item.getAsJsonObject().get(field.getAsString());
            if (value != null && value.isJsonPrimitive() && value.getAsString().contains(word)) {
                return true;
            }
        }
        return false;
    }

    private static int number(String value, int otherwise) {
        try {
            return value == null ? otherwise : Integer.parseInt(value);
        } catch (NumberFormatException e) {
            return otherwise;
        }
    }

    private static JsonObject ok(JsonElement data) {
        JsonObject answer = new JsonObject();
        answer.addProperty("status", 1);
        answer.addProperty("message", "");
        answer.add("data", data);
        return answer;
    }

    private static JsonObject fail(String message) {
        JsonObject answer = new JsonObject();
        answer.addProperty("status", 0);
        answer.addProperty("message", message);
        return answer;
    }
}
