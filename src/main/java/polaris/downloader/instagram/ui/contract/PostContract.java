package polaris.downloader.instagram.ui.contract;

import android.content.Context;

import polaris.downloader.instagram.ui.model.Post;

/**
 * The view and presenter halves of the post screen's contract.
 */
public interface PostContract {

	interface HomeView {

		void showMessage(String message);

		void showMessageRes(int messageRes);

		void setProgressRes(int messageRes);

		void setProgressText(String message);
		void onPostFound();

		void showProgress();

		/**
		 * Carries both a text and a resource id for the same error.
		 */
		void showError(String message, int messageRes);

		void hideProgress();

		/**
		 * isShare tells the view which button set the enabled state applies to.
		 */
		void setButtonsEnabled(boolean enabled, boolean isShare);

		void showEmptyState();

		void refreshView();

		void showContent();

		void openUrl(String url);

		void finishView();

		Context getContext();

	}

	interface HomePresenter {

		void onResume();

		Post getPost();

		void onDestroy();

		/**
		 * Must be called before the other presenter methods that drive the view.
		 */
		void attachView(HomeView view);

		String getTitle();

		void loadPost();

		String getClipboardText();

		boolean isDownloadable(String url);

		boolean isValidUrl(String url);

		void onSaveClick();

		void onShareClick();

		void onDownloadClick();

	}
}
