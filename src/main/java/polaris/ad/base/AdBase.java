/*
 * Shared base for ad wrappers that keeps placement and tag, load and request times, an impression
 * count and a load timeout run on a Handler. Subclasses call startTimeout when a request begins
 * and cancelTimeout when a result arrives, and override onTimeout to report the failure. Content
 * getters return empty defaults until a subclass overrides them.
 */
package polaris.ad.base;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.View;

import polaris.ad.AdRequest;

public abstract class AdBase implements AdContract {

    /**
     * The value -1 means not loaded yet, which makes isExpired return true.
     */
    protected long loadTime = -1;
    protected String placementId;
    protected long requestTime = 0;
    protected int impressionCount = 0;
    protected AdListener listener;
    protected String tag;
    protected long timeoutMillis = 15000;
    // A loaded ad older than this counts as expired
    protected long cacheDuration = 45 * 60 * 1000;
    /**
     * Bound to the looper of the thread that builds the object, so the timeout task runs on that
     * thread.
     */
    protected Handler handler = new Handler(Looper.myLooper());

    public AdBase(Context context, String placementId, String tag) {
        this.placementId = placementId;
        this.tag = tag;
    }

    @Override
    public View createView(Context context, AdRequest request) {
        return null;
    }

    /**
     * Nothing stops this from being posted twice; each post would call onTimeout.
     */
    protected void startTimeout() {
        handler.postDelayed(timeoutTask, timeoutMillis);
    }

    public void recordImpression(View view) {
        impressionCount++;
    }

    protected void cancelTimeout() {
        handler.removeCallbacks(timeoutTask);
    }

    private Runnable timeoutTask = new Runnable() {
        @Override
        public void run() {
            onTimeout();
        }
    };

    /**
     * No-op by default, so a subclass that does not override it never learns of a timeout.
     */
    protected void onTimeout() {

    }

    @Override
    public long getLoadTime() {
        return loadTime;
    }

    public long getCacheDuration() {
        return cacheDuration;
    }

    @Override
    public boolean isExpired() {
        // With the 45-minute window of 2,700,000 ms, an ad loaded at time 0 stays fresh until more
        // than 2,700,000 ms have passed.
        return System.currentTimeMillis() - getLoadTime() > getCacheDuration();
    }

    @Override
    public boolean hasImpression() {
        return impressionCount > 0;
    }


    @Override
    public String getAdType() {
        return "";
    }

    public String getAdId() {
        return null;
    }

    @Override
    public String getTitle() {
        return null;
    }

    @Override
    public String getBody() {
        return null;
    }

    public double getRating() {
        // A fixed rating, since this base class has no source for a real one.
        return 5.0;
    }

    @Override
    public String getCallToAction() {
        return null;
    }

    public String getIconUrl() {
        return null;
    }

    @Override
    public String getImageUrl() {
        return null;
    }

    @Override
    public void destroy() {

    }
}
