/*
 * AdmBase subclass that only changes the reported ad type to "adm_h"; all other behavior is
 * inherited.
 */
package polaris.ad.base;

import android.content.Context;

public class AdmInterstitial extends AdmBase {

    public AdmInterstitial(Context context, String placementId, String tag) {
        super(context, placementId, tag);
    }

    @Override
    public String getAdType() {
        return "adm_h";
    }
}
