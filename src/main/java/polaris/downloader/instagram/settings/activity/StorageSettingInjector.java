/*
 * Static helper that assigns the given AppSettings to a StorageSettingActivity's package-visible
 * prefs field.
 */
package polaris.downloader.instagram.settings.activity;

import polaris.downloader.instagram.settings.AppSettings;

public final class StorageSettingInjector {


        public static void injectPrefs(StorageSettingActivity instance, AppSettings prefs) {

        instance.prefs = prefs;
    }
}
