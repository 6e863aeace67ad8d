/*
 * Stand-in for the project's backend server, which can't be had: a small working server (JDK
 * HttpServer and Gson) with the endpoints of httpservice/api/Service.java. It serves the channels
 * and games of backend-data.json, registers users, keeps the black list, ad records and device
 * details in memory, and answers every call with the {code, msg, data} envelope: msg "ok", or
 * "fail" with the reason in data.
 * Run alone: mvn -q compile exec:java -Dexec.mainClass=standin.Backend -Dexec.arguments=8080
 */
package standin;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.math.BigInteger;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.time.LocalDate;
import java.time.format.DateTimeFormatter;
import java.time.format.DateTimeParseException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;

public class Backend {

    private static final Gson GSON = new Gson();

    private final HttpServer server;
    /** Channel id to {secret, config}, and app package to game, from backend-data.json. */
    public final JsonObject channels;
    public final JsonObject games;
    /** Registered users by "channel/androidid"; the black list holds oaids and android ids. */
    public final Map<String, JsonObject> users = new HashMap<>();
    public final Set<String> blackList = new HashSet<>();
    /** Stored ad records, each with the token of the user who sent it. */
    public final List<JsonObject> adRecords = new ArrayList<>();
    public final List<JsonObject> deviceDetails = new ArrayList<>();

    public Backend(int port) throws IOException {
        try (InputStream in = Backend.class.getResourceAsStream("backend-data.json")) {
            JsonObject data = JsonParser.parseReader(new InputStreamReader(in, StandardCharsets.UTF_8)).getAsJsonObject();
            channels = data.getAsJsonObject("channels");
            games = data.getAsJsonObject("games");
        }
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/", this::handle);
        server.start();
    }

    /** The base URL that the app's settings point at, ending in "/". */
    public String baseUrl() {
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/";
    }

    public void stop() {
        server.stop(0);
    }

    private synchronized void handle(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath();
        JsonObject body = new JsonObject();
        if ("POST".equals(exchange.getRequestMethod())) {
            JsonElement parsed = JsonParser.parseReader(new InputStreamReader(exchange.getRequestBody(), StandardCharsets.UTF_8));
            if (parsed.isJsonObject()) body = parsed.getAsJsonObject();
        }
        String token = exchange.getRequestHeaders().getFirst("token");
        Object answer;
        try {
            if (path.startsWith("/adorpaycor/")) {
                answer = config(path.substring("/adorpaycor/".length()).split("/"));
            } else if (path.equals("/user/loginOrReg")) {
                answer = login(body);
            } else if (path.equals("/app/api/user/checkUser")) {
                answer = checkUser(body);
            } else if (path.equals("/v3/username/checkUserName")) {
                answer = checkRealName(body);
            } else if (path.equals("/adrecord/create")) {
                answer = addRecord(token, body);
            } else if (path.equals("/blackdevices/add")) {
                blackList.add(text(body, "oaid"));
                answer = "added";
            } else if (path.equals("/appDetail")) {
                deviceDetails.add(body);
                answer = "saved";
            } else if (path.equals("/home/findOne")) {
                answer = findGame(body);
            } else {
                send(exchange, 404, "{}");
                return;
            }
            send(exchange, 200, envelope("200", "ok", answer));
        } catch (Refused refused) {
            send(exchange, 200, envelope("400", "fail", refused.getMessage()));
        }
    }

    private JsonObject config(String[] parts) throws Refused {
        JsonObject channel = parts.length == 2 ? channels.getAsJsonObject(parts[0]) : null;
        if (channel == null) throw new Refused("未知渠道");
        if (!text(channel, "secret").equals(parts[1])) throw new Refused("渠道密钥错误");
        return channel.getAsJsonObject("config");
    }

