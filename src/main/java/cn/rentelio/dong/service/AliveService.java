/*
 * Keeps a Timer running for as long as the service exists: onCreate schedules a heartbeat task to
 * fire one second after creation and then every 90 seconds, and onDestroy cancels the timer so it
 * does not outlive the service.
 */
package cn.rentelio.dong.service;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;
import android.support.annotation.Nullable;

import java.util.Timer;
import java.util.TimerTask;

public class AliveService extends Service {

    private Timer timer =null;

    @Nullable
    @Override
    public IBinder onBind(Intent intent) {
        // Returning null means the service can be started but not bound.
        return null;
    }

    @Override
    public void onCreate() {
        super.onCreate();

        timer = new Timer();
        timer.scheduleAtFixedRate(new HeartbeatTask(),1000L,90000L);
    }

    @Override
    public void onDestroy() {
        timer.cancel();
        super.onDestroy();
    }

    private class HeartbeatTask extends TimerTask{
        @Override
        public void run() {

        }
    }
}
