/*
 * Describes one page of a media feed as nested, mutable holder classes. The page carries counts,
 * flags, a next identifier and a list of feed items. Each item wraps one media entry, and that
 * entry links to its caption, its author, its carousel children and its image and video
 * renditions. None of the classes has logic beyond storage, so every field keeps its default of
 * zero, false or null until something assigns it, and readers must null-check each link on the way
 * down. Carousel children reuse the entry's own image and video rendition types.
 */
package polaris.downloader.instagram.extractor.bean

class ApiFeedModel {
    var num_results = 0
    /**
     * A Kotlin Boolean property whose name starts with "is" keeps that name for its JVM getter,
     * and its setter drops the "is". This one is therefore written through setMore_available.
     */
    var isMore_available = false
    var next_max_id: String? = null
    var status: String? = null
    var isAuto_load_more_enabled = false
    /**
     * Stays null, not empty, until assigned, so callers must handle both a null list and an empty
     * one.
     */
    var feed_items: List<FeedItemsBean>? = null

    class FeedItemsBean {
        var media_or_ad: MediaOrAdBean? = null

        class MediaOrAdBean {
            /**
             * Kept as a String, while the caption's created_at fields are Long, so any arithmetic
             * on it needs parsing first.
             */
            var taken_at: String? = null
            /**
             * Has no getter and is written only by setId. Being lateinit, it holds no value until
             * that call, and reading it inside the class before then would throw
             * UninitializedPropertyAccessException.
             */
            private lateinit var id: String
            var pk: String? = null
            var client_cache_key: String? = null
            var filter_type = 0
            var code: String? = null
            var media_type = 0
            var inline_composer_display_condition: String? = null
            var carousel_media_count = 0
            var comment_count = 0
            var isCan_view_more_preview_comments = false
            var isComment_likes_enabled = false
            var max_num_visible_preview_comments = 0
            var isHas_more_comments = false
            var isPhoto_of_you = false
            var caption: CaptionBean? = null
            var isCan_viewer_save = false
            var organic_tracking_token: String? = null
            var like_count = 0
            var isHas_liked = false
            var user: UserBean? = null
            var original_width = 0
            var original_height = 0
            /**
             * Nothing ties carousel_media_count to the size of this list, so the two can disagree.
             */
            var carousel_media: List<CarouselMediaBean>? = null
            /**
             * The element type is left open, so each element must be type-checked or cast before
             * use.
             */
            var preview_comments: List<*>? = null
            var top_likers: List<*>? = null
            var video_versions: List<VideoVersionsBean>? = null
            var isIs_seen = false
            var inventory_source: String? = null
            var isIs_eof = false
            var device_timestamp: Long = 0
            var isDirect_reply_to_author_enabled = false
            var isCaption_is_edited = false
            var isCan_viewer_reshare = false
            var image_versions2: ImageVersions2Bean? = null
            var isComment_threading_enabled = false

            /**
             * Needed because the private property gets no public accessor. The non-null parameter
             * means Kotlin callers cannot pass null.
             */
            fun setId(str: String) {
                id = str
            }

            class CaptionBean {
                var status: String? = null
                var created_at_utc: Long = 0
                var text: String? = null
                var created_at: Long = 0
                var user_id: String? = null
                var bit_flags = 0
                var pk: String? = null
                var isDid_report_as_spam = false
                var isShare_enabled = false
                var user: UserBeanX? = null
                var content_type: String? = null
                var type = 0
                var media_id: String? = null

                /**
                 * Declares the same fields as UserBean but is a separate type, so a value of one
                 * cannot be used where the other is expected.
                 */
                class UserBeanX {
                    var isIs_unpublished = false
                    var full_name: String? = null
                    var isIs_private = false
                    var isIs_favorite = false
                    var pk: String? = null
                    var username: String? = null
                    var profile_pic_url: String? = null
                    var profile_pic_id: String? = null
                    var isIs_verified = false
                    var friendship_status: FriendshipStatusBeanX? = null
                    var isHas_anonymous_profile_picture = false

                    class FriendshipStatusBeanX {
                        /**
                         * is_muting_reel : false
                         * following : false
                         * is_restricted : false
                         * is_bestie : false
                         * outgoing_request : false
                         */
                        var isIs_muting_reel = false
                        /**
                         * Following the "is" rule, Kotlin generates the getter isFollowing and the
                         * setter setFollowing.
                         */
                        var isFollowing = false
                        var isIs_restricted = false
                        var isIs_bestie = false
                        var isOutgoing_request = false
                    }
                }
            }

            class UserBean {
                var pk: String? = null
                var full_name: String? = null
                var isIs_private = false
                var profile_pic_id: String? = null
                var isIs_verified = false
                var isHas_anonymous_profile_picture = false
                var username: String? = null
                var isIs_unpublished = false
                var isIs_favorite = false
                var profile_pic_url: String? = null
                var friendship_status: FriendshipStatusBean? = null

                class FriendshipStatusBean {
                    /**
                     * is_muting_reel : false
                     * following : false
                     * is_restricted : false
                     * is_bestie : false
                     * outgoing_request : false
                     */
                    var isIs_muting_reel = false
                    var isFollowing = false
                    var isIs_restricted = false
                    var isIs_bestie = false
                    var isOutgoing_request = false
                }
            }

            class CarouselMediaBean {
                var id: String? = null
                var media_type = 0
                var original_height = 0
                var original_width = 0
                var image_versions2: ImageVersions2Bean? = null
                var carousel_parent_id: String? = null
                /**
                 * Declared as Long here, while pk on the media entry and on users is a String, so
                 * comparing them needs a conversion.
                 */
                var pk = 0L
                var video_versions: List<VideoVersionsBean>? = null
            }

            class ImageVersions2Bean {
                /**
                 * The code sets no order on candidates, so picking one means comparing their width
                 * and height.
                 */
                var candidates: List<CandidatesBean>? = null

                class CandidatesBean {
                    /**
                     * A default of 0 cannot be told apart from a real zero dimension.
                     */
                    var width = 0
                    var url: String? = null
                    var height = 0
                }
            }

            class VideoVersionsBean {
                var width = 0
                var type = 0
                /**
                 * Nullable, so a rendition can exist without a usable address and must be checked
                 * before download.
                 */
                var url: String? = null
                var id: String? = null
                var height = 0
            }
        }
    }
}
