/*
 * Sets dependencies straight into NewSettingsFragment fields, with one static setter per field.
 * The caller must fill both Scheduler fields and the AppSettings field before the fragment uses
 * them.
 */
package polaris.downloader.instagram.settings.fragment;

import io.reactivex.Scheduler;

import polaris.downloader.instagram.settings.AppSettings;

public final class NewSettingsFragmentInjector {

	public static void injectDatabaseScheduler(final NewSettingsFragment instance, final Scheduler scheduler) {
		instance.databaseScheduler = scheduler;
	}

	public static void injectPreferences(final NewSettingsFragment instance, final AppSettings prefs) {
		instance.userPreferences = prefs;
	}

	public static void injectMainScheduler(final NewSettingsFragment instance, final Scheduler scheduler) {
		instance.mainScheduler = scheduler;
	}
}
