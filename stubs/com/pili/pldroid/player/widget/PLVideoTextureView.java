// Stand-in for PLDroidPlayer (com.pili.pldroid.player.widget.PLVideoTextureView): a plain player
// view. The AVOptions handed to it give the open and read timeouts. start() opens the path on a
// background thread (a local file, an http(s) URL, or a socket to the host of another URL such as
// rtmp) with the buffering indicator shown; once open it is prepared and plays by reading the
// source to its end, then reports completion. A path it cannot open, or a read that fails, is
// reported as an error code. Listeners are called on the main thread. Nothing is decoded or drawn.
package com.pili.pldroid.player.widget;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.pili.pldroid.player.AVOptions;
import com.pili.pldroid.player.PLMediaPlayer;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.net.ConnectException;
import java.net.HttpURLConnection;
import java.net.InetSocketAddress;
import java.net.Socket;
import java.net.SocketTimeoutException;
import java.net.URI;
import java.net.URISyntaxException;

public class PLVideoTextureView extends FrameLayout {

    public static final int ASPECT_RATIO_PAVED_PARENT = 4;

    private static final String TAG = "PLVideoTextureView";
    private static final int TIMEOUT_MS = 10 * 1000;
    private static final int RTMP_PORT = 1935;

    private final PLMediaPlayer player;
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private int displayAspectRatio;
    private View bufferingIndicator;
    private PLMediaPlayer.OnCompletionListener onCompletionListener;
    private PLMediaPlayer.OnErrorListener onErrorListener;
    private String videoPath;
    private AVOptions options = new AVOptions();
    private Playback playback;

    public PLVideoTextureView(Context context, AttributeSet attrs) {
        super(context, attrs);
        player = new PLMediaPlayer(context);
    }

    public void setDisplayAspectRatio(int displayAspectRatio) {
        // The ratio is only stored in this stub, so layout ignores it. PLDroidPlayer scales the
        // video by it and fills the parent for ASPECT_RATIO_PAVED_PARENT.
        this.displayAspectRatio = displayAspectRatio;
        requestLayout();
    }

    /** The view shown while the source is being opened. */
    public void setBufferingIndicator(View bufferingIndicator) {
        this.bufferingIndicator = bufferingIndicator;
    }

