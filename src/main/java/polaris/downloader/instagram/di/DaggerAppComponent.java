/*
 * Implements AppComponent by hand-wiring providers to injector helpers. The Builder insists on an
 * AppModule, and the constructor builds every provider once in initialize. Each inject method then
 * passes its target to static helpers with values from those providers. Providers wrapped in
 * DoubleCheck create their value on the first get() and return that same object afterwards. As a
 * result, all targets share one AppSettings, one PostRepositoryImpl and one scheduler of each kind
 * per component. The clipboard manager is the exception and is requested from the module at each
 * HomePresenter injection.
 */
package polaris.downloader.instagram.di;

import io.reactivex.Scheduler;

import javax.inject.Provider;

import polaris.downloader.instagram.App;
import polaris.downloader.instagram.AppBinder;
import polaris.downloader.instagram.billing.BillingManager;
import polaris.downloader.instagram.billing.PrefsBinder;
import polaris.downloader.instagram.keepalive.KeepJobService;
import polaris.downloader.instagram.keepalive.KeepJobServiceInjector;
import polaris.downloader.instagram.settings.AppSettings;
import polaris.downloader.instagram.settings.SharedPrefsFactory;
import polaris.downloader.instagram.settings.activity.LocationSelectionActivity;
import polaris.downloader.instagram.settings.activity.LocationSelectionInjector;
import polaris.downloader.instagram.settings.activity.StorageSettingActivity;
import polaris.downloader.instagram.settings.activity.StorageSettingInjector;
import polaris.downloader.instagram.settings.fragment.NewSettingsFragment;
import polaris.downloader.instagram.settings.fragment.NewSettingsFragmentInjector;
import polaris.downloader.instagram.ui.activity.MainActivity;
import polaris.downloader.instagram.ui.activity.MainActivityInjector;
import polaris.downloader.instagram.ui.activity.PostActivity;
import polaris.downloader.instagram.ui.activity.PostActivityInjector;
import polaris.downloader.instagram.ui.activity.VipDetailActivity;
import polaris.downloader.instagram.ui.fragment.DownloadsFragment;
import polaris.downloader.instagram.ui.fragment.DownloadsFragmentInjector;
import polaris.downloader.instagram.ui.fragment.HomeFragment;
import polaris.downloader.instagram.ui.fragment.HomeFragmentInjector;
import polaris.downloader.instagram.ui.model.PostRepositoryImpl;
import polaris.downloader.instagram.ui.model.ViewModelFactory;
import polaris.downloader.instagram.ui.presenter.HomePresenterInjector;
import polaris.downloader.instagram.ui.presenter.HomePresenter;
import polaris.downloader.instagram.videoplayer.MediaVideoPlayer;
import polaris.downloader.instagram.videoplayer.PlayerInjector;

public final class DaggerAppComponent implements AppComponent {
    private Provider<Scheduler> computationSchedulerProvider;
    private Provider<AppSettings> appSettingsProvider;
    /**
     * Kept unwrapped; its only consumer is SharedPrefsFactory, whose output is what gets cached.
     */
    private SharedPreferencesFactory sharedPreferencesFactory;
    private ApplicationFactory applicationFactory;
    private Provider<PostRepositoryImpl> postRepositoryProvider;
    /**
     * Kept so that the clipboard manager can be requested from the module at injection time.
     */
    private AppModule appModule;
    private Provider<Scheduler> mainThreadSchedulerProvider;
    private Provider<Scheduler> ioSchedulerProvider;

    private DaggerAppComponent(Builder builder) {
        initialize(builder);
    }

    public static Builder builder() {
        return new Builder();
    }

    /**
     * The order matters because each factory captures the reference it is given at creation.
     * sharedPreferencesFactory must exist before appSettingsProvider, and applicationFactory must
     * exist before postRepositoryProvider. Swapping either pair would hand null to the dependent
     * factory.
     */
    private void initialize(final Builder builder) {
        this.sharedPreferencesFactory = SharedPreferencesFactory.create(builder.module);
        // DoubleCheck uses double-checked locking, so concurrent first calls to get() still yield
        // a single AppSettings.
        this.appSettingsProvider = dagger.internal.DoubleCheck.provider(SharedPrefsFactory.create(sharedPreferencesFactory));
        this.appModule = builder.module;
        this.applicationFactory = ApplicationFactory.create(builder.module);
        // The repository is built from the Application supplied through applicationFactory. The
        // same instance also serves as the view model in MainActivity and DownloadsFragment.
        this.postRepositoryProvider = dagger.internal.DoubleCheck.provider(ViewModelFactory.createFactory(applicationFactory));
        this.computationSchedulerProvider = dagger.internal.DoubleCheck.provider(ComputationSchedulerFactory.create(builder.module));
        // The "io" scheduler comes from the module's single-thread scheduler and is what the
        // targets receive as their database scheduler.
        this.ioSchedulerProvider = dagger.internal.DoubleCheck.provider(IoSchedulerFactory.create(builder.module));
        this.mainThreadSchedulerProvider = dagger.internal.DoubleCheck.provider(MainThreadSchedulerFactory.create(builder.module));
    }

    /**
     * Each private inject helper returns the same instance it was given. The public inject methods
     * ignore that return value.
     */
    private App injectApp(App instance) {
        AppBinder.bindPurchasePrefs(instance, appSettingsProvider.get());
        return instance;
    }

    private BillingManager injectBillingManager(BillingManager instance) {
        PrefsBinder.bindPrefs(instance, appSettingsProvider.get());
        return instance;
    }

    private KeepJobService injectKeepJobService(KeepJobService instance) {
        KeepJobServiceInjector.injectPrefs(instance, appSettingsProvider.get());
        return instance;
    }

