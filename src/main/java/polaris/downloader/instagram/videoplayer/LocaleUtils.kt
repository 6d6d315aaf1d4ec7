package polaris.downloader.instagram.videoplayer

import android.app.Activity
import android.content.Context
import android.content.res.Configuration
import android.media.AudioManager
import android.os.Build
import java.util.Locale
import polaris.downloader.instagram.settings.AppSettings

/**
 * The app's language (the stored index into DownloadConfig.locales, 0 = the system's) and the
 * player's volume and brightness.
 */
class LocaleUtils private constructor(context: Context) {

    /**
     * Each instance opens its own AppSettings over the "settings" preferences file.
     */
    private val settings = AppSettings(context.getSharedPreferences("settings", Context.MODE_PRIVATE))

    var languageIndex: Int
        get() = settings.language
        set(value) {
            settings.language = value
        }

    companion object {
        /**
         * Returns a new instance on every call; the application context keeps it from holding an
         * activity.
         */
        @JvmStatic
        fun getInstance(context: Context) = LocaleUtils(context.applicationContext ?: context)

        /**
         * locales[0] from API 24 on; earlier versions use the single, deprecated locale field.
         */
        @JvmStatic
        fun getSystemLocale(context: Context): Locale? =
            if (Build.VERSION.SDK_INT >= 24) context.resources.configuration.locales[0]
            else @Suppress("DEPRECATION") context.resources.configuration.locale

        /** [context] in [locale]; its own resources follow too. A null locale leaves it as it is. */
        @JvmStatic
        fun applyLocale(context: Context, locale: Locale?): Context {
            if (locale == null) return context
            // A copy, so the context's configuration changes only through updateConfiguration
            // below.
            val config = Configuration(context.resources.configuration)
            config.setLocale(locale)
            // This changes the given context's own resources too, not just the returned context.
            @Suppress("DEPRECATION")
            context.resources.updateConfiguration(config, context.resources.displayMetrics)
            return context.createConfigurationContext(config)
        }

        /** Makes [locale] the default of this process, for code that formats without a context. */
        @JvmStatic
        fun persistLocale(context: Context, locale: Locale?) {
            // A null locale leaves the default unchanged; context is not used.
            locale?.let { Locale.setDefault(it) }
        }

        private fun audio(context: Context) = context.getSystemService(Context.AUDIO_SERVICE) as AudioManager

        @JvmStatic
        fun getVolume(context: Context) = audio(context).getStreamVolume(AudioManager.STREAM_MUSIC)

        @JvmStatic
        fun getMaxVolume(context: Context) = audio(context).getStreamMaxVolume(AudioManager.STREAM_MUSIC)

        /**
         * Flag 0 changes the volume without showing the system volume panel.
         */
        @JvmStatic
        fun setVolume(context: Context, volume: Int) =
            audio(context).setStreamVolume(AudioManager.STREAM_MUSIC, volume, 0)

        /** The window brightness of [context]'s activity, 0..1; half when it follows the system. */
        @JvmStatic
        fun getBrightness(context: Context): Float {
            // A non-activity context and the -1 "follow the system" value both read as 0.5.
            val value = (context as? Activity)?.window?.attributes?.screenBrightness ?: -1f
            return if (value < 0) 0.5f else value
        }

        @JvmStatic
        fun setBrightness(context: Context, brightness: Float) {
            val window = (context as? Activity)?.window ?: return
            // Clamped to 0.01..1, so 0 becomes 0.01 and 1.5 becomes 1; reassigning attributes
            // applies the change.
            window.attributes = window.attributes.apply { screenBrightness = brightness.coerceIn(0.01f, 1f) }
        }
    }
}
