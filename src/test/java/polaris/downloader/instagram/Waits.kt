package polaris.downloader.instagram

import android.os.Looper
import org.junit.Assert.fail
import org.robolectric.Shadows.shadowOf

/** Runs the main looper until [condition] holds, while the app's worker threads go on; fails after about 15 s. */
fun waitFor(what: String = "the condition", condition: () -> Boolean) {
    // 300 rounds of 50 ms give the 15 s limit, plus the time spent idling.
    repeat(300) {
        // Posted main-thread work runs before each check. The sleep gives worker threads time to
        // post more.
        shadowOf(Looper.getMainLooper()).idle()
        if (condition()) return
        Thread.sleep(50)
    }
    fail("timed out waiting for $what")
}
