/* Stand-in for the maker's ad SDK (polaris.ad, not served): the SDK's start-up keys. */
package polaris.ad.config;

public class AdConfigBuilder {
    private String key;
    private String appId;

    public AdConfigBuilder setKey(String key) {
        this.key = key;
        return this;
    }

    public AdConfigBuilder setAppId(String appId) {
        this.appId = appId;
        return this;
    }

    public AdConfigBuilder build() {
        return this;
    }
}
