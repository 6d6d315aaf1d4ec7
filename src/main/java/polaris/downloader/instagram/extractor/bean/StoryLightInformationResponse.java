/*
 * Holds a story lookup result: a status string and a data object whose list gives, for each story
 * reel, its type, id, owner and a list of media items. Each item carries display and video
 * resources, dimensions, a viewer summary with paging info, its own owner record, two timestamps
 * and a list of tappable areas. The path is response, data, reel list, reel, item list, item, and
 * then the item's nested records. Every field starts null, 0 or false until its setter is called,
 * and nothing in the file checks or derives a value, so consistency between fields rests entirely
 * on whoever fills them in.
 */
package polaris.downloader.instagram.extractor.bean;

import java.io.Serializable;
import java.util.List;

/**
 * All classes here implement Serializable, so the whole object graph can be written with Java
 * serialization provided the list implementations and their elements are serializable too.
 */
public final class StoryLightInformationResponse implements Serializable {

  /**
   * Null on a new instance; a reader must check it before walking down to the reel list.
   */
  private DataBean data;
  private String status;

  public final DataBean getData() {
    return data;
  }

  public final String getStatus() {
    return status;
  }

  public final void setData(DataBean data) {
    this.data = data;
  }

  public final void setStatus(String status) {
    this.status = status;
  }

  public static final class DataBean implements Serializable {
    /**
     * Returned and stored by reference, so the data object shares the list with whoever set or
     * fetched it.
     */
    private List<ReelsMediaBean> reels_media;

    public final List<ReelsMediaBean> getReels_media() {
      return reels_media;
    }

    public final void setReels_media(List<ReelsMediaBean> reels_media) {
      this.reels_media = reels_media;
    }

    /**
     * Each reel's owner uses OwnerBean, while each item's owner uses the separate OwnerBeanX type
     * with fewer fields, so the two owner records cannot be swapped for each other.
     */
    public static final class ReelsMediaBean implements Serializable {

      private String __typename;
      private String id;
      /**
       * Items keep whatever order the list they arrive in has; nothing here sorts them, for
       * example by timestamp.
       */
      private List<ItemsBean> items;
      private OwnerBean owner;

      public final String get__typename() {
        return __typename;
      }

      public final String getId() {
        return id;
      }

      public final List<ItemsBean> getItems() {
        return items;
      }

      public final OwnerBean getOwner() {
        return owner;
      }

      public final void set__typename(String __typename) {
        this.__typename = __typename;
      }

      public final void setId(String id) {
        this.id = id;
      }

      public final void setItems(List<ItemsBean> items) {
        this.items = items;
      }

      public final void setOwner(OwnerBean owner) {
        this.owner = owner;
      }

      public static final class ItemsBean implements Serializable {
        private String id;
        private String media_preview;
        /**
         * Kept as a String rather than a number, so code that needs a duration has to parse it and
         * handle a null or non-numeric value itself.
         */
        private String video_duration;
        /**
         * Video sources and display images are kept in two separate lists, and nothing here checks
         * that they are filled or empty according to the item's video flag.
         */
        private List<VideoResourcesBean> video_resources;

        private String __typename;
        private DimensionsBean dimensions;
        private String display_url;
        /**
         * Defaults to false, so an item whose flag was never set reads the same as one marked as
         * not a video.
         */
        private boolean isIs_video;
        private boolean isShould_log_client_event;
        private String tracking_token;
        private EdgeStoryMediaViewersBean edge_story_media_viewers;
        private OwnerBeanX owner;
        /**
         * Both timestamps are doubles, exact for whole numbers only up to 2 to the 53rd, and
         * nothing here checks that the expiring time comes after the taken time.
         */
        private double taken_at_timestamp;
        private double expiring_at_timestamp;
        private List<DisplayResourcesBean> display_resources;
        /**
         * Each entry describes one area by position and size, with an optional account name, and
         * may be an empty or null list.
         */
        private List<TappableObjectsBean> tappable_objects;

        public final String getId() {
          return id;
        }

        public final String getMedia_preview() {
          return media_preview;
        }

        public final String getVideo_duration() {
          return video_duration;
        }

        public final List<VideoResourcesBean> getVideo_resources() {
          return video_resources;
        }

        public final String get__typename() {
          return __typename;
        }

        public final DimensionsBean getDimensions() {
          return dimensions;
        }

        public final String getDisplay_url() {
          return display_url;
        }

        public final boolean isIs_video() {
          return isIs_video;
        }

        public final boolean isShould_log_client_event() {
          return isShould_log_client_event;
        }

        public final String getTracking_token() {
          return tracking_token;
        }

