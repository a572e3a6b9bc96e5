/*
 * Lists the column layouts a TimePickerView2 can be built with.
 */
package com.bigkoo.pickerview;

public enum TimePickerViewType {

    ALL,YEAR_MONTH_DAY, HOURS_MINS, MONTH_DAY_HOUR_MIN, YEAR_MONTH, YEAR;



}
