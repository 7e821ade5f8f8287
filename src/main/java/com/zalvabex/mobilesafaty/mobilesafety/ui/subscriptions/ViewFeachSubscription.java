/*
 * A single feature row for a subscription card. It inflates its layout into itself once per
 * constructor, so the setters can be called right after construction. setFeature fills the short
 * and detailed texts, and dims the title and icon when the feature is not available. setDetails
 * shows or hides the detailed text and switches the title between a bold and a light font. The two
 * setters touch separate properties, so they can be called in any order.
 */
package com.zalvabex.mobilesafaty.mobilesafety.ui.subscriptions;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.res.ResourcesCompat;

import com.zalvabex.mobilesafaty.mobilesafety.R;

public class ViewFeachSubscription extends RelativeLayout {

    private final static float VISIBLE_ALPHA = 1.f;
    /**
     * Alpha for unavailable features: the title and icon stay readable but look faded.
     */
    private final static float TRANSPARENT_ALPHA = 0.6f;
    private TextView txt;
    private View icon;
    private TextView details;

    public ViewFeachSubscription(Context context) {
        super(context);
        init();
    }

    public ViewFeachSubscription(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public ViewFeachSubscription(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        // Passing this as the root attaches the inflated children directly to this layout, so the
        // lookups below search this view's own tree.
        final View v = LayoutInflater.from(getContext()).inflate(R.layout.item_subscription_feature, this);
        txt = v.findViewById(R.id.tv_subs_desc);
        icon = v.findViewById(R.id.iv_subs_desc);
        details = v.findViewById(R.id.tv_subs_details);
    }

    public void setDetails(boolean detailsFetures) {
        details.setVisibility(detailsFetures ? VISIBLE : GONE);
        txt.setTypeface(ResourcesCompat.getFont(getContext(), detailsFetures ? R.font.museo700 : R.font.museo300));
    }

    public void setFeature(String shortDescription, String description, boolean isAvaliable) {
        txt.setText(shortDescription);
        details.setText(description);
        // Only the title and icon are dimmed. The details text keeps full alpha whether or not the
        // feature is available.
        final float alpha = isAvaliable ? VISIBLE_ALPHA : TRANSPARENT_ALPHA;
        txt.setAlpha(alpha);
        icon.setAlpha(alpha);
    }
}
