/*
 * Static setters that write dependencies into HomeFragment fields: two Schedulers, the AppSettings
 * and a PostRepository. They must run before the fragment reads those fields. Because both
 * Scheduler setters share a signature, swapping them would still compile.
 */
package polaris.downloader.instagram.ui.fragment;

import io.reactivex.Scheduler;

import polaris.downloader.instagram.settings.AppSettings;
import polaris.downloader.instagram.ui.model.PostRepository;

public final class HomeFragmentInjector {

	public static void injectMainScheduler(final HomeFragment instance, final Scheduler scheduler) {
		instance.mainScheduler = scheduler;
	}

	public static void injectPreferences(final HomeFragment instance, final AppSettings prefs) {
		instance.userPrefs = prefs;
	}

	public static void injectRepository(final HomeFragment instance, final PostRepository repository) {
		instance.postRepository = repository;
	}

	public static void injectDatabaseScheduler(final HomeFragment instance, final Scheduler scheduler) {
		instance.databaseScheduler = scheduler;
	}
}
