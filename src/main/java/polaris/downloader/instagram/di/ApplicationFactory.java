/*
 * Adapts AppModule.getApplication() to Dagger's Factory. get() goes through the static
 * provideApplication and provideApplicationChecked. A null Application from the module throws a
 * NullPointerException carrying the given message. DaggerAppComponent hands an instance of this
 * factory to the repository factory.
 */
package polaris.downloader.instagram.di;

import android.app.Application;

import dagger.internal.Factory;

public final class ApplicationFactory implements Factory<Application> {
    private final AppModule module;

    public ApplicationFactory(AppModule module) {
        this.module = module;
    }

    @Override
    public Application get() {
        return provideApplication(module);
    }

    public static Application provideApplication(AppModule instance) {
        return provideApplicationChecked(instance);
    }

    public static ApplicationFactory create(AppModule module) {
        return new ApplicationFactory(module);
    }

    public static Application provideApplicationChecked(AppModule instance) {
        return dagger.internal.Preconditions.checkNotNull(instance.getApplication(), "Cannot return null from a non-@Nullable @Provides method");
    }
}
