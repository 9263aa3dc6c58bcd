/*
 * Shows a live-stream preview notice and lets the user edit it or go live from it. onCreate reads
 * the live id from the arguments, and onCreateView inflates and binds the views. Each onResume
 * fetches the preview-type live and fills in its title, start time, price, subscriber count and
 * background text. The edit button opens an editor with the live id. The go-live button first asks
 * the server to start the stream and then opens the live screen with the returned data. The
 * fragment removes itself after either screen is started, and server replies are handled only
 * while it is still added.
 */
package cn.rentelio.dong.home.fragment;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.rentelio.dong.R;
import cn.rentelio.dong.constant.ParamKeys;
import cn.rentelio.dong.live.LivingActivity;
import cn.rentelio.dong.live.UpdateNoticeActivity;
import cn.rentelio.dong.network.RentelioApi;
import cn.rentelio.dong.util.ToastUtil;

import com.td.pb.global.PBErr;
import com.td.pb.global.Payload;
import com.td.pb.live.LiveType;
import com.td.pb.live.PBLive;
import com.td.pb.live.PBRespFetchLive;
import com.td.pb.live.PBRespStartLiveFromPreview;
import com.umeng.analytics.MobclickAgent;

import java.io.IOException;
import java.util.Calendar;
import java.util.Date;

import rx.Subscriber;

public class NoticeFragment extends Fragment {
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";

    private String liveIdText;
    private String param2Value;
    /**
     * This stays 0 when the fragment has no arguments, and both buttons then send that value.
     */
    private Long liveId = 0L;

    private Handler mainHandler = new Handler(Looper.getMainLooper());

    @BindView(R.id.title)
    TextView mTitle;
    @BindView(R.id.preview_bg)
    TextView mPreviewBg;
    @BindView(R.id.time)
    TextView mTime;
    @BindView(R.id.date)
    TextView mDate;
    @BindView(R.id.price)
    TextView mPrice;
    @BindView(R.id.subscribe)
    TextView mSubscribe;


    @BindView(R.id.notice_area)
    LinearLayout noticeArea;

    /**
     * The arguments go into a Bundle so they survive recreation of the fragment; param1 must be
     * the live id as a decimal string, because onCreate parses it.
     */
    public static NoticeFragment newInstance(String param1, String param2) {
        NoticeFragment fragment = new NoticeFragment();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        args.putString(ARG_PARAM2, param2);
        fragment.setArguments(args);
        return fragment;
    }

    public NoticeFragment() {
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            liveIdText = getArguments().getString(ARG_PARAM1);
            param2Value = getArguments().getString(ARG_PARAM2);
            // Long.parseLong throws NumberFormatException for a null or non-numeric param1; for
            // example, "42" gives 42.
            liveId = Long.parseLong(liveIdText);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_notice, container, false);
        // Binding fills the @BindView fields and hooks up the @OnClick methods, which stay null or
        // unconnected until this runs.
        ButterKnife.bind(this, view);

