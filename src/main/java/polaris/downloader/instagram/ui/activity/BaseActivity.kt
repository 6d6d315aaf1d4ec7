/*
 * Base activity that applies the chosen app language before resources load and forwards permission
 * results to PermissionsManager.
 */
package polaris.downloader.instagram.ui.activity

import android.content.Context
import androidx.appcompat.app.AppCompatActivity
import com.anthonycr.grant.PermissionsManager
import polaris.downloader.instagram.config.DownloadConfig
import polaris.downloader.instagram.videoplayer.LocaleUtils

abstract class BaseActivity : AppCompatActivity() {

    override fun attachBaseContext(newBase: Context) {
        // Language index 0 follows the device locale; any other index selects from
        // DownloadConfig.locales, so it must stay within that table.
        val locale = if (LocaleUtils.getInstance(newBase).languageIndex == 0) {
            LocaleUtils.getSystemLocale(newBase)
        } else {
            DownloadConfig.locales[LocaleUtils.getInstance(newBase).languageIndex]
        }
        super.attachBaseContext(LocaleUtils.applyLocale(newBase, locale))
    }

    /**
     * PermissionsManager is notified before the superclass handles the result.
     */
    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        PermissionsManager.getInstance().notifyPermissionsChange(permissions, grantResults)
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
    }

}
