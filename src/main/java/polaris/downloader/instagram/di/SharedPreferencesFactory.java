/*
 * Adapts AppModule.provideSharedPreferences() to Dagger's Factory and rejects a null result with a
 * NullPointerException. Unlike the scheduler factories, DaggerAppComponent does not wrap this one
 * in DoubleCheck. It passes the factory to SharedPrefsFactory, and the AppSettings built from it
 * is what gets cached.
 */
package polaris.downloader.instagram.di;

import android.content.SharedPreferences;

import dagger.internal.Factory;

public final class SharedPreferencesFactory implements Factory<SharedPreferences> {
    private final AppModule module;

    public SharedPreferencesFactory(AppModule module) {
        this.module = module;
    }

    @Override
    public SharedPreferences get() {
        return provideSharedPreferences(this.module);
    }

    public static SharedPreferences provideSharedPreferences(AppModule instance) {
        return provideSharedPreferencesChecked(instance);
    }

    public static SharedPreferencesFactory create(AppModule module) {
        return new SharedPreferencesFactory(module);
    }

    public static SharedPreferences provideSharedPreferencesChecked(AppModule instance) {
        return dagger.internal.Preconditions.checkNotNull(instance.provideSharedPreferences(), "Cannot return null from a non-@Nullable @Provides method");
    }
}
