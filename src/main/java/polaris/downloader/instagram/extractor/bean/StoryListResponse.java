/*
 * Holds the full story listing. The root keeps a status string and a DataBean whose reels_media
 * list holds one ReelsMediaBean per reel, each with an owner, a user and a list of ItemsBean media
 * entries. Each item carries its size, lists of image and video sources, timing values, tappable
 * overlay objects and a download flag that callers set with setDownload. All types are mutable
 * holders with no logic: callers walk getData().getReels_media() and then getItems(), pick sources
 * themselves, and null-check each level, because references start null and numbers start at zero.
 */
package polaris.downloader.instagram.extractor.bean;

import java.io.Serializable;
import java.util.List;

/**
 * Root of the full story listing with media items. As in the light listing, it and its nested
 * types implement Serializable.
 */
public final class StoryListResponse implements Serializable {

    /**
     * Returned as stored and possibly null; no code here checks it, so deciding whether the
     * listing succeeded is the caller's job.
     */
    private String status;
    /**
     * Null until setData runs; every reel and item is reached through it.
     */
    private DataBean data;

    public final String getStatus() {
        return status;
    }

    public final void setStatus(String status) {
        this.status = status;
    }

    public final DataBean getData() {
        return data;
    }

    public final void setData(DataBean data) {
        this.data = data;
    }

    /**
     * Static nested, like every type below, so no instance holds a reference to an enclosing
     * object. No class here declares serialVersionUID, so changing any field or method changes the
     * derived value, and older serialized streams then fail to load with InvalidClassException.
     */
    public static final class DataBean implements Serializable {
        /**
         * Kept by reference and null until set; the getter hands back the same list. Order is
         * whatever the caller supplied, and nothing sorts or de-duplicates, so two reels with the
         * same id both remain. The concrete list must be Serializable for writeObject to succeed.
         */
        private List<ReelsMediaBean> reels_media;

        public final List<ReelsMediaBean> getReels_media() {
            return reels_media;
        }

        public final void setReels_media(List<ReelsMediaBean> reels_media) {
            this.reels_media = reels_media;
        }

        /**
         * One reel, with its owner, user and items.
         */
        public static final class ReelsMediaBean implements Serializable {

            private String  __typename;
            private String  id;
            /**
             * expiring_at, latest_reel_media and seen are doubles that read 0.0 when unset. Any
             * whole number up to 2^53 (9,007,199,254,740,992) is held exactly, so a ten-digit
             * value such as 1,600,000,000 survives a cast to long unchanged.
             */
            private double  expiring_at;
            private double  latest_reel_media;
            private double  seen;
            /**
             * owner and user are separate types with overlapping fields (id, profile_pic_url,
             * username); nothing links or compares them, so they may hold different accounts.
             */
            private OwnerBean owner;
            private UserBean user;
            /**
             * Null until set. Each entry is one media item of this reel, in the order the list was
             * supplied.
             */
            private List<ItemsBean> items;

            public final String get__typename() {
                return __typename;
            }

            public final void set__typename(String __typename) {
                this.__typename = __typename;
            }

            public final String getId() {
                return id;
            }

            public final void setId(String id) {
                this.id = id;
            }

            public final double getExpiring_at() {
                return expiring_at;
            }

            public final void setExpiring_at(double expiring_at) {
                this.expiring_at = expiring_at;
            }

            public final double getLatest_reel_media() {
                return latest_reel_media;
            }

            public final void setLatest_reel_media(double latest_reel_media) {
                this.latest_reel_media = latest_reel_media;
            }

            public final double getSeen() {
                return seen;
            }

            public final void setSeen(double seen) {
                this.seen = seen;
            }

            public final OwnerBean getOwner() {
                return owner;
            }

            public final void setOwner(OwnerBean owner) {
                this.owner = owner;
            }

            public final UserBean getUser() {
                return user;
            }

            public final void setUser(UserBean user) {
                this.user = user;
            }

            public final List<ItemsBean> getItems() {
                return items;
            }

