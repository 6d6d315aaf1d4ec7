/*
 * Backs a delegated Int property with one SharedPreferences key: reads give the stored value or
 * the default when absent, and writes go through apply, saving to disk asynchronously.
 */
package polaris.downloader.instagram.preference

import android.content.SharedPreferences
import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty

internal class IntPreferenceDelegate(private val key: String,
                                     private val defaultValue: Int,
                                     private val preferences: SharedPreferences) : ReadWriteProperty<Any, Int> {
  override fun getValue(thisRef: Any, property: KProperty<*>): Int {
    return preferences.getInt(key, defaultValue)
  }

  override fun setValue(thisRef: Any, property: KProperty<*>, value: Int) {
    preferences.edit().putInt(key, value).apply()
  }
}