        public final EdgeStoryMediaViewersBean getEdge_story_media_viewers() {
          return edge_story_media_viewers;
        }

        public final OwnerBeanX getOwner() {
          return owner;
        }

        public final double getTaken_at_timestamp() {
          return taken_at_timestamp;
        }

        public final double getExpiring_at_timestamp() {
          return expiring_at_timestamp;
        }

        public final List<DisplayResourcesBean> getDisplay_resources() {
          return display_resources;
        }

        public final List<TappableObjectsBean> getTappable_objects() {
          return tappable_objects;
        }

        public final void setId(String id) {
          this.id = id;
        }

        public final void setMedia_preview(String media_preview) {
          this.media_preview = media_preview;
        }

        public final void setVideo_duration(String video_duration) {
          this.video_duration = video_duration;
        }

        public final void setVideo_resources(List<VideoResourcesBean> video_resources) {
          this.video_resources = video_resources;
        }

        public final void set__typename(String __typename) {
          this.__typename = __typename;
        }

        public final void setDimensions(DimensionsBean dimensions) {
          this.dimensions = dimensions;
        }

        public final void setDisplay_url(String display_url) {
          this.display_url = display_url;
        }

        public final void setIs_video(boolean isIs_video) {
          this.isIs_video = isIs_video;
        }

        public final void setShould_log_client_event(boolean isShould_log_client_event) {
          this.isShould_log_client_event = isShould_log_client_event;
        }

        public final void setTracking_token(String tracking_token) {
          this.tracking_token = tracking_token;
        }

        public final void setEdge_story_media_viewers(EdgeStoryMediaViewersBean edge_story_media_viewers) {
          this.edge_story_media_viewers = edge_story_media_viewers;
        }

        public final void setOwner(OwnerBeanX owner) {
          this.owner = owner;
        }

        public final void setTaken_at_timestamp(double taken_at_timestamp) {
          this.taken_at_timestamp = taken_at_timestamp;
        }

        public final void setExpiring_at_timestamp(double expiring_at_timestamp) {
          this.expiring_at_timestamp = expiring_at_timestamp;
        }

        public final void setDisplay_resources(List<DisplayResourcesBean> display_resources) {
          this.display_resources = display_resources;
        }

        public final void setTappable_objects(List<TappableObjectsBean> tappable_objects) {
          this.tappable_objects = tappable_objects;
        }

        /**
         * Besides the source and size shared with the display resources, each video source carries
         * its own mime type and profile strings, neither of which is checked here.
         */
        public static final class VideoResourcesBean implements Serializable {
          private String src;
          private int config_width;
          private int config_height;
          private String mime_type;
          private String profile;

          public final String getSrc() {
            return src;
          }

          public final int getConfig_width() {
            return config_width;
          }

          public final int getConfig_height() {
            return config_height;
          }

          public final String getMime_type() {
            return mime_type;
          }

          public final String getProfile() {
            return profile;
          }

          public final void setSrc(String src) {
            this.src = src;
          }

          public final void setConfig_width(int config_width) {
            this.config_width = config_width;
          }

          public final void setConfig_height(int config_height) {
            this.config_height = config_height;
          }

          public final void setMime_type(String mime_type) {
            this.mime_type = mime_type;
          }

          public final void setProfile(String profile) {
            this.profile = profile;
          }
        }

        /**
         * Declared inside ItemsBean and so a different type from SidecarBean's DimensionsBean,
         * even though both hold the same two int fields.
         */
        public static final class DimensionsBean implements Serializable {
          /**
           * height : 1920
           * width : 1080
           */

          private int height;
          private int width;

          public final int getHeight() {
            return height;
          }

          public final int getWidth() {
            return width;
          }

          public final void setHeight(int height) {
            this.height = height;
          }

          public final void setWidth(int width) {
            this.width = width;
          }
        }

        /**
         * The count field and the edges list are stored separately and nothing keeps count equal
         * to the list's size, so either one can be read without the other agreeing.
         */
        public static final class EdgeStoryMediaViewersBean implements Serializable {
          /**
           * edges : []
           * page_info : {"has_next_page":false}
           * count : 0
           */

          private PageInfoBean page_info;
          private int count;
          private List<?> edges;

          public final PageInfoBean getPage_info() {
            return page_info;
          }

          public final int getCount() {
            return count;
          }

          public final List<?> getEdges() {
            return edges;
          }

          public final void setPage_info(PageInfoBean page_info) {
            this.page_info = page_info;
          }

          public final void setCount(int count) {
            this.count = count;
          }

          public final void setEdges(List<?> edges) {
            this.edges = edges;
          }

