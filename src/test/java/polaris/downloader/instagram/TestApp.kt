package polaris.downloader.instagram

import com.liulishuo.okdownload.OkDownload

/**
 * The app as Robolectric starts it for each test. Android starts the application once per
 * process; Robolectric starts a new one per test in the same JVM, so the downloader singleton
 * that App.onCreate installs is cleared first.
 */
class TestApp : App() {
    override fun onCreate() {
        OkDownload::class.java.getDeclaredField("singleton").apply { isAccessible = true }.set(null, null)
        super.onCreate()
    }
}
