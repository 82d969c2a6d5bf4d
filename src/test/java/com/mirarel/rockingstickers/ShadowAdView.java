package com.mirarel.rockingstickers;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowView;

/** Records the ad requests that the app hands to the banner. */
@Implements(AdView.class)
public class ShadowAdView extends ShadowView {

    static AdRequest loaded;

    @Implementation
    protected void loadAd(AdRequest request) {
        loaded = request;
    }
}
