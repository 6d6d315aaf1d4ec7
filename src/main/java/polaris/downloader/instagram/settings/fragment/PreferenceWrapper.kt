/*
 * Wraps one Preference in a private property and exposes nothing else.
 */
package polaris.downloader.instagram.settings.fragment

import android.preference.Preference

class PreferenceWrapper(private val preference: Preference)
