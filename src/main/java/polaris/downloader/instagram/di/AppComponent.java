/*
 * Lists the objects the dependency graph can fill in. Each inject method takes an instance that
 * some other code has already created, such as the application, a service, an activity, a
 * fragment, the presenter or the video player. It sets that instance's dependencies from shared
 * providers. DaggerAppComponent is the implementation, obtained through its Builder with an
 * AppModule.
 */
package polaris.downloader.instagram.di;

import polaris.downloader.instagram.App;
import polaris.downloader.instagram.billing.BillingManager;
import polaris.downloader.instagram.keepalive.KeepJobService;
import polaris.downloader.instagram.settings.activity.LocationSelectionActivity;
import polaris.downloader.instagram.settings.activity.StorageSettingActivity;
import polaris.downloader.instagram.settings.fragment.NewSettingsFragment;
import polaris.downloader.instagram.ui.activity.MainActivity;
import polaris.downloader.instagram.ui.activity.PostActivity;
import polaris.downloader.instagram.ui.activity.VipDetailActivity;
import polaris.downloader.instagram.ui.fragment.DownloadsFragment;
import polaris.downloader.instagram.ui.fragment.HomeFragment;
import polaris.downloader.instagram.ui.presenter.HomePresenter;
import polaris.downloader.instagram.videoplayer.MediaVideoPlayer;

public interface AppComponent {
    void inject(App target);

    void inject(BillingManager target);

    void inject(KeepJobService target);

    void inject(LocationSelectionActivity target);

    void inject(StorageSettingActivity target);

    void inject(NewSettingsFragment target);

    void inject(MainActivity target);

    void inject(PostActivity target);

    void inject(HomePresenter target);

    void inject(DownloadsFragment target);

    void inject(HomeFragment target);

    void inject(MediaVideoPlayer target);

    void inject(VipDetailActivity target);
}
