// Stand-in for Silhouette (not the real library): a plain AppCompatImageView used as a styled image button.
package com.freddy.silhouette.widget.button;

import android.content.Context;
import android.util.AttributeSet;
import androidx.appcompat.widget.AppCompatImageView;

public class SleImageButton extends AppCompatImageView {
    public SleImageButton(Context context) { super(context); }
    public SleImageButton(Context context, AttributeSet attrs) { super(context, attrs); }
    public SleImageButton(Context context, AttributeSet attrs, int defStyleAttr) { super(context, attrs, defStyleAttr); }
}
