/*
 * Adapts AppModule.provideMainThreadScheduler() to Dagger's Factory and throws a
 * NullPointerException with the given message if the module returns null. DaggerAppComponent wraps
 * the factory in DoubleCheck, so every activity and fragment it injects receives the same main
 * scheduler instance.
 */
package polaris.downloader.instagram.di;

import dagger.internal.Factory;

import io.reactivex.Scheduler;

public final class MainThreadSchedulerFactory implements Factory<Scheduler> {
    private final AppModule module;

    public MainThreadSchedulerFactory(AppModule module) {
        this.module = module;
    }

    @Override
    public Scheduler get() {
        return provideMainThreadScheduler(this.module);
    }

    public static Scheduler provideMainThreadScheduler(AppModule instance) {
        return provideMainThreadSchedulerChecked(instance);
    }

    public static MainThreadSchedulerFactory create(AppModule module) {
        return new MainThreadSchedulerFactory(module);
    }

    public static Scheduler provideMainThreadSchedulerChecked(AppModule instance) {
        return dagger.internal.Preconditions.checkNotNull(instance.provideMainThreadScheduler(), "Cannot return null from a non-@Nullable @Provides method");
    }
}
