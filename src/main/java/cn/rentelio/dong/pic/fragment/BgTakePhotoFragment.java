package cn.rentelio.dong.pic.fragment;

import android.os.Bundle;

/**
 * Photo picker for room backgrounds. It posts UploadInfo{UPLOAD, fileUri, token}; the screens that
 * show it (RoomSettingActivity, LiveGalleryActivity) open DongCropActivity with that image and
 * token.
 */
public class BgTakePhotoFragment extends TakePhotoFragment {

    public static BgTakePhotoFragment newInstance(String param1, String param2) {
        BgTakePhotoFragment fragment = new BgTakePhotoFragment();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        args.putString(ARG_PARAM2, param2);
        fragment.setArguments(args);
        return fragment;
    }

    public BgTakePhotoFragment() {
        // Required empty public constructor
    }

}
