/*
 * Classifies a link with anchored regexes and turns it into a Post along one of two routes. Post
 * and tv links go to the media-info API by shortcode. Story and highlight links are read from the
 * page's og meta tags, after a login check. Network failures yield null. When nothing can be
 * downloaded, the result is a Post with no media and a failure code in status. Profile and
 * unrecognised links fail without any request. Login is judged from the WebView cookie store.
 */
package polaris.downloader.instagram.extractor

import android.text.TextUtils
import android.webkit.CookieManager
import java.io.IOException
import java.util.regex.Pattern
import polaris.downloader.instagram.App
import polaris.downloader.instagram.constant.Constants
import polaris.downloader.instagram.extractor.bean.MediaInfoResponse
import polaris.downloader.instagram.ui.model.Post
import polaris.downloader.instagram.util.NetworkUtils

/**
 * Reads a post from Instagram: the kinds of link it knows, and [extract], which fills a [Post].
 */
object InstagramPostExtractor {
    private const val HOST = "^https?://(?:www\\.|m\\.)?instagram\\.com/"
    /**
     * Group 1 is the kind and group 2 the shortcode: .../reel/Cx9_a-1/?igsh=1 gives group 2
     * Cx9_a-1. The shortcode method relies on this numbering.
     */
    private val POST = Pattern.compile("$HOST(p|reel|reels)/([\\w-]+)")
    private val TV = Pattern.compile("$HOST(tv)/([\\w-]+)")
    /**
     * Also catches s/ short links, so extract treats them as highlights and they need
     * HIGHLIGHT_LOGIN.
     */
    private val HIGHLIGHT = Pattern.compile("$HOST(stories/highlights/\\d+|s/[\\w-]+)")
    /**
     * The lookahead keeps highlight links out, and group 2 is the username that extractFromPage
     * reads.
     */
    private val STORY = Pattern.compile("$HOST(stories/(?!highlights/)([\\w.]+)/\\d+)")
    private val STORY_SHORT = Pattern.compile("$HOST(s/[\\w-]+)")
    /**
     * The lookahead rules out the reserved first segments. Because the pattern ends in $, only a
     * single name segment with an optional slash and query matches: instagram.com/some.name/?hl=en
     * does, instagram.com/some.name/extra does not.
     */
    private val PROFILE = Pattern.compile("$HOST(?!p/|reel/|reels/|tv/|stories/|s/|explore/|accounts/)([\\w.]+)/?(\\?.*)?$")

    /** The failure codes a post carries in status when it has no media. */
    const val UNKNOWN_PAGE = 0
    const val UNKNOWN = 11
    const val PRIVATE = 14
    const val STORY_LOGIN = 15
    const val PROFILE_LINK = 16
    const val NO_RESOURCE = 17
    const val WRONG_URL = 18
    const val HIGHLIGHT_LOGIN = 19

    /**
     * Null counts as no match. The url is trimmed first, so spaces around a pasted link still
     * match.
     */
    private fun matches(pattern: Pattern, url: String?) = url != null && pattern.matcher(url.trim()).find()

    @JvmStatic fun isPostUrl(url: String?) = matches(POST, url)
    @JvmStatic fun isTvUrl(url: String?) = matches(TV, url)
    @JvmStatic fun isStoryUrl(url: String?) = matches(STORY, url)
    @JvmStatic fun isStoryShortUrl(url: String?) = matches(STORY_SHORT, url)
    @JvmStatic fun isHighlightsUrl(url: String?) = matches(HIGHLIGHT, url)
    /**
     * The share marker splits profile links between this check and isProfileSource, so a profile
     * link passes exactly one of them. extract fails both the same way.
     */
    @JvmStatic fun isProfileUrl(url: String?) = matches(PROFILE, url) && !(url ?: "").contains("utm_source=ig_profile_share")
    /** A profile shared from the Instagram app ("…?utm_source=ig_profile_share"). */
    @JvmStatic fun isProfileSource(url: String?) = matches(PROFILE, url) && (url ?: "").contains("utm_source=ig_profile_share")

    /**
     * The post behind [url]; null on a network error; a post with no media and the reason in
     * status when there is nothing to download.
     */
    @JvmStatic
    fun extract(url: String?): Post? {
        // Null input fails as WRONG_URL, with an id from stripQuery(null). All later branching
        // uses the trimmed link.
        val link = url?.trim() ?: return failure(url, WRONG_URL)
        // Order matters here. Post and tv links come first, then highlights before stories, so an
        // s/ short link is handled as a highlight.
        return when {
            isPostUrl(link) || isTvUrl(link) -> extractPost(link)
            isHighlightsUrl(link) -> extractFromPage(link, HIGHLIGHT_LOGIN)
            isStoryUrl(link) -> extractFromPage(link, STORY_LOGIN)
            isProfileUrl(link) || isProfileSource(link) -> failure(link, PROFILE_LINK)
            else -> failure(link, WRONG_URL)
        }
    }

