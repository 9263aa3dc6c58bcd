// Stand-in for PLDroidPlayer (com.pili.pldroid.player.PLMediaPlayer): the player handed to the
// listeners, its listener types and its error codes.
package com.pili.pldroid.player;

import android.content.Context;

public class PLMediaPlayer {

    public static final int ERROR_CODE_INVALID_URI = -2;
    public static final int ERROR_CODE_404_NOT_FOUND = -3;
    public static final int ERROR_CODE_CONNECTION_REFUSED = -4;
    public static final int ERROR_CODE_CONNECTION_TIMEOUT = -5;
    public static final int ERROR_CODE_EMPTY_PLAYLIST = -6;
    public static final int ERROR_CODE_STREAM_DISCONNECTED = -7;
    public static final int ERROR_CODE_IO_ERROR = -8;
    public static final int ERROR_CODE_UNAUTHORIZED = -9;
    public static final int ERROR_CODE_PREPARE_TIMEOUT = -10;
    public static final int ERROR_CODE_READ_FRAME_TIMEOUT = -11;

    public interface OnErrorListener {
        boolean onError(PLMediaPlayer player, int errorCode);
    }

    public interface OnCompletionListener {
        void onCompletion(PLMediaPlayer player);
    }

    private final Context context;

    /**
     * Only the context is kept, and nothing here plays media, unlike the library's player with its
     * setDataSource, prepareAsync and start.
     */
    public PLMediaPlayer(Context context) {
        this.context = context;
    }
}
