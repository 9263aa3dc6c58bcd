/*
 * Lets a host manage the live room's background images and WeChat id. onCreate binds the views,
 * registers with EventBus and loads the background list into a horizontal gallery. Gallery
 * callbacks record the tapped or deleted image id and open a confirm dialog. Confirmations and
 * dialog results come back as EventBus events, which lead to profile updates, deletions or the
 * crop screen. Successful changes either reload the list or post a REFESH event for other
 * listeners. The editing flag and the post button's label follow the gallery's select mode between
 * onSelectModeStarted and post.
 */
package cn.rentelio.dong.user;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.rentelio.dong.R;
import cn.rentelio.dong.base.ActionEvent;
import cn.rentelio.dong.base.ActionType;
import cn.rentelio.dong.base.AlertFragment;
import cn.rentelio.dong.base.UploadInfo;
import cn.rentelio.dong.constant.ParamKeys;
import cn.rentelio.dong.network.RentelioApi;
import cn.rentelio.dong.pic.DongCropActivity;
import cn.rentelio.dong.pic.fragment.BgTakePhotoFragment;
import cn.rentelio.dong.user.adapter.RoomGalleryAdapter;
import cn.rentelio.dong.user.fragment.EditRoomFragment;
import cn.rentelio.dong.util.ToastUtil;
import cn.rentelio.dong.view.ToolBar;

import com.td.pb.global.PBErr;
import com.td.pb.global.Payload;
import com.td.pb.live.PBRespFetchRoomBgImgs;
import com.td.pb.live.PBRoomBgImg;
import com.td.pb.user.PBUserProfile;
import com.umeng.analytics.MobclickAgent;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import rx.Subscriber;

