/*
 * Checks two things with plain JUnit: how the cookie jar merges cookies into the global Cookies
 * store, and that Gson-parsed response beans can be Java-serialized. The jar test saves two
 * responses in turn and reads the merged string back from Cookies.getInstance(). The serialization
 * test writes each parsed bean to an ObjectOutputStream. Java throws NotSerializableException if
 * any object reachable from a bean is not Serializable, so the test fails on the first such type.
 */
package polaris.downloader.instagram.extractor

import com.google.gson.Gson
import java.io.ByteArrayOutputStream
import java.io.ObjectOutputStream
import okhttp3.Cookie
import okhttp3.HttpUrl
import org.junit.Assert.assertEquals
import org.junit.Test
import polaris.downloader.instagram.extractor.bean.Cookies
import polaris.downloader.instagram.extractor.bean.PostListResponse
import polaris.downloader.instagram.extractor.bean.SearchResponse
import polaris.downloader.instagram.extractor.bean.StoryUserListModel
import polaris.downloader.instagram.extractor.bean.UserModel

class InstagramResponsesTest {

    @Test
    fun aLaterResponseKeepsTheCookiesItDoesNotSet() {
        val url = HttpUrl.get("https://www.instagram.com/")
        // Cookie.parse returns null for a header it cannot parse, hence the non-null assertion.
        fun cookie(name: String, value: String) = Cookie.parse(url, "$name=$value")!!
        // Cookies is a process-wide store, so it is reset here before the jar writes into it.
        Cookies.setCookies("")
        val jar = InsCookieJar()
        jar.saveFromResponse(url, listOf(cookie("sessionid", "s1"), cookie("csrftoken", "t1")))
        // This response sets only csrftoken, so the merge keeps sessionid=s1 from the first
        // response and replaces t1 with t2; each pair is written as name=value; in the order the
        // names first appeared.
        jar.saveFromResponse(url, listOf(cookie("csrftoken", "t2")))
        assertEquals("sessionid=s1;csrftoken=t2;", Cookies.getInstance().all)
    }

    @Test
    fun populatedResponsesCanBeSerialized() {
        val gson = Gson()
        // The JSON fills the nested objects, even empty ones such as page_info, dimensions, owner,
        // location and header_media, so each nested bean type is instantiated; a null field would
        // be skipped by the serializer and would hide a type that cannot be serialized.
        listOf(
            gson.fromJson("""{"status":"ok","data":{"user":{"edge_owner_to_timeline_media":{"count":1,"page_info":{},
                "edges":[{"node":{"id":"1","dimensions":{},"owner":{},"edge_media_to_caption":{"edges":[{"node":{"text":"t"}}]}}}]}}}}""",
                PostListResponse::class.java),
            gson.fromJson("""{"status":"ok","data":{"user":{"feed_reels_tray":{"edge_reels_tray_to_reel":{"edges":[{"node":{"id":"1"}}]}}}}}""",
                StoryUserListModel::class.java),
            gson.fromJson("""{"status":"ok","user":{"username":"alice"},"effect_config":{"ar_effects":[]}}""", UserModel::class.java),
            gson.fromJson("""{"status":"ok","hashtags":[{"position":0,"hashtag":{"name":"sea"}}],"users":[{"position":1,"user":{"username":"alice"}}],
                "places":[{"position":2,"place":{"title":"Rome","location":{},"header_media":{}}}]}""", SearchResponse::class.java)
        ).forEach { ObjectOutputStream(ByteArrayOutputStream()).writeObject(it) }
    }
}
