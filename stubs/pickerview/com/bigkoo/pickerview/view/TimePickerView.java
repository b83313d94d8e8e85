// Stand-in for Android-PickerView 4.x (com.bigkoo.pickerview), which is not served: a
// year/month/day picker within the configured date range.
package com.bigkoo.pickerview.view;

import android.view.View;
import android.widget.NumberPicker;

import com.bigkoo.pickerview.configure.PickerOptions;

import java.util.Calendar;

public class TimePickerView extends BasePickerView {

    private final NumberPicker year;
    private final NumberPicker month;
    private final NumberPicker day;

    public TimePickerView(PickerOptions pickerOptions) {
        super(pickerOptions);
        year = addWheel();
        month = addWheel();
        day = addWheel();
        Calendar start = pickerOptions.startDate;
        Calendar end = pickerOptions.endDate;
        year.setMinValue(start != null ? start.get(Calendar.YEAR) : 1900);
        year.setMaxValue(end != null ? end.get(Calendar.YEAR) : 2100);
        // Months and days are not narrowed in the range's first and last year as the library does;
        // an out-of-range date is clamped to the range only when confirmed.
        month.setMinValue(1);
        month.setMaxValue(12);
        NumberPicker.OnValueChangeListener relimit = (picker, oldVal, newVal) -> limitDays();
        year.setOnValueChangedListener(relimit);
        month.setOnValueChangedListener(relimit);
        setDate(pickerOptions.date != null ? pickerOptions.date : Calendar.getInstance());
    }

    private void limitDays() {
        Calendar c = Calendar.getInstance();
        c.clear();
        c.set(year.getValue(), month.getValue() - 1, 1);
        day.setMinValue(1);
        day.setMaxValue(c.getActualMaximum(Calendar.DAY_OF_MONTH));
    }

    public void setDate(Calendar date) {
        Calendar c = (Calendar) date.clone();
        Calendar start = mPickerOptions.startDate;
        Calendar end = mPickerOptions.endDate;
        if (start != null && c.before(start)) c = (Calendar) start.clone();
        if (end != null && c.after(end)) c = (Calendar) end.clone();
        year.setValue(c.get(Calendar.YEAR));
        month.setValue(c.get(Calendar.MONTH) + 1);
        limitDays();
        day.setValue(c.get(Calendar.DAY_OF_MONTH));
    }

    @Override
    public void returnData(View v) {
        if (mPickerOptions.timeSelectListener == null) return;
        Calendar c = Calendar.getInstance();
        c.clear();
        c.set(year.getValue(), month.getValue() - 1, day.getValue());
        Calendar start = mPickerOptions.startDate;
        Calendar end = mPickerOptions.endDate;
        if (start != null && c.before(start)) c = (Calendar) start.clone();
        if (end != null && c.after(end)) c = (Calendar) end.clone();
        mPickerOptions.timeSelectListener.onTimeSelect(c.getTime(), v);
    }
}
