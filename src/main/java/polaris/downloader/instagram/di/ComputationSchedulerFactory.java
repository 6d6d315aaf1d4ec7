/*
 * Adapts AppModule.provideThreadPoolScheduler() to Dagger's Factory and throws a
 * NullPointerException if the module returns null.
 */
package polaris.downloader.instagram.di;

import dagger.internal.Factory;

import io.reactivex.Scheduler;

public final class ComputationSchedulerFactory implements Factory<Scheduler> {
    private final AppModule module;

    public ComputationSchedulerFactory(AppModule module) {
        this.module = module;
    }

    @Override
    public Scheduler get() {
        return provideComputationScheduler(this.module);
    }

    public static Scheduler provideComputationScheduler(AppModule instance) {
        return provideComputationSchedulerChecked(instance);
    }

    /**
     * DaggerAppComponent wraps the created factory in DoubleCheck. The module method therefore
     * runs on first use only, and every injection shares that one scheduler, for example as
     * HomePresenter's network scheduler.
     */
    public static ComputationSchedulerFactory create(AppModule module) {
        return new ComputationSchedulerFactory(module);
    }

    public static Scheduler provideComputationSchedulerChecked(AppModule instance) {
        return dagger.internal.Preconditions.checkNotNull(instance.provideThreadPoolScheduler(), "Cannot return null from a non-@Nullable @Provides method");
    }
}
