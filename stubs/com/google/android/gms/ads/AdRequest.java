// Stand-in for the ad SDK's ad request: play-services-ads is served by no registry here, and an
// ad service is not rebuilt. It carries nothing.
package com.google.android.gms.ads;

public class AdRequest {

    private AdRequest() {
    }

    public static class Builder {

        public AdRequest build() {
            return new AdRequest();
        }
    }
}