    /**
     * Builds a media-less Post whose id is the link without its query and whose status is the
     * failure code.
     */
    private fun failure(url: String?, code: Int) = Post().apply {
        id = NetworkUtils.stripQuery(url)
        status = code
    }

    /**
     * Precondition: url has already passed isPostUrl or isTvUrl. Otherwise find fails and group
     * throws IllegalStateException.
     */
    private fun shortcode(url: String): String {
        val m = (if (isTvUrl(url)) TV else POST).matcher(url)
        m.find()
        return m.group(2)
    }

    private fun extractPost(url: String): Post? {
        // An IOException means the request never completed and gives null, as any non-404 HTTP
        // failure below does. A 404 is a definite NO_RESOURCE.
        val response = try {
            // The query variables are a one-field JSON object with the shortcode, and the query
            // hash comes from the saved preferences.
            InstagramClient.createApiWithContext(App.instance)
                .getMediaInfo(App.instance.getPreferences().posthash, "{\"shortcode\":\"${shortcode(url)}\"}")
                .execute()
        } catch (e: IOException) {
            return null
        }
        if (response.code() == 404) return failure(url, NO_RESOURCE)
        if (!response.isSuccessful) return null
        // A successful reply without shortcode_media gives PRIVATE when a session cookie exists
        // and UNKNOWN otherwise.
        val media = response.body()?.data?.shortcode_media
            ?: return failure(url, if (isLoggedIn()) PRIVATE else UNKNOWN)
        return toPost(url, media)
    }

    private fun toPost(url: String, media: MediaInfoResponse.DataBean.ShortcodeMediaBean): Post {
        val post = Post()
        post.id = NetworkUtils.stripQuery(url)
        post.url = media.shortcode
        post.username = media.owner?.username
        post.avatarUrl = media.owner?.profile_pic_url
        post.caption = media.edge_media_to_caption?.edges?.firstOrNull()?.node?.text
        post.hashtags = PostExtractor.extractHashtags(post.caption)
        post.thumbnailUrl = media.display_url
        val children = media.edge_sidecar_to_children?.edges?.mapNotNull { it.node }.orEmpty()
        // A carousel takes priority over the single-item flags and becomes mediaKind 1, with one
        // URL per child: its video when it is one, else its image. A lone video is kind 2, and a
        // photo keeps the default kind and its display URL.
        when {
            children.isNotEmpty() -> {
                post.mediaKind = 1
                children.forEach { post.imageUrls.add(if (it.isIs_video) it.video_url else it.display_url) }
            }
            media.isIs_video -> {
                post.mediaKind = 2
                post.imageUrls.add(media.video_url)
            }
            else -> post.imageUrls.add(media.display_url)
        }
        // Null or empty URLs are dropped. For example, a three-item carousel with one missing
        // display_url keeps two URLs. A post left with none gets NO_RESOURCE, while its other
        // fields stay filled.
        post.imageUrls.removeAll { TextUtils.isEmpty(it) }
        if (post.imageUrls.isEmpty()) post.status = NO_RESOURCE
        return post
    }

    /** A story or highlight: only a logged-in user sees it; its page names the media in og: tags. */
    private fun extractFromPage(url: String, loginCode: Int): Post? {
        // Checked before any request: a logged-out user gets the login code for the link's type.
        if (!isLoggedIn()) return failure(url, loginCode)
        val (code, page) = NetworkUtils.fetch(RequestHeaderInterceptor.toInstagramHost(url))
        // A code of -1 or a null page means the fetch failed, and it is reported as null like a
        // network error.
        if (code == -1 || page == null) return null
        if (code == 404) return failure(url, NO_RESOURCE)
        // og:video is optional. og:image is required, and without it the result is UNKNOWN_PAGE.
        val video = MetaTagParser.findOgMetaContent(page, "video")
        val image = MetaTagParser.findOgMetaContent(page, "image") ?: return failure(url, UNKNOWN_PAGE)
        return Post().apply {
            id = NetworkUtils.stripQuery(url)
            // Only story links yield a username. Highlight and s/ links don't match STORY, so
            // username stays null for them.
            username = STORY.matcher(url).takeIf { it.find() }?.group(2)
            thumbnailUrl = image
            mediaKind = if (video != null) 2 else 0
            // When a video exists it is the file to download, and the image is kept only as the
            // thumbnail.
            imageUrls.add(video ?: image)
        }
    }

    /**
     * Logged in means the cookie string for the Instagram path contains sessionid=. Any exception
     * from the cookie store counts as logged out.
     */
    private fun isLoggedIn(): Boolean = try {
        CookieManager.getInstance().getCookie(Constants.INSTAGRAM_PATH)?.contains("sessionid=") == true
    } catch (e: Exception) {
        false
    }
}
