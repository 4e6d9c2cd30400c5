/*
 * Stand-in for the app's server (the http://api.example/... addresses of PersonalDo and Configure's
 * VerificationToken and CreateToken), which cannot be had. A small working replacement on
 * com.sun.net.httpserver: users, orders and schools seeded from stubs/server/seed.json, teacher
 * infos, tokens and uploads kept in memory, every answer made from them and the request. start()
 * points the standard http.proxyHost/http.proxyPort settings at it on this machine, and
 * https.proxyHost/https.proxyPort at a CONNECT tunnel to its TLS side (Configure.ipAddress is https),
 * which shows the test certificate stubs/server/server.p12 that the app's HttpsURLConnection trusts.
 */
package server;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsExchange;
import com.sun.net.httpserver.HttpsServer;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.security.GeneralSecurityException;
import java.security.KeyStore;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;
import javax.net.ssl.TrustManagerFactory;

public class AppServer {
    static AppServer running;

    final HttpServer http;
    final HttpsServer https;
    final ServerSocket tunnels;
    final SSLContext tls;
    public final Map<String, JsonObject> users = new LinkedHashMap<>();
    final JsonArray orders;
    final JsonArray schools;
    public final Map<String, JsonObject> teachers = new HashMap<>();
    public final Map<String, JsonObject> tokens = new HashMap<>();
    public final Map<String, byte[]> uploads = new HashMap<>();
    /** Each request's method and raw URL, in the order they came. */
    public final List<String> requests = new ArrayList<>();

    /** Stops the one started before and starts a new one, seeded afresh, on a free port. */
    public static synchronized AppServer start() throws IOException {
        if (running != null) {
            running.http.stop(0);
            running.https.stop(0);
            running.tunnels.close();
        }
        running = new AppServer();
        System.setProperty("http.proxyHost", "127.0.0.1");
        System.setProperty("http.proxyPort", "" + running.http.getAddress().getPort());
        System.setProperty("https.proxyHost", "127.0.0.1");
        System.setProperty("https.proxyPort", "" + running.tunnels.getLocalPort());
        HttpsURLConnection.setDefaultSSLSocketFactory(running.tls.getSocketFactory());
        return running;
    }

    AppServer() throws IOException {
        JsonObject seed = JsonParser.parseString(Files.readString(Path.of("stubs/server/seed.json"))).getAsJsonObject();
        for (JsonElement user : seed.getAsJsonArray("users")) {
            users.put(user.getAsJsonObject().get("UserID").getAsString(), user.getAsJsonObject());
        }
        orders = seed.getAsJsonArray("orders");
        schools = seed.getAsJsonArray("schools");
        http = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        http.createContext("/", this::handle);
        http.start();
        char[] password = "stand-in".toCharArray();
        try (InputStream in = Files.newInputStream(Path.of("stubs/server/server.p12"))) {
            KeyStore keys = KeyStore.getInstance("PKCS12");
            keys.load(in, password);
            KeyManagerFactory keyManagers = KeyManagerFactory.getInstance("SunX509");
            keyManagers.init(keys, password);
            TrustManagerFactory trustManagers = TrustManagerFactory.getInstance("PKIX");
            trustManagers.init(keys);
            tls = SSLContext.getInstance("TLS", "SunJSSE");
            tls.init(keyManagers.getKeyManagers(), trustManagers.getTrustManagers(), null);
        } catch (GeneralSecurityException e) {
            throw new IOException(e);
        }
        https = HttpsServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        https.setHttpsConfigurator(new HttpsConfigurator(tls));
        https.createContext("/", this::handle);
        https.start();
        tunnels = new ServerSocket(0, 0, InetAddress.getLoopbackAddress());
        daemon(() -> {
            while (!tunnels.isClosed()) {
                try {
                    Socket client = tunnels.accept();
                    daemon(() -> tunnel(client));
                } catch (IOException closed) {
                    return;
                }
            }
        });
    }

    static void daemon(Runnable work) {
        Thread thread = new Thread(work);
        thread.setDaemon(true);
        thread.start();
    }

