/*
 * Static helper that assigns the given AppSettings to a LocationSelectionActivity's
 * package-visible prefs field.
 */
package polaris.downloader.instagram.settings.activity;

import polaris.downloader.instagram.settings.AppSettings;

public final class LocationSelectionInjector {

            public static void injectPrefs(LocationSelectionActivity instance, AppSettings prefs) {

        instance.prefs = prefs;
    }
}
