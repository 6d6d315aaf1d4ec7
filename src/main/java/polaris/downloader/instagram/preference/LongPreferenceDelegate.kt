/*
 * Backs a delegated Long property with one SharedPreferences key: reads give the stored value or
 * the default when absent, and writes go through apply, saving to disk asynchronously.
 */
package polaris.downloader.instagram.preference

import android.content.SharedPreferences
import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty

internal class LongPreferenceDelegate(private val key: String,
                                      private val defaultValue: Long,
                                      private val preferences: SharedPreferences) : ReadWriteProperty<Any, Long> {
  override fun getValue(thisRef: Any, property: KProperty<*>): Long {
    return preferences.getLong(key, defaultValue)
  }

  override fun setValue(thisRef: Any, property: KProperty<*>, value: Long) {
    preferences.edit().putLong(key, value).apply()
  }
}
