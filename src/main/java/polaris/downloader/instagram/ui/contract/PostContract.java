package polaris.downloader.instagram.ui.contract;

import android.content.Context;

import polaris.downloader.instagram.ui.model.Post;

/**
 * The view and presenter halves of the post screen's contract.
 */
public interface PostContract {

	interface HomeView {

		void showAvatar(String avatarUrl);

		void showDownloadProgress(int percent);

		void showCheckError(int status);

		void showUsername(String username);
		void onPostFound();

		void hideDownloadProgress();

		/**
		 * The image is a local path or an address; the media kind (0 image, 1 several, 2 video)
		 * picks the badge.
		 */
		void showPostImage(String image, int mediaKind);

		void hideCheckProgress();

		/**
		 * The hashtag and copy tools show only when the post has hashtags or a caption.
		 */
		void showTools(boolean hasHashtags, boolean hasCaption);

		void showEmptyState();

		void onDownloadFinished();

		void showContent();

		void showCaption(String caption);

		void showCheckProgress();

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

		String getPostId();

		void copyHashtags();

		String getClipboardText();

		boolean checkAndDownload(String url);

		boolean isValidUrl(String url);

		void onRepostClick();

		void onShareClick();

		void onCopyClick();

	}
}
