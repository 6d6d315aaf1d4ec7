/*
 * Sets a MediaVideoPlayer's package-private userPrefs field directly to the given AppSettings
 * instance.
 */
package polaris.downloader.instagram.videoplayer;

import polaris.downloader.instagram.settings.AppSettings;

public final class PlayerInjector {
    public static void injectPrefs(MediaVideoPlayer view, AppSettings prefs) {
        view.userPrefs = prefs;
    }
}
