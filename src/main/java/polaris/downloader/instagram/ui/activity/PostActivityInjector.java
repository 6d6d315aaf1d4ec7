/*
 * Static setters that place a database Scheduler and a PostRepository into PostActivity fields
 * before the activity uses them.
 */
package polaris.downloader.instagram.ui.activity;

import io.reactivex.Scheduler;

import polaris.downloader.instagram.ui.model.PostRepository;

public final class PostActivityInjector {

	public static void injectDatabaseScheduler(final PostActivity instance, final Scheduler scheduler) {
		instance.databaseScheduler = scheduler;
	}

	public static void injectRepository(final PostActivity instance, final PostRepository repository) {
		instance.postRepository = repository;
	}
}
