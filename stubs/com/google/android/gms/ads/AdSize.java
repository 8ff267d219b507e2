/*
 * Stand-in for the Google Mobile Ads SDK, which no registry reachable here serves: a banner size
 * in dp, as wide as asked and of the standard banner height.
 */
package com.google.android.gms.ads;

import android.content.Context;

public class AdSize {
    final int widthDp;
    final int heightDp;

    AdSize(int widthDp, int heightDp) {
        this.widthDp = widthDp;
        this.heightDp = heightDp;
    }

    public static AdSize getCurrentOrientationBannerAdSizeWithWidth(Context context, int widthDp) {
        return new AdSize(widthDp, 50);
    }
}
