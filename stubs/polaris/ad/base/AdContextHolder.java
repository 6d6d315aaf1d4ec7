/* Stand-in for the maker's ad SDK (polaris.ad, not served). Its slots ask the app's listener whether an ad may be
 * shown and which sources it has, as the SDK would, but call no network and load no ad. */
package polaris.ad.base;

import android.content.Context;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import polaris.ad.AdConfig;
import polaris.ad.config.AdConfigBuilder;

public final class AdContextHolder {
    public interface AdManagerListener {
        boolean shouldShowAd(String slot);

        List<AdConfig> getAdConfigs(String slot);
    }

    private static AdManagerListener listener;
    private static Context context;
    private static final Map<String, Slot> slots = new HashMap<>();

    private AdContextHolder() {
    }

    public static void initialize(AdManagerListener adListener, Context appContext, AdConfigBuilder config) {
        listener = adListener;
        context = appContext.getApplicationContext();
    }

    public static Context getContext() {
        return context;
    }

    public static synchronized Slot getSlot(String name, Context ctx) {
        Slot slot = slots.get(name);
        if (slot == null) {
            slot = new Slot(name);
            slots.put(name, slot);
        }
        return slot;
    }

    public static final class Slot {
        public final String name;
        private boolean visible;
        /** How often a load asked for an ad, and how often the listener allowed one. */
        private int requests;
        private int allowed;

        Slot(String name) {
            this.name = name;
        }

        public void load(Context ctx) {
            requests++;
            if (listener != null && listener.shouldShowAd(name)) {
                allowed++;
                listener.getAdConfigs(name);
            }
        }

        public AdContract getCachedAd() {
            return null;
        }

        public void setVisible(boolean visible) {
            this.visible = visible;
        }

        public int getRequests() {
            return requests;
        }

        public int getAllowedRequests() {
            return allowed;
        }
    }
}
