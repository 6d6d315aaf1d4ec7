package polaris.downloader.instagram.settings.fragment;

import io.reactivex.Scheduler;

import polaris.downloader.instagram.settings.AppSettings;

public final class NewSettingsFragmentInjector {

	/**
	 * Each method only assigns one field, so calling order doesn't matter and a second call
	 * replaces the earlier value.
	 */
	public static void injectScheduler(final NewSettingsFragment instance, final Scheduler ioScheduler) {
		instance.databaseScheduler = ioScheduler;
	}

	public static void injectPreferences(final NewSettingsFragment instance, final AppSettings prefs) {
		instance.userPreferences = prefs;
	}

	/**
	 * Both scheduler parameters share type y, so only the method name picks the target field.
	 */
	public static void injectMainScheduler(final NewSettingsFragment instance, final Scheduler scheduler) {
		instance.mainScheduler = scheduler;
	}
}
