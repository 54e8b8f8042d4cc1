// Stand-in for Google's native ad templates (an ad service's views, not a published artifact):
// a frame that would hold a native ad; the ad stand-in never serves one.
package com.google.android.ads.nativetemplates;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import com.google.android.gms.ads.nativead.NativeAd;

public class TemplateView extends FrameLayout {

    public TemplateView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setStyles(NativeTemplateStyle styles) {
        if (styles.mainBackgroundColor != null) {
            setBackground(styles.mainBackgroundColor);
        }
    }

    /** The stand-in has no ad views to fill. */
    public void setNativeAd(NativeAd nativeAd) {
    }
}
