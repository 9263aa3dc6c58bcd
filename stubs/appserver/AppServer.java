// Stand-in for the app's server (no registry serves it). Over HTTP it answers each Payload that
// cn.rentelio.dong.network.RentelioApi POSTs (Commands keeps the state), takes Qiniu form uploads
// with the upload tokens it signs (POST /upload: token, key, file; answers {"key","hash"}), serves
// the kept files (GET /files/KEY) and the update APK (GET /download/NAME); on a second port it
// holds the room chat WebSocket (RoomSocketServer).
//
// Start: java -cp <target/classes and the dependencies> appserver.AppServer
// Settings (system properties): appserver.http.port (8080), appserver.ws.port (8081),
// appserver.code.ttl (verify code life in seconds, 300), appserver.apk (the new version's APK
// file; when set, FetchVersion answers has_new with its download URL), appserver.version (1.0.0).
// Point the app at it with dong.api.url=http://HOST:HTTP_PORT, dong.upload.url=http://HOST:HTTP_PORT/upload
// and dong.ws.url=ws://HOST:WS_PORT/ws/room/wsocket?
package appserver;

import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import com.td.pb.global.Payload;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLConnection;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.Arrays;
import java.util.Base64;
import java.util.HashMap;
import java.util.Map;
import java.util.UUID;
import java.util.logging.Logger;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class AppServer {

    private static final Logger LOG = Logger.getLogger("appserver");

    private static final int BLOCK = 4 * 1024 * 1024;

    private final HttpServer http;
    private final RoomSocketServer rooms;
    private final Commands commands;

    public AppServer(int httpPort, int wsPort) throws IOException {
        rooms = new RoomSocketServer(wsPort);
        commands = new Commands(rooms);
        http = HttpServer.create(new InetSocketAddress(httpPort), 0);
        http.createContext("/", this::api);
        http.createContext("/upload", this::upload);
        http.createContext("/files/", this::file);
        http.createContext("/download/", this::download);
    }

    public static void main(String[] args) throws Exception {
        new AppServer(Integer.getInteger("appserver.http.port", 8080), Integer.getInteger("appserver.ws.port", 8081)).start();
    }

    public void start() throws InterruptedException {
        http.start();
        rooms.start();
        rooms.awaitStart();
        LOG.info("app server: HTTP on port " + httpPort() + ", room WebSocket on port " + wsPort());
    }

    public void stop() throws IOException, InterruptedException {
        http.stop(0);
        rooms.stop(1000);
    }

    public int httpPort() {
        return http.getAddress().getPort();
    }

    public int wsPort() {
        return rooms.getPort();
    }

    private void api(HttpExchange exchange) throws IOException {
        if (!"POST".equals(exchange.getRequestMethod())) {
            send(exchange, 404, "text/plain", "not found".getBytes(StandardCharsets.UTF_8));
            return;
        }
        Payload request = Payload.ADAPTER.decode(exchange.getRequestBody());
        Payload reply = commands.answer(request, exchange.getRequestHeaders().getFirst("Host"));
        send(exchange, 200, "application/x-protobuf", reply.encode());
    }

    /** Qiniu's form upload: keeps the file under the key given, or under its hash when none is. */
    private void upload(HttpExchange exchange) throws IOException {
        // Only the token, key and file parts are used; other Qiniu form-upload fields such as
        // crc32 or x: custom variables are ignored, and the answer is always just key and hash,
        // where Qiniu would shape it with the token's returnBody.
        Map<String, byte[]> form = form(readAll(exchange.getRequestBody()), exchange.getRequestHeaders().getFirst("Content-Type"));
        JsonObject answer = new JsonObject();
        int status = 200;
        byte[] file = form.get("file");
        if (!commands.validUploadToken(text(form.get("token")))) {
            status = 401;
            answer.addProperty("error", "bad token");
        } else if (file == null) {
            status = 400;
            answer.addProperty("error", "file is empty");
        } else {
            String hash = etag(file);
            String key = form.containsKey("key") ? text(form.get("key")) : hash;
            commands.keep(key, file);
            answer.addProperty("key", key);
            answer.addProperty("hash", hash);
            LOG.info("upload kept: " + key + " (" + file.length + " bytes)");
        }
        exchange.getResponseHeaders().set("X-Reqid", UUID.randomUUID().toString());
        send(exchange, status, "application/json", answer.toString().getBytes(StandardCharsets.UTF_8));
    }

    private void file(HttpExchange exchange) throws IOException {
        String key = exchange.getRequestURI().getPath().substring("/files/".length());
        byte[] file = commands.file(key);
        if (file == null) {
            send(exchange, 404, "text/plain", "not found".getBytes(StandardCharsets.UTF_8));
        } else {
            String type = URLConnection.guessContentTypeFromName(key);
            send(exchange, 200, type != null ? type : "application/octet-stream", file);
        }
    }

    private void download(HttpExchange exchange) throws IOException {
        String apk = System.getProperty("appserver.apk");
        String name = exchange.getRequestURI().getPath().substring("/download/".length());
        if (apk == null || !new File(apk).getName().equals(name)) {
            send(exchange, 404, "text/plain", "not found".getBytes(StandardCharsets.UTF_8));
        } else {
            send(exchange, 200, "application/vnd.android.package-archive", Files.readAllBytes(new File(apk).toPath()));
        }
    }

    private static void send(HttpExchange exchange, int status, String type, byte[] body) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(status, body.length == 0 ? -1 : body.length);
        OutputStream out = exchange.getResponseBody();
        out.write(body);
        out.close();
    }

    /** The parts of a multipart/form-data body by name. */
    private static Map<String, byte[]> form(byte[] body, String contentType) {
        Map<String, byte[]> form = new HashMap<>();
        Matcher boundary = Pattern.compile("boundary=\"?([^\";]+)\"?").matcher(contentType == null ? "" : contentType);
        if (!boundary.find()) {
            return form;
        }
        byte[] delimiter = ("--" + boundary.group(1)).getBytes(StandardCharsets.ISO_8859_1);
        byte[] blankLine = "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1);
        Pattern name = Pattern.compile("[; ]name=\"([^\"]*)\"");
        int at = indexOf(body, delimiter, 0);
        while (at >= 0 && at + delimiter.length + 2 <= body.length && body[at + delimiter.length] != '-') {
            int headersStart = at + delimiter.length + 2;
            int contentStart = indexOf(body, blankLine, headersStart) + blankLine.length;
            int next = indexOf(body, delimiter, contentStart);
            if (contentStart < blankLine.length || next < 0) {
                break;
            }
            Matcher partName = name.matcher(new String(body, headersStart, contentStart - headersStart, StandardCharsets.UTF_8));
            if (partName.find()) {
                form.put(partName.group(1), Arrays.copyOfRange(body, contentStart, next - 2));
            }
            at = next;
        }
        return form;
    }

    private static int indexOf(byte[] data, byte[] pattern, int from) {
        for (int i = from; i <= data.length - pattern.length; i++) {
            int j = 0;
            while (j < pattern.length && data[i + j] == pattern[j]) {
                j++;
            }
            if (j == pattern.length) {
                return i;
            }
        }
        return -1;
    }

    /** Qiniu's file hash: SHA-1 of the file (of its 4 MB blocks' SHA-1s when larger), URL-safe Base64. */
    private static String etag(byte[] file) {
        try {
            MessageDigest sha1 = MessageDigest.getInstance("SHA-1");
            byte[] digest;
            byte prefix;
            if (file.length <= BLOCK) {
                prefix = 0x16;
                digest = sha1.digest(file);
            } else {
                prefix = (byte) 0x96;
                MessageDigest blocks = MessageDigest.getInstance("SHA-1");
                for (int start = 0; start < file.length; start += BLOCK) {
                    blocks.update(sha1.digest(Arrays.copyOfRange(file, start, Math.min(file.length, start + BLOCK))));
                }
                digest = blocks.digest();
            }
            byte[] tagged = new byte[digest.length + 1];
            tagged[0] = prefix;
            System.arraycopy(digest, 0, tagged, 1, digest.length);
            return Base64.getUrlEncoder().encodeToString(tagged);
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }

    private static String text(byte[] value) {
        return value == null ? null : new String(value, StandardCharsets.UTF_8);
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[8192];
        for (int n; (n = in.read(buffer)) > 0; ) {
            out.write(buffer, 0, n);
        }
        return out.toByteArray();
    }
}
