// Stand-in for the ad SDK's banner view: play-services-ads is served by no registry here, and an
// ad service is not rebuilt. A plain view that a layout can inflate; it shows no ad.
package com.google.android.gms.ads;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

public class AdView extends View {

    public AdView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Takes the request; no ad service is asked and nothing is shown. */
    public void loadAd(AdRequest request) {
    }
}
