package polaris.downloader.instagram.ui.fragment;

import io.reactivex.Scheduler;

import polaris.downloader.instagram.settings.AppSettings;
import polaris.downloader.instagram.ui.model.PostRepository;

public final class SecondaryFragmentInjector {

	/**
	 * Injected IO scheduler is stored in mainScheduler and the UI one in databaseScheduler, as the
	 * names here state.
	 */
	public static void injectIoScheduler(final HomeFragment instance, final Scheduler scheduler) {
		instance.mainScheduler = scheduler;
	}

	public static void injectPreferences(final HomeFragment instance, final AppSettings prefs) {
		instance.userPrefs = prefs;
	}

	public static void injectRepository(final HomeFragment instance, final PostRepository repository) {
		instance.postRepository = repository;
	}

	/**
	 * Same y type as the IO scheduler, so swapping calls compiles silently.
	 */
	public static void injectUiScheduler(final HomeFragment instance, final Scheduler scheduler) {
		instance.databaseScheduler = scheduler;
	}
}