            public final void setItems(List<ItemsBean> items) {
                this.items = items;
            }

            /**
             * Reel-level owner. Unlike ItemsBean.OwnerBeanX, it also carries __typename.
             */
            public static final class OwnerBean implements Serializable {

                private String __typename;
                private String id;
                private String profile_pic_url;
                private String username;

                public final String get__typename() {
                    return __typename;
                }

                public final void set__typename(String __typename) {
                    this.__typename = __typename;
                }

                public final String getId() {
                    return id;
                }

                public final void setId(String id) {
                    this.id = id;
                }

                public final String getProfile_pic_url() {
                    return profile_pic_url;
                }

                public final void setProfile_pic_url(String profile_pic_url) {
                    this.profile_pic_url = profile_pic_url;
                }

                public final String getUsername() {
                    return username;
                }

                public final void setUsername(String username) {
                    this.username = username;
                }
            }

            /**
             * Carries two viewer-relation flags whose field names begin with is, while the
             * accessors isFollowed_by_viewer and setFollowed_by_viewer expose a property named
             * followed_by_viewer, and likewise requested_by_viewer.
             */
            public static final class UserBean implements Serializable {
                private String  id;
                private boolean isFollowed_by_viewer;
                private boolean isRequested_by_viewer;
                private String  profile_pic_url;
                private String  username;

                public final String getId() {
                    return id;
                }

                public final void setId(String id) {
                    this.id = id;
                }

                public final boolean isFollowed_by_viewer() {
                    return isFollowed_by_viewer;
                }

                public final void setFollowed_by_viewer(boolean isFollowed_by_viewer) {
                    this.isFollowed_by_viewer = isFollowed_by_viewer;
                }

                public final boolean isRequested_by_viewer() {
                    return isRequested_by_viewer;
                }

                public final void setRequested_by_viewer(boolean isRequested_by_viewer) {
                    this.isRequested_by_viewer = isRequested_by_viewer;
                }

                public final String getProfile_pic_url() {
                    return profile_pic_url;
                }

                public final void setProfile_pic_url(String profile_pic_url) {
                    this.profile_pic_url = profile_pic_url;
                }

                public final String getUsername() {
                    return username;
                }

                public final void setUsername(String username) {
                    this.username = username;
                }
            }


            /**
             * One media entry. Nothing here ties display_resources or video_resources to
             * isIs_video, so a caller must read the flag and then null-check and size-check the
             * list it uses.
             */
            public static final class ItemsBean implements Serializable {

                private String __typename;
                private String id;
                /**
                 * DimensionsBean holds ints that default to 0, so a ratio needs a zero check. With
                 * width 1080 and height 1920, the integer division 1080/1920 gives 0; cast to
                 * double first to get 0.5625.
                 */
                private DimensionsBean dimensions;
                /**
                 * Neither list is sorted here, so choosing the largest source means scanning
                 * config_width. For entries of 640x1136 and 1080x1920, comparing widths picks the
                 * second.
                 */
                private List<DisplayResourcesBean> display_resources;
                private List<VideoResourcesBean> video_resources;
                private String tracking_token;
                /**
                 * The accessors isIs_video and setIs_video expose the property is_video; the field
                 * name has an extra is prefix, and isShould_log_client_event follows the same
                 * pattern.
                 */
                private boolean isIs_video;
                private boolean isShould_log_client_event;
                private String display_url;
                /**
                 * Reads 0.0 when unset, so 0.0 does not tell a zero-length video apart from an
                 * item whose duration was never set.
                 */
                private double video_duration;
                private double taken_at_timestamp;
                private double expiring_at_timestamp;
                private OwnerBeanX owner;
                private String media_preview;
                private List<TappableObjectsBean> tappable_objects;
                /**
                 * Its accessors isDownload and setDownload form a property named download, without
                 * the underscore naming used by the other fields. It is false on a new item until
                 * setDownload(true), and nothing in this class sets it, so it reflects only what
                 * callers store.
                 */
                private boolean isDownload;

