/*
 * Shows a horizontal list of room backgrounds fetched from the server, with a blurred copy of the
 * current background behind it, and returns the chosen one to the caller. onCreate reads the
 * current id and URL, registers for EventBus events, builds the adapter, loads the blurred image
 * and fetches the list. Tapping add opens a photo fragment. An UPLOAD event then launches
 * DongCropActivity with the picked file and its token. A RESULT_OK return clears the selection and
 * fetches the list again, so the new upload can appear.
 */
package cn.rentelio.dong.pic;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.rentelio.dong.R;
import cn.rentelio.dong.base.ActionType;
import cn.rentelio.dong.base.UploadInfo;
import cn.rentelio.dong.blur.BlurPostprocessor;
import cn.rentelio.dong.constant.ParamKeys;
import cn.rentelio.dong.network.RentelioApi;
import cn.rentelio.dong.pic.adapter.GalleryAdapter;
import cn.rentelio.dong.pic.fragment.BgTakePhotoFragment;

import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.drawee.backends.pipeline.PipelineDraweeController;
import com.facebook.drawee.view.SimpleDraweeView;
import com.facebook.imagepipeline.request.ImageRequest;
import com.facebook.imagepipeline.request.ImageRequestBuilder;
import com.td.pb.global.PBErr;
import com.td.pb.global.Payload;
import com.td.pb.live.PBRespFetchRoomBgImgs;
import com.td.pb.live.PBRoomBgImg;

import java.io.File;
import java.io.IOException;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import rx.Subscriber;

public class LiveGalleryActivity extends AppCompatActivity implements GalleryAdapter.OnGalleryActionListener {

  private static final String EXTRA_PREFIX = "com.yalantis.ucrop";
  /**
   * Request code for the crop screen, matched again in onActivityResult.
   */
  public static final int REQUEST_CROP = 69;
  /**
   * Result code that DongCropActivity.setCropError sends back on failure.
   */
  public static final int RESULT_ERROR = 96;
  private Long selectedId; // 当前房间的背景
  private String imageUrl;
  /**
   * Null until the first fetch succeeds, and save() does nothing while it is null.
   */
  List<PBRoomBgImg> backgroundImages;
  private BgTakePhotoFragment takePhotoFragment;
  @BindView(R.id.pic_list)
  RecyclerView mPicList;
  @BindView(R.id.content_bg)
  SimpleDraweeView contentBg;
  private GalleryAdapter galleryAdapter;
  /**
   * DongCropActivity reads its URIs under UCrop's extra names, so these strings have to equal
   * those keys, or the crop screen finishes with an error.
   */
  public static final String EXTRA_INPUT_URI = EXTRA_PREFIX + ".InputUri";
  public static final String EXTRA_OUTPUT_URI = EXTRA_PREFIX + ".OutputUri";

  @Override protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_live_gallery);
    ButterKnife.bind(this);
    // Falls back to 0L when the caller passes no id.
    selectedId = getIntent().getLongExtra(ParamKeys.picIdKey, 0L);
    imageUrl = getIntent().getStringExtra(ParamKeys.picUrlKey);
    takePhotoFragment = BgTakePhotoFragment.newInstance("","");

    // Registration comes before the fragment can post an upload event and is undone in onDestroy.
    EventBus.getDefault().register(this);
    setupGallery();
    loadBackground(imageUrl);
    fetchBackgrounds();
  }

  void loadBackground(String url) {
    // Each call builds a fresh request with a blur postprocessor. Passing the old controller lets
    // Fresco reuse it when the image is swapped.
    ImageRequest request = ImageRequestBuilder
        .newBuilderWithSource(Uri.parse(url))
        .setPostprocessor(new BlurPostprocessor(60))      //在imagerequest中配置
        .build();

    PipelineDraweeController controller = (PipelineDraweeController) Fresco.newDraweeControllerBuilder()
        .setImageRequest(request)
        .setOldController(contentBg.getController())
        .build();
    contentBg.setController(controller);
  }

  private void fetchBackgrounds() {
    // onError is empty, so a failed fetch leaves the list empty and save() a no-op.
    RentelioApi.getInstance().fetchRoomBgImgs(10, new Subscriber<Payload>() {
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
          try {
            // The image list sits in the payload's extension bytes. A decode error is printed and
            // the adapter keeps whatever items it had.
            PBRespFetchRoomBgImgs imgs = PBRespFetchRoomBgImgs.ADAPTER.decode(payload.extention_data.toByteArray());
            backgroundImages = imgs.bgs;
            galleryAdapter.setItems(backgroundImages);
            galleryAdapter.notifyDataSetChanged();
          } catch (IOException e) {
            e.printStackTrace();
          }
        }
      }
    });
  }

  private void setupGallery() {
    galleryAdapter = new GalleryAdapter<>(this);
    galleryAdapter.setListener(this);
    // The selection is set before the adapter is attached, so the first bind already marks the
    // current background.
    galleryAdapter.setSelectedId(selectedId);
    LinearLayoutManager layoutManager = new LinearLayoutManager(this);
    layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
    mPicList.setAdapter(galleryAdapter);
    mPicList.setLayoutManager(layoutManager);
  }

  /**
   * Does nothing until the list has loaded. The result code is ParamKeys.picRequestCode, not
   * RESULT_OK.
   */
  @OnClick(R.id.btn_save) void save() {
    if (backgroundImages != null) {
      // The index comes straight from the adapter and is not range-checked here.
      PBRoomBgImg selectedBg = backgroundImages.get(galleryAdapter.getSelectedIndex());
      Intent data = new Intent();
      data.putExtra(ParamKeys.picIdKey, selectedBg.id);
      data.putExtra(ParamKeys.picNameKey, selectedBg.title);
      data.putExtra(ParamKeys.picUrlKey, selectedBg.url);
      setResult(ParamKeys.picRequestCode, data);
      finish();
    }
  }

  @OnClick(R.id.btn_close) void close() {
    finish();
  }

  @Override public void onAddClick() {
    // The fragment only starts the pick; its outcome arrives later as an UploadInfo event handled
    // by onMessageEvent.
    takePhotoFragment.show(getSupportFragmentManager(), "add");
  }

  // 显示某个图片，高斯模糊加载
  @Override public void onImageClick(String url) {
    loadBackground(url);
  }

  @Override protected void onDestroy() {
    EventBus.getDefault().unregister(this);
    super.onDestroy();
  }

  @Subscribe(threadMode = ThreadMode.MAIN)
  public void onMessageEvent(UploadInfo info) {
    if (info.type == ActionType.UPLOAD) {
      // 进入编辑页面
      Intent cropIntent = new Intent(this, DongCropActivity.class);
      Bundle bundle = new Bundle();
      bundle.putParcelable(EXTRA_INPUT_URI, info.fileUri);
      // The output is a fixed file named "LiveGalleryActivity" in the cache directory, so each
      // crop overwrites the previous one.
      bundle.putParcelable(EXTRA_OUTPUT_URI, Uri.fromFile(new File(getCacheDir(), "LiveGalleryActivity")));
      bundle.putString("token", info.token);
      cropIntent.putExtras(bundle);
      startActivityForResult(cropIntent, REQUEST_CROP);
    }
  }

  @Override protected void onActivityResult(int requestCode, int resultCode, Intent data) {
    if (requestCode == REQUEST_CROP && resultCode == RESULT_OK) {
      // Clearing the selection with 0L and fetching again lets the newly submitted image show up;
      // any other result code is ignored.
      galleryAdapter.setSelectedId(0L);
      fetchBackgrounds();
    }
    super.onActivityResult(requestCode, resultCode, data);
  }
}
