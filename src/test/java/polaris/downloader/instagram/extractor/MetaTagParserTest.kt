/*
 * Tests MetaTagParser.findOgMetaContent, which takes HTML text and the part of an og: property
 * after the prefix, and returns that tag's content value or null.
 */
package polaris.downloader.instagram.extractor

import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class MetaTagParserTest {

    @Test
    fun findsOgContentInEachQuotingAndOrder() {
        // The three cases cover double quotes, single quotes with content placed before property,
        // and unquoted values given with name= instead of property=.
        assertEquals("https://a/b.jpg",
            MetaTagParser.findOgMetaContent("<meta property=\"og:image\" content=\"https://a/b.jpg\" />", "image"))
        assertEquals("v.mp4",
            MetaTagParser.findOgMetaContent("<meta content='v.mp4' property='og:video' >", "video"))
        assertEquals("https://a/c.jpg",
            MetaTagParser.findOgMetaContent("<meta name=og:image content=https://a/c.jpg>", "image"))
    }

    @Test
    fun missingTagOrTextGivesNull() {
        // A page that has only another og property gives null, and so does null text.
        assertNull(MetaTagParser.findOgMetaContent("<meta property=\"og:title\" content=\"t\">", "image"))
        assertNull(MetaTagParser.findOgMetaContent(null, "image"))
    }
}