                public final String get__typename() {
                    return __typename;
                }

                public final void set__typename(String __typename) {
                    this.__typename = __typename;
                }

                public final String getId() {
                    return id;
                }

                public final void setId(String id) {
                    this.id = id;
                }

                public final DimensionsBean getDimensions() {
                    return dimensions;
                }

                public final void setDimensions(DimensionsBean dimensions) {
                    this.dimensions = dimensions;
                }

                public final void setDisplay_url(String display_url) {
                    this.display_url = display_url;
                }

                public final boolean isDownload() {
                    return isDownload;
                }

                /**
                 * Needs no this. prefix, because the parameter download does not shadow the field
                 * isDownload.
                 */
                public final void setDownload(boolean download) {
                    isDownload = download;
                }

                public final List<DisplayResourcesBean> getDisplay_resources() {
                    return display_resources;
                }

                public final void setDisplay_resources(List<DisplayResourcesBean> display_resources) {
                    this.display_resources = display_resources;
                }

                public final List<VideoResourcesBean> getVideo_resources() {
                    return video_resources;
                }

                public final void setVideo_resources(List<VideoResourcesBean> video_resources) {
                    this.video_resources = video_resources;
                }

                public final String getTracking_token() {
                    return tracking_token;
                }

                public final void setTracking_token(String tracking_token) {
                    this.tracking_token = tracking_token;
                }

                public final boolean isIs_video() {
                    return isIs_video;
                }

                public final void setIs_video(boolean isIs_video) {
                    this.isIs_video = isIs_video;
                }

                public final boolean isShould_log_client_event() {
                    return isShould_log_client_event;
                }

                public final void setShould_log_client_event(boolean isShould_log_client_event) {
                    this.isShould_log_client_event = isShould_log_client_event;
                }

                public final String getDisplay_url() {
                    return display_url;
                }

                public final double getVideo_duration() {
                    return video_duration;
                }

                public final void setVideo_duration(double video_duration) {
                    this.video_duration = video_duration;
                }

                public final double getTaken_at_timestamp() {
                    return taken_at_timestamp;
                }

                public final void setTaken_at_timestamp(double taken_at_timestamp) {
                    this.taken_at_timestamp = taken_at_timestamp;
                }

                public final double getExpiring_at_timestamp() {
                    return expiring_at_timestamp;
                }

                public final void setExpiring_at_timestamp(double expiring_at_timestamp) {
                    this.expiring_at_timestamp = expiring_at_timestamp;
                }

                public final OwnerBeanX getOwner() {
                    return owner;
                }

                public final void setOwner(OwnerBeanX owner) {
                    this.owner = owner;
                }

                public final String getMedia_preview() {
                    return media_preview;
                }

                public final void setMedia_preview(String media_preview) {
                    this.media_preview = media_preview;
                }

                public final List<TappableObjectsBean> getTappable_objects() {
                    return tappable_objects;
                }

                public final void setTappable_objects(List<TappableObjectsBean> tappable_objects) {
                    this.tappable_objects = tappable_objects;
                }

                /**
                 * Width and height as ints. Both read 0 until set, so any derived ratio or scale
                 * must guard against division by zero.
                 */
                public static final class DimensionsBean implements Serializable {

                    private int height;
                    private int width;

                    public final int getHeight() {
                        return height;
                    }

                    public final void setHeight(int height) {
                        this.height = height;
                    }

                    public final int getWidth() {
                        return width;
                    }

                    public final void setWidth(int width) {
                        this.width = width;
                    }
                }

                /**
                 * Item-level owner, a different class from the reel-level OwnerBean and without
                 * __typename. An item's owner and its reel's owner are stored separately, and
                 * nothing checks that they match.
                 */
                public static final class OwnerBeanX implements Serializable {

                    private String id;
                    private String profile_pic_url;
                    private String username;

                    public final String getId() {
                        return id;
                    }

                    public final void setId(String id) {
                        this.id = id;
                    }

