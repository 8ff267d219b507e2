/*
 * Stand-in for the Google Mobile Ads SDK, which no registry reachable here serves. No network and
 * no ad: before loadAd it shows nothing; after it, a solid box with the word "Ad" at the banner's
 * size, so that the banner's place is seen on screen.
 */
package com.google.android.gms.ads;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.TextView;

public class AdView extends TextView {
    private String adUnitId;
    private AdSize adSize;

    public AdView(Context context) {
        super(context);
        setVisibility(GONE);
    }

    public void setAdUnitId(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public void setAdSize(AdSize adSize) {
        this.adSize = adSize;
    }

    public void loadAd(AdRequest request) {
        float density = getResources().getDisplayMetrics().density;
        ViewGroup.LayoutParams params = getLayoutParams();
        params.width = Math.round(adSize.widthDp * density);
        params.height = Math.round(adSize.heightDp * density);
        setBackgroundColor(Color.LTGRAY);
        setTextColor(Color.BLACK);
        setGravity(Gravity.CENTER);
        setText("Ad");
        setVisibility(VISIBLE);
    }
}
