/*
 * Writes injected dependencies into MainActivity fields through static setters, one per field. The
 * two Scheduler setters take the same type, so only the method name decides which field gets set.
 * injectViewModel stores a PostRepositoryImpl.
 */
package polaris.downloader.instagram.ui.activity;

import io.reactivex.Scheduler;

import polaris.downloader.instagram.settings.AppSettings;
import polaris.downloader.instagram.ui.model.PostRepositoryImpl;

public final class MainActivityInjector {

	public static void injectMainScheduler(final MainActivity instance, final Scheduler scheduler) {
		instance.mainScheduler = scheduler;
	}

	public static void injectPreferences(final MainActivity instance, final AppSettings prefs) {
		instance.userPrefs = prefs;
	}

	public static void injectViewModel(final MainActivity instance, final PostRepositoryImpl model) {
		instance.postModel = model;
	}

	public static void injectDatabaseScheduler(final MainActivity instance, final Scheduler scheduler) {
		instance.databaseScheduler = scheduler;
	}
}
