/*
 * Static helper that assigns the given AppSettings to a KeepJobService instance's public prefs
 * field.
 */
package polaris.downloader.instagram.keepalive;

import polaris.downloader.instagram.settings.AppSettings;

public final class KeepJobServiceInjector {

        public static void injectPrefs(KeepJobService instance, AppSettings prefs) {

            instance.prefs = prefs;
        }
    }
