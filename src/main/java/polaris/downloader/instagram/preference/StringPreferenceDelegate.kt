/*
 * Backs a delegated String property with one SharedPreferences key: reads give the stored value or
 * the default, with !! turning a null result into an exception, and writes save through apply
 * asynchronously.
 */
package polaris.downloader.instagram.preference

import android.content.SharedPreferences
import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty

internal class StringPreferenceDelegate(private val key: String,
                                        private val defaultValue: String,
                                        private val preferences: SharedPreferences) : ReadWriteProperty<Any, String> {
  override fun getValue(thisRef: Any, property: KProperty<*>): String {
    return preferences.getString(key, defaultValue)!!
  }

  override fun setValue(thisRef: Any, property: KProperty<*>, value: String) {
    preferences.edit().putString(key, value).apply()
  }
}
