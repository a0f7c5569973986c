// Stand-in for the Google Mobile Ads SDK (ads are not rebuilt here): start-up has nothing to do.
package com.google.android.gms.ads;

import android.content.Context;

public class MobileAds {
    public static void initialize(Context context) {
    }
}
