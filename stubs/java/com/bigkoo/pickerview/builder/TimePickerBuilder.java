// Stand-in for Android-PickerView (not the real library): collects the options of a TimePickerView.
package com.bigkoo.pickerview.builder;

import android.content.Context;
import android.graphics.Color;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.TimePickerView;
import java.util.Calendar;

/**
 * Collects the picker's options through chained setters, each returning this, and build() hands
 * them all to a new TimePickerView, with the three colours packed in the order title background,
 * submit, cancel.
 */
public class TimePickerBuilder {
    private final Context context;
    private final OnTimeSelectListener listener;
    private boolean[] type = {true, true, true, false, false, false};
    private String[] labels = {"", "", "", "", "", ""};
    private int titleBgColor = Color.WHITE, submitColor = Color.BLUE, cancelColor = Color.BLUE, textSize = 18;
    private boolean centerLabel;
    private Calendar date, start, end;

    public TimePickerBuilder(Context context, OnTimeSelectListener listener) {
        this.context = context;
        this.listener = listener;
    }

    /** Which of year, month, day, hours, minutes, seconds are shown. */
    public TimePickerBuilder setType(boolean[] type) { this.type = type; return this; }

    public TimePickerBuilder setTitleBgColor(int color) { titleBgColor = color; return this; }

    public TimePickerBuilder setSubmitColor(int color) { submitColor = color; return this; }

    public TimePickerBuilder setCancelColor(int color) { cancelColor = color; return this; }

    public TimePickerBuilder setLabel(String year, String month, String day, String hours, String mins, String seconds) {
        labels = new String[]{year, month, day, hours, mins, seconds};
        return this;
    }

    /** In sp. */
    public TimePickerBuilder setContentTextSize(int size) { textSize = size; return this; }

    /** true: the unit stands once beside its wheel; false: every wheel value carries it. */
    public TimePickerBuilder isCenterLabel(boolean center) { centerLabel = center; return this; }

    public TimePickerBuilder setDate(Calendar date) { this.date = date; return this; }

    public TimePickerBuilder setRangDate(Calendar start, Calendar end) {
        this.start = start;
        this.end = end;
        return this;
    }

    public TimePickerView build() {
        return new TimePickerView(context, listener, type, labels, new int[]{titleBgColor, submitColor, cancelColor}, textSize, centerLabel, date, start, end);
    }
}
