// Stand-in for the Google Mobile Ads SDK (ads are not rebuilt here): one plain ad with text and no icon.
package com.google.android.gms.ads.formats;

public class UnifiedNativeAd extends NativeAd {
    public interface OnUnifiedNativeAdLoadedListener {
        void onUnifiedNativeAdLoaded(UnifiedNativeAd ad);
    }

    public String getHeadline() {
        return "Ad";
    }

    public String getBody() {
        return "Sponsored";
    }

    public String getCallToAction() {
        return "Open";
    }

    public NativeAd.Image getIcon() {
        return null;
    }
}