    private LocationSelectionActivity injectLocationSelectionActivity(LocationSelectionActivity instance) {
        LocationSelectionInjector.injectPrefs(instance, appSettingsProvider.get());
        return instance;
    }

    private StorageSettingActivity injectStorageSettingActivity(StorageSettingActivity instance) {
        StorageSettingInjector.injectPrefs(instance, appSettingsProvider.get());
        return instance;
    }

    private NewSettingsFragment injectNewSettingsFragment(NewSettingsFragment instance) {
        NewSettingsFragmentInjector.injectPreferences(instance, appSettingsProvider.get());
        NewSettingsFragmentInjector.injectDatabaseScheduler(instance, ioSchedulerProvider.get());
        NewSettingsFragmentInjector.injectMainScheduler(instance, mainThreadSchedulerProvider.get());
        return instance;
    }

    private MainActivity injectMainActivity(MainActivity instance) {
        MainActivityInjector.injectPreferences(instance, appSettingsProvider.get());
        MainActivityInjector.injectViewModel(instance, postRepositoryProvider.get());
        MainActivityInjector.injectMainScheduler(instance, mainThreadSchedulerProvider.get());
        MainActivityInjector.injectDatabaseScheduler(instance, ioSchedulerProvider.get());
        return instance;
    }

    private PostActivity injectPostActivity(PostActivity instance) {
        PostActivityInjector.injectRepository(instance, postRepositoryProvider.get());
        PostActivityInjector.injectDatabaseScheduler(instance, ioSchedulerProvider.get());
        return instance;
    }

    private HomePresenter injectHomePresenter(HomePresenter instance) {
        // Not cached: each call asks the module again, and a null result throws a
        // NullPointerException.
        HomePresenterInjector.injectClipboardManager(instance, ClipboardManagerFactory.provideClipboardManagerChecked(appModule));
        HomePresenterInjector.injectRepository(instance, postRepositoryProvider.get());
        // The network scheduler is the computation provider, which the module backs with its
        // thread-pool scheduler.
        HomePresenterInjector.injectNetworkScheduler(instance, computationSchedulerProvider.get());
        HomePresenterInjector.injectDatabaseScheduler(instance, ioSchedulerProvider.get());
        HomePresenterInjector.injectPreferences(instance, appSettingsProvider.get());
        return instance;
    }

    private DownloadsFragment injectDownloadsFragment(DownloadsFragment instance) {
        // The same repository singleton is set both as the repository and as the view model.
        DownloadsFragmentInjector.injectRepository(instance, postRepositoryProvider.get());
        DownloadsFragmentInjector.injectViewModel(instance, postRepositoryProvider.get());
        DownloadsFragmentInjector.injectMainScheduler(instance, mainThreadSchedulerProvider.get());
        DownloadsFragmentInjector.injectDatabaseScheduler(instance, ioSchedulerProvider.get());
        DownloadsFragmentInjector.injectPreferences(instance, appSettingsProvider.get());
        return instance;
    }

    private HomeFragment injectHomeFragment(HomeFragment instance) {
        HomeFragmentInjector.injectPreferences(instance, appSettingsProvider.get());
        HomeFragmentInjector.injectRepository(instance, postRepositoryProvider.get());
        HomeFragmentInjector.injectMainScheduler(instance, mainThreadSchedulerProvider.get());
        HomeFragmentInjector.injectDatabaseScheduler(instance, ioSchedulerProvider.get());
        return instance;
    }

    private MediaVideoPlayer injectMediaVideoPlayer(MediaVideoPlayer instance) {
        PlayerInjector.injectPrefs(instance, appSettingsProvider.get());
        return instance;
    }

    @Override
    public void inject(App target) {
        injectApp(target);
    }

    @Override
    public void inject(BillingManager target) {
        injectBillingManager(target);
    }

    @Override
    public void inject(KeepJobService target) {
        injectKeepJobService(target);
    }

    @Override
    public void inject(LocationSelectionActivity target) {
        injectLocationSelectionActivity(target);
    }

    @Override
    public void inject(StorageSettingActivity target) {
        injectStorageSettingActivity(target);
    }

    @Override
    public void inject(NewSettingsFragment target) {
        injectNewSettingsFragment(target);
    }

    @Override
    public void inject(MainActivity target) {
        injectMainActivity(target);
    }

    @Override
    public void inject(PostActivity target) {
        injectPostActivity(target);
    }

    @Override
    public void inject(HomePresenter target) {
        injectHomePresenter(target);
    }

    @Override
    public void inject(DownloadsFragment target) {
        injectDownloadsFragment(target);
    }

    @Override
    public void inject(HomeFragment target) {
        injectHomeFragment(target);
    }

    @Override
    public void inject(MediaVideoPlayer target) {
        injectMediaVideoPlayer(target);
    }

    @Override
    public void inject(VipDetailActivity target) {
        // Set straight on the field with no helper class, so userPrefs must stay visible to this
        // package.
        target.userPrefs = appSettingsProvider.get();
    }

    /**
     * Collects the one required AppModule. module(null) fails at once with a NullPointerException,
     * and build() without a module throws an IllegalStateException that names AppModule.
     */
    public static final class Builder {
        private AppModule module;

        private Builder() {
        }

        public AppComponent build() {
            if (module == null) {
                throw new IllegalStateException(AppModule.class.getCanonicalName() + " must be set");
            }
            return new DaggerAppComponent(this);
        }

        public Builder module(AppModule module) {
            this.module = dagger.internal.Preconditions.checkNotNull(module);
            return this;
        }
    }
}
