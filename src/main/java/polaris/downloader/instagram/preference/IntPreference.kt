/*
 * Lets a property be declared as by prefs.intPreference(key, default).
 */
package polaris.downloader.instagram.preference

import android.content.SharedPreferences
import kotlin.properties.ReadWriteProperty

fun SharedPreferences.intPreference(name: String, defaultValue: Int)
    : ReadWriteProperty<Any, Int> = IntPreferenceDelegate(name, defaultValue, this)
