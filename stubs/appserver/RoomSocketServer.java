// Stand-in for the app's room chat server (part of appserver.AppServer): a WebSocket server where
// clients join the room named by the sid query parameter; each JSON frame a client sends goes to
// the room's other clients with the room's online count set in it.
package appserver;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;
import com.google.gson.JsonParser;

import org.java_websocket.WebSocket;
import org.java_websocket.handshake.ClientHandshake;
import org.java_websocket.server.WebSocketServer;

import java.io.UnsupportedEncodingException;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.CountDownLatch;
import java.util.logging.Logger;

class RoomSocketServer extends WebSocketServer {

    private static final Logger LOG = Logger.getLogger("appserver");

    private final Map<String, Set<WebSocket>> rooms = new HashMap<>();
    private final Map<WebSocket, String> roomOf = new HashMap<>();
    /** Everyone who joined each room: the token, else the uid, else the address. */
    private final Map<String, Set<String>> visitors = new HashMap<>();
    private final CountDownLatch started = new CountDownLatch(1);

    RoomSocketServer(int port) {
        super(new InetSocketAddress(port));
    }

    void awaitStart() throws InterruptedException {
        started.await();
    }

    @Override
    public void onStart() {
        started.countDown();
    }

    @Override
    public synchronized void onOpen(WebSocket conn, ClientHandshake handshake) {
        Map<String, String> query = query(handshake.getResourceDescriptor());
        String sid = query.get("sid");
        String who = query.containsKey("token") ? query.get("token") : query.containsKey("uid") ? query.get("uid") : String.valueOf(conn.getRemoteSocketAddress());
        if (!rooms.containsKey(sid)) {
            rooms.put(sid, new HashSet<WebSocket>());
            visitors.put(sid, new HashSet<String>());
        }
        rooms.get(sid).add(conn);
        visitors.get(sid).add(who);
        roomOf.put(conn, sid);
        LOG.info("room " + sid + ": joined, " + rooms.get(sid).size() + " online");
    }

    @Override
    public synchronized void onClose(WebSocket conn, int code, String reason, boolean remote) {
        String sid = roomOf.remove(conn);
        if (sid != null) {
            rooms.get(sid).remove(conn);
        }
    }

    @Override
    public synchronized void onMessage(WebSocket conn, String message) {
        LOG.info("room " + roomOf.get(conn) + ": got " + message);
        JsonObject frame;
        try {
            JsonElement parsed = JsonParser.parseString(message);
            if (!parsed.isJsonObject()) {
                return;
            }
            frame = parsed.getAsJsonObject();
        } catch (JsonParseException e) {
            return;
        }
        Set<WebSocket> room = rooms.get(roomOf.get(conn));
        frame.addProperty("online", room.size());
        String out = frame.toString();
        for (WebSocket other : room) {
            if (other != conn) {
                other.send(out);
            }
        }
    }

    @Override
    public void onError(WebSocket conn, Exception ex) {
        LOG.warning("room socket: " + ex);
    }

    /** How many others than the host (known by its token) joined the room. */
    synchronized int visitors(String sid, String hostToken) {
        Set<String> joined = visitors.get(sid);
        if (joined == null) {
            return 0;
        }
        return joined.size() - (joined.contains(hostToken) ? 1 : 0);
    }

    private static Map<String, String> query(String resource) {
        Map<String, String> query = new HashMap<>();
        int start = resource.indexOf('?');
        if (start < 0) {
            return query;
        }
        for (String pair : resource.substring(start + 1).split("&")) {
            String[] nameValue = pair.split("=", 2);
            try {
                query.put(nameValue[0], nameValue.length > 1 ? URLDecoder.decode(nameValue[1], "UTF-8") : "");
            } catch (UnsupportedEncodingException e) {
                throw new IllegalStateException(e);
            }
        }
        return query;
    }
}
