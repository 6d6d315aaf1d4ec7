/*
 * No-op AdListener base, so callers override only the callbacks they need; each load notification
 * is forwarded to onShown, which does nothing by default.
 */
package polaris.ad.base;

public class AdListenerAdapter implements AdListener {

    @Override
    public void onAdLoaded(AdContract ad) {
        onShown();
    }

    public void onShown() {

    }

    @Override
    public void onError(String error) {

    }

    @Override
    public void onAdClicked(AdContract ad) {

    }

    @Override
    public void onAdClosed(AdContract ad) {

    }

    @Override
    public void onAdExpired(AdContract ad) {

    }
}