    private JsonObject login(JsonObject user) throws Refused {
        String key = text(user, "channelid") + "/" + text(user, "androidid");
        if (!channels.has(text(user, "channelid"))) throw new Refused("未知渠道");
        JsonObject stored = users.get(key);
        if (stored == null) {
            stored = user.deepCopy();
            stored.addProperty("id", users.size() + 1);
            stored.addProperty("token", UUID.randomUUID().toString());
            users.put(key, stored);
        }
        boolean blocked = blackList.contains(text(user, "oaid")) || blackList.contains(text(user, "androidid"));
        stored.addProperty("status", blocked ? "0" : "1");
        JsonObject model = new JsonObject();
        model.add("user", stored);
        return model;
    }

    private JsonObject checkUser(JsonObject user) throws Refused {
        JsonObject stored = users.get(text(user, "channelid") + "/" + text(user, "androidid"));
        if (stored == null) throw new Refused("用户不存在");
        JsonObject model = new JsonObject();
        model.add("user", stored);
        return model;
    }

    /** Checks the name and the 18-character ID number: its birth date and its check digit. */
    private String checkRealName(JsonObject body) throws Refused {
        String name = text(body, "username").trim();
        String id = text(body, "idnumber").trim().toUpperCase();
        if (name.length() < 2) throw new Refused("姓名不正确");
        if (!id.matches("\\d{17}[\\dX]")) throw new Refused("身份证号码格式不正确");
        try {
            LocalDate birth = LocalDate.parse(id.substring(6, 14), DateTimeFormatter.BASIC_ISO_DATE);
            if (birth.isAfter(LocalDate.now()) || birth.getYear() < 1900) throw new Refused("身份证出生日期不正确");
        } catch (DateTimeParseException e) {
            throw new Refused("身份证出生日期不正确");
        }
        int[] weights = {7, 9, 10, 5, 8, 4, 2, 1, 6, 3, 7, 9, 10, 5, 8, 4, 2};
        int sum = 0;
        for (int i = 0; i < 17; i++) sum += (id.charAt(i) - '0') * weights[i];
        if ("10X98765432".charAt(sum % 11) != id.charAt(17)) throw new Refused("身份证校验码不正确");
        return "认证成功";
    }

    private String addRecord(String token, JsonObject record) throws Refused {
        boolean known = false;
        for (JsonObject user : users.values()) known |= text(user, "token").equals(token);
        if (!known) throw new Refused("token无效");
        JsonObject stored = record.deepCopy();
        stored.addProperty("token", token);
        adRecords.add(stored);
        return "saved";
    }

    private JsonObject findGame(JsonObject body) throws Refused {
        String signed = "devices_name=" + text(body, "devices_name") + "&AndroidId=" + text(body, "AndroidId")
                + "&app_name=" + text(body, "app_name") + "&app_package=" + text(body, "app_package")
                + "&time=" + text(body, "time");
        if (!md5(signed).equals(text(body, "sign"))) throw new Refused("签名错误");
        JsonObject game = games.getAsJsonObject(text(body, "app_package"));
        if (game == null) throw new Refused("没有游戏");
        return game;
    }

    private static String text(JsonObject object, String key) {
        JsonElement value = object.get(key);
        return value == null || value.isJsonNull() ? "" : value.getAsString();
    }

    private static String md5(String text) {
        try {
            byte[] digest = MessageDigest.getInstance("MD5").digest(text.getBytes(StandardCharsets.UTF_8));
            return String.format("%032x", new BigInteger(1, digest));
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }

    private static String envelope(String code, String msg, Object data) {
        JsonObject answer = new JsonObject();
        answer.addProperty("code", code);
        answer.addProperty("msg", msg);
        answer.add("data", GSON.toJsonTree(data));
        return answer.toString();
    }

    private static void send(HttpExchange exchange, int status, String json) throws IOException {
        byte[] bytes = json.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    private static class Refused extends Exception {
        Refused(String reason) {
            super(reason);
        }
    }

    public static void main(String[] args) throws IOException {
        Backend backend = new Backend(args.length > 0 ? Integer.parseInt(args[0]) : 8080);
        System.out.println("backend stand-in at " + backend.baseUrl());
    }
}
