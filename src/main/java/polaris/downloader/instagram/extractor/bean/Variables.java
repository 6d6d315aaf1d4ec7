/*
 * Holds the variables for a paged media fetch: counts for media items, comments and likes, a
 * cursor string, two flags and a list of cached item ids. The constructor sets all seven fields at
 * once, and there is no no-argument constructor, so every instance starts from explicit values.
 * Setters can then change single fields, and every value is stored as given, with no range or null
 * checks.
 */
package polaris.downloader.instagram.extractor.bean;

import java.util.List;

public final class Variables {
    /**
     * fetch_media_item_count : 12
     * fetch_media_item_cursor : QVFCWTBfLURCVl83RnFlb2dUYlhPX0h0b0F3bFRpelhBdTB0bTBDS2l4MGZXV3dWQ3VzYURGZTBsSnlsQkVuZlQ4TWctZVJqWVhhNU91cV9PVjJsag==
     * fetch_comment_count : 4
     * fetch_like : 10
     * has_stories : false
     * has_threaded_comments : true
     * cached_feed_item_ids : []
     */
    private int fetch_media_item_count;
    /**
     * Stored as given; null is kept as null, and nothing checks the string's form.
     */
    private String fetch_media_item_cursor;
    private int fetch_comment_count;
    private int fetch_like;
    private boolean isHas_stories;
    private boolean isHas_threaded_comments;
    /**
     * The list reference from the constructor or setter is kept, so a caller's later changes show
     * through the getter.
     */
    private List<?> cached_feed_item_ids;

    /**
     * Three ints and two booleans sit side by side, so swapping fetch_comment_count and
     * fetch_like, say passing 10 and 4 instead of 4 and 10, compiles and silently stores the wrong
     * counts.
     */
    public Variables(int fetch_media_item_count, String fetch_media_item_cursor, int fetch_comment_count, int fetch_like, boolean isHas_stories, boolean isHas_threaded_comments, List<?> cached_feed_item_ids) {
        this.fetch_media_item_count = fetch_media_item_count;

        this.fetch_media_item_cursor = fetch_media_item_cursor;

        this.fetch_comment_count = fetch_comment_count;

        this.fetch_like = fetch_like;
        this.isHas_stories = isHas_stories;
        this.isHas_threaded_comments = isHas_threaded_comments;
        this.cached_feed_item_ids = cached_feed_item_ids;
    }

    public List<?> getCached_feed_item_ids() {
        return cached_feed_item_ids;
    }

    public int getFetch_comment_count() {
        return fetch_comment_count;
    }

    public int getFetch_like() {
        return fetch_like;
    }

    public int getFetch_media_item_count() {
        return fetch_media_item_count;
    }

    public String getFetch_media_item_cursor() {
        return fetch_media_item_cursor;
    }

    public boolean isHas_stories() {
        return isHas_stories;
    }

    public boolean isHas_threaded_comments() {
        return isHas_threaded_comments;
    }

    public void setCached_feed_item_ids(List<?> cached_feed_item_ids) {
        this.cached_feed_item_ids = cached_feed_item_ids;
    }

    public void setFetch_comment_count(int fetch_comment_count) {
        this.fetch_comment_count = fetch_comment_count;
    }

    public void setFetch_like(int fetch_like) {
        this.fetch_like = fetch_like;
    }

    public void setFetch_media_item_count(int fetch_media_item_count) {
        this.fetch_media_item_count = fetch_media_item_count;
    }

    public void setFetch_media_item_cursor(String fetch_media_item_cursor) {
        this.fetch_media_item_cursor = fetch_media_item_cursor;
    }

    public void setHas_stories(boolean has_stories) {
        isHas_stories = has_stories;
    }

    public void setHas_threaded_comments(boolean has_threaded_comments) {
        isHas_threaded_comments = has_threaded_comments;
    }
}
