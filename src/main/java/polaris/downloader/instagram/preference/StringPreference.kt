/*
 * Lets a property be declared as by prefs.stringPreference(key, default) over SharedPreferences.
 */
package polaris.downloader.instagram.preference

import android.content.SharedPreferences
import kotlin.properties.ReadWriteProperty

fun SharedPreferences.stringPreference(name: String, defaultValue: String)
    : ReadWriteProperty<Any, String> = StringPreferenceDelegate(name, defaultValue, this)
