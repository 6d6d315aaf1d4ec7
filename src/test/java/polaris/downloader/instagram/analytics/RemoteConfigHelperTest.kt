/*
 * Tests RemoteConfigHelper against Firebase Remote Config running on its defaults under
 * Robolectric. Before each test, setUp creates a FirebaseApp if none exists and calls fetch. The
 * tests then read values from the defaults, or parse a placement string set with setDefaults.
 */
package polaris.downloader.instagram.analytics

import org.robolectric.RuntimeEnvironment
import com.google.firebase.FirebaseApp
import com.google.firebase.FirebaseOptions
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class RemoteConfigHelperTest {

    @Before
    fun setUp() {
        val context = RuntimeEnvironment.getApplication()
        // initializeApp throws if the default app already exists, so it runs only when no app is
        // registered.
        if (FirebaseApp.getApps(context).isEmpty()) FirebaseApp.initializeApp(context,
            FirebaseOptions.Builder().setApplicationId("1:1:android:1").setProjectId("p").setApiKey("k").build())
        RemoteConfigHelper.fetch()
    }

    @Test
    fun defaultsResourceGivesTheFreeDownloadCount() {
        // With only the defaults in place, the free download count is expected to be 5 and the
        // home native slot to have no placements.
        assertEquals(5L, RemoteConfigHelper.getLong("ad_free_download_count"))
        assertEquals(0, RemoteConfigHelper.getPlacements("slot_homepage_native").size)
    }

    @Test
    fun placementsKeepIntervalAndEcpm() {
        // Entries are source:key[:interval[:ecpm]]. "adm:key1:60" gives interval 60 and ecpm -1,
        // "fb:key2:120:35" gives 120 and 35, "mp:key3" falls back to 3600 and -1, and "bad" is
        // dropped.
        FirebaseRemoteConfig.getInstance().setDefaults(mapOf<String, Any>(
            "slot" to "adm:key1:60;fb:key2:120:35;mp:key3;bad"))
        val list = RemoteConfigHelper.getPlacements("slot")
        assertEquals(listOf("adm", "fb", "mp"), list.map { it.source })
        assertEquals(listOf(60, 120, 3600), list.map { it.interval })
        assertEquals(listOf(-1, 35, -1), list.map { it.ecpm })
    }
}
