/*
 * Hosts a TooltipOverlayDrawable as this image view's content and reads a margin size from a
 * style. Each constructor ends in init, which builds the drawable and reads the margin from the
 * chosen style resource. Callers read the margin back through getLayoutMargins.
 */
package com.zalvabex.mobilesafaty.mobilesafety.utils.tooltip;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

import com.zalvabex.mobilesafaty.mobilesafety.R;

public class TooltipOverlay extends AppCompatImageView {

    private int mMargins;

    public TooltipOverlay(Context context) {
        this(context, null);
    }

    public TooltipOverlay(Context context, AttributeSet attrs) {
        this(context, attrs, R.style.ToolTipOverlayDefaultStyle);
    }

    public TooltipOverlay(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // This three-argument path always reads ToolTipLayoutDefaultStyle, whatever defStyleAttr
        // holds; only the four-argument constructor lets callers choose the style.
        init(context, R.style.ToolTipLayoutDefaultStyle);
    }

    private void init(Context ctx, int style) {
        TooltipOverlayDrawable drawable = new TooltipOverlayDrawable(ctx, style);
        setImageDrawable(drawable);
        // The margin is the first attribute of the TooltipOverlay styleable, read in whole pixels
        // with 0 as the default; recycle returns the array to the framework's pool once it has
        // been read.
        final TypedArray arr = ctx.getTheme().obtainStyledAttributes(style, R.styleable.TooltipOverlay);
        mMargins = arr.getDimensionPixelSize(0, 0);
        arr.recycle();
    }

    public TooltipOverlay(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr);
        init(context, defStyleRes);
    }

    public int getLayoutMargins() {
        return mMargins;
    }
}
