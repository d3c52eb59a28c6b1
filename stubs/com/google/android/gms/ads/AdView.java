package com.google.android.gms.ads;

import android.content.Context;
import android.graphics.Color;
import android.util.Log;
import android.view.View;

// Stand-in for the ads SDK's AdView: a view of its AdSize that shows a plain colour once its ad
// has loaded (blue for a medium rectangle, orange for a banner).
public class AdView extends View {

    private AdSize adSize;
    private String adUnitId;

    public AdView(Context context) {
        super(context);
    }

    /**
     * Can be set again here; the SDK lets an AdView's ad size be set only once.
     */
    public void setAdSize(AdSize adSize) {
        this.adSize = adSize;
        requestLayout();
    }

    public void setAdUnitId(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public void loadAd(AdRequest adRequest) {
        // Paints a plain colour instead of rendering an ad.
        int colour = adSize == AdSize.MEDIUM_RECTANGLE ? Color.rgb(66, 133, 244) : Color.rgb(255, 152, 0);
        StandInAd.load(getContext(), format(), adUnitId, () -> setBackgroundColor(colour), error -> { });
    }

    public void destroy() {
        setBackground(null);
        Log.i(StandInAd.TAG, format() + " destroyed: " + adUnitId);
    }

    private String format() {
        return adSize == AdSize.MEDIUM_RECTANGLE ? "Medium rectangle" : "Banner";
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        float density = getResources().getDisplayMetrics().density;
        setMeasuredDimension(Math.round(adSize.width * density), Math.round(adSize.height * density));
    }
}
