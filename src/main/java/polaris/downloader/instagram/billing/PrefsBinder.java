/*
 * Sets the given settings object as the billing manager's purchasePrefs, for use when injection
 * has not filled it.
 */
package polaris.downloader.instagram.billing;

import polaris.downloader.instagram.settings.AppSettings;

public final class PrefsBinder {
	public static void bindPrefs(BillingManager manager, AppSettings prefs) {
		manager.purchasePrefs = prefs;
	}
}
