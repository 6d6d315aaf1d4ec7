/*
 * A Room DAO written as an abstract class. Room generates the annotated queries and writes, and
 * the public methods wrap them in RxJava types. Each completed-post list runs its query once on
 * subscribe and again whenever Room's invalidation tracker reports a change to the posts table.
 * The insert, update and delete calls are deferred Singles: they touch the database only when
 * subscribed, on the subscribing thread, so callers choose the scheduler.
 */
package polaris.downloader.instagram.database;

import androidx.annotation.NonNull;
import androidx.room.Dao;
import androidx.room.Delete;
import androidx.room.InvalidationTracker;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;
import androidx.room.RoomDatabase;
import androidx.room.Update;
import io.reactivex.BackpressureStrategy;
import io.reactivex.Flowable;
import io.reactivex.Single;
import java.util.List;
import java.util.Set;
import java.util.concurrent.Callable;

/**
 * Stored posts. "Completed" means downloaded (status 3); url holds the encoded post link. The
 * lists are Flowables that emit again whenever the table changes.
 */
@Dao
public abstract class PostDao {
    private final RoomDatabase database;

    /**
     * Room passes its database to this constructor, and observe needs it to reach the invalidation
     * tracker.
     */
    public PostDao(RoomDatabase database) {
        this.database = database;
    }

    /**
     * A synchronous lookup. Room returns null when no row has that url, and LIMIT 1 picks a single
     * row when several do.
     */
    @Query("SELECT * FROM posts WHERE url = :url LIMIT 1")
    public abstract PostEntity getPostByUrl(String url);

    /**
     * DESC puts the row with the largest time first, and ASC below reverses this; the username
     * pair sorts the same rows by name instead.
     */
    @Query("SELECT * FROM posts WHERE status = 3 ORDER BY time DESC")
    abstract List<PostEntity> completedByTimeDesc();

    @Query("SELECT * FROM posts WHERE status = 3 ORDER BY time ASC")
    abstract List<PostEntity> completedByTimeAsc();

    @Query("SELECT * FROM posts WHERE status = 3 ORDER BY username DESC")
    abstract List<PostEntity> completedByUsernameDesc();

    @Query("SELECT * FROM posts WHERE status = 3 ORDER BY username ASC")
    abstract List<PostEntity> completedByUsernameAsc();

    /**
     * REPLACE removes a conflicting row and inserts this one, and the call returns the new row id.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    abstract long insert(PostEntity post);

    /**
     * Returns how many rows matched by primary key were changed, which is 0 when none matched;
     * delete reports its count the same way.
     */
    @Update
    abstract int update(PostEntity post);

    @Delete
    abstract int delete(PostEntity post);

    public Flowable<List<PostEntity>> getCompletedPostsByTimeDesc() {
        return observe(this::completedByTimeDesc);
    }

    public Flowable<List<PostEntity>> getCompletedPostsByTimeAsc() {
        return observe(this::completedByTimeAsc);
    }

    public Flowable<List<PostEntity>> getCompletedPostsByUsernameDesc() {
        return observe(this::completedByUsernameDesc);
    }

    public Flowable<List<PostEntity>> getCompletedPostsByUsernameAsc() {
        return observe(this::completedByUsernameAsc);
    }

    public Single<Long> insertPost(PostEntity post) {
        return Single.fromCallable(() -> insert(post));
    }

    public Single<Integer> updatePost(PostEntity post) {
        return Single.fromCallable(() -> update(post));
    }

    public Single<Integer> deletePost(PostEntity post) {
        return Single.fromCallable(() -> delete(post));
    }

    private Flowable<List<PostEntity>> observe(Callable<List<PostEntity>> query) {
        // LATEST keeps only the newest list when the subscriber falls behind. That is enough here,
        // since each list fully replaces the one before it.
        return Flowable.create(emitter -> {
            InvalidationTracker.Observer observer = new InvalidationTracker.Observer("posts") {
                @Override
                public void onInvalidated(@NonNull Set<String> tables) {
                    // Once the subscriber has cancelled, no further queries run.
                    if (emitter.isCancelled()) return;
                    try {
                        emitter.onNext(query.call());
                    } catch (Exception e) {
                        // A failing re-query ends the stream with that error.
                        emitter.onError(e);
                    }
                }
            };
            // The observer is registered before the first query, so a change landing between the
            // two causes another emission instead of being lost.
            database.getInvalidationTracker().addObserver(observer);
            // Disposing the stream removes the observer, so the tracker no longer calls into a
            // dead emitter.
            emitter.setCancellable(() -> database.getInvalidationTracker().removeObserver(observer));
            // The first list is emitted at once. An exception thrown here is turned into onError
            // by Flowable.create.
            emitter.onNext(query.call());
        }, BackpressureStrategy.LATEST);
    }
}
