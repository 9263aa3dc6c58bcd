// Stand-in for Pili streaming (com.qiniu.pili.droid.streaming.MediaStreamingManager): a plain
// camera and ingest. prepare() takes the settings (PREPARING), resume() opens the camera
// (READY), startStreaming() connects (CONNECTING) and publishes (STREAMING), or fails with
// IOERROR when there is no stream to publish or no network, and stopStreaming() ends the
// stream (SHUTDOWN). Each state is reported to the StreamingStateChangedListener on the
// calling thread and logged, as are the camera, the filter and what is published (stream, AV
// profile, watermark). No frames are captured or sent.
package com.qiniu.pili.droid.streaming;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.opengl.GLSurfaceView;
import android.util.Log;

import com.qiniu.pili.droid.streaming.widget.AspectFrameLayout;

public class MediaStreamingManager {

    private static final String TAG = "MediaStreamingManager";

    private final Context context;
    private final AspectFrameLayout previewLayout;
    private final GLSurfaceView previewView;
    private AVCodecType codecType;
    private CameraStreamingSetting cameraSetting;
    private MicrophoneStreamingSetting microphoneSetting;
    private WatermarkSetting watermarkSetting;
    private StreamingProfile profile;
    private CameraStreamingSetting.VIDEO_FILTER_TYPE videoFilterType;

    private StreamingStateChangedListener stateListener;
    private SurfaceTextureCallback surfaceTextureCallback;
    private StreamingSessionListener sessionListener;
    private AudioSourceCallback audioSourceCallback;
    private StreamStatusCallback streamStatusCallback;

    private StreamingState state;
    private boolean cameraOpen;

    public MediaStreamingManager(Context context, AspectFrameLayout previewLayout, GLSurfaceView previewView, AVCodecType codecType) {
        this.context = context;
        this.previewLayout = previewLayout;
        this.previewView = previewView;
        this.codecType = codecType;
    }

    public synchronized void prepare(CameraStreamingSetting cameraSetting, MicrophoneStreamingSetting microphoneSetting, WatermarkSetting watermarkSetting, StreamingProfile profile) {
        this.cameraSetting = cameraSetting;
        this.microphoneSetting = microphoneSetting;
        this.watermarkSetting = watermarkSetting;
        this.profile = profile;
        this.videoFilterType = cameraSetting.videoFilter;
        setState(StreamingState.PREPARING);
    }

    public synchronized void setStreamingStateListener(StreamingStateChangedListener listener) {
        this.stateListener = listener;
    }

    public void setSurfaceTextureCallback(SurfaceTextureCallback callback) {
        this.surfaceTextureCallback = callback;
    }

    public void setStreamingSessionListener(StreamingSessionListener listener) {
        this.sessionListener = listener;
    }

    public void setAudioSourceCallback(AudioSourceCallback callback) {
        this.audioSourceCallback = callback;
    }

    public void setStreamStatusCallback(StreamStatusCallback callback) {
        this.streamStatusCallback = callback;
    }

    public void setVideoFilterType(CameraStreamingSetting.VIDEO_FILTER_TYPE videoFilterType) {
        this.videoFilterType = videoFilterType;
        Log.d(TAG, "video filter " + videoFilterType);
    }

    public void updateEncodingType(AVCodecType codecType) {
        this.codecType = codecType;
    }

    /** Opens the camera; the manager is then READY to stream. */
    public synchronized void resume() {
        cameraOpen = true;
        setState(StreamingState.READY);
    }

    /** Closes the camera, which also ends a stream; resume() opens it again. */
    public synchronized void pause() {
        cameraOpen = false;
        state = StreamingState.SHUTDOWN;
    }

    /**
     * Connects and publishes the profile's stream. Returns false while the camera is closed or a
     * stream is already up, and after an IOERROR.
     */
    public synchronized boolean startStreaming() {
        if (!cameraOpen || state == StreamingState.STREAMING) {
            return false;
        }
        setState(StreamingState.CONNECTING);
        if (profile == null || profile.stream == null || profile.stream.json == null || !networkConnected()) {
            setState(StreamingState.IOERROR);
            return false;
        }
        Log.d(TAG, "publishing " + profile.stream.json + " (" + profile.avProfile + "; watermark " + watermarkSetting + ")");
        setState(StreamingState.STREAMING);
        return true;
    }

    public synchronized void stopStreaming() {
        if (state == StreamingState.STREAMING) {
            setState(StreamingState.SHUTDOWN);
        }
    }

    public synchronized void switchCamera(CameraStreamingSetting.CAMERA_FACING_ID facingId) {
        if (cameraSetting != null) {
            cameraSetting.cameraFacingId = facingId;
        }
        Log.d(TAG, "camera " + facingId);
    }

    /** Closes the camera and drops the listeners; nothing is reported afterwards. */
    public synchronized void destroy() {
        cameraOpen = false;
        state = StreamingState.SHUTDOWN;
        stateListener = null;
        surfaceTextureCallback = null;
        sessionListener = null;
        audioSourceCallback = null;
        streamStatusCallback = null;
    }

    private boolean networkConnected() {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = manager.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }

    private void setState(StreamingState state) {
        this.state = state;
        Log.d(TAG, "state " + state);
        if (stateListener != null) {
            stateListener.onStateChanged(state, null);
        }
    }
}
