/*
 * Builds a dialog holding a date picker and a 24-hour time picker; Save merges both into one
 * Calendar and passes the resulting Date to the listener, while Cancel or a touch outside closes
 * it without calling the listener. setOnDateChosenListener has to be called before Save is
 * pressed, because the click handler calls the listener directly.
 */
package cn.rentelio.dong.live.fragment;

import android.app.Dialog;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.DatePicker;
import android.widget.TimePicker;

import cn.rentelio.dong.R;

import java.util.Calendar;
import java.util.Date;

/**
 * Picks a start date and time. The choice goes to the listener set with setOnDateChosenListener,
 * then the dialog closes.
 */
public class DateChooseFragment extends DialogFragment {

    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";

    private OnDateChosenListener listener;

    public interface OnDateChosenListener {
        void onDateChosen(Date date);
    }

    public static DateChooseFragment newInstance(String param1, String param2) {
        DateChooseFragment fragment = new DateChooseFragment();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        args.putString(ARG_PARAM2, param2);
        fragment.setArguments(args);
        return fragment;
    }

    public DateChooseFragment() {
        // Required empty public constructor
    }

    public void setOnDateChosenListener(OnDateChosenListener listener) {
        this.listener = listener;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog dialog = new Dialog(getActivity(), R.style.Dialog_NoTitle);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.fragment_date_choose);
        // A touch outside the dialog dismisses it without any date reaching the listener.
        dialog.setCanceledOnTouchOutside(true);

        final DatePicker datePicker = (DatePicker) dialog.findViewById(R.id.date_picker);
        final TimePicker timePicker = (TimePicker) dialog.findViewById(R.id.time_picker);
        // Hours then run 0 to 23, the range Calendar.HOUR_OF_DAY expects in the set call below.
        timePicker.setIs24HourView(true);

        dialog.findViewById(R.id.btn_save).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Calendar calendar = Calendar.getInstance();
                // DatePicker months are 0-based like Calendar's, so they pass straight through:
                // picking the fifth of March gives getMonth() 2, which Calendar reads as MARCH.
                calendar.set(datePicker.getYear(), datePicker.getMonth(), datePicker.getDayOfMonth(),
                        timePicker.getCurrentHour(), timePicker.getCurrentMinute(), 0);
                // The set call leaves the milliseconds of getInstance()'s current time in place,
                // so they are cleared here and the Date falls exactly on the chosen minute, e.g.
                // 14:30:00.000.
                calendar.set(Calendar.MILLISECOND, 0);
                listener.onDateChosen(calendar.getTime());
                dismiss();
            }
        });
        dialog.findViewById(R.id.btn_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

        WindowManager.LayoutParams lp = dialog.getWindow().getAttributes();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        return dialog;
    }

}
