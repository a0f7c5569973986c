// Stand-in for the Google Mobile Ads SDK (ads are not rebuilt here): one plain native ad.
package com.google.android.gms.ads.nativead;

public class NativeAd {
    public interface OnNativeAdLoadedListener {
        void onNativeAdLoaded(NativeAd ad);
    }

    public String getHeadline() {
        return "Ad";
    }
}
