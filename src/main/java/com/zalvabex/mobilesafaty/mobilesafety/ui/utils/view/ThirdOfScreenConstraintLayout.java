/*
 * Constraint layout that sizes itself from the screen width instead of its parent's limits. It
 * measures at one third of the screen width, with height about eleven thirteenths of that width.
 */
package com.zalvabex.mobilesafaty.mobilesafety.ui.utils.view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.zalvabex.mobilesafaty.mobilesafety.utils.system.DeviceStateUtils;

public class ThirdOfScreenConstraintLayout extends ConstraintLayout {

    public ThirdOfScreenConstraintLayout(Context context) {
        super(context);
    }

    public ThirdOfScreenConstraintLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ThirdOfScreenConstraintLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The super call still measures the children; only the final size of this view is replaced
        // afterwards.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        int width = DeviceStateUtils.getScreenWidth() / 3;
        // Integer division runs first, so the height rounds down: for a 1080 px wide screen, width
        // is 360, 360 / 13 is 27, and the height is 27 * 11 = 297 rather than about 304.
        setMeasuredDimension(width, width / 13 * 11);
    }
}
