/*
 * Lets a property be declared as by prefs.longPreference(key, default).
 */
package polaris.downloader.instagram.preference

import android.content.SharedPreferences
import kotlin.properties.ReadWriteProperty

fun SharedPreferences.longPreference(name: String, defaultValue: Long)
    : ReadWriteProperty<Any, Long> = LongPreferenceDelegate(name, defaultValue, this)
