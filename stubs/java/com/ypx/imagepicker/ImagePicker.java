// Stand-in for the YPX image picker (not the real SDK): has no gallery of its own; picks through the system's content picker or camera app and hands the chosen items to the listener.
package com.ypx.imagepicker;

import android.app.Activity;
import android.app.Dialog;
import android.app.Fragment;
import android.content.ClipData;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.provider.MediaStore;
import android.util.Log;
import android.widget.ImageView;

import com.ypx.imagepicker.bean.ImageItem;
import com.ypx.imagepicker.bean.selectconfig.CropConfig;
import com.ypx.imagepicker.data.OnImagePickCompleteListener;
import com.ypx.imagepicker.presenter.IPickerPresenter;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.function.Consumer;

public class ImagePicker {
    public static MultiPickerBuilder withMulti(IPickerPresenter presenter) { return new MultiPickerBuilder(presenter); }

    /** Shows the items full screen, drawn by the presenter; a tap shows the next one, closing reports the items. */
    public static void preview(Activity activity, IPickerPresenter presenter, ArrayList<ImageItem> items, int position,
                               OnImagePickCompleteListener listener) {
        if (activity == null || items == null || items.isEmpty()) return;
        // Unlike the library's own swipeable preview screen, this stub shows one ImageView in a
        // full-screen dialog; a tap steps to the next item, wrapping to the first.
        Dialog dialog = new Dialog(activity, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
        ImageView view = new ImageView(activity);
        int[] at = {Math.max(0, Math.min(position, items.size() - 1))};
        presenter.displayImage(view, items.get(at[0]), 0, false);
        view.setOnClickListener(v -> {
            at[0] = (at[0] + 1) % items.size();
            presenter.displayImage(view, items.get(at[0]), 0, false);
        });
        dialog.setContentView(view);
        if (listener != null) dialog.setOnDismissListener(d -> listener.onImagePickComplete(items));
        dialog.show();
    }

    /** The camera app's picture is saved as imageName (or IMG_<time>).jpg in the cache directory. */
    public static void takePhoto(Activity activity, String imageName, boolean isCopyInDCIM, OnImagePickCompleteListener listener) {
        // This stub ignores isCopyInDCIM, so the photo is never copied to DCIM as the library can
        // do.
        capture(activity, imageName, item -> listener.onImagePickComplete(one(item)));
    }

    public static void takePhotoAndCrop(Activity activity, IPickerPresenter presenter, CropConfig config, OnImagePickCompleteListener listener) {
        // Unlike the library, which opens its crop screen, this stub crops around the centre to
        // the config's ratio with no user step.
        capture(activity, null, item -> cropAndReport(activity, presenter, one(item), config, listener));
    }

    private static void capture(Activity activity, String name, Consumer<ImageItem> then) {
        forResult(activity, new Intent(MediaStore.ACTION_IMAGE_CAPTURE), data -> {
            // With no output URI the camera app returns only a small thumbnail in the "data"
            // extra, so this stub saves a thumbnail, not the library's full-size photo.
            Bitmap shot = data == null ? null : data.getParcelableExtra("data");
            if (shot == null) return;
            File file = new File(activity.getCacheDir(), (name == null || name.isEmpty() ? "IMG_" + System.currentTimeMillis() : name) + ".jpg");
            if (save(shot, file)) then.accept(ImageItem.withPath(activity, file.getPath()));
        });
    }

    static ArrayList<ImageItem> one(ImageItem item) {
        ArrayList<ImageItem> list = new ArrayList<>();
        list.add(item);
        return list;
    }

    /** The items a content-picker result carries. */
    static ArrayList<ImageItem> items(Activity activity, Intent data) {
        ArrayList<ImageItem> list = new ArrayList<>();
        ClipData clip = data == null ? null : data.getClipData();
        if (clip != null) for (int i = 0; i < clip.getItemCount(); i++) list.add(ImageItem.withPath(activity, clip.getItemAt(i).getUri().toString()));
        else if (data != null && data.getData() != null) list.add(ImageItem.withPath(activity, data.getData().toString()));
        return list;
    }

    /** Crops each picture to the config's ratio around its centre into a JPEG in the cache directory (its cropUrl). */
    static void cropAndReport(Activity activity, IPickerPresenter presenter, ArrayList<ImageItem> items, CropConfig config,
                              OnImagePickCompleteListener listener) {
        for (ImageItem item : items) {
            Bitmap src = null;
            try (InputStream in = activity.getContentResolver().openInputStream(item.uri)) {
                src = BitmapFactory.decodeStream(in);
            } catch (IOException | RuntimeException e) {
                Log.w("ImagePicker", "cannot read " + item.uri, e);
            }
            File file = new File(activity.getCacheDir(), "crop_" + System.nanoTime() + ".jpg");
            if (src == null || !save(centre(src, config.getCropRatioX(), config.getCropRatioY()), file)) {
                presenter.tip(activity, "Cannot crop this picture");
                return;
            }
            item.cropUrl = file.getPath();
        }
        listener.onImagePickComplete(items);
    }

    private static Bitmap centre(Bitmap b, int rx, int ry) {
        int w = b.getWidth(), h = b.getHeight();
        if (rx <= 0 || ry <= 0) return b;
        if ((long) w * ry > (long) h * rx) w = Math.max(1, h * rx / ry);
        else h = Math.max(1, w * ry / rx);
        return Bitmap.createBitmap(b, (b.getWidth() - w) / 2, (b.getHeight() - h) / 2, w, h);
    }

    private static boolean save(Bitmap bitmap, File file) {
        try (OutputStream out = new FileOutputStream(file)) {
            return bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
        } catch (IOException e) {
            Log.w("ImagePicker", "cannot write " + file, e);
            return false;
        }
    }

    /** Starts the intent from a headless fragment of the activity; onOk gets the data of an OK result. */
    static void forResult(Activity activity, Intent intent, Consumer<Intent> onOk) {
        ResultFragment fragment = new ResultFragment();
        fragment.onOk = onOk;
        activity.getFragmentManager().beginTransaction().add(fragment, "ypx-picker").commitNow();
        try {
            fragment.startActivityForResult(intent, 1);
        } catch (RuntimeException e) { // no app for the intent, or a permission is missing
            Log.w("ImagePicker", "cannot start " + intent, e);
            activity.getFragmentManager().beginTransaction().remove(fragment).commitNow();
        }
    }

    public static class ResultFragment extends Fragment {
        private Consumer<Intent> onOk;

        @Override
        public void onActivityResult(int requestCode, int resultCode, Intent data) {
            getFragmentManager().beginTransaction().remove(this).commitAllowingStateLoss();
            if (resultCode == Activity.RESULT_OK && onOk != null) onOk.accept(data);
        }
    }
}
