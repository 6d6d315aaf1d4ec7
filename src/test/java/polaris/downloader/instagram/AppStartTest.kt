package polaris.downloader.instagram

import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class AppStartTest {

    @Test
    fun onCreateBuildsTheComponentAndInjectsSettings() {
        val app = RuntimeEnvironment.getApplication() as App
        assertNotNull(app.userPrefs)
        assertEquals(5L, polaris.downloader.instagram.analytics.RemoteConfigHelper.getLong("ad_free_download_count"))
    }
}
