/*
 * Static setters that write dependencies into HomePresenter fields. These are a clipboard manager,
 * AppSettings, a PostRepository and two Schedulers, one for network work and one for database
 * work.
 */
package polaris.downloader.instagram.ui.presenter;

import android.content.ClipboardManager;

import io.reactivex.Scheduler;

import polaris.downloader.instagram.settings.AppSettings;
import polaris.downloader.instagram.ui.model.PostRepository;

public final class HomePresenterInjector {

	public static void injectClipboardManager(final HomePresenter instance, final ClipboardManager manager) {
		instance.clipboardManager = manager;
	}

	/**
	 * The network and database Schedulers share a type. Passing one to the other's setter compiles
	 * but fills the other field.
	 */
	public static void injectNetworkScheduler(final HomePresenter instance, final Scheduler scheduler) {
		instance.networkScheduler = scheduler;
	}

	public static void injectPreferences(final HomePresenter instance, final AppSettings prefs) {
		instance.userPreferences = prefs;
	}

	public static void injectRepository(final HomePresenter instance, final PostRepository repository) {
		instance.postRepository = repository;
	}

	public static void injectDatabaseScheduler(final HomePresenter instance, final Scheduler scheduler) {
		instance.databaseScheduler = scheduler;
	}
}
