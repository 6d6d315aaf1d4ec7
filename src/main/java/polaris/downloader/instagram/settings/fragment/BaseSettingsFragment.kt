package polaris.downloader.instagram.settings.fragment

import android.os.Bundle
import android.preference.CheckBoxPreference
import android.preference.Preference
import android.preference.PreferenceFragment

/**
 * Provides a base layer of functionality to make Preference frustration easier to handle.
 */
abstract class BaseSettingsFragment : PreferenceFragment() {


    private var viewCache: HashMap<Any, Any>? = null

    protected abstract fun getPreferencesResource(): Int

    /**
     * Adds a clickable preference to the list and handles the [onClick] event.
     */
    protected fun clickablePreference(preference: String, enabled: Boolean = true, summary: String? = null, onClick: () -> Unit) {
            // Wraps onClick so callers that don't need the preference get no wrapper argument.
            clickableDynamicPreference(preference, enabled, summary) { onClick() }
    }


    /**
     * Adds a clickable preference to the list with a reference to the preference and handles the [onClick] event.
     */
    protected fun clickableDynamicPreference(preference: String, enabled: Boolean = true, summary: String? = null, onClick: (PreferenceWrapper) -> Unit) {
        findPreference(preference).apply {
            isEnabled = enabled
            // A null summary keeps whatever summary the preference already has.
            summary?.let { this.summary = it }

            val pr = PreferenceWrapper(this)

            // Returning true marks the click as handled.
            onPreferenceClickListener = Preference.OnPreferenceClickListener {
                onClick(pr)
                true
            }
        }
    }

    /**
     * Adds a checkbox preference to the list and initializes it as [checked]. Handles [onCheckChange] events.
     */
    protected fun checkBoxPreference(preference: String, checked: Boolean, enabled: Boolean = true, summary: String? = null, onCheckChange: (Boolean) -> Unit) {
        (findPreference(preference) as CheckBoxPreference).apply {
            // The caller's checked value replaces any state loaded from storage.
            isChecked = checked
            isEnabled = enabled
            summary?.let { this.summary = it }

            onPreferenceChangeListener = Preference.OnPreferenceChangeListener { _, any ->
                onCheckChange(any as Boolean)
                // Returning true lets the new checked state be stored.
                true
            }
        }
    }

    open fun clearViewCache() {
        viewCache?.clear();
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Loads the subclass XML; findPreference and the helpers above work only after this.
        addPreferencesFromResource(getPreferencesResource())
    }

    override fun onDestroyView() {
        super.onDestroyView()

        clearViewCache()
    }
}
