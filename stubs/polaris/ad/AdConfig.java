/* Stand-in for the maker's ad SDK (polaris.ad, not served): one ad source of a slot, as remote config lists it. */
package polaris.ad;

public class AdConfig {
    public final String source;
    public final String key;
    public final int interval;
    public final int ecpm;

    public AdConfig(String source, String key, int interval) {
        this(source, key, interval, -1);
    }

    public AdConfig(String source, String key, int interval, int ecpm) {
        this.source = source;
        this.key = key;
        this.interval = interval;
        this.ecpm = ecpm;
    }
}