    /** Shows the controller over the bottom of the video. */
    public void setMediaController(View controller) {
        addView(controller, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM));
    }

    public void setAVOptions(AVOptions options) {
        Log.d(TAG, "options " + options);
        this.options = options;
    }

    public void setOnCompletionListener(PLMediaPlayer.OnCompletionListener listener) {
        this.onCompletionListener = listener;
    }

    public void setOnErrorListener(PLMediaPlayer.OnErrorListener listener) {
        this.onErrorListener = listener;
    }

    public void setVideoPath(String path) {
        stopPlayback();
        this.videoPath = path;
    }

    /** Starts playing the path, or goes on after pause(). */
    public void start() {
        if (playback != null) {
            playback.setPaused(false);
            return;
        }
        // This stub shows the indicator only while the source is opening. PLDroidPlayer also shows
        // it whenever playback stalls to buffer.
        showBuffering(true);
        playback = new Playback(videoPath);
        playback.start();
    }

    public void pause() {
        if (playback != null) {
            playback.setPaused(true);
        }
    }

    /** Stops playing; no listener is called for it. */
    public void stopPlayback() {
        if (playback != null) {
            playback.cancel();
            playback = null;
        }
        showBuffering(false);
    }

    private void showBuffering(boolean show) {
        if (bufferingIndicator != null) {
            bufferingIndicator.setVisibility(show ? View.VISIBLE : View.GONE);
        }
    }

    private InputStream open(String path) throws IOException, URISyntaxException {
        if (path == null || path.isEmpty()) {
            throw new URISyntaxException(String.valueOf(path), "empty path");
        }
        if (!path.contains("://")) {
            return new FileInputStream(path);
        }
        URI uri = new URI(path);
        String scheme = uri.getScheme();
        if ("file".equals(scheme)) {
            return new FileInputStream(new File(uri));
        }
        if ("http".equals(scheme) || "https".equals(scheme)) {
            HttpURLConnection connection = (HttpURLConnection) uri.toURL().openConnection();
            connection.setConnectTimeout(options.getInteger(AVOptions.KEY_PREPARE_TIMEOUT, TIMEOUT_MS));
            connection.setReadTimeout(options.getInteger(AVOptions.KEY_GET_AV_FRAME_TIMEOUT, TIMEOUT_MS));
            int status = connection.getResponseCode();
            if (status == HttpURLConnection.HTTP_UNAUTHORIZED || status == HttpURLConnection.HTTP_FORBIDDEN) {
                throw new StatusException(PLMediaPlayer.ERROR_CODE_UNAUTHORIZED);
            }
            if (status == HttpURLConnection.HTTP_NOT_FOUND) {
                throw new StatusException(PLMediaPlayer.ERROR_CODE_404_NOT_FOUND);
            }
            if (status >= HttpURLConnection.HTTP_BAD_REQUEST) {
                throw new StatusException(PLMediaPlayer.ERROR_CODE_IO_ERROR);
            }
            return connection.getInputStream();
        }
        if (uri.getHost() == null) {
            throw new URISyntaxException(path, "no host");
        }
        // This stub opens a plain TCP connection with no RTMP handshake. PLDroidPlayer speaks RTMP
        // to the server.
        Socket socket = new Socket();
        socket.connect(new InetSocketAddress(uri.getHost(), uri.getPort() != -1 ? uri.getPort() : RTMP_PORT), options.getInteger(AVOptions.KEY_PREPARE_TIMEOUT, TIMEOUT_MS));
        socket.setSoTimeout(options.getInteger(AVOptions.KEY_GET_AV_FRAME_TIMEOUT, TIMEOUT_MS));
        return socket.getInputStream();
    }

    /** An HTTP status that ends the opening, with the error code it stands for. */
    private static class StatusException extends IOException {
        final int errorCode;

        StatusException(int errorCode) {
            super("error " + errorCode);
            this.errorCode = errorCode;
        }
    }

    /** One run of the path, from opening to completion or an error. */
    private class Playback extends Thread {
        private final String path;
        private boolean paused;
        private volatile boolean cancelled;
        private volatile InputStream source;

        Playback(String path) {
            this.path = path;
        }

        synchronized void setPaused(boolean paused) {
            this.paused = paused;
            notifyAll();
        }

        void cancel() {
            cancelled = true;
            setPaused(false);
            closeSource();
        }

        @Override
        public void run() {
            try {
                source = open(path);
            } catch (StatusException e) {
                finish(e.errorCode);
                return;
            } catch (URISyntaxException | IllegalArgumentException e) {
                finish(PLMediaPlayer.ERROR_CODE_INVALID_URI);
                return;
            } catch (FileNotFoundException e) {
                finish(PLMediaPlayer.ERROR_CODE_404_NOT_FOUND);
                return;
            } catch (ConnectException e) {
                finish(PLMediaPlayer.ERROR_CODE_CONNECTION_REFUSED);
                return;
            } catch (SocketTimeoutException e) {
                finish(PLMediaPlayer.ERROR_CODE_CONNECTION_TIMEOUT);
                return;
            } catch (IOException e) {
                finish(PLMediaPlayer.ERROR_CODE_IO_ERROR);
                return;
            }
            if (cancelled) {
                closeSource();
                return;
            }
            mainHandler.post(new Runnable() {
                @Override
                public void run() {
                    if (!cancelled) {
                        showBuffering(false);
                    }
                }
            });
            try {
                byte[] buffer = new byte[8192];
                // Bytes are read as fast as they arrive and then dropped. So completion comes when
                // the data runs out, not after the video's running time as in PLDroidPlayer.
                while (source.read(buffer) != -1) {
                    synchronized (this) {
                        while (paused) {
                            wait();
                        }
                    }
                    if (cancelled) {
                        return;
                    }
                }
                finish(0);
            } catch (SocketTimeoutException e) {
                finish(PLMediaPlayer.ERROR_CODE_READ_FRAME_TIMEOUT);
            } catch (IOException e) {
                finish(PLMediaPlayer.ERROR_CODE_IO_ERROR);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            } finally {
                closeSource();
            }
        }

        private void closeSource() {
            InputStream in = source;
            if (in != null) {
                try {
                    in.close();
                } catch (IOException ignored) {
                }
            }
        }

        /** On the main thread: completion for 0, else the error code. Nothing once cancelled. */
        private void finish(final int errorCode) {
            mainHandler.post(new Runnable() {
                @Override
                public void run() {
                    if (cancelled) {
                        return;
                    }
                    if (playback == Playback.this) {
                        playback = null;
                    }
                    showBuffering(false);
                    if (errorCode == 0) {
                        if (onCompletionListener != null) {
                            onCompletionListener.onCompletion(player);
                        }
                    } else if (onErrorListener != null) {
                        onErrorListener.onError(player, errorCode);
                    }
                }
            });
        }
    }
}
