/*
 * Holds download settings in a single object: the public Downloads subfolder where files are
 * saved, a replaceable ad slot and a fixed list of locales.
 */
package polaris.downloader.instagram.config

import android.os.Environment
import java.io.File
import java.util.Locale
import polaris.downloader.instagram.constant.Constants

/**
 * Config to download insta media
 *
 */
object DownloadConfig {

    /**
     * A path where download files will be stored to
     */
    val downloadPath: String = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS).path +
            File.separator + "InsTakeDownloader" + File.separator

    /**
     * Declared var, so other code may swap the slot at runtime.
     */
    var interstitialSlot = Constants.AD_SLOT_DOWNLOAD_INSTERSTITIAL

    /**
     * The first entry is null rather than a Locale, and Chinese uses the country-specific TAIWAN
     * and SIMPLIFIED_CHINESE constants.
     */
    val locales = listOf(null, Locale("de"), Locale("es"), Locale("en"),
            Locale("fil"), Locale("fr"), Locale("in"), Locale("it"), Locale("ms"), Locale("pt"),
            Locale("ru"), Locale("tr"), Locale("ar"), Locale("fa"),
            Locale("hi"), Locale("th"), Locale("ko"), Locale.TAIWAN, Locale.SIMPLIFIED_CHINESE, Locale("ja"))
}
