package polaris.downloader.instagram.ui.model;

import io.reactivex.g;
import io.reactivex.z;

import java.util.List;

public interface PostRepository {
    /**
     * Writes return single results: the new row id for insert, a count for delete and update.
     */
    z<Long> insertPost(Post post);

    z<Integer> deletePost(Post post);

    z<Integer> updatePost(Post post);

    /**
     * Synchronous lookup, unlike the reactive lists below.
     */
    Post findPost(String id);

    g<List<Post>> getPosts();

    g<List<Post>> getHistoryPosts();

    g<List<Post>> getSavedPosts();

    g<List<Post>> getFavoritePosts();
}
