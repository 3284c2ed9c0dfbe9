// Stand-in for the Google Mobile Ads banner, which is not served here. It is an ad service and is
// not rebuilt: this plain view only lets SecondaActivity and its layout run. It loads, shows and
// tracks no ad.
package com.google.android.gms.ads;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

public class AdView extends View {

    public AdView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void loadAd(AdRequest request) {
    }

    public void pause() {
    }

    public void resume() {
    }

    public void destroy() {
    }
}
