/*
 * Static setters that write dependencies into DownloadsFragment fields, one per field. They must
 * be called before the fragment uses any of those fields.
 */
package polaris.downloader.instagram.ui.fragment;

import io.reactivex.Scheduler;

import polaris.downloader.instagram.settings.AppSettings;
import polaris.downloader.instagram.ui.model.PostRepository;
import polaris.downloader.instagram.ui.model.PostRepositoryImpl;

/**
 * Two parameter types are shared, Scheduler twice and PostRepository with PostRepositoryImpl, so
 * watch which field each method sets.
 */
public final class DownloadsFragmentInjector {

	public static void injectMainScheduler(final DownloadsFragment instance, final Scheduler scheduler) {
		instance.mainScheduler = scheduler;
	}

	public static void injectPreferences(final DownloadsFragment instance, final AppSettings prefs) {
		instance.userPrefs = prefs;
	}

	public static void injectRepository(final DownloadsFragment instance, final PostRepository repository) {
		instance.postRepository = repository;
	}

	/**
	 * The PostRepositoryImpl goes into fileRepository, while injectRepository fills
	 * postRepository. The fragment therefore holds two repository fields that can point at
	 * different objects.
	 */
	public static void injectViewModel(final DownloadsFragment instance, final PostRepositoryImpl viewModel) {
		instance.fileRepository = viewModel;
	}

	public static void injectDatabaseScheduler(final DownloadsFragment instance, final Scheduler scheduler) {
		instance.databaseScheduler = scheduler;
	}
}
