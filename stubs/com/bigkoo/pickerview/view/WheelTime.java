// Stand-in for Android-PickerView 3.x WheelTime: year/month/day/hour/minute wheels (NumberPickers) added to the given container, the columns shown by the picker type.
package com.bigkoo.pickerview.view;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.NumberPicker;

import com.bigkoo.pickerview.TimePickerViewType;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

public class WheelTime {
    /** The form getTime() returns. */
    public static DateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.getDefault());

    private final NumberPicker year;
    private final NumberPicker month;
    private final NumberPicker day;
    private final NumberPicker hour;
    private final NumberPicker minute;

    public WheelTime(View view, TimePickerViewType type) {
        // Here the wheels are created and added to the given view, so it must be a ViewGroup; the
        // library instead finds its wheels by id inside that view's layout.
        ViewGroup container = (ViewGroup) view;
        Context context = view.getContext();
        year = wheel(context, container, 1900, 2100);
        month = wheel(context, container, 1, 12);
        day = wheel(context, container, 1, 31);
        hour = wheel(context, container, 0, 23);
        minute = wheel(context, container, 0, 59);
        boolean y = type == TimePickerViewType.ALL || type == TimePickerViewType.YEAR_MONTH_DAY
                || type == TimePickerViewType.YEAR_MONTH || type == TimePickerViewType.YEAR;
        boolean m = type != TimePickerViewType.HOURS_MINS && type != TimePickerViewType.YEAR;
        boolean d = m && type != TimePickerViewType.YEAR_MONTH;
        boolean hm = type == TimePickerViewType.ALL || type == TimePickerViewType.HOURS_MINS
                || type == TimePickerViewType.MONTH_DAY_HOUR_MIN;
        year.setVisibility(y ? View.VISIBLE : View.GONE);
        month.setVisibility(m ? View.VISIBLE : View.GONE);
        day.setVisibility(d ? View.VISIBLE : View.GONE);
        hour.setVisibility(hm ? View.VISIBLE : View.GONE);
        minute.setVisibility(hm ? View.VISIBLE : View.GONE);
        NumberPicker.OnValueChangeListener fixDays = new NumberPicker.OnValueChangeListener() {
            @Override
            public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                fitDays();
            }
        };
        year.setOnValueChangedListener(fixDays);
        month.setOnValueChangedListener(fixDays);
    }

    private static NumberPicker wheel(Context context, ViewGroup container, int min, int max) {
        NumberPicker picker = new NumberPicker(context);
        picker.setDescendantFocusability(ViewGroup.FOCUS_BLOCK_DESCENDANTS);
        picker.setMinValue(min);
        picker.setMaxValue(max);
        picker.setFormatter(new NumberPicker.Formatter() {
            @Override
            public String format(int value) {
                return value < 10 ? "0" + value : String.valueOf(value);
            }
        });
        container.addView(picker, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        return picker;
    }

    /** Day wheel ends at the last day of the chosen month. */
    private void fitDays() {
        Calendar c = Calendar.getInstance();
        c.clear();
        c.set(year.getValue(), month.getValue() - 1, 1);
        day.setMaxValue(c.getActualMaximum(Calendar.DAY_OF_MONTH));
    }

    /** month is zero-based, as Calendar.MONTH. */
    public void setPicker(int year, int month, int day, int hour, int minute) {
        if (year < this.year.getMinValue()) {
            this.year.setMinValue(year);
        }
        if (year > this.year.getMaxValue()) {
            this.year.setMaxValue(year);
        }
        this.year.setValue(year);
        this.month.setValue(month + 1);
        fitDays();
        this.day.setValue(day);
        this.hour.setValue(hour);
        this.minute.setValue(minute);
    }

    public void setStartYear(int startYear) {
        year.setMinValue(startYear);
        fitDays();
    }

    public void setEndYear(int endYear) {
        year.setMaxValue(endYear);
        fitDays();
    }

    public void setCyclic(boolean cyclic) {
        year.setWrapSelectorWheel(cyclic);
        month.setWrapSelectorWheel(cyclic);
        day.setWrapSelectorWheel(cyclic);
        hour.setWrapSelectorWheel(cyclic);
        minute.setWrapSelectorWheel(cyclic);
    }

    /** The chosen time in dateFormat's form. */
    public String getTime() {
        Calendar c = Calendar.getInstance();
        c.clear();
        c.set(year.getValue(), month.getValue() - 1, day.getValue(), hour.getValue(), minute.getValue());
        return dateFormat.format(c.getTime());
    }
}
