/*
 * Serves Post data from a Room database. Reads convert each PostEntity row to a Post, and writes
 * wrap the Post in a new PostEntity before handing it to the DAO. The four list methods each map a
 * different DAO stream into lists of Post, findPost returns one post or null directly, and insert,
 * update and delete return the DAO's Single result unchanged.
 */
package polaris.downloader.instagram.ui.model

import android.app.Application
import androidx.room.Room
import io.reactivex.Flowable
import io.reactivex.Single
import polaris.downloader.instagram.constant.Constants
import polaris.downloader.instagram.database.PostDatabase
import polaris.downloader.instagram.database.PostEntity
import polaris.downloader.instagram.util.TextCodec
import polaris.downloader.instagram.util.NetworkUtils

/**
 * An implementation of repository pattern for [polaris.downloader.instagram.ui.model.Post].
 */
class PostRepositoryImpl(private val app: Application) : PostRepository {
    /**
     * Each repository instance builds its own database object at construction, named by
     * Constants.POST_DATABASE_NAME.
     */
    private val postDatabase: PostDatabase = Room.databaseBuilder(
        app, PostDatabase::class.java, Constants.POST_DATABASE_NAME
    ).build()

    /**
     * Every call makes a new query stream, so callers should keep the result rather than call
     * again.
     */
    override fun getPosts(): Flowable<List<Post>> = postDatabase.postDao()
            .getCompletedPostsByTimeDesc().map { it.map { it.toPost() } }

    /**
     * Same row-to-Post mapping as getPosts, applied to a different DAO query.
     */
    override fun getSavedPosts(): Flowable<List<Post>> = postDatabase.postDao()
            .getCompletedPostsByTimeAsc().map { it.map { it.toPost() } }

    override fun getFavoritePosts(): Flowable<List<Post>> = postDatabase.postDao()
            .getCompletedPostsByUsernameDesc().map { it.map { it.toPost() } }

    override fun getHistoryPosts(): Flowable<List<Post>> = postDatabase.postDao()
            .getCompletedPostsByUsernameAsc().map { it.map { it.toPost() } }

    /**
     * The lookup key is the URL after NetworkUtils.stripQuery and then Base64 encoding by
     * TextCodec, so a match needs the stored row to hold the URL in that same encoded form. The
     * result is null when no row matches.
     */
    override fun findPost(url: String): Post? {
        val postEntity = postDatabase.postDao()
            .getPostByUrl(TextCodec.encodeBase64(NetworkUtils.stripQuery(url)))
        return postEntity?.toPost()
    }

    override fun insertPost(post: Post): Single<Long> {
        // Emits the Long that the DAO insert produces for the new entity.
        return postDatabase.postDao().insertPost(PostEntity(post))
    }

    override fun updatePost(post: Post): Single<Int> {
        return postDatabase.postDao().updatePost(PostEntity(post))
    }

    override fun deletePost(post: Post): Single<Int> {
        return postDatabase.postDao().deletePost(PostEntity(post))
    }
}
