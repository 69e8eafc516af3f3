// Stand-in for the ad service's SDK (no ad service is here): an interstitial whose every load
// fails through its listener's onError; show and destroy do nothing.
package com.facebook.ads;

import android.content.Context;

public class InterstitialAd implements Ad {

    private InterstitialAdListener adListener;

    public InterstitialAd(Context context, String placementId) {
    }

    public void setAdListener(InterstitialAdListener adListener) {
        this.adListener = adListener;
    }

    public void loadAd() {
        if (adListener != null) {
            adListener.onError(this, new AdError(AdView.NO_SERVICE));
        }
    }

    public void show() {
    }

    public void destroy() {
    }
}
