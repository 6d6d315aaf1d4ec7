package polaris.downloader.instagram.database

import polaris.downloader.instagram.extractor.PostExtractor
import polaris.downloader.instagram.ui.model.Post
import polaris.downloader.instagram.util.Converters

/**
 * Columns hold Post fields under other names, for example profilePic stores the caption and type
 * stores likeCount; the constructor and toPost must keep the same pairing.
 */
data class PostEntity(var url: String = "",
                      var username: String? = "",
                      var profilePic: String? = "",
                      var time: Long = 0,
                      var status: Int = 0,
                      var displayUrl: String? = "",
                      var content: String? = "",
                      var id: String? = "",
                      var type: Int = 0,
                      var imageList: String? = "",
                      var displayFile: String? = "",
                      var imageFileList: String? = "") {

    // Builds an entity from a post, encoding its values for storage
    constructor(post: Post): this(
            url = Converters.encode(post.id) ?: "",
            username = Converters.encode(post.username),
            profilePic = Converters.encode(post.caption),
            time = post.timestamp,
            status = post.mediaType,
            displayUrl = Converters.encode(post.thumbnailUrl),
            content = Converters.encode(post.avatarUrl),
            id = Converters.encode(post.url),
            type = post.likeCount,
            imageList = Converters.encodeList(post.imageUrls),
            displayFile = Converters.encode(post.location),
            imageFileList = Converters.encodeList(post.videoUrls)
    )

    fun toPost(): Post {
        return Post().apply {
            // The qualifier is needed because Post has its own url, id and username, which would
            // otherwise shadow the entity's columns.
            id = Converters.decode(this@PostEntity.url)
            username = Converters.decode(this@PostEntity.username)
            caption = Converters.decode(profilePic)
            timestamp = time
            mediaType = status
            thumbnailUrl = Converters.decode(displayUrl)
            avatarUrl = Converters.decode(content)
            url = Converters.decode(this@PostEntity.id)
            likeCount = type
            // Copied into a mutable list so the post can change its lists without touching the
            // entity.
            imageUrls = Converters.decodeList(imageList).toMutableList()
            location = Converters.decode(displayFile)
            videoUrls = Converters.decodeList(imageFileList).toMutableList()
            // Must run after avatarUrl is set above, since the title is derived from that value.
            title = PostExtractor.extractTitle(this.avatarUrl)
        }
    }
}
