package cn.rentelio.dong.update;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.content.Intent;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;

import com.sun.net.httpserver.HttpServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.file.Files;

@RunWith(RobolectricTestRunner.class)
public class AppUpdaterTest {

    @Test
    public void updateButtonDownloadsTheFileAndAsksToInstallIt() throws Exception {
        final byte[] apk = new byte[50000];
        for (int i = 0; i < apk.length; i++) apk[i] = (byte) i;
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/dongdong3.apk", exchange -> {
            exchange.sendResponseHeaders(200, apk.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(apk);
            }
        });
        server.start();
        try {
            AppCompatActivity activity = Robolectric.setupActivity(AppCompatActivity.class);
            File saveFile = new File(activity.getExternalCacheDir(), "dongdong3.apk");
            String url = "http://127.0.0.1:" + server.getAddress().getPort() + "/dongdong3.apk";

            AppUpdater.create(activity).showUpdateDialog(url, saveFile.getPath());
            AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
            dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();

            Intent install = null;
            for (int i = 0; i < 500 && install == null; i++) {
                Thread.sleep(10);
                ShadowLooper.idleMainLooper();
                install = shadowOf(activity).getNextStartedActivity();
            }
            assertNotNull(install);
            assertEquals(Intent.ACTION_VIEW, install.getAction());
            assertEquals("application/vnd.android.package-archive", install.getType());
            assertEquals(saveFile.getPath(), install.getData().getPath());
            assertArrayEquals(apk, Files.readAllBytes(saveFile.toPath()));
        } finally {
            server.stop(0);
        }
    }
}
