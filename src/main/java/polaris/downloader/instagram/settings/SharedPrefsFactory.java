/*
 * Dagger factory that builds AppSettings from a SharedPreferences provider. get() calls
 * createInstance(), which calls newInstance(), so every call makes a new AppSettings and resolves
 * the provider again.
 */
package polaris.downloader.instagram.settings;

import android.content.SharedPreferences;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class SharedPrefsFactory implements Factory<AppSettings> {

    private final Provider<SharedPreferences> provider;

    public SharedPrefsFactory(Provider<SharedPreferences> provider) {
        this.provider = provider;
    }

    public static SharedPrefsFactory create(Provider<SharedPreferences> provider) {
        return new SharedPrefsFactory(provider);
    }

    /**
     * Takes the Provider rather than a SharedPreferences object and calls get() on it only here,
     * at construction time.
     */
    public static AppSettings newInstance(Provider<SharedPreferences> sharedPreferences) {
        return new AppSettings(sharedPreferences.get());
    }

    @Override
    public AppSettings get() {
        return this.createInstance();
    }

    public AppSettings createInstance() {
        return SharedPrefsFactory.newInstance(this.provider);
    }
}
