/*
 * Shows a bottom dialog with an album button and a cancel button. Album opens the system picker
 * for an image; when it returns OK with a Uri, a content Uri is first copied to a cache file, then
 * an upload token is requested from the server. A successful reply has its token decoded and
 * posted with the file Uri on the default EventBus, and the dialog closes once a reply arrives.
 * param1, read from the arguments in onCreate, picks the event class in postUpload.
 */
package cn.rentelio.dong.pic.fragment;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import cn.rentelio.dong.R;
import cn.rentelio.dong.base.ActionType;
import cn.rentelio.dong.base.UploadInfo;
import cn.rentelio.dong.base.UploadParams;
import cn.rentelio.dong.network.RentelioApi;

import com.td.pb.global.PBErr;
import com.td.pb.global.Payload;
import com.td.pb.live.PBRespFetchQNUploadToken;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import org.greenrobot.eventbus.EventBus;

import rx.Subscriber;

/**
 * Lets the user pick an image, fetches an upload token and posts both as an UPLOAD event, then
 * closes. param1 "1" posts UploadParams (AuthenticationActivity), anything else UploadInfo.
 */
public class TakePhotoFragment extends DialogFragment {

    /**
     * Argument keys shared with subclasses such as BgTakePhotoFragment, which fills them in its
     * own newInstance.
     */
    static final String ARG_PARAM1 = "param1";
    static final String ARG_PARAM2 = "param2";

    /**
     * Matched in onActivityResult so that other results delivered to this fragment are ignored.
     */
    private static final int REQUEST_PICK = 0x21;

    /**
     * Only param1 is read back from the arguments; "1" selects UploadParams in postUpload.
     */
    private String param1;

    /**
     * Values go through setArguments so they are still there when the system recreates the
     * fragment.
     */
    public static TakePhotoFragment newInstance(String param1, String param2) {
        TakePhotoFragment fragment = new TakePhotoFragment();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        args.putString(ARG_PARAM2, param2);
        fragment.setArguments(args);
        return fragment;
    }

    public TakePhotoFragment() {
        // Required empty public constructor
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            param1 = getArguments().getString(ARG_PARAM1);
        }
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog dialog = new Dialog(getActivity(), R.style.Dialog_NoTitle);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.fragment_take_photo);
        // A tap outside the dialog closes it like the cancel button.
        dialog.setCanceledOnTouchOutside(true);

        dialog.findViewById(R.id.btn_album).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                pickImage();
            }
        });
        dialog.findViewById(R.id.btn_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

        // 底部弹出，铺满宽度
        WindowManager.LayoutParams lp = dialog.getWindow().getAttributes();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.gravity = Gravity.BOTTOM;
        return dialog;
    }

    void pickImage() {
        // The picker may return a content: Uri or a file: Uri; toFileUri accepts either.
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
        intent.setType("image/*");
        // Started from the fragment so that the result comes back to this fragment's
        // onActivityResult with REQUEST_PICK.
        startActivityForResult(intent, REQUEST_PICK);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled pick or a result without a Uri posts nothing and leaves the dialog open.
        if (requestCode == REQUEST_PICK && resultCode == Activity.RESULT_OK
                && data != null && data.getData() != null) {
            try {
                // If the copy throws, the stack trace is printed, no token is requested and the
                // dialog stays open.
                fetchToken(toFileUri(data.getData()));
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Callers upload uri.getPath(), so a content Uri is copied into the cache first. Each pick
     * gets its own file, so an earlier upload or a cached preview is not overwritten.
     */
    private Uri toFileUri(Uri uri) throws IOException {
        // Any other scheme, such as file:, is returned unchanged.
        if (!"content".equals(uri.getScheme())) {
            return uri;
        }
        // The millisecond timestamp makes the name differ between picks; the suffix is .jpg
        // whatever the picked type.
        File file = new File(getContext().getCacheDir(), "photo_" + System.currentTimeMillis() + ".jpg");
        InputStream in = getContext().getContentResolver().openInputStream(uri);
        OutputStream out = new FileOutputStream(file);
        try {
            // Copies in 8192-byte chunks until read returns -1 at the end of the stream.
            byte[] buffer = new byte[8192];
            int count;
            while ((count = in.read(buffer)) != -1) {
                out.write(buffer, 0, count);
            }
        } finally {
            // The finally block closes both streams even when the copy throws.
            in.close();
            out.close();
        }
        // A file: Uri, whose getPath is the cache file's path.
        return Uri.fromFile(file);
    }

    private void fetchToken(final Uri fileUri) {
        RentelioApi.getInstance().fetchUploadToken(new Subscriber<Payload>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {

            }

            @Override
            public void onNext(Payload payload) {
                // Only a success code leads to decoding; for any other code nothing is posted.
                if (payload.head.error_code == PBErr.Err_Nil) {
                    try {
                        // The token arrives as encoded bytes in extention_data and is decoded with
                        // the generated message adapter.
                        String token = PBRespFetchQNUploadToken.ADAPTER
                                .decode(payload.extention_data.toByteArray()).token;
                        postUpload(fileUri, token);
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
                // Runs after every reply, so a reply with an error code or an undecodable body
                // closes the dialog without an event.
                dismiss();
            }
        });
    }

    private void postUpload(Uri fileUri, String token) {
        // Calling equals on the literal lets a null param1, as when no arguments were set, fall to
        // the UploadInfo branch.
        if ("1".equals(param1)) {
            UploadParams params = new UploadParams();
            params.type = ActionType.UPLOAD;
            params.fileUri = fileUri;
            params.token = token;
            // Both classes carry the same three fields; EventBus delivers by event class, so the
            // class alone decides which subscribers receive it.
            EventBus.getDefault().post(params);
        } else {
            UploadInfo info = new UploadInfo();
            info.type = ActionType.UPLOAD;
            info.fileUri = fileUri;
            info.token = token;
            EventBus.getDefault().post(info);
        }
    }

}
