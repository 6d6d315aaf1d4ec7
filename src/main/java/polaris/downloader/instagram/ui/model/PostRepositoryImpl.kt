package polaris.downloader.instagram.ui.model

import android.app.Application
import androidx.room.Room
import io.reactivex.g
import io.reactivex.z
import polaris.downloader.instagram.database.PostDatabase
import polaris.downloader.instagram.database.PostEntity
import polaris.downloader.instagram.util.KeyUtils
import polaris.downloader.instagram.util.NetworkUtils

/**
 * An implementation of repository pattern for [polaris.downloader.instagram.ui.model.Post].
 */
class PostRepositoryImpl(private val app: Application) : PostRepository {
    /**
     * Each instance builds its own Room database on the same file; Room's build does not open it
     * until the first query.
     */
    private val postDatabase: PostDatabase = Room.databaseBuilder(
        app, PostDatabase::class.java, "post-database"
    ).build()

    /**
     * Every read of this property makes a new query stream, so callers should keep the result
     * rather than re-read it.
     */
    override val posts: g<List<Post>>
        get() = postDatabase.postDao()
            .getCompletedPostsByTimeDesc().b { it.map { it.toPost() } }

    override val savedPosts: g<List<Post>>
        get() = postDatabase.postDao()
            .getCompletedPostsByTimeAsc().b { it.map { it.toPost() } }

    override val favoritePosts: g<List<Post>>
        get() = postDatabase.postDao()
            .getCompletedPostsByUsernameDesc().b { it.map { it.toPost() } }

    override val historyPosts: g<List<Post>>
        get() = postDatabase.postDao()
            .getCompletedPostsByUsernameAsc().b { it.map { it.toPost() } }

    /**
     * The URL is normalized and converted to a key before lookup, so different forms of the same
     * link find the same row; the !! throws if no key can be made. This is a direct DAO call, so
     * it runs on the calling thread.
     */
    override fun findPost(url: String): Post? {
        val postEntity = postDatabase.postDao()
            .getPostByUrl(KeyUtils.toKey(NetworkUtils.normalizeUrl(url))!!)
        return postEntity?.toPost()
    }

    /**
     * A new PostEntity is built from the post on every write, so the DAO always gets a fresh
     * snapshot of the post's current fields.
     */
    override fun insertPost(post: Post): z<Long> {
        return postDatabase.postDao().insertPost(PostEntity(post))
    }

    override fun updatePost(post: Post): z<Int> {
        return postDatabase.postDao().updatePost(PostEntity(post))
    }

    override fun deletePost(post: Post): z<Int> {
        return postDatabase.postDao().deletePost(PostEntity(post))
    }
}
