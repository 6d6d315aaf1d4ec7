/*
 * Interstitial variant that reports the ad type "ab_interstitial_h", keeps its own copy of the
 * placement id, and waits 20 seconds before timing out.
 */
package polaris.ad.base;

import android.content.Context;

public class AbInterstitial extends InterstitialBase {

    private String placementId;

    public AbInterstitial(Context context, String placementId, String tag) {
        super(context, placementId, tag);

        this.placementId = placementId;

        this.timeoutMillis = 20000;
    }

    @Override
    public String getAdType() {
        return "ab_interstitial_h";
    }
}
