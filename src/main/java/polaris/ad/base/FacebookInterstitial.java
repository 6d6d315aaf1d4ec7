/*
 * Wraps a Facebook Audience Network interstitial behind the AdBase contract. A call to load stores
 * the listener, registers a test device in test mode, creates the InterstitialAd with this object
 * as its callback, and starts the timeout. The loaded and error callbacks cancel that timeout and
 * forward the result to the listener with an analytics event. The ad is shown from destroy, so
 * load must have run first; otherwise destroy only logs the event.
 */
package polaris.ad.base;

import android.content.Context;
import android.content.SharedPreferences;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AdSettings;
import com.facebook.ads.InterstitialAd;
import com.facebook.ads.InterstitialAdListener;

import polaris.ad.AdConfig2;
import polaris.ad.AdLog;
import polaris.analytics.AnalyticsTracker;

public class FacebookInterstitial extends AdBase implements InterstitialAdListener {

    private InterstitialAd facebookAd;

    public FacebookInterstitial(Context context, String placementId, String tag) {
        super(context, placementId, tag);
        // Replaces the 15-second default.
        this.timeoutMillis = 20000;
    }

    @Override
    public void load(Context context, int loadCacheNum, AdListener listener) {
        // The request time is recorded even when the call is rejected for a missing listener.
        this.requestTime = System.currentTimeMillis();
        this.listener = listener;
        if (listener == null) {
            AdLog.error("Not set listener!");
            // Without a listener, no ad is created and no timeout starts.
            return;
        }

        if (AdConfig2.testMode) {
            // The stored device hash is used to register this device as a test device.
            SharedPreferences prefs = context.getSharedPreferences("FBAdPrefs", Context.MODE_PRIVATE);
            String deviceIdHash = prefs.getString("deviceIdHash", "");
            AdSettings.addTestDevice(deviceIdHash);
            AdLog.info("is FB Test Device ? " + deviceIdHash + " " + AdSettings.isTestMode(context));
        }

        facebookAd = new InterstitialAd(context, placementId);
        facebookAd.setAdListener(this);
        facebookAd.loadAd();

        // The timeout starts after loadAd; if neither onAdLoaded nor onError arrives within 20
        // seconds, onTimeout reports "TIME_OUT".
        startTimeout();
    }

    @Override
    protected void onTimeout() {
        if (listener != null)
            listener.onError("TIME_OUT");
    }

    @Override
    public String getAdType() {
        return "fb_interstitial";
    }

    @Override
    public void destroy() {
        if (facebookAd != null) {
            // Counts the impression before showing, so hasImpression becomes true.
            recordImpression(null);
            facebookAd.show();
        }
        // This event is logged even when no ad was ever created.
        AnalyticsTracker.getInstance().logArgs(new String[]{tag, placementId, "FBInterstitial", "SHOW"});
    }

    @Override
    public void onInterstitialDisplayed(Ad ad) {

    }

    @Override
    public void onInterstitialDismissed(Ad ad) {

    }

    @Override
    public void onError(Ad ad, AdError adError) {
        // Cancelled first so the timeout cannot report a second error after this one.
        cancelTimeout();
        if (listener != null) {
            listener.onError(adError.getErrorMessage());
            AnalyticsTracker.getInstance().logArgs(new String[]{tag, placementId + "|" + adError.getErrorMessage(), "fb_interstitial_on_error"});
        }
    }

    @Override
    public void onAdLoaded(Ad ad) {
        cancelTimeout();
        if (listener != null) {
            // The 45-minute expiry window counts from this moment, and loadTime is set only when a
            // listener exists.
            loadTime = System.currentTimeMillis();
            listener.onAdLoaded(this);
            AnalyticsTracker.getInstance().logArgs(new String[]{tag, placementId, "fb_interstitial_on_loaded"});
        }
    }

    @Override
    public void onAdClicked(Ad ad) {
        if (listener != null) {
            listener.onAdClicked(this);
            AnalyticsTracker.getInstance().logArgs(new String[]{tag, placementId, "fb_interstitial_on_clicked"});
        }
    }

    @Override
    public void onLoggingImpression(Ad ad) {

    }
}