                    public final String getProfile_pic_url() {
                        return profile_pic_url;
                    }

                    public final void setProfile_pic_url(String profile_pic_url) {
                        this.profile_pic_url = profile_pic_url;
                    }

                    public final String getUsername() {
                        return username;
                    }

                    public final void setUsername(String username) {
                        this.username = username;
                    }
                }

                /**
                 * One image source with its configured size; src may be null, and both sizes read
                 * 0 until set.
                 */
                public static final class DisplayResourcesBean implements Serializable {

                    private String src;
                    private int    config_width;
                    private int    config_height;

                    public final String getSrc() {
                        return src;
                    }

                    public final void setSrc(String src) {
                        this.src = src;
                    }

                    public final int getConfig_width() {
                        return config_width;
                    }

                    public final void setConfig_width(int config_width) {
                        this.config_width = config_width;
                    }

                    public final int getConfig_height() {
                        return config_height;
                    }

                    public final void setConfig_height(int config_height) {
                        this.config_height = config_height;
                    }
                }

                /**
                 * One video source. mime_type and profile are stored as given, and nothing here
                 * interprets them or uses them to choose between entries.
                 */
                public static final class VideoResourcesBean implements Serializable {

                    private String src;
                    private int    config_width;
                    private int    config_height;
                    private String mime_type;
                    private String profile;

                    public final String getSrc() {
                        return src;
                    }

                    public final void setSrc(String src) {
                        this.src = src;
                    }

                    public final int getConfig_width() {
                        return config_width;
                    }

                    public final void setConfig_width(int config_width) {
                        this.config_width = config_width;
                    }

                    public final int getConfig_height() {
                        return config_height;
                    }

                    public final void setConfig_height(int config_height) {
                        this.config_height = config_height;
                    }

                    public final String getMime_type() {
                        return mime_type;
                    }

                    public final void setMime_type(String mime_type) {
                        this.mime_type = mime_type;
                    }

                    public final String getProfile() {
                        return profile;
                    }

                    public final void setProfile(String profile) {
                        this.profile = profile;
                    }
                }

                /**
                 * One overlay region on an item. x, y, width, height and rotation are stored raw
                 * as doubles, with no bounding, normalizing or unit conversion here, and each
                 * reads 0.0 until set.
                 */
                public static final class TappableObjectsBean implements Serializable {

                    private String  __typename;
                    private double  x;
                    private double  y;
                    private double  width;
                    private double  height;
                    private double  rotation;
                    /**
                     * isIs_private, full_name and username describe an account that only some
                     * entries fill. The strings stay null and the flag stays false when unset, and
                     * nothing ties them to __typename.
                     */
                    private boolean isIs_private;
                    private String full_name;
                    private String username;

                    public final String get__typename() {
                        return __typename;
                    }

                    public final void set__typename(String __typename) {
                        this.__typename = __typename;
                    }

                    public final double getX() {
                        return x;
                    }

                    public final void setX(double x) {
                        this.x = x;
                    }

                    public final double getY() {
                        return y;
                    }

                    public final void setY(double y) {
                        this.y = y;
                    }

                    public final double getWidth() {
                        return width;
                    }

                    public final void setWidth(double width) {
                        this.width = width;
                    }

                    public final double getHeight() {
                        return height;
                    }

                    public final void setHeight(double height) {
                        this.height = height;
                    }

                    public final double getRotation() {
                        return rotation;
                    }

                    public final void setRotation(double rotation) {
                        this.rotation = rotation;
                    }

                    public final String getFull_name() {
                        return full_name;
                    }

                    public final String getUsername() {
                        return username;
                    }

                    public final void setFull_name(String full_name) {
                        this.full_name = full_name;
                    }

                    public final void setUsername(String username) {
                        this.username = username;
                    }

                    public final boolean isIs_private() {
                        return isIs_private;
                    }

                    public final void setIs_private(boolean isIs_private) {
                        this.isIs_private = isIs_private;
                    }

                }
            }

        }
    }
}
