// Stand-in for the Google Mobile Ads request, which is not served here. It carries nothing: the
// AdView stand-in beside it shows no ad.
package com.google.android.gms.ads;

public class AdRequest {

    public static class Builder {

        public AdRequest build() {
            return new AdRequest();
        }
    }
}
