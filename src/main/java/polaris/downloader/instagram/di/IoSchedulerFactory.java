/*
 * Adapts AppModule.provideSingleThreadScheduler() to Dagger's Factory and throws a
 * NullPointerException if it returns null. DaggerAppComponent caches the result with DoubleCheck
 * and injects that single scheduler wherever a database scheduler is set.
 */
package polaris.downloader.instagram.di;

import dagger.internal.Factory;

import io.reactivex.Scheduler;

public final class IoSchedulerFactory implements Factory<Scheduler> {
    private final AppModule module;

    public IoSchedulerFactory(AppModule module) {
        this.module = module;
    }

    @Override
    public Scheduler get() {
        return provideIoScheduler(this.module);
    }

    public static Scheduler provideIoScheduler(AppModule instance) {
        return provideIoSchedulerChecked(instance);
    }

    public static IoSchedulerFactory create(AppModule module) {
        return new IoSchedulerFactory(module);
    }

    public static Scheduler provideIoSchedulerChecked(AppModule instance) {
        return dagger.internal.Preconditions.checkNotNull(instance.provideSingleThreadScheduler(), "Cannot return null from a non-@Nullable @Provides method");
    }
}
