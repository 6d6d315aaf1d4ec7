/*
 * These tests check that TextCodec's joined encoding of a list comes back unchanged and that null
 * and empty input stay distinct.
 */
package polaris.downloader.instagram.util

import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class TextCodecTest {

    @Test
    fun joinedPathsComeBackInOrder() {
        // stored posts keep their file paths and image links joined this way
        val paths = listOf("/sdcard/Download/a_b.jpg", "https://x/y.mp4?q=1&_nc=2", "ü 中")
        assertEquals(paths, TextCodec.splitAndDecode(TextCodec.joinEncoded(paths)))
    }

    @Test
    fun nullAndEmptyAreKeptApart() {
        assertEquals(emptyList<String>(), TextCodec.splitAndDecode(null))
        // Null splits to an empty list, but joining an empty list yields text that splits into one
        // empty string.
        assertEquals(listOf(""), TextCodec.splitAndDecode(TextCodec.joinEncoded(emptyList())))
        assertEquals("", TextCodec.encodeBase64(null))
    }
}