          /**
           * Holds a single flag, false until set, so a page-info object that was never filled in
           * reports no next page.
           */
          public static final class PageInfoBean implements Serializable {
            /**
             * has_next_page : false
             */

            private boolean isHas_next_page;

            public final boolean isHas_next_page() {
              return isHas_next_page;
            }

            public final void setHas_next_page(boolean isHas_next_page) {
              this.isHas_next_page = isHas_next_page;
            }
          }
        }

        /**
         * The item-level owner record: just an id, a profile picture URL and a username, without
         * the type string and viewer flags that OwnerBean adds.
         */
        public static final class OwnerBeanX implements Serializable {

          private String id;
          private String profile_pic_url;
          private String username;

          public final String getId() {
            return id;
          }

          public final String getProfile_pic_url() {
            return profile_pic_url;
          }

          public final String getUsername() {
            return username;
          }

          public final void setId(String id) {
            this.id = id;
          }

          public final void setProfile_pic_url(String profile_pic_url) {
            this.profile_pic_url = profile_pic_url;
          }

          public final void setUsername(String username) {
            this.username = username;
          }
        }

        /**
         * Position and size are doubles with no range check, so negative or oversized values are
         * stored as given.
         */
        public static final class TappableObjectsBean implements Serializable {

          private String __typename;
          private double x;
          private double y;
          private double width;
          private double height;
          /**
           * Follows the file's flag pattern: the getter isIs_private repeats the prefix, and the
           * setter setIs_private drops one.
           */
          private boolean isIs_private;
          private String username;
          private String full_name;

          public final String get__typename() {
            return __typename;
          }

          public final double getX() {
            return x;
          }

          public final double getY() {
            return y;
          }

          public final double getWidth() {
            return width;
          }

          public final double getHeight() {
            return height;
          }

          public final boolean isIs_private() {
            return isIs_private;
          }

          public final String getUsername() {
            return username;
          }

          public final String getFull_name() {
            return full_name;
          }

          public final void set__typename(String __typename) {
            this.__typename = __typename;
          }

          public final void setX(double x) {
            this.x = x;
          }

          public final void setY(double y) {
            this.y = y;
          }

          public final void setWidth(double width) {
            this.width = width;
          }

          public final void setHeight(double height) {
            this.height = height;
          }

          public final void setIs_private(boolean isIs_private) {
            this.isIs_private = isIs_private;
          }

          public final void setUsername(String username) {
            this.username = username;
          }

          public final void setFull_name(String full_name) {
            this.full_name = full_name;
          }
        }

        /**
         * Same shape as VideoResourcesBean minus the mime type and profile; each entry's width and
         * height describe only its own source.
         */
        public static final class DisplayResourcesBean implements Serializable {

          private String src;
          private int config_width;
          private int config_height;

          public final String getSrc() {
            return src;
          }

          public final int getConfig_width() {
            return config_width;
          }

          public final int getConfig_height() {
            return config_height;
          }

          public final void setSrc(String src) {
            this.src = src;
          }

          public final void setConfig_width(int config_width) {
            this.config_width = config_width;
          }

          public final void setConfig_height(int config_height) {
            this.config_height = config_height;
          }
        }
      }

      /**
       * The reel-level owner record, which adds a type string and two viewer-relation flags to the
       * id, picture URL and username kept by OwnerBeanX.
       */
      public static final class OwnerBean implements Serializable {

        private String __typename;
        private String id;
        private String profile_pic_url;
        private String username;
        /**
         * Both flags are false on a new instance and are set independently; nothing here stops
         * both from being true at once.
         */
        private boolean isFollowed_by_viewer;
        private boolean isRequested_by_viewer;

        public final String get__typename() {
          return __typename;
        }

        public final String getId() {
          return id;
        }

        public final String getProfile_pic_url() {
          return profile_pic_url;
        }

        public final String getUsername() {
          return username;
        }

        public final boolean isFollowed_by_viewer() {
          return isFollowed_by_viewer;
        }

        public final boolean isRequested_by_viewer() {
          return isRequested_by_viewer;
        }

        public final void set__typename(String __typename) {
          this.__typename = __typename;
        }

        public final void setId(String id) {
          this.id = id;
        }

        public final void setProfile_pic_url(String profile_pic_url) {
          this.profile_pic_url = profile_pic_url;
        }

        public final void setUsername(String username) {
          this.username = username;
        }

        public final void setFollowed_by_viewer(boolean isFollowed_by_viewer) {
          this.isFollowed_by_viewer = isFollowed_by_viewer;
        }

        public final void setRequested_by_viewer(boolean isRequested_by_viewer) {
          this.isRequested_by_viewer = isRequested_by_viewer;
        }
      }
    }
  }
}
