package cn.rentelio.dong;

import com.facebook.soloader.SoLoader;

/**
 * The host's part under Robolectric: SoLoader finds no native library folder here, so it is put in
 * test mode before the app's own Application starts.
 */
public class TestDongApplication extends DongApplication {

    @Override
    public void onCreate() {
        SoLoader.setInTestMode();
        super.onCreate();
    }
}
