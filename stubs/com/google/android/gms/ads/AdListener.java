// Stand-in for the Google Mobile Ads SDK (ads are not rebuilt here): ad events; the stand-in never fails.
package com.google.android.gms.ads;

public abstract class AdListener {
    public void onAdFailedToLoad(int errorCode) {
    }
}
