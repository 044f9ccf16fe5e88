// Stand-in for Android-PickerView (not the real library): a bottom dialog with one NumberPicker per shown date field, kept inside the allowed range; "确定" hands the chosen date to the listener.
package com.bigkoo.pickerview.view;

import android.app.Dialog;
import android.content.Context;
import android.os.Build;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.NumberPicker;
import android.widget.TextView;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import java.util.Calendar;

public class TimePickerView {
    private static final int[] FIELDS = {Calendar.YEAR, Calendar.MONTH, Calendar.DAY_OF_MONTH, Calendar.HOUR_OF_DAY, Calendar.MINUTE, Calendar.SECOND};
    private final Dialog dialog;
    private final NumberPicker[] wheels = new NumberPicker[6];
    private final Calendar start, end, current;

    /** colors: title background, submit text, cancel text. */
    public TimePickerView(Context context, OnTimeSelectListener listener, boolean[] type, String[] labels, int[] colors, int textSizeSp,
                          boolean centerLabel, Calendar date, Calendar start, Calendar end) {
        this.start = start != null ? start : at(1900, 0, 1, 0, 0, 0);
        this.end = end != null ? end : at(2100, 11, 31, 23, 59, 59);
        current = (Calendar) (date != null ? date : Calendar.getInstance()).clone();
        clamp();
        // The picker always sits in a Dialog here, while the library adds it to the Activity's
        // decor view unless isDialog(true) is set.
        dialog = new Dialog(context);
        float density = context.getResources().getDisplayMetrics().density;
        LinearLayout bar = new LinearLayout(context);
        bar.setBackgroundColor(colors[0]);
        TextView cancel = button(context, "取消", colors[2], density);
        TextView submit = button(context, "确定", colors[1], density);
        cancel.setOnClickListener(v -> dialog.dismiss());
        submit.setOnClickListener(v -> {
            dialog.dismiss();
            // The view handed over is the submit button, while the library passes the view given
            // to show(View), or null after show().
            listener.onTimeSelect(current.getTime(), v);
        });
        bar.addView(cancel, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        bar.addView(submit);
        LinearLayout row = new LinearLayout(context);
        row.setGravity(Gravity.CENTER);
        for (int i = 0; i < 6; i++) {
            if (!type[i]) continue;
            final int field = FIELDS[i];
            final String label = labels[i];
            NumberPicker wheel = new NumberPicker(context);
            if (Build.VERSION.SDK_INT >= 29) wheel.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, textSizeSp, context.getResources().getDisplayMetrics()));
            if (!centerLabel) wheel.setFormatter(v -> v + label);
            wheel.setOnValueChangedListener((p, oldValue, newValue) -> set(field, field == Calendar.MONTH ? newValue - 1 : newValue));
            wheels[i] = wheel;
            row.addView(wheel);
            if (centerLabel) {
                TextView unit = new TextView(context);
                unit.setText(label);
                row.addView(unit);
            }
        }
        refresh();
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setBackgroundColor(0xFFFFFFFF);
        root.addView(bar);
        root.addView(row);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(root);
        Window window = dialog.getWindow();
        window.setGravity(Gravity.BOTTOM);
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    public void show() { dialog.show(); }

    private static TextView button(Context context, String text, int color, float density) {
        TextView b = new TextView(context);
        b.setText(text);
        b.setTextColor(color);
        b.setTextSize(16);
        int pad = (int) (14 * density);
        b.setPadding(pad, pad, pad, pad);
        return b;
    }

    private static Calendar at(int y, int mo, int d, int h, int mi, int s) {
        Calendar c = Calendar.getInstance();
        c.set(y, mo, d, h, mi, s);
        return c;
    }

    /** Sets one field, keeping the day inside the month, then keeps the date inside the range. */
    private void set(int field, int value) {
        int day = field == Calendar.DAY_OF_MONTH ? value : current.get(Calendar.DAY_OF_MONTH);
        current.set(Calendar.DAY_OF_MONTH, 1);
        if (field != Calendar.DAY_OF_MONTH) current.set(field, value);
        current.set(Calendar.DAY_OF_MONTH, Math.min(day, current.getActualMaximum(Calendar.DAY_OF_MONTH)));
        clamp();
        refresh();
    }

    private void clamp() {
        if (current.before(start)) current.setTimeInMillis(start.getTimeInMillis());
        if (current.after(end)) current.setTimeInMillis(end.getTimeInMillis());
    }

    /**
     * Month, day and time wheels keep their full spans even in the first and last year of the
     * range; a pick outside it snaps back through clamp(). The library narrows those wheels at the
     * range ends.
     */
    private void refresh() {
        int[] min = {start.get(Calendar.YEAR), 1, 1, 0, 0, 0};
        int[] max = {end.get(Calendar.YEAR), 12, current.getActualMaximum(Calendar.DAY_OF_MONTH), 23, 59, 59};
        for (int i = 0; i < 6; i++) {
            if (wheels[i] == null) continue;
            wheels[i].setMinValue(min[i]);
            wheels[i].setMaxValue(max[i]);
            wheels[i].setValue(current.get(FIELDS[i]) + (i == 1 ? 1 : 0));
        }
    }
}
