/*
 * A row of star ImageViews that shows a whole-number rating and lets the user pick one. The
 * constructor reads the size, count, clickability, start value and two drawables from XML and
 * builds starCount stars once. Each star gets a click listener that turns its position into a
 * rating. setStar paints the stars below the rating with the fill drawable and the rest with the
 * empty one. mStarCount holds the rating that getRating returns and that the listener receives
 * together with bindObject.
 */
package tools.shenle.slbaseandroid.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.ScaleAnimation;
import android.widget.ImageView;
import android.widget.LinearLayout;

import tools.shenle.slbaseandroid.R;
import tools.shenle.slbaseandroid.tool.UIUtilsSl;

public class RatingBarView extends LinearLayout {

    private float starImageSize;
    private int starCount;
    private int mStarCount;//记录当前评分
    private Drawable starFillDrawable;
    private Drawable starEmptyDrawable;
    private OnRatingListener onRatingListener;
    private Object bindObject;
    private boolean mClickable = true;

    public RatingBarView(final Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(LinearLayout.HORIZONTAL);
        TypedArray a = context.obtainStyledAttributes(attrs,R.styleable.RatingBarView);
        // The default of 20 is taken as pixels, because getDimension returns its default
        // unconverted.
        starImageSize = a.getDimension(R.styleable.RatingBarView_starImageSize, 20);
        starCount = a.getInteger(R.styleable.RatingBarView_starCount, 5);
        mClickable = a.getBoolean(R.styleable.RatingBarView_clickable, true);
        int beginCount = a.getInteger(R.styleable.RatingBarView_beginCount, 5);
        starEmptyDrawable = a.getDrawable(R.styleable.RatingBarView_starEmpty);
        starFillDrawable = a.getDrawable(R.styleable.RatingBarView_starFill);
        a.recycle();
        for (int i = 0; i < starCount; i++) {
            ImageView imageView = getStarImageView(context, attrs);
            imageView.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mClickable) {
                        // The clicked star's child index gives the rating: tapping the third star
                        // gives 3 and fills stars 0 to 2.
                        mStarCount = indexOfChild(v) + 1;
                        setStar(mStarCount, false);
                        if (onRatingListener != null) {
                            onRatingListener.onRating(bindObject,mStarCount);
                        }
                    }

                }
            });
            addView(imageView);
        }
        setRating(Math.min(beginCount, starCount));
    }


    /**
     * 设置能否点击
     */
    @Override
    public void setClickable(boolean isClick) {
        // This only gates the star click listeners. super is not called, so the View's own
        // clickable state is left unchanged.
        mClickable = isClick;
    }

    private ImageView getStarImageView(Context context, AttributeSet attrs) {
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.RatingBarView);
        int rightMargin = a.getLayoutDimension(R.styleable.RatingBarView_rightMargin, UIUtilsSl.dip2px(context, 5));//默认右边距5dp
        a.recycle();
        ImageView imageView = new ImageView(context);
        // Each star is square, with side starImageSize plus rightMargin, and the right padding
        // takes the margin back out. A size of 20 and a margin of 10 give a 30 by 30 view with an
        // image area 20 wide.
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(Math.round(starImageSize + rightMargin), Math.round(starImageSize + rightMargin));
        imageView.setLayoutParams(layoutParams);
        imageView.setPadding(0, 0, rightMargin, 0);
        imageView.setImageDrawable(starEmptyDrawable);
        imageView.setScaleType(ImageView.ScaleType.FIT_START);
        return imageView;
    }

    /**
     * 设置评分
     */
    public void setRating(float rating) {
        // A fractional rating is stored truncated but drawn rounded up. setRating(3.5) stores 3,
        // yet setStar fills indexes 0 to 3 because 3 < 3.5, so four stars show.
        mStarCount = (int) rating;
        setStar(rating, false);
    }


    private void setStar(float starCount, boolean animation) {
        // Clamping the count to 0..this.starCount keeps getChildAt within the stars that were
        // created.
        if (starCount > this.starCount) {
            starCount = this.starCount;
        }
        if (starCount < 0) {
            starCount = 0;
        }
        for (int i = 0; i < starCount; i++) {
            ImageView imageView = (ImageView) getChildAt(i);
            imageView.setImageDrawable(starFillDrawable);
            if (animation) {
                ScaleAnimation expandAni = new ScaleAnimation(0.000f, 0.000f, 1.0f, 1.0f);
                this.getChildAt(i).startAnimation(expandAni);
            }
        }
        // Walks down from the last star and empties every index at or above the clamped count.
        for (int i = this.starCount - 1; i >= starCount; i--) {
            ImageView imageView = (ImageView) getChildAt(i);
            imageView.setImageDrawable(starEmptyDrawable);

        }
    }


    /**
     * 获取评分
     */
    public int getRating() {
        return mStarCount;
    }


    public void setStarFillDrawable(Drawable starFillDrawable) {
        // Existing stars keep their drawable until the next setStar call, made by setRating or by
        // a click.
        this.starFillDrawable = starFillDrawable;
    }

    public void setStarEmptyDrawable(Drawable starEmptyDrawable) {
        this.starEmptyDrawable = starEmptyDrawable;
    }

    public void setStarCount(int starCount) {
        // Stars are created only in the constructor, so this changes the bound that setStar walks,
        // not the number of child views; the bound is capped at the number of stars created.
        this.starCount = Math.min(starCount, getChildCount());
    }

    public void setStarImageSize(float starImageSize) {
        // This is read only when the constructor builds the stars, so stars that already exist are
        // not resized.
        this.starImageSize = starImageSize;
    }

    /**
     * 绑定数据
     */
    public void setBindObject(Object bindObject) {
        // This object is passed back unchanged as the first argument of onRating.
        this.bindObject = bindObject;
    }


    public interface OnRatingListener {
        void onRating(Object bindObject,int rate);
    }

    public void setOnRatingListener(OnRatingListener onRatingListener) {
        this.onRatingListener = onRatingListener;
    }


}
