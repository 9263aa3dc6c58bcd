package cn.rentelio.dong.live.widget;

import android.app.Activity;
import android.hardware.Camera;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

import java.io.IOException;

/**
 * Shows the preview of one camera. The camera is opened here and held until release().
 */
public class CameraPreview extends SurfaceView implements SurfaceHolder.Callback {

    public enum ScaleMode {
        // the whole preview inside the parent, at the preview's aspect ratio
        FitToParent
    }

    private Camera camera;
    private final int displayOrientation;

    public CameraPreview(Activity activity, int cameraId, ScaleMode scaleMode) {
        super(activity);
        camera = Camera.open(cameraId);

        Camera.CameraInfo info = new Camera.CameraInfo();
        Camera.getCameraInfo(cameraId, info);
        int degrees = activity.getWindowManager().getDefaultDisplay().getRotation() * 90;
        if (info.facing == Camera.CameraInfo.CAMERA_FACING_FRONT) {
            // the front camera's image is mirrored, so it turns the other way
            displayOrientation = (360 - (info.orientation + degrees) % 360) % 360;
        } else {
            displayOrientation = (info.orientation - degrees + 360) % 360;
        }
        camera.setDisplayOrientation(displayOrientation);

        getHolder().addCallback(this);
    }

    /** Stops the preview and frees the camera for others. */
    public void release() {
        if (camera != null) {
            camera.stopPreview();
            camera.release();
            camera = null;
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec);
        int height = getDefaultSize(getSuggestedMinimumHeight(), heightMeasureSpec);
        if (camera != null) {
            Camera.Size size = camera.getParameters().getPreviewSize();
            // the preview size is given for the sensor; turned by 90 or 270 degrees it stands upright
            float ratio = displayOrientation % 180 == 0
                    ? (float) size.width / size.height : (float) size.height / size.width;
            if (width > height * ratio) {
                width = (int) (height * ratio);
            } else {
                height = (int) (width / ratio);
            }
        }
        setMeasuredDimension(width, height);
    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        if (camera == null) {
            return;
        }
        try {
            camera.setPreviewDisplay(holder);
            camera.startPreview();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        if (camera != null) {
            camera.stopPreview();
        }
    }
}
