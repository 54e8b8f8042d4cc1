// Stand-in for the AdMob SDK (an ad service, not served here): a banner view that stays empty.
package com.google.android.gms.ads;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class AdView extends FrameLayout {

    public AdView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** No ad is served. */
    public void loadAd(AdRequest request) {
    }
}
