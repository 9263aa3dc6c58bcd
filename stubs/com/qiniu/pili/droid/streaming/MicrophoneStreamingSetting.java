// Stand-in for Pili streaming (com.qiniu.pili.droid.streaming.MicrophoneStreamingSetting).
package com.qiniu.pili.droid.streaming;

public class MicrophoneStreamingSetting {

    private boolean bluetoothSCOEnabled;

    /**
     * Only stores the flag, which nothing reads; the Pili SDK uses it to record audio over
     * Bluetooth SCO.
     */
    public MicrophoneStreamingSetting setBluetoothSCOEnabled(boolean enabled) {
        bluetoothSCOEnabled = enabled;
        return this;
    }
}
