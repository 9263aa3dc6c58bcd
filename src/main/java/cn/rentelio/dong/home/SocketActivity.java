/*
 * Shows a blurred header image and opens a WebSocket connection when the screen is created.
 * onCreate decodes the drawable, blurs it, displays it and then calls connectWebSocket. That
 * method builds the address, creates a client whose callbacks log open, close and error events,
 * and starts connecting.
 */
package cn.rentelio.dong.home;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Build;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.rentelio.dong.R;

import com.enrique.stackblur.NativeBlurProcess;

import java.net.URI;
import java.net.URISyntaxException;
import java.util.HashMap;
import java.util.Map;

import org.java_websocket.WebSocketImpl;
import org.java_websocket.client.WebSocketClient;
import org.java_websocket.drafts.Draft_17;
import org.java_websocket.handshake.ServerHandshake;

public class SocketActivity extends AppCompatActivity{

    private static final String TAG = "SocketActivity";


    /**
     * Assigned in connectWebSocket; it stays null if the address cannot be parsed.
     */
    WebSocketClient socketClient;

    @BindView(R.id.test)
    ImageView imageView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_socket);
        ButterKnife.bind(this);

        Bitmap bitmap = BitmapFactory.decodeResource(getResources(), R.drawable.ic_header);
        blurBitmap(bitmap);
        imageView.setImageBitmap(bitmap);
        connectWebSocket();
    }

    public void blurBitmap(Bitmap bitmap){
        try {
            bitmap.setHasAlpha(true);
            NativeBlurProcess blurProcess = new NativeBlurProcess();
            blurProcess.blur(bitmap,100.f);
        }catch (Exception e){
            e.printStackTrace();
        }

    }

    private void connectWebSocket (){
        URI uri;
        try {
            // The dong.ws.url system property can replace the base address. The query string is
            // appended to whichever base is used, so that base must end ready for parameters, as
            // the default's trailing '?' does.
            uri = new URI(System.getProperty("dong.ws.url", "ws://media.example/ws/room/wsocket?") + "uid=USER_ID_PLACEHOLDER&sid=332");
        } catch (URISyntaxException e) {
            e.printStackTrace();
            return;
        }
        Map<String, String> wsHeaders = new HashMap<>();
        wsHeaders.put("Origin", "media.example");
        // DEBUG is a static flag, so it turns on the library's debug output for every connection
        // in the process.
        WebSocketImpl.DEBUG = true;

        socketClient = new WebSocketClient(uri, new Draft_17(),wsHeaders,0) {
            @Override
            public void onOpen(ServerHandshake handshakedata) {
                Log.i("Websocket", "Opened");
                socketClient.send("Hello from " + Build.MANUFACTURER + " " + Build.MODEL);
            }

            @Override
            public void onMessage(String message) {
                // Client callbacks arrive on the socket's own thread, so any work that touches
                // views has to be posted to the UI thread.
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {

                    }
                });
            }

            @Override
            public void onClose(int code, String reason, boolean remote) {
                Log.i("Websocket", "Closed " + reason);
            }

            @Override
            public void onError(Exception ex) {
                Log.i("Websocket", "Error " + ex.getMessage());
            }
        };
        // connect returns at once, and onOpen runs later when the handshake succeeds.
        socketClient.connect();
    }

}
