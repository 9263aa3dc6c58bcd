/*
 * Lets the user crop the image named by input and output URIs in the launching intent, using
 * uCrop's view. It then uploads the cropped file to Qiniu with the intent's token and posts the
 * resulting URL to the server as a room background. onCreate binds views, then initViews hooks the
 * transform listener and calls startCrop, which applies intent options before loading the image.
 * Completing crops and uploads; the activity finishes with RESULT_OK only when the server answers
 * with no error. Missing input or a failed image load sets an error result and finishes at once.
 */
package cn.rentelio.dong.pic;

import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.app.AppCompatActivity;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateInterpolator;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.rentelio.dong.R;
import cn.rentelio.dong.base.LoadingFragment;
import cn.rentelio.dong.data.DataModel;
import cn.rentelio.dong.network.RentelioApi;
import cn.rentelio.dong.upload.QiniuUploader;

import com.qiniu.android.http.ResponseInfo;
import com.qiniu.android.storage.UpCompletionHandler;
import com.td.pb.global.PBErr;
import com.td.pb.global.Payload;
import com.yalantis.ucrop.UCrop;
import com.yalantis.ucrop.model.AspectRatio;
import com.yalantis.ucrop.view.CropImageView;
import com.yalantis.ucrop.view.GestureCropImageView;
import com.yalantis.ucrop.view.OverlayView;
import com.yalantis.ucrop.view.TransformImageView;
import com.yalantis.ucrop.view.UCropView;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.util.ArrayList;
import java.util.Locale;

import org.json.JSONException;
import org.json.JSONObject;

import rx.Subscriber;

public class DongCropActivity extends AppCompatActivity {

  // 此Extra  携带从某个页面跳转过来时传递的token信息，用于上传到七牛
  private String token;
  /**
   * Shown by saveCroppedImage and dismissed either when the crop fails or when the upload
   * completes, whether or not the upload succeeded.
   */
  private LoadingFragment loadingDialog;

  public static final int GESTURE_NONE = 0;
  public static final int GESTURE_SCALE = 1;
  public static final int GESTURE_ROTATE = 2;
  public static final int GESTURE_ALL = 3;
  public static final Bitmap.CompressFormat DEFAULT_COMPRESS_FORMAT = Bitmap.CompressFormat.JPEG;
  public static final int DEFAULT_COMPRESS_QUALITY = 90;
  /**
   * An allowed-gestures extra replaces the default array only if its length equals this count.
   */
  private static final int GESTURE_COUNT = 3;
  private ViewGroup extraLayout;
  private ViewGroup aspectRatioLayout;
  private ViewGroup auxLayout;
  private TextView scaleText;
  private TextView angleText;
  private GestureCropImageView cropImageView;
  private OverlayView overlayView;
  /**
   * Starts true, turns false once the image finishes loading, and is set true again when saving
   * starts; each change is followed by a menu refresh.
   */
  private boolean imageLoading = true;
  private int[] allowedGestures = {
      GESTURE_SCALE, GESTURE_ROTATE, GESTURE_ALL
  };
  private Bitmap.CompressFormat compressFormat = DEFAULT_COMPRESS_FORMAT;
  private int compressQuality = DEFAULT_COMPRESS_QUALITY;
  /**
   * Receives uCrop's transform and load events: rotation and scale go to the text updaters, and a
   * load failure records the error result and closes the screen.
   */
  private TransformImageView.TransformImageListener transformListener = new TransformImageView.TransformImageListener() {
    @Override public void onRotate(float currentAngle) {
      updateRotationText(currentAngle);
    }

    @Override public void onScale(float currentScale) {
      updateScaleText(currentScale);
    }

    @Override public void onLoadComplete() {
      // Fades the crop view to full opacity over 300 ms once the bitmap is ready.
      mUCropView.animate().alpha(1).setDuration(300).setInterpolator(new AccelerateInterpolator());
      imageLoading = false;
      supportInvalidateOptionsMenu();
    }

    @Override public void onLoadFailure(@NonNull Exception e) {
      setCropError(e);
      finish();
    }
  };
  @BindView(R.id.ucrop)
  UCropView mUCropView;