    /** Answers a proxy's CONNECT and then passes the bytes both ways between the client and the TLS side. */
    void tunnel(Socket client) {
        try (client; Socket target = new Socket(InetAddress.getLoopbackAddress(), https.getAddress().getPort())) {
            InputStream in = client.getInputStream();
            for (int last = 0, read = 0; last != 0x0d0a0d0a; last = last << 8 | read) {
                if ((read = in.read()) < 0) {
                    return;
                }
            }
            client.getOutputStream().write("HTTP/1.1 200 Connection established\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1));
            daemon(() -> {
                try {
                    target.getInputStream().transferTo(client.getOutputStream());
                } catch (IOException closed) {
                    // the client's side has ended
                }
            });
            in.transferTo(target.getOutputStream());
        } catch (IOException closed) {
            // either side has ended
        }
    }

    synchronized void handle(HttpExchange exchange) throws IOException {
        byte[] body = exchange.getRequestBody().readAllBytes();
        String path = exchange.getRequestURI().getPath();
        String query = exchange.getRequestURI().getRawQuery();
        String origin = exchange instanceof HttpsExchange ? "https://" + exchange.getRequestHeaders().getFirst("Host") : "";
        requests.add(exchange.getRequestMethod() + " " + origin + exchange.getRequestURI());
        String type = "" + exchange.getRequestHeaders().getFirst("Content-Type");
        JsonObject answer;
        if (exchange.getRequestMethod().equals("PUT") || type.startsWith("multipart/form-data")) {
            byte[] file = type.startsWith("multipart/") ? filePart(body, type.substring(type.indexOf("boundary=") + 9)) : body;
            uploads.put(path, file);
            answer = ok(new JsonPrimitive(file.length));
        } else {
            answer = answer(path, body.length > 0 ? JsonParser.parseString(new String(body, StandardCharsets.UTF_8)).getAsJsonObject() : params(query));
        }
        byte[] out = answer.toString().getBytes(StandardCharsets.UTF_8);
        exchange.sendResponseHeaders(200, out.length);
        try (OutputStream stream = exchange.getResponseBody()) {
            stream.write(out);
        }
    }

    JsonObject answer(String path, JsonObject request) {
        JsonObject user = users.get(text(request, "UserID"));
        switch (path) {
            case "/api/PersonalCenter/GetUserInfoByUserID":
                return user == null ? failed("用户不存在") : ok(user);
            case "/api/PersonalCenter/GetOrderListByUserId":
                return user == null ? failed("用户不存在") : ok(having(orders, "UserID", text(request, "UserID")));
            case "/api/PersonalCenter/GetSchoolInfo":
                JsonArray found = having(schools, "AreaID", text(request, "AreaID"));
                return found.isEmpty() ? failed("该地区没有学校") : ok(found);
            case "/api/BanJiQuan/UpdateIsLogState":
                if (user == null) {
                    return failed("用户不存在");
                }
                user.addProperty("UserType", "Student");
                return ok(user);
            case "/api/PersonalCenter/AddTeacherInfo":
                if (user == null) {
                    return failed("用户不存在");
                }
                request.remove("Version");
                teachers.put(text(request, "UserID"), request);
                return ok(request);
            case "/api/Account/CreateToken":
                if (!users.containsKey(text(request, "UserId"))) {
                    return failed("用户不存在");
                }
                request.addProperty("Token", UUID.randomUUID().toString());
                tokens.put(text(request, "UserId"), request);
                return ok(request.get("Token"));
            case "/api/Account/VerificationToken":
                JsonObject token = tokens.get(text(request, "UserId"));
                if (token == null || !token.get("EquipmentID").equals(request.get("EquipmentID"))) {
                    return failed("ToKen验证失败");
                }
                return ok(token.get("Token"));
            default:
                return failed("没有这个接口：" + path);
        }
    }

    static JsonArray having(JsonArray all, String key, String value) {
        JsonArray found = new JsonArray();
        for (JsonElement item : all) {
            if (item.getAsJsonObject().get(key).getAsString().equals(value)) {
                found.add(item);
            }
        }
        return found;
    }

    static String text(JsonObject request, String key) {
        JsonElement value = request.get(key);
        return value == null || value.isJsonNull() ? null : value.getAsString();
    }

    static JsonObject params(String query) {
        JsonObject params = new JsonObject();
        for (String pair : query == null ? new String[0] : query.split("&")) {
            String[] parts = pair.split("=", 2);
            params.addProperty(parts[0], URLDecoder.decode(parts.length > 1 ? parts[1] : "", StandardCharsets.UTF_8));
        }
        return params;
    }

    /** The bytes of the first part of a multipart/form-data body. */
    static byte[] filePart(byte[] body, String boundary) {
        String all = new String(body, StandardCharsets.ISO_8859_1);
        int start = all.indexOf("\r\n\r\n") + 4;
        return all.substring(start, all.indexOf("\r\n--" + boundary, start)).getBytes(StandardCharsets.ISO_8859_1);
    }

    static JsonObject ok(JsonElement data) {
        JsonObject answer = new JsonObject();
        answer.addProperty("Success", true);
        answer.add("data", data);
        return answer;
    }

    static JsonObject failed(String tips) {
        JsonObject answer = new JsonObject();
        answer.addProperty("Success", false);
        answer.addProperty("Message", tips);
        return answer;
    }
}
