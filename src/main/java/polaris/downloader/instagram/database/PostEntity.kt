package polaris.downloader.instagram.database

import androidx.room.Entity
import androidx.room.Ignore
import androidx.room.PrimaryKey
import polaris.downloader.instagram.extractor.PostExtractor
import polaris.downloader.instagram.ui.model.Post
import polaris.downloader.instagram.util.TextCodec

/**
 * Columns hold Post fields under other names, for example profilePic stores avatarUrl and type
 * stores mediaKind; the constructor and toPost must keep the same pairing.
 */
@Entity(tableName = "posts")
data class PostEntity(@PrimaryKey var url: String = "",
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
    @Ignore
    constructor(post: Post): this(
            url = TextCodec.encodeBase64(post.id) ?: "",
            username = TextCodec.encodeBase64(post.username),
            profilePic = TextCodec.encodeBase64(post.avatarUrl),
            time = post.timestamp,
            status = post.status,
            displayUrl = TextCodec.encodeBase64(post.thumbnailUrl),
            content = TextCodec.encodeBase64(post.caption),
            id = TextCodec.encodeBase64(post.url),
            type = post.mediaKind,
            imageList = TextCodec.joinEncoded(post.imageUrls),
            displayFile = TextCodec.encodeBase64(post.filePath),
            imageFileList = TextCodec.joinEncoded(post.mediaPaths)
    )

    fun toPost(): Post {
        return Post().apply {
            // The qualifier is needed because Post has its own url, id, username and status, which
            // would otherwise shadow the entity's columns.
            id = TextCodec.decodeBase64(this@PostEntity.url)
            username = TextCodec.decodeBase64(this@PostEntity.username)
            avatarUrl = TextCodec.decodeBase64(profilePic)
            timestamp = time
            status = this@PostEntity.status
            thumbnailUrl = TextCodec.decodeBase64(displayUrl)
            caption = TextCodec.decodeBase64(content)
            url = TextCodec.decodeBase64(this@PostEntity.id)
            mediaKind = type
            // Copied into a mutable list so the post can change its lists without touching the
            // entity.
            imageUrls = TextCodec.splitAndDecode(imageList).toMutableList()
            filePath = TextCodec.decodeBase64(displayFile)
            mediaPaths = TextCodec.splitAndDecode(imageFileList).toMutableList()
            // Must run after caption is set above, since the hashtags are derived from that value.
            hashtags = PostExtractor.extractHashtags(this.caption)
        }
    }
}
