/*
 * Supplies the ClipboardManager from AppModule.provideClipboardManager() and rejects a null result
 * with a NullPointerException. DaggerAppComponent calls the static checked method directly with
 * its own module and never creates an instance.
 */
package polaris.downloader.instagram.di;

import android.content.ClipboardManager;

import dagger.internal.Factory;

public final class ClipboardManagerFactory implements Factory<ClipboardManager> {
    private AppModule module;

    @Override
    public ClipboardManager get() {
        return provideClipboardManager(this.module);
    }

    public static ClipboardManager provideClipboardManager(AppModule instance) {
        return provideClipboardManagerChecked(instance);
    }

    public static ClipboardManager provideClipboardManagerChecked(AppModule instance) {
        return dagger.internal.Preconditions.checkNotNull(instance.provideClipboardManager(), "Cannot return null from a non-@Nullable @Provides method");
    }
}
