package polaris.downloader.instagram

import androidx.core.content.FileProvider
import com.liulishuo.okdownload.OkDownload

/**
 * The app as Robolectric starts it for each test. Android starts the application once per
 * process; Robolectric starts a new one per test in the same JVM, each with its own folders, so
 * the downloader singleton that App.onCreate installs and the FileProvider's cached folders of
 * the last test are cleared first.
 */
class TestApp : App() {
    override fun onCreate() {
        // The field is static, so null is passed as the receiver. Clearing it lets App.onCreate
        // install a downloader for this test's folders.
        OkDownload::class.java.getDeclaredField("singleton").apply { isAccessible = true }.set(null, null)
        (FileProvider::class.java.getDeclaredField("sCache").apply { isAccessible = true }.get(null) as MutableMap<*, *>).clear()
        // Both caches are cleared before super.onCreate so the app fills them anew.
        super.onCreate()
    }
}
