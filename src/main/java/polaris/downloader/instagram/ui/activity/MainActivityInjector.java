package polaris.downloader.instagram.ui.activity;

import io.reactivex.Scheduler;

import polaris.downloader.instagram.settings.AppSettings;
import polaris.downloader.instagram.ui.model.PostRepositoryImpl;

public final class MainActivityInjector {

	/**
	 * The field names don't match the method names: the UI scheduler goes into pendingTask.
	 */
	public static void injectUiScheduler(final MainActivity instance, final Scheduler scheduler) {
		instance.pendingTask = scheduler;
	}

	public static void injectPreferences(final MainActivity instance, final AppSettings prefs) {
		instance.userPrefs = prefs;
	}

	public static void injectViewModel(final MainActivity instance, final PostRepositoryImpl model) {
		instance.postModel = model;
	}

	/**
	 * The IO scheduler goes into pendingRequest; both take type y, so swapping calls swaps
	 * schedulers silently.
	 */
	public static void injectIoScheduler(final MainActivity instance, final Scheduler scheduler) {
		instance.pendingRequest = scheduler;
	}
}
