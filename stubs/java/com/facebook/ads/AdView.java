// Stand-in for the ad service's SDK (no ad service is here): an empty banner view (no ad, so no
// size) whose every load fails through its listener's onError; destroy does nothing.
package com.facebook.ads;

import android.content.Context;
import android.widget.RelativeLayout;

public class AdView extends RelativeLayout implements Ad {

    static final String NO_SERVICE = "No ad service is here";

    private AdListener adListener;

    public AdView(Context context, String placementId, AdSize adSize) {
        super(context);
    }

    public void setAdListener(AdListener adListener) {
        this.adListener = adListener;
    }

    public void loadAd() {
        if (adListener != null) {
            adListener.onError(this, new AdError(NO_SERVICE));
        }
    }

    public void destroy() {
    }
}