public class RoomSettingActivity extends AppCompatActivity implements RoomGalleryAdapter.OnItemActionListener {
    /**
     * These two keys name the input and output URIs in the bundle handed to the crop activity.
     */
    public static final String INPUT_URI_KEY = "com.yalantis.ucrop.InputUri";
    public static final String OUTPUT_URI_KEY = "com.yalantis.ucrop.OutputUri";
    public static final int REQUEST_CODE_SECOND = 0x60;
    public static final int REQUEST_CROP = 0x45;
    private static final String UCROP_PACKAGE = "com.yalantis.ucrop";
    /**
     * Created once in initViews and shown again on each add.
     */
    private BgTakePhotoFragment takePhotoFragment;
    @BindView(R.id.weixin_account)
    TextView weixin_account;
    @BindView(R.id.toolbar)
    ToolBar toolBar;
    @BindView(R.id.btn_post)
    TextView btnPost;
    @BindView(R.id.pic_list)
    RecyclerView picList;
    private RoomGalleryAdapter adapter;
    private EditRoomFragment editFragment;
    private String wxId;
    /**
     * The current background id from the intent, or 0 when the extra is absent.
     */
    private Long roomBgId;
    List<PBRoomBgImg> bgImgs;
    /**
     * Rebuilt as a one-element list on each delete click and sent as-is by deleteSelectedBgs.
     */
    List<Long> selectedIds;
    /**
     * Both confirm dialogs are built with an empty second argument. The ActionEvent handler
     * deletes when the event's message is empty and sets the background otherwise.
     */
    AlertFragment deleteDialog;
    AlertFragment settingDialog;
    /**
     * Set by onItemClicked and read by setRoomBackground once the user confirms.
     */
    private Long selectedBgId;
    private int selectedPosition;
    /**
     * True while the gallery is in select mode, when the post button shows the cancel label.
     */
    private boolean editing = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_room_setting);
        ButterKnife.bind(this);
        // Paired with unregister in onDestroy; both event handlers run on the main thread.
        EventBus.getDefault().register(this);
        initViews();
        // Runs after initViews because its callback writes into the adapter created there.
        loadBgImages();
    }

    private void initViews() {
        toolBar.setLeftImage(R.drawable.ic_goback);
        // A click anywhere on the toolbar closes the screen.
        toolBar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // The edit and photo dialogs are created once and reused for every show call.
        editFragment = EditRoomFragment.newInstance("", "");
        takePhotoFragment=BgTakePhotoFragment.newInstance("","");
        toolBar.setTitle(R.string.text_room_setting);
        adapter = new RoomGalleryAdapter(this);
        adapter.setListener(this);
        /** 布局 */
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        picList.setAdapter(adapter);
        picList.setLayoutManager(linearLayoutManager);
        wxId = getIntent().getStringExtra(ParamKeys.wxAccountKey);
        // The id is marked as selected before the images arrive, so the highlight applies once the
        // items are set.
        roomBgId = getIntent().getLongExtra(ParamKeys.picIdKey, 0);
        weixin_account.setText(String.format(getString(R.string.text_wxid), wxId));
        adapter.setSelectedId(roomBgId);
        deleteDialog=AlertFragment.newInstance(getString(R.string.alert_live_bg_delete),"");
        settingDialog=AlertFragment.newInstance(getString(R.string.alert_live_bg_setting),"");
    }

    private void loadBgImages() {
        // On success the fetched list replaces the adapter's items wholesale. Errors and
        // non-Err_Nil responses show their prompt and leave the current list as it is, and decode
        // failures are only logged.
        RentelioApi.getInstance().fetchRoomBgImgs(10, new Subscriber<Payload>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                ToastUtil.showResToast(getApplicationContext(), R.string.prompt_request_failed);
            }

            @Override
            public void onNext(Payload payload) {
                if (payload.head.error_code == PBErr.Err_Nil) {
                    try {
                        // The response body sits in extention_data and is decoded into the
                        // background-image response.
                        PBRespFetchRoomBgImgs pbRespFetchRoomBgImgs = PBRespFetchRoomBgImgs.ADAPTER.decode(payload.extention_data.toByteArray());
                        bgImgs = pbRespFetchRoomBgImgs.bgs;
                        adapter.setItems(bgImgs);
                        adapter.notifyDataSetChanged();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                } else {
                    ToastUtil.show(getApplicationContext(), payload.head.error_msg);
                }
            }
        });

    }

    @Override
    protected void onDestroy() {
        // Unregistered before super.onDestroy so no event arrives during teardown.
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    @OnClick(R.id.wx_id_area)
    void updateWxid() {
        MobclickAgent.onEvent(getApplicationContext(), "editMpId");
        // The edit dialog's result comes back later as an UploadInfo event of type EDIT.
        editFragment.show(getSupportFragmentManager(), "edit");
    }

    /**
     * EDIT comes from the edit dialog, and its key is the new WeChat id. UPLOAD comes from the
     * photo picker and opens the crop screen.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(UploadInfo uploadInfo) {
        if (uploadInfo.type == ActionType.EDIT) {
            saveWxId(uploadInfo.key);
        } else if (uploadInfo.type == ActionType.UPLOAD) {
            Intent intent = new Intent(RoomSettingActivity.this, DongCropActivity.class);
            Bundle bundle = new Bundle();
            bundle.putParcelable(INPUT_URI_KEY, uploadInfo.fileUri);
            // The crop output always goes to the same file in the cache directory, so each crop
            // overwrites the last one.
            bundle.putParcelable(OUTPUT_URI_KEY, Uri.fromFile(new File(this.getCacheDir(), "RoomSettingActivity")));
            // The upload token from the event travels with the crop request under the "token" key.
            bundle.putString("token", uploadInfo.token);
            intent.putExtras(bundle);
            // The result is handled in onActivityResult under REQUEST_CROP.
            startActivityForResult(intent, REQUEST_CROP);

        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(ActionEvent event) {
        // Only OK events are acted on; any other type is ignored.
        if (event.type == ActionType.OK){
            if (TextUtils.isEmpty(event.message)){
                deleteSelectedBgs();
            }else {
                setRoomBackground();
            }
        }
    }

    /**
     * Sends a profile that sets only room_bg_id. On success the adapter marks the new background
     * and a REFESH event is posted.
     */
    private void setRoomBackground() {
        PBUserProfile hostProfile = new PBUserProfile.Builder()
                .room_bg_id(selectedBgId)
                .build();
        RentelioApi.getInstance().updateUserProfile(hostProfile, new Subscriber<Payload>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                ToastUtil.showResToast(getApplicationContext(), R.string.prompt_request_failed);
            }

            @Override
            public void onNext(Payload payload) {
                if (payload.head.error_code == PBErr.Err_Nil) {
                    // The selection changes locally only after the server accepts it.
                    adapter.setSelectedId(selectedBgId);
                    adapter.notifyDataSetChanged();
                    UploadInfo uploadInfo=new UploadInfo();
                    uploadInfo.type=ActionType.REFESH;
                    EventBus.getDefault().post(uploadInfo);
                    ToastUtil.show(getApplicationContext(),"设置成功");
                } else {
                    ToastUtil.show(getApplicationContext(), payload.head.error_msg);
                }
            }
        });
    }

    /**
     * Sends a profile that sets only wx_id. The label shows the new id only after the server
     * accepts it, and then REFESH is posted.
     */
    void saveWxId(final String wxid) {
        PBUserProfile hostProfile = new PBUserProfile.Builder()
                .wx_id(wxid)
                .build();
        RentelioApi.getInstance().updateUserProfile(hostProfile, new Subscriber<Payload>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                ToastUtil.showResToast(getApplicationContext(), R.string.prompt_request_failed);
            }

            @Override
            public void onNext(Payload payload) {
                if (payload.head.error_code == PBErr.Err_Nil) {
                    weixin_account.setText(String.format(getString(R.string.text_wxid), wxid));
                    UploadInfo uploadInfo=new UploadInfo();
                    uploadInfo.type=ActionType.REFESH;
                    EventBus.getDefault().post(uploadInfo);
                } else {
                    ToastUtil.show(getApplicationContext(), payload.head.error_msg);
                }
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only a successful crop reloads the list; a cancelled crop leaves it unchanged.
        if (requestCode == REQUEST_CROP) {
            if (resultCode == RESULT_OK) {
                loadBgImages();
            }
        }
        // super still runs for every request code, so fragments can get their own results.
        super.onActivityResult(requestCode, resultCode, data);
    }

    @OnClick(R.id.btn_post)
    void post() {
        // Outside select mode the button opens the photo picker. In select mode the same button
        // acts as cancel: it leaves select mode, restores the label and clears the flag.
        if (!editing){
            takePhotoFragment.show(getSupportFragmentManager(),"add");
        }else {
            adapter.toggleSelectMode();
            btnPost.setText(R.string.text_post);
            // editing is true on this branch, so this sets it back to false.
            editing = !editing;
        }
    }

    @Override
    public void onDeleteClicked(Long id) {
        // A fresh list each time means only the tapped id is sent for deletion.
        selectedIds=new ArrayList<>();
        selectedIds.add(id);
        deleteDialog.show(getSupportFragmentManager(),"delete");
    }

    @Override
    public void onItemClicked(Long id, int position) {
        selectedBgId=id;
        selectedPosition=position;
        settingDialog.show(getSupportFragmentManager(),"update");
    }

    @Override
    public void onSelectModeStarted() {
        // Called by the adapter when select mode begins, and undone by the cancel branch in post.
        editing = true;
        btnPost.setText(R.string.text_cancel);
    }

    void deleteSelectedBgs(){
        // On success the whole list is fetched again instead of removing the item locally.
        RentelioApi.getInstance().deleteRoomBgImgs(selectedIds, new Subscriber<Payload>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                ToastUtil.showResToast(getApplicationContext(), R.string.prompt_request_failed);
            }

            @Override
            public void onNext(Payload payload) {
                if (payload.head.error_code == PBErr.Err_Nil) {
                    loadBgImages();
                } else {
                    ToastUtil.show(getApplicationContext(), payload.head.error_msg);
                }
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The analytics agent's onResume here is paired with its onPause in onPause.
        MobclickAgent.onResume(this);
    }

    @Override
    public void onPause() {
        super.onPause();
        //友盟页面统计
        MobclickAgent.onPause(this);
    }
}
