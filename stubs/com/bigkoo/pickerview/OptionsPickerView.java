// Stand-in for Android-PickerView 3.x OptionsPickerView: up to three linked wheels (NumberPickers) for option lists, handing the chosen indexes to its listener.
package com.bigkoo.pickerview;

import android.graphics.Color;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.NumberPicker;
import android.widget.TextView;

import com.bigkoo.pickerview.view.BasePickerView;

import java.util.ArrayList;
import java.util.List;

public class OptionsPickerView<T> extends BasePickerView {
    private final TextView tvTitle;
    private final NumberPicker wheel1;
    private final NumberPicker wheel2;
    private final NumberPicker wheel3;
    private ArrayList<T> options1 = new ArrayList<>();
    private ArrayList<ArrayList<T>> options2;
    private ArrayList<ArrayList<ArrayList<T>>> options3;
    private boolean linkage;
    private OnOptionsSelectListener listener;

    public OptionsPickerView(android.content.Context context) {
        super(context);
        LinearLayout panel = new LinearLayout(context);
        panel.setOrientation(LinearLayout.VERTICAL);
        LinearLayout bar = new LinearLayout(context);
        bar.setGravity(Gravity.CENTER_VERTICAL);
        bar.setBackgroundColor(0xFFF5F5F5);
        TextView cancel = button("取消");
        tvTitle = new TextView(context);
        tvTitle.setGravity(Gravity.CENTER);
        tvTitle.setTextColor(Color.BLACK);
        tvTitle.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        TextView submit = button("确定");
        bar.addView(cancel);
        bar.addView(tvTitle, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        bar.addView(submit);
        panel.addView(bar);
        LinearLayout wheels = new LinearLayout(context);
        wheel1 = wheel(wheels);
        wheel2 = wheel(wheels);
        wheel3 = wheel(wheels);
        panel.addView(wheels);
        contentContainer.addView(panel);
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        submit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onOptionsSelect(wheel1.getValue(), wheel2.getValue(), wheel3.getValue());
                }
                dismiss();
            }
        });
        NumberPicker.OnValueChangeListener relink = new NumberPicker.OnValueChangeListener() {
            @Override
            public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                refill(picker == wheel1 ? 0 : wheel2.getValue(), 0);
            }
        };
        wheel1.setOnValueChangedListener(relink);
        wheel2.setOnValueChangedListener(relink);
    }

    private TextView button(String text) {
        TextView b = new TextView(context);
        int pad = (int) (12 * context.getResources().getDisplayMetrics().density);
        b.setPadding(pad, pad, pad, pad);
        b.setText(text);
        b.setTextColor(0xFF057DFF);
        b.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
        return b;
    }

    private NumberPicker wheel(LinearLayout wheels) {
        NumberPicker picker = new NumberPicker(context);
        picker.setDescendantFocusability(ViewGroup.FOCUS_BLOCK_DESCENDANTS);
        picker.setWrapSelectorWheel(false);
        wheels.addView(picker, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        return picker;
    }

    private static void fill(NumberPicker picker, List<?> items, int select) {
        String[] values = new String[Math.max(1, items == null ? 0 : items.size())];
        for (int i = 0; i < values.length; i++) {
            // Items are shown by String.valueOf here; the library's wheels show
            // getPickerViewText() for items that implement its IPickerViewData.
            values[i] = items == null || items.isEmpty() ? "" : String.valueOf(items.get(i));
        }
        picker.setDisplayedValues(null);
        picker.setMinValue(0);
        picker.setMaxValue(values.length - 1);
        picker.setDisplayedValues(values);
        picker.setValue(Math.max(0, Math.min(select, values.length - 1)));
    }

    /** Fills the second and third wheels for the first wheel's (and second's) current choice. */
    private void refill(int select2, int select3) {
        int i1 = linkage ? wheel1.getValue() : 0;
        if (options2 != null && i1 < options2.size()) {
            fill(wheel2, options2.get(i1), select2);
        }
        int i2 = linkage ? wheel2.getValue() : 0;
        if (options3 != null && i1 < options3.size() && i2 < options3.get(i1).size()) {
            fill(wheel3, options3.get(i1).get(i2), select3);
        } else if (options3 != null) {
            fill(wheel3, null, 0);
        }
    }

    public void setPicker(ArrayList<T> options1, ArrayList<ArrayList<T>> options2, boolean linkage) {
        setPicker(options1, options2, null, linkage);
    }

    public void setPicker(ArrayList<T> options1, ArrayList<ArrayList<T>> options2,
                          ArrayList<ArrayList<ArrayList<T>>> options3, boolean linkage) {
        this.options1 = options1;
        this.options2 = options2;
        this.options3 = options3;
        this.linkage = linkage;
        fill(wheel1, options1, 0);
        wheel2.setVisibility(options2 == null ? View.GONE : View.VISIBLE);
        wheel3.setVisibility(options3 == null ? View.GONE : View.VISIBLE);
        refill(0, 0);
    }

    public void setSelectOptions(int option1, int option2, int option3) {
        fill(wheel1, options1, option1);
        refill(option2, option3);
    }

    public void setTitle(String title) {
        tvTitle.setText(title);
    }

    public void setOnoptionsSelectListener(OnOptionsSelectListener listener) {
        this.listener = listener;
    }

    public interface OnOptionsSelectListener {
        void onOptionsSelect(int options1, int option2, int options3);
    }
}
