/*
 * Schedules and cancels a repeating alarm that starts a given service with a given action through
 * AlarmManager. Both methods build their PendingIntent from the same context, service class,
 * action and request code 0. So cancelAlarm removes the alarm set by startRepeatingAlarm only when
 * it is called with the same class and action.
 */
package cn.rentelio.dong.service;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.SystemClock;

public class AlarmScheduler {

    /**
     * @param intervalSeconds  间隔时间 秒
     * @param serviceClass   service class
     * @param action  action string
     */
    public static void startRepeatingAlarm(Context context, int intervalSeconds, Class<?> serviceClass, String action){
        AlarmManager alarmManager = (AlarmManager)context.getSystemService(Context.ALARM_SERVICE);

        Intent alarmIntent = new Intent(context, serviceClass);
        alarmIntent.setAction(action);
        // FLAG_UPDATE_CURRENT reuses an existing matching PendingIntent, so calling this again
        // with the same class and action reschedules the one alarm rather than adding a second.
        PendingIntent pendingAlarmIntent = PendingIntent.getService(context, 0, alarmIntent, PendingIntent.FLAG_UPDATE_CURRENT);

        // ELAPSED_REALTIME counts time since boot and does not wake the device; the first trigger
        // is immediate, then every intervalSeconds * 1000 ms, e.g. 90 gives 90000 ms.
        alarmManager.setRepeating(AlarmManager.ELAPSED_REALTIME,
                SystemClock.elapsedRealtime(),
                intervalSeconds * 1000, pendingAlarmIntent);
    }

    /**
     * 取消一个复合闹钟
     * @param serviceClass service class
     * @param action  action string
     */
    public static void cancelAlarm(Context context, Class<?> serviceClass, String action){
        AlarmManager alarmManager = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
        Intent alarmIntent = new Intent(context, serviceClass);
        alarmIntent.setAction(action);
        PendingIntent pendingIntent = PendingIntent.getService(context, 0, alarmIntent, PendingIntent.FLAG_UPDATE_CURRENT);

        alarmManager.cancel(pendingIntent);
    }
}
