/*
 * Wraps one shared Firebase Remote Config instance that all the static methods use. fetch()
 * installs settings and the XML defaults, then starts an asynchronous fetch with a two-hour cache
 * expiration. Newly fetched values are activated only when that fetch succeeds. The typed getters
 * read from this instance, and getPlacements turns one string value into a list of AdConfig
 * entries. Until a fetch has been activated, reads return the XML defaults.
 */
package polaris.downloader.instagram.analytics;

import android.text.TextUtils;
import android.util.Log;

import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings;

import instake.repost.instagramphotodownloader.instagramvideodownloader.R;

import java.util.ArrayList;
import java.util.List;

import polaris.ad.AdConfig;

public class RemoteConfigHelper {
    private static FirebaseRemoteConfig remoteConfig = FirebaseRemoteConfig.getInstance();
    private static String TAG = "RemoteConfig";

    public static void fetch() {
        FirebaseRemoteConfigSettings configSettings = new FirebaseRemoteConfigSettings.Builder()
                .setDeveloperModeEnabled(false)
                .build();
        remoteConfig.setConfigSettings(configSettings);
        remoteConfig.setDefaults(R.xml.a);

        // 3600 * 2 = 7200 seconds. A fetch within two hours of the last one can be served from the
        // cache instead of the server.
        long cacheExpiration = 3600 * 2;
        // The listeners run later, on completion. The activateFetched() call after this chain runs
        // first, so at that point it can only apply values fetched on an earlier run.
        remoteConfig.fetch(cacheExpiration)
                .addOnSuccessListener(new OnSuccessListener<Void>() {
                    @Override
                    public void onSuccess(Void aVoid) {
                        Log.d(TAG, "Fetch Succeeded");
                        // Once the config is successfully fetched it must be activated before newly fetched
                        // values are returned.
                        remoteConfig.activateFetched();
                    }
                })
                .addOnFailureListener(new OnFailureListener() {
                    @Override
                    public void onFailure(Exception e) {
                        Log.d(TAG, "Fetch failed" + e);
                    }
                });

        // After config data is successfully fetched, it must be activated before newly fetched
        // values are returned.
        remoteConfig.activateFetched();
    }

    public static boolean getBoolean(String key) {
        return remoteConfig.getBoolean(key);
    }

    /**
     * Any exception from the library is swallowed, and the method returns 1 instead of a value.
     */
    public static long getLong(String key) {
        try {
            return remoteConfig.getLong(key);
        } catch (Exception e) {
            return 1;
        }

    }

    public static String getString(String key) {
        return remoteConfig.getString(key);
    }

    /**
     * Returns an empty list when the key is missing or empty. Example: "a:b:60:5;c:d" yields
     * AdConfig("a","b",60,5) and AdConfig("c","d",3600). An entry with fewer than two fields is
     * logged and skipped.
     */
    public static List<AdConfig> getPlacements(String placement) {
        String config = getString(placement);
        if (TextUtils.isEmpty(config)) return new ArrayList<>();
        String[] splits;
        List<AdConfig> placements = new ArrayList<>();
        Log.d(TAG, "placement: " + placement);
        Log.d(TAG, "config: " + config);
        // entries are separated by ';', their fields by ':'
        splits = config.split(";");
        for (String item : splits) {
            String[] attributes = item.split(":");
            if (attributes == null || attributes.length < 2) {
                Log.e(TAG, "Wrong config: " + item);
            } else {
                int interval = 0;
                // The interval is read when there are three or four fields; a bad number is
                // logged and leaves it at 0.
                if (attributes.length >= 3) {
                    try {
                        interval = Integer.valueOf(attributes[2]);
                    } catch (Exception e) {
                        Log.e(TAG, "Wrong config: " + config);
                    }
                }
                // A missing, unparsable, zero or negative interval becomes 3600. For example,
                // "a:b:0" gives 3600.
                if (interval <= 0) interval = 3600;

                int ecpm = -1;
                // The ecpm is read only when there are exactly four fields.
                if (attributes.length == 4) {
                    try {
                        ecpm = Integer.valueOf(attributes[3]);
                    } catch (Exception e) {

                        Log.e(TAG, "Wrong config: " + config);
                    }
                }
                // -1 marks "no ecpm". A configured ecpm of -1, more than four fields, or a bad
                // number all choose the three-argument constructor.
                if (ecpm == -1)
                    placements.add(new AdConfig(attributes[0], attributes[1], interval));
                else
                    placements.add(new AdConfig(attributes[0], attributes[1], interval, ecpm));
            }
        }
        return placements;
    }
}
