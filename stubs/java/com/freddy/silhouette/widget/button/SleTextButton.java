// Stand-in for Silhouette (not the real library): a plain AppCompatTextView used as a styled button.
package com.freddy.silhouette.widget.button;

import android.content.Context;
import android.util.AttributeSet;
import androidx.appcompat.widget.AppCompatTextView;

public class SleTextButton extends AppCompatTextView {
    public SleTextButton(Context context) { super(context); }
    public SleTextButton(Context context, AttributeSet attrs) { super(context, attrs); }
    public SleTextButton(Context context, AttributeSet attrs, int defStyleAttr) { super(context, attrs, defStyleAttr); }
}
