/*
 * Lets a property be declared as by prefs.booleanPreference(key, default) over SharedPreferences.
 */
package polaris.downloader.instagram.preference

import android.content.SharedPreferences
import kotlin.properties.ReadWriteProperty

fun SharedPreferences.booleanPreference(name: String, defaultValue: Boolean)
    : ReadWriteProperty<Any, Boolean> = BooleanPreferenceDelegate(name, defaultValue, this)
