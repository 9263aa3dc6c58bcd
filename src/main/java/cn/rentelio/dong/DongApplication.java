/*
 * Starts the Fresco image pipeline once, when the app process is created.
 */
package cn.rentelio.dong;

import android.app.Application;

import com.facebook.drawee.backends.pipeline.Fresco;

public class DongApplication extends Application {

    @Override
    public void onCreate() {
        super.onCreate();
        Fresco.initialize(this);
    }
}