        return view;
    }

    public void handleUri(Uri uri) {

    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
    }

    @Override
    public void onDetach() {
        super.onDetach();
    }

    void removeSelf() {
        // commit schedules the removal rather than running it at once, and getActivity() must be
        // non-null, so call this only while attached.
        getActivity().getSupportFragmentManager().beginTransaction().remove(this).commit();
    }

    @OnClick(R.id.btn_update_preview)
    void updatePreview() {
        MobclickAgent.onEvent(getContext(), "clickEditPreview");
        Intent intent = new Intent(this.getActivity(), UpdateNoticeActivity.class);
        intent.putExtra(ParamKeys.previewFileKey, liveId);
        this.startActivity(intent);

        // The fragment is removed right after the editor is started, whatever the editor then
        // does.
        removeSelf();
    }

    @Override
    public void onResume() {
        // The preview is fetched again each time the fragment resumes, so the fields show the
        // latest server reply.
        fetchPreview();
        super.onResume();
    }

    @OnClick(R.id.btn_start_live)
    void startLive() {
        MobclickAgent.onEvent(getContext(), "clickGoLive");

        // The screen changes only for a successful payload with a non-empty stream_json; a failure
        // is shown. A reply that comes after the panel was removed is dropped.
        RentelioApi.getInstance().startLiveFromPreview(liveId, new Subscriber<Payload>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                if (isAdded()) {
                    ToastUtil.showResToast(getContext(), R.string.prompt_request_failed);
                }
            }

            @Override
            public void onNext(Payload payload) {
                if (isAdded()) {
                    handleStartResult(payload);
                }
            }

            public void handleStartResult(Payload payload) {
                // Any error code other than Err_Nil is not decoded: its message is shown, and the
                // fragment stays as it is.
                if (payload.head.error_code == PBErr.Err_Nil) {
                    try {
                        // The reply body is a second encoded message inside extention_data, and
                        // decode throws IOException if those bytes do not parse.
                        PBRespStartLiveFromPreview response = PBRespStartLiveFromPreview.ADAPTER.decode(payload.extention_data.toByteArray());
                        String streamJson = response.urls.stream_json;
                        if (!TextUtils.isEmpty(streamJson)) {
                            Intent intent = new Intent(NoticeFragment.this.getActivity(), LivingActivity.class);
                            intent.putExtra(ParamKeys.streamJsonKey, streamJson);
                            intent.putExtra(ParamKeys.liveIdKey, response.live.id);
                            intent.putExtra(ParamKeys.titleKey, response.live.title);
                            intent.putExtra(ParamKeys.roomUrlKey, response.live.url);
                            NoticeFragment.this.startActivity(intent);
                            // The fragment removes itself only on this path; an empty stream_json
                            // leaves it in place and shows no message.
                            removeSelf();
                        }

                    } catch (IOException e) {
                        // A body that fails to decode is only logged, and the user sees no
                        // message.
                        e.printStackTrace();
                    }
                } else {
                    ToastUtil.show(getContext(), payload.head.error_msg);
                }
            }
        });
    }


    private void fetchPreview() {
        // The request is made by type, not by liveId, so the notice shows whichever preview the
        // server returns.
        RentelioApi.getInstance().fetchLive(LiveType.Type_Preview, new Subscriber<Payload>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {

            }

            @Override
            public void onNext(Payload payload) {
                // A reply that comes after the panel was removed is dropped.
                if (isAdded()) {
                    handleFetchResult(payload);
                }
            }

            public void handleFetchResult(Payload payload) {
                // Error replies, undecodable bodies and a missing live are all skipped without any
                // message.
                if (payload.head.error_code == PBErr.Err_Nil) {
                    try {
                        PBRespFetchLive response = PBRespFetchLive.ADAPTER.decode(payload.extention_data
                                .toByteArray());
                        PBLive live = response.live;
                        if (live != null) {
                            bindLive(live);
                        }
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }

            }
        });
    }

    private void bindLive(PBLive live) {
        mTitle.setText(live.title);
        // start_at is in seconds and Date takes milliseconds, so for example 90 becomes 90000.
        showStartTime(live.start_at * 1000);
        if (live.is_free) {
            mPrice.setText("免费");
        } else {
            // The resource format is filled with live.money; a free live shows a fixed string
            // instead.
            mPrice.setText(String.format(getString(R.string.text_price), live.money));
        }

        mSubscribe.setText(String.format(getString(R.string.text_subscribe), live.subscribe));
        mPreviewBg.setText(String.format(getString(R.string.text_preview_bg), live.room_bg_title));
    }

    /**
     * The time uses the device's default time zone, so the same start time can show differently on
     * devices set to other zones.
     */
    void showStartTime(Long startMillis) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(new Date(startMillis));
        // The hour is not padded but the minutes are; for example, hour 9 and minute 5 give
        // "9:05".
        mTime.setText(calendar.get(Calendar.HOUR_OF_DAY) + ":" + String.format("%02d", calendar.get(Calendar.MINUTE)));
        // Calendar.MONTH counts from 0, and the + 1 is done as integer addition before the strings
        // are joined, so MONTH 2 with day 5 shows "3/5", followed by the year and a fixed label.
        mDate.setText(calendar.get(Calendar.MONTH) + 1 + "/" + calendar.get(Calendar.DATE) + " " + calendar.get(Calendar.YEAR) + "    开 播");
    }

}
