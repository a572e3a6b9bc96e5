/*
 * Shows a bottom-style picker that inflates a time layout into the base view's content container,
 * builds a WheelTime over it and starts the wheels at the current date and time. Before showing
 * it, callers may narrow the year range, preselect a date, switch cyclic scrolling and set a
 * title. Both buttons share this class as their click listener and are told apart by string tags.
 * Submit parses the wheel's text with WheelTime.dateFormat into a Date, hands it to the listener
 * and then dismisses; cancel only dismisses.
 */
package com.bigkoo.pickerview;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.bigkoo.pickerview.view.BasePickerView;
import com.bigkoo.pickerview.view.WheelTime;

import java.text.ParseException;
import java.util.Calendar;
import java.util.Date;

/**
 * Time选择器
 */
public class TimePickerView2 extends BasePickerView implements View.OnClickListener {

    /**
     * onClick reads these tags back from the clicked view to tell the two buttons apart.
     */
    private static final String TAG_SUBMIT = "submit";
    private static final String TAG_CANCEL = "cancel";
    private OnTimeSelectListener timeSelectListener;
    private View btnSubmit, btnCancel;
    private TextView tvTitle;

    WheelTime wheelTime;

    public TimePickerView2(Context context, TimePickerViewType type) {
        super(context);
        LayoutInflater.from(context).inflate(R.layout.pickerview_time2, contentContainer);
        // -----确定和取消按钮
        btnSubmit = findViewById(R.id.btnSubmit);
        btnSubmit.setTag(TAG_SUBMIT);
        btnCancel = findViewById(R.id.btnCancel);
        btnCancel.setTag(TAG_CANCEL);

        btnSubmit.setOnClickListener(this);
        btnCancel.setOnClickListener(this);

        //顶部标题
        tvTitle = (TextView) findViewById(R.id.tvTitle);


        // ----时间转轮
        final View timepickerview = findViewById(R.id.timepicker);
        // The type passed to the constructor goes straight to WheelTime.
        wheelTime = new WheelTime(timepickerview, type);

        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(System.currentTimeMillis());
        int year = calendar.get(Calendar.YEAR);
        // Calendar.MONTH is zero-based, so January is 0, and setPicker receives it unchanged.
        int month = calendar.get(Calendar.MONTH);
        int day = calendar.get(Calendar.DAY_OF_MONTH);
        int hour = calendar.get(Calendar.HOUR_OF_DAY);
        int minute = calendar.get(Calendar.MINUTE);

        wheelTime.setPicker(year, month, day, hour, minute);//设置时间.

    }

    /**
     * 设置可以选择的时间范围
     */
    public void setRange(int start, int end) {
        // start and end are years.
        wheelTime.setStartYear(start);
        wheelTime.setEndYear(end);
    }

    /**
     * 设置选中时间
     */
    public void setTime(Date date) {
        Calendar calendar = Calendar.getInstance();
        // A null date falls back to the current time instead of failing.
        if (date == null) {
            calendar.setTimeInMillis(System.currentTimeMillis());
        } else {
            calendar.setTime(date);
        }

        int year = calendar.get(Calendar.YEAR);
        int month = calendar.get(Calendar.MONTH);
        int day = calendar.get(Calendar.DAY_OF_MONTH);
        int hour = calendar.get(Calendar.HOUR_OF_DAY);
        int minute = calendar.get(Calendar.MINUTE);

        wheelTime.setPicker(year, month, day, hour, minute);//设置时间.

    }


    /** 是否循环滚动 */
    public void setCyclic(boolean giggle) {
        wheelTime.setCyclic(giggle);
    }

    public void onClick(View v) {
        String tag = (String) v.getTag();
        // Any tag other than cancel, submit included, takes the submit path below.
        if (tag.equals(TAG_CANCEL)) {
            dismiss();
            return;
        }

        // With no listener set, submit just closes the picker.
        if (timeSelectListener != null) {
            try {
                // The wheel's text must match WheelTime.dateFormat. On a ParseException the
                // listener is skipped and the stack trace printed, but the picker still dismisses.
                Date date = WheelTime.dateFormat.parse(wheelTime.getTime());
                timeSelectListener.onTimeSelect(date);
            } catch (ParseException e) {
                e.printStackTrace();
            }
        }
        dismiss();
    }

    public void setOnTimeSelectListener(OnTimeSelectListener timeSelectListener) {
        this.timeSelectListener = timeSelectListener;
    }

    public void setTitle(String title){
        tvTitle.setText(title);
    }

    public interface OnTimeSelectListener {
        public void onTimeSelect(Date date);
    }
}
