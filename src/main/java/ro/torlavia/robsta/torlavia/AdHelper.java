/*
 * Loads one native ad into a caller-supplied TemplateView and shows it once it is loaded.
 * initialize builds the AdLoader and then calls showNativeAd. Because adLoaded is still false at
 * that point, that call falls through to loadNativeAd and sends the first request. When the load
 * callback fires, it styles the view, hands it the ad and sets adLoaded, so only a later
 * showNativeAd call makes the view visible and brings it to the front.
 */
package ro.torlavia.robsta.torlavia;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.ads.nativetemplates.NativeTemplateStyle;
import com.google.android.ads.nativetemplates.TemplateView;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.nativead.NativeAd;

public class AdHelper extends AppCompatActivity {

    private AdLoader adLoader;
    private boolean adLoaded = false;
    TemplateView template;

    public void initialize(Context context, final TemplateView templateView) {

        adLoader = new AdLoader.Builder(context, "ca-app-pub-0000000000000000/0000000000")
                  .forNativeAd(new NativeAd.OnNativeAdLoadedListener() {
                    private ColorDrawable color;
                    @Override
                    public void onNativeAdLoaded(NativeAd nativeAd) {

                        NativeTemplateStyle styles = new NativeTemplateStyle.Builder().withMainBackgroundColor(color).build();

                        template = templateView;
                        template.setStyles(styles);
                        template.setNativeAd(nativeAd);

                        adLoaded = true;

                        }
                })
                .build();
        showNativeAd();
    }

    public void loadNativeAd () {
        AdRequest adRequest = new AdRequest.Builder().build();
        // adLoader is assigned only in initialize, so initialize must run before this or the
        // loader is null.
        adLoader.loadAd(adRequest);
    }

    public void showNativeAd() {
        if (adLoaded) {
            template.setVisibility(View.VISIBLE);
            template.bringToFront();

        } else {
            loadNativeAd();
        }
    }


}
