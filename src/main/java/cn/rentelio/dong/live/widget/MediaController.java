package cn.rentelio.dong.live.widget;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;

import com.pili.pldroid.player.widget.PLVideoTextureView;

/**
 * A pause/play button for the PLVideoTextureView it is set on. A live stream has no position to
 * seek, so there are no fast-forward buttons and no progress bar to show.
 */
public class MediaController extends FrameLayout {

    private boolean paused = false;

    public MediaController(Context context, boolean useFastForward, boolean disableProgressBar) {
        super(context);
        final ImageButton pauseButton = new ImageButton(context);
        pauseButton.setImageResource(android.R.drawable.ic_media_pause);
        pauseButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                PLVideoTextureView videoView = (PLVideoTextureView) getParent();
                paused = !paused;
                if (paused) {
                    videoView.pause();
                    pauseButton.setImageResource(android.R.drawable.ic_media_play);
                } else {
                    videoView.start();
                    pauseButton.setImageResource(android.R.drawable.ic_media_pause);
                }
            }
        });
        addView(pauseButton, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER_VERTICAL));
    }
}
