/*
 * Dagger factory that creates a new PostRepositoryImpl from the Application its provider supplies.
 * get, createViewModel and the static provideViewModel all end in the same constructor call.
 * createFactory wraps a provider in a factory.
 */
package polaris.downloader.instagram.ui.model;

import android.app.Application;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ViewModelFactory implements Factory<PostRepositoryImpl> {
	private final Provider<Application> applicationProvider;

	public ViewModelFactory(final Provider<Application> applicationProvider) {
		this.applicationProvider = applicationProvider;
	}

	/**
	 * Each call builds a fresh repository and asks the provider for the Application again. Nothing
	 * is cached here.
	 */
	public static PostRepositoryImpl provideViewModel(Provider<Application> applicationProvider) {
		return new PostRepositoryImpl(applicationProvider.get());
	}

	public static ViewModelFactory createFactory(final Provider<Application> applicationProvider) {
		return new ViewModelFactory(applicationProvider);
	}

	@Override
	public PostRepositoryImpl get() {
		return createViewModel();
	}

	public PostRepositoryImpl createViewModel() {
		return provideViewModel(applicationProvider);
	}
}
