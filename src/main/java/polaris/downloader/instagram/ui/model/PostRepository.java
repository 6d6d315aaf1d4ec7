/*
 * Declares storage operations for Post records. Writes return RxJava Singles and the list queries
 * return Flowables of lists, while findPost returns a Post directly instead of a stream.
 */
package polaris.downloader.instagram.ui.model;

import io.reactivex.Flowable;
import io.reactivex.Single;

import java.util.List;

public interface PostRepository {
    Single<Long> insertPost(Post post);

    Single<Integer> deletePost(Post post);

    Single<Integer> updatePost(Post post);

    Post findPost(String id);

    Flowable<List<Post>> getPosts();

    Flowable<List<Post>> getHistoryPosts();

    Flowable<List<Post>> getSavedPosts();

    Flowable<List<Post>> getFavoritePosts();
}