  @Override protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_dong_crop);
    ButterKnife.bind(this);
    initViews();
  }

  private void initViews() {
    Intent intent = getIntent();
    loadingDialog = LoadingFragment.newInstance("", "");
    token = intent.getStringExtra("token");
    // Both views must be fetched before startCrop, because applyCropOptions configures them
    // directly.
    cropImageView = mUCropView.getCropImageView();
    overlayView = mUCropView.getOverlayView();
    cropImageView.setTransformImageListener(transformListener);
    startCrop(intent);
  }

  @OnClick(R.id.btn_close) void close() {
    finish();
  }

  @OnClick(R.id.btn_complete) void complete() {
    saveCroppedImage();
  }

  protected void setCropError(Throwable throwable) {
    // The result code is LiveGalleryActivity.RESULT_ERROR, and the throwable travels under
    // UCrop.EXTRA_ERROR for the caller to read.
    setResult(LiveGalleryActivity.RESULT_ERROR, new Intent().putExtra(UCrop.EXTRA_ERROR, throwable));
  }

  private void updateRotationText(float currentAngle) {
    if (angleText != null) {
      // One decimal place in the default locale, so an angle of 12.34 shows as "12.3°".
      angleText.setText(String.format(Locale.getDefault(), "%.1f°", currentAngle));
    }
  }

  private void updateScaleText(float currentScale) {
    if (scaleText != null) {
      // The scale is turned into a percentage and truncated toward zero, so 1.257 gives 125.7 and
      // shows as "125%".
      scaleText.setText(
          String.format(Locale.getDefault(), "%d%%", (int) (currentScale * 100)));
    }
  }

  private void startCrop(@NonNull Intent intent) {
    Uri inputUri = intent.getParcelableExtra(UCrop.EXTRA_INPUT_URI);
    Uri outputUri = intent.getParcelableExtra(UCrop.EXTRA_OUTPUT_URI);
    // Options are applied before the URIs are checked, so the size limits and aspect ratio are
    // already in place when setImageUri starts loading.
    applyCropOptions(intent);
    // Both URIs are required; if either is absent, the error result carries the "input data is
    // absent" message and the activity finishes.
    if (inputUri != null && outputUri != null) {
      try {
        cropImageView.setImageUri(inputUri, outputUri);
      } catch (Exception e) {
        setCropError(e);
        finish();
      }
    } else {
      setCropError(new NullPointerException(getString(R.string.ucrop_error_input_data_is_absent)));
      finish();
    }
  }

  private void applyCropOptions(@NonNull Intent intent) {
    final String compressionFormatName = intent.getStringExtra(UCrop.Options.EXTRA_COMPRESSION_FORMAT_NAME);
    Bitmap.CompressFormat compressFormat = null;
    if (!TextUtils.isEmpty(compressionFormatName)) {
      // The name must match a CompressFormat constant exactly, for example "PNG"; an empty or
      // missing name keeps the JPEG default.
      compressFormat = Bitmap.CompressFormat.valueOf(compressionFormatName);
    }
    this.compressFormat = (compressFormat == null) ? DEFAULT_COMPRESS_FORMAT : compressFormat;

    // Quality falls back to 90 when the extra is absent.
    this.compressQuality = intent.getIntExtra(UCrop.Options.EXTRA_COMPRESSION_QUALITY, DEFAULT_COMPRESS_QUALITY);

    int[] allowedGestures = intent.getIntArrayExtra(UCrop.Options.EXTRA_ALLOWED_GESTURES);
    // A null array or one whose length is not three keeps the built-in scale, rotate and all set.
    if (allowedGestures != null && allowedGestures.length == GESTURE_COUNT) {
      this.allowedGestures = allowedGestures;
    }

    // Each setting below takes the intent extra when present, otherwise uCrop's default constant
    // or the app's colour or dimension resource.
    cropImageView.setMaxBitmapSize(intent.getIntExtra(UCrop.Options.EXTRA_MAX_BITMAP_SIZE, CropImageView.DEFAULT_MAX_BITMAP_SIZE));
    cropImageView.setMaxScaleMultiplier(intent.getFloatExtra(UCrop.Options.EXTRA_MAX_SCALE_MULTIPLIER, CropImageView.DEFAULT_MAX_SCALE_MULTIPLIER));
    cropImageView.setImageToWrapCropBoundsAnimDuration(intent.getIntExtra(UCrop.Options.EXTRA_IMAGE_TO_CROP_BOUNDS_ANIM_DURATION, CropImageView.DEFAULT_IMAGE_TO_CROP_BOUNDS_ANIM_DURATION));
    overlayView.setFreestyleCropEnabled(intent.getBooleanExtra(UCrop.Options.EXTRA_FREE_STYLE_CROP, OverlayView.DEFAULT_FREESTYLE_CROP_ENABLED));
    overlayView.setDimmedColor(intent.getIntExtra(UCrop.Options.EXTRA_DIMMED_LAYER_COLOR, getResources().getColor(R.color.ucrop_color_default_dimmed)));
    overlayView.setCircleDimmedLayer(intent.getBooleanExtra("com.yalantis.ucrop.OvalDimmedLayer", OverlayView.DEFAULT_CIRCLE_DIMMED_LAYER));
    overlayView.setShowCropFrame(intent.getBooleanExtra(UCrop.Options.EXTRA_SHOW_CROP_FRAME, OverlayView.DEFAULT_SHOW_CROP_FRAME));
    overlayView.setCropFrameColor(intent.getIntExtra(UCrop.Options.EXTRA_CROP_FRAME_COLOR, getResources().getColor(R.color.ucrop_color_default_crop_frame)));
    overlayView.setCropFrameStrokeWidth(intent.getIntExtra(UCrop.Options.EXTRA_CROP_FRAME_STROKE_WIDTH, getResources().getDimensionPixelSize(R.dimen.ucrop_default_crop_frame_stoke_width)));
    overlayView.setShowCropGrid(intent.getBooleanExtra(UCrop.Options.EXTRA_SHOW_CROP_GRID, OverlayView.DEFAULT_SHOW_CROP_GRID));
    overlayView.setCropGridRowCount(intent.getIntExtra(UCrop.Options.EXTRA_CROP_GRID_ROW_COUNT, OverlayView.DEFAULT_CROP_GRID_ROW_COUNT));
    overlayView.setCropGridColumnCount(intent.getIntExtra(UCrop.Options.EXTRA_CROP_GRID_COLUMN_COUNT, OverlayView.DEFAULT_CROP_GRID_COLUMN_COUNT));
    overlayView.setCropGridColor(intent.getIntExtra(UCrop.Options.EXTRA_CROP_GRID_COLOR, getResources().getColor(R.color.ucrop_color_default_crop_grid)));
    overlayView.setCropGridStrokeWidth(intent.getIntExtra(UCrop.Options.EXTRA_CROP_GRID_STROKE_WIDTH, getResources().getDimensionPixelSize(R.dimen.ucrop_default_crop_grid_stoke_width)));

    // 初始化裁剪比例
    float aspectRatioX = intent.getFloatExtra(UCrop.EXTRA_ASPECT_RATIO_X, 480.0F);
    // The defaults of 480 and 800 are both positive, so with no extras the first branch fixes the
    // ratio at 480/800 = 0.6. The list and source-ratio branches run only when a caller passes a
    // non-positive X or Y.
    float aspectRatioY = intent.getFloatExtra(UCrop.EXTRA_ASPECT_RATIO_Y, 800.0F);
    int selectedByDefault = intent.getIntExtra(UCrop.Options.EXTRA_ASPECT_RATIO_SELECTED_BY_DEFAULT, 0);
    ArrayList<AspectRatio> aspectRatioList = intent.getParcelableArrayListExtra(UCrop.Options.EXTRA_ASPECT_RATIO_OPTIONS);

    if (aspectRatioX > 0 && aspectRatioY > 0) {
      if (aspectRatioLayout != null) {
        aspectRatioLayout.setVisibility(View.GONE);
      }
      cropImageView.setTargetAspectRatio(aspectRatioX / aspectRatioY);
    } else if (aspectRatioList != null && selectedByDefault < aspectRatioList.size()) {
      cropImageView.setTargetAspectRatio(aspectRatioList.get(selectedByDefault).getAspectRatioX() / aspectRatioList.get(selectedByDefault).getAspectRatioY());
    } else {
      // The image's own ratio is used when neither a fixed ratio nor a usable list option exists.
      cropImageView.setTargetAspectRatio(CropImageView.SOURCE_IMAGE_ASPECT_RATIO);
    }

    // The result is capped at 720 by 1280 by default. The cap is applied only when both values are
    // positive; otherwise the view keeps its own limits.
    int maxSizeX = intent.getIntExtra(UCrop.EXTRA_MAX_SIZE_X, 720);
    int maxSizeY = intent.getIntExtra(UCrop.EXTRA_MAX_SIZE_Y, 1280);

    if (maxSizeX > 0 && maxSizeY > 0) {
      cropImageView.setMaxResultImageSizeX(maxSizeX);
      cropImageView.setMaxResultImageSizeY(maxSizeY);
    }
  }

  /**
   * Starts the save: shows the loading dialog, marks loading and refreshes the menu, then crops
   * asynchronously. Success hands the saved file's URI to uploadImage. Failure only dismisses the
   * dialog and leaves the screen open for another try.
   */
  protected void saveCroppedImage() {
    loadingDialog.show(getSupportFragmentManager(), "loading");
    imageLoading = true;
    supportInvalidateOptionsMenu();
    cropImageView.cropAndSaveImage(compressFormat, compressQuality,
        new com.yalantis.ucrop.callback.BitmapCropCallback() {
          @Override public void onBitmapCropped(@NonNull Uri resultUri, int imageWidth, int imageHeight) {
            uploadImage(resultUri);
          }

          @Override public void onCropFailure(@NonNull Throwable t) {
            loadingDialog.dismiss();
          }
        });
  }

  private void uploadImage(Uri resultUri) {
    // The path of the saved output URI is what gets uploaded; the output URI comes from the intent
    // and is a file URI when LiveGalleryActivity starts this screen.
    String fileUri = resultUri.getPath();
    QiniuUploader.getInstance().upload(fileUri, null, token, new UpCompletionHandler() {
      @Override
      public void complete(String key, ResponseInfo info, JSONObject response) {
        if (info.isOK()) {
          try {
            String uploadedKey = response.getString("key"); // 提交地址给服务器
            Log.e("time:end",""+System.currentTimeMillis());
            if (uploadedKey != null) {
              String url = "http://" + DataModel.getInstance().getCurrentHostUserInfo().realmGet$upload_url() + "/" + uploadedKey;
              submitImageUrl(url);
            }
          } catch (JSONException e) {
            e.printStackTrace();
          }
        }
        // Dismissed on every outcome, including a failed upload or a JSON error. In those cases
        // the screen stays open and no result is set.
        loadingDialog.dismiss();
      }
    },null);
  }

  private void submitImageUrl(String imageUrl) {
    // onError is empty, so a network failure leaves the screen open. Only a payload whose error
    // code is Err_Nil sets RESULT_OK and finishes, which is what LiveGalleryActivity waits for
    // before refetching.
    RentelioApi.getInstance().addRoomBgImg(imageUrl, new Subscriber<Payload>() {
      @Override public void onCompleted() {

      }

      @Override public void onError(Throwable e) {

      }

      @Override public void onNext(Payload payload) {
        handlePayload(payload);
      }
      public void handlePayload(Payload payload) {
        PBErr error_code = payload.head.error_code;
        if (error_code == PBErr.Err_Nil) {
          setResult(RESULT_OK);
          finish();
        }
      }
    });
  }

  /**
   * Sets RESULT_OK with the output URI and crop aspect ratio under uCrop's output extra names.
   */
  protected void setResultWithRatio(Uri uri, float ratio) {
    setResult(RESULT_OK, new Intent().putExtra(UCrop.EXTRA_OUTPUT_URI, uri).putExtra(UCrop.EXTRA_OUTPUT_CROP_ASPECT_RATIO, ratio));
  }

  /**
   * A marker annotation with no members; SOURCE retention means it is dropped at compile time.
   */
  @Retention(RetentionPolicy.SOURCE)
  public @interface CropMarker {
  }

}
