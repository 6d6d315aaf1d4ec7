/*
 * Models a group of media nodes as a list of edges, each edge wrapping one node that carries its
 * image URLs, an optional video URL, dimensions and tracking values. Data flows one way: the outer
 * list holds edges, each edge holds a node, and each node holds its resource list, dimensions and
 * tagged-user edges. Every field starts null, 0 or false and changes only through its setter, with
 * no checks or derived values anywhere in the file.
 */
package polaris.downloader.instagram.extractor.bean;

import java.util.List;

/**
 * Unlike the other beans in this package, neither this class nor its nested types implement
 * Serializable, so Java serialization throws NotSerializableException if an instance is reached in
 * a serialized graph.
 */
public final class SidecarBean {
  /**
   * Null until setEdges is called; the getter returns this same list, so changes made through it
   * change this object.
   */
  private List<EdgesBean> edges;

  public final List<EdgesBean> getEdges() {
    return edges;
  }

  public final void setEdges(List<EdgesBean> edges) {
    this.edges = edges;
  }

  /**
   * Each edge holds exactly one node reference, which may be null if it was never set.
   */
  public static final class EdgesBean {
    private NodeBean node;

    public final NodeBean getNode() {
      return node;
    }

    public final void setNode(NodeBean node) {
      this.node = node;
    }

    public static final class NodeBean {
      /**
       * A free-form string; nothing in the class restricts or checks its value, and the other
       * fields do not depend on it.
       */
      private String __typename;
      private String id;
      /**
       * Each entry pairs a source string with its own width and height, and nothing here orders
       * the entries or ties them to the node's dimensions.
       */
      private List<DisplayResourcesBean> display_resources;
      private String display_url;
      private String video_url;
      /**
       * The video flag, video_url and display_url are set independently; nothing here requires
       * video_url to be present when the flag is true or absent when it is false.
       */
      private boolean isIs_video;
      private DimensionsBean dimensions;
      private String accessibility_caption;
      private boolean isShould_log_client_event;
      private String tracking_token;
      private EdgeMediaToTaggedUserBean edge_media_to_tagged_user;
      /**
       * Typed as Object, so any value can be stored and a reader must cast to use it.
       */
      private Object follow_hashtag_info;

      public final String get__typename() {
        return __typename;
      }

      public final String getId() {
        return id;
      }

      public final List<DisplayResourcesBean> getDisplay_resources() {
        return display_resources;
      }

      public final String getDisplay_url() {
        return display_url;
      }

      public final String getVideo_url() {
        return video_url;
      }

      public final boolean isIs_video() {
        return isIs_video;
      }

      public final DimensionsBean getDimensions() {
        return dimensions;
      }

      public final String getAccessibility_caption() {
        return accessibility_caption;
      }

      public final boolean isShould_log_client_event() {
        return isShould_log_client_event;
      }

      public final String getTracking_token() {
        return tracking_token;
      }

      public final EdgeMediaToTaggedUserBean getEdge_media_to_tagged_user() {
        return edge_media_to_tagged_user;
      }

      public final Object getFollow_hashtag_info() {
        return follow_hashtag_info;
      }

      public final void set__typename(String __typename) {
        this.__typename = __typename;
      }

      public final void setId(String id) {
        this.id = id;
      }

      public final void setDisplay_resources(List<DisplayResourcesBean> display_resources) {
        this.display_resources = display_resources;
      }

      public final void setDisplay_url(String display_url) {
        this.display_url = display_url;
      }

      public final void setVideo_url(String video_url) {
        this.video_url = video_url;
      }

      public final void setIs_video(boolean isIs_video) {
        this.isIs_video = isIs_video;
      }

      public final void setDimensions(DimensionsBean dimensions) {
        this.dimensions = dimensions;
      }

      public final void setAccessibility_caption(String accessibility_caption) {
        this.accessibility_caption = accessibility_caption;
      }

      public final void setShould_log_client_event(boolean isShould_log_client_event) {
        this.isShould_log_client_event = isShould_log_client_event;
      }

      public final void setTracking_token(String tracking_token) {
        this.tracking_token = tracking_token;
      }

      public final void setEdge_media_to_tagged_user(EdgeMediaToTaggedUserBean edge_media_to_tagged_user) {
        this.edge_media_to_tagged_user = edge_media_to_tagged_user;
      }

      public final void setFollow_hashtag_info(Object follow_hashtag_info) {
        this.follow_hashtag_info = follow_hashtag_info;
      }

      /**
       * A separate type from the DisplayResourcesBean nested in StoryLightInformationResponse
       * despite the same name and fields, so instances of one cannot be passed where the other is
       * expected.
       */
      public static final class DisplayResourcesBean {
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

      /**
       * Plain int width and height, both 0 until set, with no check that either is positive.
       */
      public static final class DimensionsBean {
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

      public static final class EdgeMediaToTaggedUserBean {
        /**
         * Wildcard element type: entries can be read only as Object, and only null can be added
         * through this reference.
         */
        private List<?> edges;

        public final List<?> getEdges() {
          return edges;
        }

        public final void setEdges(List<?> edges) {
          this.edges = edges;
        }
      }
    }
  }
}
