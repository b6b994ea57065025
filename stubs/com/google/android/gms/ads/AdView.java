// Stand-in for the ad service's banner view, which is not rebuilt here: a plain solid strip that
// loads no ads.
package com.google.android.gms.ads;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.View;

public class AdView extends View {
    public AdView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setBackgroundColor(Color.LTGRAY);
    }

    /**
     * Empty: unlike the real view, this requests no ad and calls no listener.
     */
    public void loadAd(AdRequest request) {
    }
}
