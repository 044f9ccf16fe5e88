// Stand-in for the YPX image picker (not the real SDK): settings of a pick; pick/crop ask the system's content picker for the media types.
package com.ypx.imagepicker;

import android.app.Activity;
import android.content.Intent;

import com.ypx.imagepicker.bean.ImageItem;
import com.ypx.imagepicker.bean.MimeType;
import com.ypx.imagepicker.bean.selectconfig.CropConfig;
import com.ypx.imagepicker.data.OnImagePickCompleteListener;
import com.ypx.imagepicker.presenter.IPickerPresenter;

import java.util.ArrayList;
import java.util.EnumSet;
import java.util.Set;

/** The system picker has no camera cell, column count or preview switch; those settings are only kept. */
public class MultiPickerBuilder {
    private final IPickerPresenter presenter;
    private final CropConfig cropConfig = new CropConfig();
    private int maxCount = 9, columnCount = 4;
    private Set<MimeType> mimeTypes = EnumSet.allOf(MimeType.class);
    private boolean showCamera, preview;

    MultiPickerBuilder(IPickerPresenter presenter) { this.presenter = presenter; }

    public MultiPickerBuilder setMaxCount(int n) { maxCount = n; return this; }

    public MultiPickerBuilder setColumnCount(int n) { columnCount = n; return this; }

    public MultiPickerBuilder mimeTypes(Set<MimeType> types) { mimeTypes = types; return this; }

    public MultiPickerBuilder showCamera(boolean b) { showCamera = b; return this; }

    public MultiPickerBuilder setPreview(boolean b) { preview = b; return this; }

    public MultiPickerBuilder setCropRatio(int x, int y) { cropConfig.setCropRatio(x, y); return this; }

    /** More than maxCount items get the presenter's tip, and only the first maxCount are handed on. */
    public void pick(Activity activity, OnImagePickCompleteListener listener) {
        ImagePicker.forResult(activity, contentIntent(maxCount > 1), data -> {
            ArrayList<ImageItem> items = ImagePicker.items(activity, data);
            if (items.size() > maxCount) {
                presenter.overMaxCountTip(activity, maxCount);
                items.subList(maxCount, items.size()).clear();
            }
            if (!items.isEmpty()) listener.onImagePickComplete(items);
        });
    }

    /** One picture, cropped to the ratio set. */
    public void crop(Activity activity, OnImagePickCompleteListener listener) {
        ImagePicker.forResult(activity, contentIntent(false), data -> {
            ArrayList<ImageItem> items = ImagePicker.items(activity, data);
            if (!items.isEmpty()) ImagePicker.cropAndReport(activity, presenter, ImagePicker.one(items.get(0)), cropConfig, listener);
        });
    }

    private Intent contentIntent(boolean multiple) {
        String[] types = new String[mimeTypes.size()];
        String family = null;
        int i = 0;
        for (MimeType t : mimeTypes) {
            types[i++] = t.mimeType;
            String f = t.mimeType.substring(0, t.mimeType.indexOf('/'));
            family = family == null || family.equals(f) ? f : "*";
        }
        return new Intent(Intent.ACTION_GET_CONTENT).addCategory(Intent.CATEGORY_OPENABLE)
                .setType((family == null ? "*" : family) + "/*")
                .putExtra(Intent.EXTRA_MIME_TYPES, types)
                .putExtra(Intent.EXTRA_ALLOW_MULTIPLE, multiple);
    }
}
