// Stand-in for citypicker (not the real library): a bottom dialog with one to three linked NumberPickers over the CustomConfig region tree; "确定" reports the chosen regions.
package com.lljjcoder.style.citycustome;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.NumberPicker;
import android.widget.TextView;
import com.lljjcoder.Interface.OnCustomCityPickerItemClickListener;
import com.lljjcoder.bean.CustomCityData;
import com.lljjcoder.citywheel.CustomConfig;
import java.util.List;

/**
 * Builds a bottom Dialog of plain Android NumberPickers with its own cancel and confirm texts,
 * unlike citypicker, which shows its own wheel views in a PopupWindow; only the region tree, wheel
 * count and preselected names are taken from CustomConfig.
 */
public class CustomCityPicker {
    private final Context context;
    private CustomConfig config = new CustomConfig();
    private OnCustomCityPickerItemClickListener listener;

    public CustomCityPicker(Context context) { this.context = context; }

    public void setCustomConfig(CustomConfig config) { this.config = config; }

    public void setOnCustomCityPickerItemClickListener(OnCustomCityPickerItemClickListener listener) { this.listener = listener; }

    public void showCityPicker() {
        Dialog dialog = new Dialog(context);
        NumberPicker[] wheels = new NumberPicker[config.wheelType.ordinal() + 1];
        int[] selected = new int[wheels.length];
        String[] names = {config.defaultProvinceName, config.defaultCityName, config.defaultDistrictName};
        List<CustomCityData> level = config.cityData;
        LinearLayout row = new LinearLayout(context);
        for (int i = 0; i < wheels.length; i++) {
            for (int j = 0; level != null && j < level.size(); j++) if (level.get(j).name != null && level.get(j).name.equals(names[i])) selected[i] = j;
            level = level != null && selected[i] < level.size() ? level.get(selected[i]).list : null;
            final int k = i;
            wheels[i] = new NumberPicker(context);
            wheels[i].setOnValueChangedListener((p, oldValue, newValue) -> {
                selected[k] = newValue;
                for (int j = k + 1; j < selected.length; j++) selected[j] = 0;
                fill(wheels, selected);
            });
            row.addView(wheels[i], new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        }
        fill(wheels, selected);
        float density = context.getResources().getDisplayMetrics().density;
        TextView cancel = button("取消", density);
        TextView submit = button("确定", density);
        cancel.setOnClickListener(v -> {
            dialog.dismiss();
            if (listener != null) listener.onCancel();
        });
        submit.setOnClickListener(v -> {
            dialog.dismiss();
            CustomCityData[] chosen = new CustomCityData[3];
            List<CustomCityData> l = config.cityData;
            for (int i = 0; i < wheels.length && l != null && selected[i] < l.size(); i++) {
                chosen[i] = l.get(selected[i]);
                l = chosen[i].list;
            }
            if (listener != null) listener.onSelected(chosen[0], chosen[1], chosen[2]);
        });
        LinearLayout bar = new LinearLayout(context);
        bar.addView(cancel, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        bar.addView(submit);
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
        dialog.show();
    }

    /** Loads each wheel with the children of the region chosen on the wheel before it. */
    private void fill(NumberPicker[] wheels, int[] selected) {
        List<CustomCityData> level = config.cityData;
        for (int i = 0; i < wheels.length; i++) {
            int size = level == null ? 0 : level.size();
            String[] labels = new String[Math.max(1, size)];
            labels[0] = "";
            for (int j = 0; j < size; j++) labels[j] = String.valueOf(level.get(j).name);
            selected[i] = Math.min(selected[i], labels.length - 1);
            wheels[i].setDisplayedValues(null);
            wheels[i].setMinValue(0);
            wheels[i].setMaxValue(labels.length - 1);
            wheels[i].setDisplayedValues(labels);
            wheels[i].setValue(selected[i]);
            level = size > 0 ? level.get(selected[i]).list : null;
        }
    }

    private TextView button(String text, float density) {
        TextView b = new TextView(context);
        b.setText(text);
        b.setTextSize(16);
        int pad = (int) (14 * density);
        b.setPadding(pad, pad, pad, pad);
        return b;
    }
}
