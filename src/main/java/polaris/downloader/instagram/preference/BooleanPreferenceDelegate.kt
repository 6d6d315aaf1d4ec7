/*
 * Backs a delegated Boolean property with one SharedPreferences key: reads give the stored value,
 * or the default when the key is absent, and writes go through apply, which updates memory at once
 * and saves to disk asynchronously.
 */
package polaris.downloader.instagram.preference

import android.content.SharedPreferences
import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty

internal class BooleanPreferenceDelegate(private val key: String,
                                         private val defaultValue: Boolean,
                                         private val preferences: SharedPreferences) : ReadWriteProperty<Any, Boolean> {
  override fun getValue(thisRef: Any, property: KProperty<*>): Boolean {
    return preferences.getBoolean(key, defaultValue)
  }

  override fun setValue(thisRef: Any, property: KProperty<*>, value: Boolean) {
    preferences.edit().putBoolean(key, value).apply()
  }
}
