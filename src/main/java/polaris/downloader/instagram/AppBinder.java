/*
 * Sets the given settings object as the app's userPrefs.
 */
package polaris.downloader.instagram;

import polaris.downloader.instagram.settings.AppSettings;

public final class AppBinder {
	public static void bindPurchasePrefs(App app, AppSettings prefs) {
		app.userPrefs = prefs;
	}
}
