/*
 * Models a profile response as a tree of mutable beans with no logic beyond field access: the top
 * object holds a GraphqlBean, which holds a UserBean, whose edge beans carry counts, paging flags
 * and lists of node beans for single posts. Each getter returns the stored reference itself, so a
 * list or nested bean read from one object is the same instance whoever set it holds. Nothing ties
 * fields to each other; for example, a count and the size of its edges list are set separately.
 * Two post node types each keep a slot for a MediaInfoResponse.DataBean.ShortcodeMediaBean, filled
 * only by its own setter. Because none of these classes declares serialVersionUID, Java derives
 * one from each class's fields and methods, so adding, removing or retyping a member makes copies
 * serialized earlier fail to deserialize with InvalidClassException.
 */
package polaris.downloader.instagram.extractor.bean;

import java.io.Serializable;
import java.util.List;

/**
 * Top-level holder for a profile response. It and its nested bean classes declare Serializable.
 * Fields left unset read as null for objects and false or 0 for primitives.
 */
public final class InformationAndPostResponse implements Serializable {
  /**
   * Holds two strings in a nested bean and stays null until its setter runs, so reading getMp4 or
   * getPoster through it needs a null check first.
   */
  private FelixOnboardingVideoResourcesBean felix_onboarding_video_resources;
  /**
   * Profile data is reached through getGraphql().getUser(), and either step returns null if it was
   * never set, so each link needs its own check before the next call.
   */
  private GraphqlBean graphql;
  /**
   * Stored and returned unchanged; nothing here reads or validates it, so null and an empty string
   * are both kept exactly as given.
   */
  private String logging_page_id;
  /**
   * The field carries an is prefix while its accessors are isShow_suggested_profiles and
   * setShow_suggested_profiles. JavaBeans introspection therefore reports the property as
   * show_suggested_profiles, while anything that reads fields directly sees
   * isShow_suggested_profiles. Renaming either side changes the name one of those two kinds of
   * tool uses.
   */
  private boolean isShow_suggested_profiles;

  public final FelixOnboardingVideoResourcesBean getFelix_onboarding_video_resources() {
    return this.felix_onboarding_video_resources;
  }

  public final GraphqlBean getGraphql() {
    return this.graphql;
  }

  public final String getLogging_page_id() {
    return this.logging_page_id;
  }

  public final boolean isShow_suggested_profiles() {
    return this.isShow_suggested_profiles;
  }

  public final void setFelix_onboarding_video_resources(FelixOnboardingVideoResourcesBean felix_onboarding_video_resources) {
    this.felix_onboarding_video_resources = felix_onboarding_video_resources;
  }

  /**
   * Replaces the whole subtree reference in one step; the previous GraphqlBean is no longer
   * reachable from this object, and passing null clears the path to the user.
   */
  public final void setGraphql(GraphqlBean graphql) {
    this.graphql = graphql;
  }

  public final void setLogging_page_id(String logging_page_id) {
    this.logging_page_id = logging_page_id;
  }

  public final void setShow_suggested_profiles(boolean isShow_suggested_profiles) {
    this.isShow_suggested_profiles = isShow_suggested_profiles;
  }

  /**
   * As a static nested class it can be built without an enclosing response object and attached
   * later through setFelix_onboarding_video_resources.
   */
  public static final class FelixOnboardingVideoResourcesBean implements Serializable {
    private String mp4;
    private String poster;

    public final String getMp4() {
      return this.mp4;
    }

    public final String getPoster() {
      return this.poster;
    }

    public final void setMp4(String mp4) {
      this.mp4 = mp4;
    }

    public final void setPoster(String poster) {
      this.poster = poster;
    }
  }

  /**
   * Single-field wrapper that adds one level between the response and UserBean and holds no data
   * of its own.
   */
  public static final class GraphqlBean implements Serializable {
    private UserBean user;

    public final UserBean getUser() {
      return this.user;
    }

    public final void setUser(UserBean user) {
      this.user = user;
    }

    /**
     * Scalar fields hold identity, flags and a highlight count. Each edge bean field holds one
     * aggregate, such as a follower count or a page of posts. The edge beans are independent
     * objects, so any subset of them may be null while the rest are filled.
     */
    public static final class UserBean implements Serializable {
      private String biography;
      /**
       * Viewer relation flags such as this one, isFollowed_by_viewer and isHas_requested_viewer
       * are separate booleans that default to false. An unset flag therefore cannot be told apart
       * from an explicit false.
       */
      private boolean isBlocked_by_viewer;
      private boolean isCountry_block;
      /**
       * This post page holds EdgesBeanX nodes. Their type is distinct from the NodeBeanXXXX nodes
       * under edge_owner_to_timeline_media even where field names match, so code that handles both
       * pages needs a separate path for each.
       */
      private EdgeFelixVideoTimelineBean edge_felix_video_timeline;
      /**
       * edge_follow and edge_followed_by each wrap only an int count, so no value above
       * 2,147,483,647 can be held. The two wrapper types are distinct and cannot be assigned to
       * each other.
       */
      private EdgeFollowBean edge_follow;
      private EdgeFollowedByBean edge_followed_by;
      private EdgeMediaCollectionsBean edge_media_collections;
      private EdgeMutualFollowedByBean edge_mutual_followed_by;
      /**
       * The count and the edges list are set separately, so a count of 250 next to a list of 12
       * edges is representable. Loops must bound on edges.size(), not on count, or get(12) throws
       * IndexOutOfBoundsException.
       */
      private EdgeOwnerToTimelineMediaBean edge_owner_to_timeline_media;
      private EdgeSavedMediaBean edge_saved_media;
      private boolean isFollowed_by_viewer;
      private boolean isFollows_viewer;
      private String full_name;
      private boolean isHas_blocked_viewer;
      private boolean isHas_channel;
      private boolean isHas_requested_viewer;
      /**
       * An int that defaults to 0, so a value that was never set reads the same as zero highlight
       * reels.
       */
      private int highlight_reel_count;
      /**
       * Kept as a String rather than a number, so ids compare with equals and long digit strings
       * never overflow a numeric type. OwnerBean and OwnerBeanX store their ids the same way.
       */
      private String id;
      /**
       * The isIs_ fields pair with isIs_ and setIs_ accessors. Introspection therefore names these
       * properties is_business_account, is_joined_recently, is_private and is_verified, keeping
       * the single is that the field name repeats.
       */
      private boolean isIs_business_account;
      private boolean isIs_joined_recently;
      private boolean isIs_private;
      private boolean isIs_verified;
      /**
       * The two picture strings are independent. One may be set while the other stays null, so a
       * caller falling back from the hd version must check each one.
       */
      private String profile_pic_url;
      private String profile_pic_url_hd;
      private boolean isRequested_by_viewer;
      private String username;

      public final String getBiography() {
        return this.biography;
      }

      /**
       * Returns the field directly. The accessor drops the field's is prefix, so introspection
       * names the property blocked_by_viewer.
       */
      public final boolean isBlocked_by_viewer() {
        return this.isBlocked_by_viewer;
      }

      public final boolean isCountry_block() {
        return this.isCountry_block;
      }

      public final EdgeFelixVideoTimelineBean getEdge_felix_video_timeline() {
        return this.edge_felix_video_timeline;
      }

      public final EdgeFollowBean getEdge_follow() {
        return this.edge_follow;
      }

      public final EdgeFollowedByBean getEdge_followed_by() {
        return this.edge_followed_by;
      }

      public final EdgeMediaCollectionsBean getEdge_media_collections() {
        return this.edge_media_collections;
      }

      public final EdgeMutualFollowedByBean getEdge_mutual_followed_by() {
        return this.edge_mutual_followed_by;
      }

      public final EdgeOwnerToTimelineMediaBean getEdge_owner_to_timeline_media() {
        return this.edge_owner_to_timeline_media;
      }

      public final EdgeSavedMediaBean getEdge_saved_media() {
        return this.edge_saved_media;
      }

      public final boolean isFollowed_by_viewer() {
        return this.isFollowed_by_viewer;
      }

      public final boolean isFollows_viewer() {
        return this.isFollows_viewer;
      }

      public final String getFull_name() {
        return this.full_name;
      }

      public final boolean isHas_blocked_viewer() {
        return this.isHas_blocked_viewer;
      }

      public final boolean isHas_channel() {
        return this.isHas_channel;
      }

      public final boolean isHas_requested_viewer() {
        return this.isHas_requested_viewer;
      }

      /**
       * Returns 0 both for a profile with no reels and for one whose count was never set.
       */
      public final int getHighlight_reel_count() {
        return this.highlight_reel_count;
      }

      public final String getId() {
        return this.id;
      }

      public final boolean isIs_business_account() {
        return this.isIs_business_account;
      }

      public final boolean isIs_joined_recently() {
        return this.isIs_joined_recently;
      }

      public final boolean isIs_private() {
        return this.isIs_private;
      }

      public final boolean isIs_verified() {
        return this.isIs_verified;
      }

      public final String getProfile_pic_url() {
        return this.profile_pic_url;
      }

      public final String getProfile_pic_url_hd() {
        return this.profile_pic_url_hd;
      }

      public final boolean isRequested_by_viewer() {
        return this.isRequested_by_viewer;
      }

      public final String getUsername() {
        return this.username;
      }

      public final void setBiography(String biography) {
        this.biography = biography;
      }

      /**
       * The setter name drops the field's is prefix, matching isBlocked_by_viewer, so both
       * accessors agree on the property blocked_by_viewer.
       */
      public final void setBlocked_by_viewer(boolean isBlocked_by_viewer) {
        this.isBlocked_by_viewer = isBlocked_by_viewer;
      }

      public final void setCountry_block(boolean isCountry_block) {
        this.isCountry_block = isCountry_block;
      }

      public final void setEdge_felix_video_timeline(EdgeFelixVideoTimelineBean edge_felix_video_timeline) {
        this.edge_felix_video_timeline = edge_felix_video_timeline;
      }

      public final void setEdge_follow(EdgeFollowBean edge_follow) {
        this.edge_follow = edge_follow;
      }

      public final void setEdge_followed_by(EdgeFollowedByBean edge_followed_by) {
        this.edge_followed_by = edge_followed_by;
      }

      public final void setEdge_media_collections(EdgeMediaCollectionsBean edge_media_collections) {
        this.edge_media_collections = edge_media_collections;
      }

      public final void setEdge_mutual_followed_by(EdgeMutualFollowedByBean edge_mutual_followed_by) {
        this.edge_mutual_followed_by = edge_mutual_followed_by;
      }

      public final void setEdge_owner_to_timeline_media(EdgeOwnerToTimelineMediaBean edge_owner_to_timeline_media) {
        this.edge_owner_to_timeline_media = edge_owner_to_timeline_media;
      }

      public final void setEdge_saved_media(EdgeSavedMediaBean edge_saved_media) {
        this.edge_saved_media = edge_saved_media;
      }

      public final void setFollowed_by_viewer(boolean isFollowed_by_viewer) {
        this.isFollowed_by_viewer = isFollowed_by_viewer;
      }

      public final void setFollows_viewer(boolean isFollows_viewer) {
        this.isFollows_viewer = isFollows_viewer;
      }

      public final void setFull_name(String full_name) {
        this.full_name = full_name;
      }

      public final void setHas_blocked_viewer(boolean isHas_blocked_viewer) {
        this.isHas_blocked_viewer = isHas_blocked_viewer;
      }

      public final void setHas_channel(boolean isHas_channel) {
        this.isHas_channel = isHas_channel;
      }

      public final void setHas_requested_viewer(boolean isHas_requested_viewer) {
        this.isHas_requested_viewer = isHas_requested_viewer;
      }

      public final void setHighlight_reel_count(int highlight_reel_count) {
        this.highlight_reel_count = highlight_reel_count;
      }

      public final void setId(String id) {
        this.id = id;
      }

      public final void setIs_business_account(boolean isIs_business_account) {
        this.isIs_business_account = isIs_business_account;
      }

      public final void setIs_joined_recently(boolean isIs_joined_recently) {
        this.isIs_joined_recently = isIs_joined_recently;
      }

      public final void setIs_private(boolean isIs_private) {
        this.isIs_private = isIs_private;
      }

      public final void setIs_verified(boolean isIs_verified) {
        this.isIs_verified = isIs_verified;
      }

      public final void setProfile_pic_url(String profile_pic_url) {
        this.profile_pic_url = profile_pic_url;
      }

      public final void setProfile_pic_url_hd(String profile_pic_url_hd) {
        this.profile_pic_url_hd = profile_pic_url_hd;
      }

      public final void setRequested_by_viewer(boolean isRequested_by_viewer) {
        this.isRequested_by_viewer = isRequested_by_viewer;
      }

      public final void setUsername(String username) {
        this.username = username;
      }

      /**
       * Page of posts made of a total count, paging state and a list of wrapped nodes. The three
       * are set independently, and none is derived from the others.
       */
      public static final class EdgeFelixVideoTimelineBean implements Serializable {
        /**
         * An int total, independent of edges; a value of 0 does not imply the edges list is empty
         * or null.
         */
        private int count;
        /**
         * Null until set; when it is null, whether more pages exist is unknown, which differs from
         * a PageInfoBean whose has_next_page is false.
         */
        private PageInfoBean page_info;
        /**
         * Holds whatever list the setter received, which can be null, empty, or contain null
         * elements; nothing here copies or checks it.
         */
        private List<EdgesBeanX> edges;

        public final int getCount() {
          return this.count;
        }

        public final PageInfoBean getPage_info() {
          return this.page_info;
        }

        public final List<EdgesBeanX> getEdges() {
          return this.edges;
        }

        public final void setCount(int count) {
          this.count = count;
        }

        public final void setPage_info(PageInfoBean page_info) {
          this.page_info = page_info;
        }

        /**
         * Stores the caller's list reference, so later adds or removes on that list show through
         * getEdges without calling this setter again.
         */
        public final void setEdges(List<EdgesBeanX> edges) {
          this.edges = edges;
        }

        /**
         * Paging state with a cursor string. has_next_page defaults to false and end_cursor to
         * null, so a bean that was created but never filled reports no further page and no cursor.
         */
        public static final class PageInfoBean implements Serializable {
          private boolean isHas_next_page;
          private String end_cursor;

          public final boolean isHas_next_page() {
            return this.isHas_next_page;
          }

          public final String getEnd_cursor() {
            return this.end_cursor;
          }

          public final void setHas_next_page(boolean isHas_next_page) {
            this.isHas_next_page = isHas_next_page;
          }

          public final void setEnd_cursor(String end_cursor) {
            this.end_cursor = end_cursor;
          }
        }

        /**
         * Wrapper around one NodeBeanX. A list element may hold a null node, so iteration should
         * check getNode() before reading any field.
         */
        public static final class EdgesBeanX implements Serializable {
          private NodeBeanX node;

          public final NodeBeanX getNode() {
            return this.node;
          }

          public final void setNode(NodeBeanX node) {
            this.node = node;
          }

          /**
           * Compared with NodeBeanXXXX, this node adds is_published, product_type, media_preview,
           * video_duration, video_view_count and title, and lacks accessibility_caption. Counts
           * and captions sit in small wrapper beans rather than plain ints, so reading one takes
           * two null checks, for example getEdge_liked_by() and then getCount().
           */
          public static final class NodeBeanX implements Serializable {
            private boolean isComments_disabled;
            private DimensionsBean dimensions;
            private String display_url;
            private String id;
            private boolean isIs_published;
            private String product_type;
            private String shortcode;
            private boolean isIs_video;
            private String media_preview;
            private OwnerBean owner;
            /**
             * Stored as a double, so whole numbers up to 2^53 (9,007,199,254,740,992) stay exact.
             * Casting to long drops any fraction, turning 1.9 into 1.
             */
            private double taken_at_timestamp;
            /**
             * Defaults to 0.0, which reads the same as a zero-length video. isIs_video is a
             * separate flag and is not derived from this value.
             */
            private double video_duration;
            /**
             * An int that defaults to 0, so it cannot hold views above 2,147,483,647 and reads 0
             * when never set.
             */
            private int video_view_count;
            private EdgeLikedByBean edge_liked_by;
            private String thumbnail_src;
            private String title;
            /**
             * A free-form string set separately from isIs_video, so code that branches on media
             * kind has to choose which of the two it relies on.
             */
            private String __typename;
            private EdgeMediaToCommentBean edge_media_to_comment;
            private EdgeMediaPreviewLikeBean edge_media_preview_like;
            private EdgeMediaToCaptionBean edge_media_to_caption;
            /**
             * No order is imposed on this list here, so finding a particular size takes a scan
             * rather than indexing the first or last entry.
             */
            private List<ThumbnailResourcesBean> thumbnail_resources;
            /**
             * Set only through setMedia, and no other field of this node is derived from it. Java
             * serialization of a NodeBeanX writes this object too, so serialization succeeds only
             * if that type and everything it holds are serializable.
             */
            private MediaInfoResponse.DataBean.ShortcodeMediaBean media;

            public final boolean isComments_disabled() {
              return this.isComments_disabled;
            }

            public final DimensionsBean getDimensions() {
              return this.dimensions;
            }

            public final String getDisplay_url() {
              return this.display_url;
            }

            public final String getId() {
              return this.id;
            }

            public final boolean isIs_published() {
              return this.isIs_published;
            }

            public final String getProduct_type() {
              return this.product_type;
            }

            public final String getShortcode() {
              return this.shortcode;
            }

            public final boolean isIs_video() {
              return this.isIs_video;
            }

            public final String getMedia_preview() {
              return this.media_preview;
            }

            public final OwnerBean getOwner() {
              return this.owner;
            }

            public final double getTaken_at_timestamp() {
              return this.taken_at_timestamp;
            }

            public final double getVideo_duration() {
              return this.video_duration;
            }

            public final int getVideo_view_count() {
              return this.video_view_count;
            }

            public final EdgeLikedByBean getEdge_liked_by() {
              return this.edge_liked_by;
            }

            public final String getThumbnail_src() {
              return this.thumbnail_src;
            }

            public final String getTitle() {
              return this.title;
            }

            /**
             * Introspection derives the property __typename from this getter and set__typename,
             * matching the field name.
             */
            public final String get__typename() {
              return this.__typename;
            }

            public final EdgeMediaToCommentBean getEdge_media_to_comment() {
              return this.edge_media_to_comment;
            }

            public final EdgeMediaPreviewLikeBean getEdge_media_preview_like() {
              return this.edge_media_preview_like;
            }

            public final EdgeMediaToCaptionBean getEdge_media_to_caption() {
              return this.edge_media_to_caption;
            }

            public final List<ThumbnailResourcesBean> getThumbnail_resources() {
              return this.thumbnail_resources;
            }

            public final MediaInfoResponse.DataBean.ShortcodeMediaBean getMedia() {
              return this.media;
            }

            public final void setComments_disabled(boolean isComments_disabled) {
              this.isComments_disabled = isComments_disabled;
            }

            public final void setDimensions(DimensionsBean dimensions) {
              this.dimensions = dimensions;
            }

            public final void setDisplay_url(String display_url) {
              this.display_url = display_url;
            }

            public final void setId(String id) {
              this.id = id;
            }

            public final void setIs_published(boolean isIs_published) {
              this.isIs_published = isIs_published;
            }

            public final void setProduct_type(String product_type) {
              this.product_type = product_type;
            }

            public final void setShortcode(String shortcode) {
              this.shortcode = shortcode;
            }

            public final void setIs_video(boolean isIs_video) {
              this.isIs_video = isIs_video;
            }

            public final void setMedia_preview(String media_preview) {
              this.media_preview = media_preview;
            }

            public final void setOwner(OwnerBean owner) {
              this.owner = owner;
            }

            public final void setTaken_at_timestamp(double taken_at_timestamp) {
              this.taken_at_timestamp = taken_at_timestamp;
            }

            public final void setVideo_duration(double video_duration) {
              this.video_duration = video_duration;
            }

            public final void setVideo_view_count(int video_view_count) {
              this.video_view_count = video_view_count;
            }

            public final void setEdge_liked_by(EdgeLikedByBean edge_liked_by) {
              this.edge_liked_by = edge_liked_by;
            }

            public final void setThumbnail_src(String thumbnail_src) {
              this.thumbnail_src = thumbnail_src;
            }

            public final void setTitle(String title) {
              this.title = title;
            }

            /**
             * The parameter is named typename, but the value is written to __typename, the same
             * field get__typename returns.
             */
            public final void set__typename(String typename) {
              this.__typename = typename;
            }

            public final void setEdge_media_to_comment(EdgeMediaToCommentBean edge_media_to_comment) {
              this.edge_media_to_comment = edge_media_to_comment;
            }

            public final void setEdge_media_preview_like(EdgeMediaPreviewLikeBean edge_media_preview_like) {
              this.edge_media_preview_like = edge_media_preview_like;
            }

            public final void setEdge_media_to_caption(EdgeMediaToCaptionBean edge_media_to_caption) {
              this.edge_media_to_caption = edge_media_to_caption;
            }

            public final void setThumbnail_resources(List<ThumbnailResourcesBean> thumbnail_resources) {
              this.thumbnail_resources = thumbnail_resources;
            }

            /**
             * Stores the reference as passed; passing null clears the slot and leaves every other
             * field of the node as it was.
             */
            public final void setMedia(MediaInfoResponse.DataBean.ShortcodeMediaBean media) {
              this.media = media;
            }

            /**
             * Plain int pair with no checks, so zero or negative values are kept as given. For an
             * aspect ratio, cast before dividing: width 1080 and height 1350 give 1080 / 1350 = 0
             * in int arithmetic but 0.8 as (double) 1080 / 1350, and a height of 0 would throw
             * ArithmeticException in int division.
             */
            public static final class DimensionsBean implements Serializable {
              private int height;
              private int width;

              public final int getHeight() {
                return this.height;
              }

              public final int getWidth() {
                return this.width;
              }

              public final void setHeight(int height) {
                this.height = height;
              }

              public final void setWidth(int width) {
                this.width = width;
              }
            }

            /**
             * Holds only the poster's id and username. It has the same shape as OwnerBeanX but is
             * a separate type, so values move between the two timelines only by copying fields.
             */
            public static final class OwnerBean implements Serializable {
              private String id;
              private String username;

              public final String getId() {
                return this.id;
              }

              public final String getUsername() {
                return this.username;
              }

              public final void setId(String id) {
                this.id = id;
              }

              public final void setUsername(String username) {
                this.username = username;
              }
            }

            /**
             * This node has two like-count wrappers, this one and EdgeMediaPreviewLikeBean, set
             * independently. They can therefore hold different numbers, and a reader should pick
             * one on purpose.
             */
            public static final class EdgeLikedByBean implements Serializable {
              private int count;

              public final int getCount() {
                return this.count;
              }

              public final void setCount(int count) {
                this.count = count;
              }
            }

            /**
             * Carries only a total; no comment text or list is held anywhere on this node.
             */
            public static final class EdgeMediaToCommentBean implements Serializable {
              private int count;

              public final int getCount() {
                return this.count;
              }

              public final void setCount(int count) {
                this.count = count;
              }
            }

            public static final class EdgeMediaPreviewLikeBean implements Serializable {
              private int count;

              public final int getCount() {
                return this.count;
              }

              public final void setCount(int count) {
                this.count = count;
              }
            }

            /**
             * Caption text sits three levels down, at getEdges().get(0).getNode().getText(). The
             * list may be null or empty, get(0) on an empty list throws IndexOutOfBoundsException,
             * and more than one caption edge can be stored.
             */
            public static final class EdgeMediaToCaptionBean implements Serializable {
              private List<EdgesBean> edges;

              public final List<EdgesBean> getEdges() {
                return this.edges;
              }

              public final void setEdges(List<EdgesBean> edges) {
                this.edges = edges;
              }

              /**
               * Wrapper around one caption node; its node may be null, so getText needs a guard on
               * getNode() first.
               */
              public static final class EdgesBean implements Serializable {
                private NodeBean node;

                public final NodeBean getNode() {
                  return this.node;
                }

                public final void setNode(NodeBean node) {
                  this.node = node;
                }

                public static final class NodeBean implements Serializable {
                  private String text;

                  public final String getText() {
                    return this.text;
                  }

                  public final void setText(String text) {
                    this.text = text;
                  }
                }
              }
            }

            /**
             * config_width and config_height are plain ints with no link to the image at src. To
             * pick the widest of entries 150, 640 and 320, scan the list comparing
             * getConfig_width(); that selects the 640 entry.
             */
            public static final class ThumbnailResourcesBean implements Serializable {
              private int config_height;
              private int config_width;
              private String src;

              public final int getConfig_height() {
                return this.config_height;
              }

              public final int getConfig_width() {
                return this.config_width;
              }

              public final String getSrc() {
                return this.src;
              }

              public final void setConfig_height(int config_height) {
                this.config_height = config_height;
              }

              public final void setConfig_width(int config_width) {
                this.config_width = config_width;
              }

              public final void setSrc(String src) {
                this.src = src;
              }
            }
          }
        }
      }

      /**
       * Only a count is kept. An int caps it at 2,147,483,647, and 0 covers both a known zero and
       * an unset value.
       */
      public static final class EdgeFollowBean implements Serializable {
        private int count;

        public final int getCount() {
          return this.count;
        }

        public final void setCount(int count) {
          this.count = count;
        }
      }

      /**
       * Same shape as EdgeFollowBean but a distinct type, so a follower count cannot be assigned
       * where a following count is expected.
       */
      public static final class EdgeFollowedByBean implements Serializable {
        private int count;

        public final int getCount() {
          return this.count;
        }

        public final void setCount(int count) {
          this.count = count;
        }
      }

      /**
       * Unlike the post pages, edges here is typed List<?>. Elements come back as Object and must
       * be cast by the caller, and only null can be added through that reference. Its
       * PageInfoBeanX carries has_next_page but no cursor.
       */
      public static final class EdgeMediaCollectionsBean implements Serializable {
        private int count;
        private PageInfoBeanX page_info;
        private List<?> edges;

        public final int getCount() {
          return this.count;
        }

        public final PageInfoBeanX getPage_info() {
          return this.page_info;
        }

        public final List<?> getEdges() {
          return this.edges;
        }

        public final void setCount(int count) {
          this.count = count;
        }

        public final void setPage_info(PageInfoBeanX page_info) {
          this.page_info = page_info;
        }

        public final void setEdges(List<?> edges) {
          this.edges = edges;
        }

        /**
         * Only a next-page flag; with no cursor stored, this bean alone cannot say where a
         * following page starts.
         */
        public static final class PageInfoBeanX implements Serializable {
          private boolean isHas_next_page;

          public final boolean isHas_next_page() {
            return this.isHas_next_page;
          }

          public final void setHas_next_page(boolean isHas_next_page) {
            this.isHas_next_page = isHas_next_page;
          }
        }
      }

      /**
       * count and edges are set separately, so the list can hold fewer usernames than count
       * reports, and each entry carries only a username.
       */
      public static final class EdgeMutualFollowedByBean implements Serializable {
        private int count;
        private List<EdgesBeanXX> edges;

        public final int getCount() {
          return this.count;
        }

        public final List<EdgesBeanXX> getEdges() {
          return this.edges;
        }

        public final void setCount(int count) {
          this.count = count;
        }

        public final void setEdges(List<EdgesBeanXX> edges) {
          this.edges = edges;
        }

        /**
         * Each entry wraps one NodeBeanXX whose only field is a username; a null node or a null
         * username are both representable.
         */
        public static final class EdgesBeanXX implements Serializable {
          private NodeBeanXX node;

          public final NodeBeanXX getNode() {
            return this.node;
          }

          public final void setNode(NodeBeanXX node) {
            this.node = node;
          }

          public static final class NodeBeanXX implements Serializable {
            private String username;

            public final String getUsername() {
              return this.username;
            }

            public final void setUsername(String username) {
              this.username = username;
            }
          }
        }
      }

      /**
       * Main post page of the profile, with the same count, page_info and edges layout as
       * EdgeFelixVideoTimelineBean but its own nested types, so a method written for one page does
       * not compile against the other.
       */
      public static final class EdgeOwnerToTimelineMediaBean implements Serializable {
        private int count;
        private PageInfoBeanXX page_info;
        /**
         * The caller's list is stored as is, so it can be null, empty or hold null entries, and
         * changes made to it after setEdges show through getEdges.
         */
        private List<EdgesBeanXXXX> edges;

        public final int getCount() {
          return this.count;
        }

        public final PageInfoBeanXX getPage_info() {
          return this.page_info;
        }

        public final List<EdgesBeanXXXX> getEdges() {
          return this.edges;
        }

        public final void setCount(int count) {
          this.count = count;
        }

        public final void setPage_info(PageInfoBeanXX page_info) {
          this.page_info = page_info;
        }

        public final void setEdges(List<EdgesBeanXXXX> edges) {
          this.edges = edges;
        }

        /**
         * Same fields as PageInfoBean, but a distinct type, so paging values must be copied field
         * by field between the two timelines.
         */
        public static final class PageInfoBeanXX implements Serializable {
          private boolean isHas_next_page;
          private String end_cursor;

          public final boolean isHas_next_page() {
            return this.isHas_next_page;
          }

          public final String getEnd_cursor() {
            return this.end_cursor;
          }

          public final void setHas_next_page(boolean isHas_next_page) {
            this.isHas_next_page = isHas_next_page;
          }

          public final void setEnd_cursor(String end_cursor) {
            this.end_cursor = end_cursor;
          }
        }

        /**
         * Wrapper around one NodeBeanXXXX; its node can be null, so check getNode() before reading
         * post fields.
         */
        public static final class EdgesBeanXXXX implements Serializable {
          private NodeBeanXXXX node;

          public final NodeBeanXXXX getNode() {
            return this.node;
          }

          public final void setNode(NodeBeanXXXX node) {
            this.node = node;
          }

          /**
           * Post record for the main page. It has no video duration, view count, title or product
           * type, but it adds accessibility_caption. Count fields are wrapped in their own small
           * beans, so each read needs a check on the wrapper first.
           */
          public static final class NodeBeanXXXX implements Serializable {
            private boolean isComments_disabled;
            private String id;
            private boolean isIs_video;
            private String shortcode;
            private DimensionsBeanX dimensions;
            private String display_url;
            private OwnerBeanX owner;
            /**
             * Same double storage as the other timeline's node; integral values up to 2^53 convert
             * to long without loss.
             */
            private double taken_at_timestamp;
            private EdgeMediaToCaptionBeanX edge_media_to_caption;
            private EdgeMediaToCommentBeanX edge_media_to_comment;
            private String thumbnail_src;
            private EdgeLikedByBeanX edge_liked_by;
            /**
             * Independent of edge_media_to_caption; either may be set without the other, and
             * neither is filled from the other.
             */
            private String accessibility_caption;
            private String __typename;
            private EdgeMediaPreviewLikeBeanX edge_media_preview_like;
            private List<ThumbnailResourcesBeanX> thumbnail_resources;
            /**
             * Same type as NodeBeanX.media but exposed as getMediaBean and setMediaBean.
             * Introspection therefore sees the property mediaBean here and media there, so generic
             * code that copies one node kind into the other must map these names by hand.
             */
            private MediaInfoResponse.DataBean.ShortcodeMediaBean mediaBean;

            public final boolean isComments_disabled() {
              return this.isComments_disabled;
            }

            public final String getId() {
              return this.id;
            }

            public final boolean isIs_video() {
              return this.isIs_video;
            }

            public final String getShortcode() {
              return this.shortcode;
            }

            public final DimensionsBeanX getDimensions() {
              return this.dimensions;
            }

            public final String getDisplay_url() {
              return this.display_url;
            }

            public final OwnerBeanX getOwner() {
              return this.owner;
            }

            public final double getTaken_at_timestamp() {
              return this.taken_at_timestamp;
            }

            public final EdgeMediaToCaptionBeanX getEdge_media_to_caption() {
              return this.edge_media_to_caption;
            }

            public final EdgeMediaToCommentBeanX getEdge_media_to_comment() {
              return this.edge_media_to_comment;
            }

            public final String getThumbnail_src() {
              return this.thumbnail_src;
            }

            public final EdgeLikedByBeanX getEdge_liked_by() {
              return this.edge_liked_by;
            }

            public final String getAccessibility_caption() {
              return this.accessibility_caption;
            }

            public final String get__typename() {
              return this.__typename;
            }

            public final EdgeMediaPreviewLikeBeanX getEdge_media_preview_like() {
              return this.edge_media_preview_like;
            }

            public final List<ThumbnailResourcesBeanX> getThumbnail_resources() {
              return this.thumbnail_resources;
            }

            public final MediaInfoResponse.DataBean.ShortcodeMediaBean getMediaBean() {
              return this.mediaBean;
            }

            public final void setComments_disabled(boolean isComments_disabled) {
              this.isComments_disabled = isComments_disabled;
            }

            public final void setId(String id) {
              this.id = id;
            }

            public final void setIs_video(boolean isIs_video) {
              this.isIs_video = isIs_video;
            }

            public final void setShortcode(String shortcode) {
              this.shortcode = shortcode;
            }

            public final void setDimensions(DimensionsBeanX dimensions) {
              this.dimensions = dimensions;
            }

            public final void setDisplay_url(String display_url) {
              this.display_url = display_url;
            }

            public final void setOwner(OwnerBeanX owner) {
              this.owner = owner;
            }

            public final void setTaken_at_timestamp(double taken_at_timestamp) {
              this.taken_at_timestamp = taken_at_timestamp;
            }

            public final void setEdge_media_to_caption(EdgeMediaToCaptionBeanX edge_media_to_caption) {
              this.edge_media_to_caption = edge_media_to_caption;
            }

            public final void setEdge_media_to_comment(EdgeMediaToCommentBeanX edge_media_to_comment) {
              this.edge_media_to_comment = edge_media_to_comment;
            }

            public final void setThumbnail_src(String thumbnail_src) {
              this.thumbnail_src = thumbnail_src;
            }

            public final void setEdge_liked_by(EdgeLikedByBeanX edge_liked_by) {
              this.edge_liked_by = edge_liked_by;
            }

            public final void setAccessibility_caption(String accessibility_caption) {
              this.accessibility_caption = accessibility_caption;
            }

            public final void set__typename(String typename) {
              this.__typename = typename;
            }

            public final void setEdge_media_preview_like(EdgeMediaPreviewLikeBeanX edge_media_preview_like) {
              this.edge_media_preview_like = edge_media_preview_like;
            }

            public final void setThumbnail_resources(List<ThumbnailResourcesBeanX> thumbnail_resources) {
              this.thumbnail_resources = thumbnail_resources;
            }

            /**
             * Replaces the slot as passed; no other node field changes, and null clears it.
             */
            public final void setMediaBean(MediaInfoResponse.DataBean.ShortcodeMediaBean mediaBean) {
              this.mediaBean = mediaBean;
            }

            /**
             * Same int height and width as DimensionsBean, with the same integer-division caution
             * when deriving a ratio; for example, 1080 / 1080 gives 1 either way, but 1080 / 1350
             * needs a double cast.
             */
            public static final class DimensionsBeanX implements Serializable {
              private int height;
              private int width;

              public final int getHeight() {
                return this.height;
              }

              public final int getWidth() {
                return this.width;
              }

              public final void setHeight(int height) {
                this.height = height;
              }

              public final void setWidth(int width) {
                this.width = width;
              }
            }

            public static final class OwnerBeanX implements Serializable {
              private String id;
              private String username;

              public final String getId() {
                return this.id;
              }

              public final String getUsername() {
                return this.username;
              }

              public final void setId(String id) {
                this.id = id;
              }

              public final void setUsername(String username) {
                this.username = username;
              }
            }

            /**
             * Caption holder with the same nesting as EdgeMediaToCaptionBean, read as
             * getEdges().get(0).getNode().getText() after checking that the list is non-null and
             * non-empty.
             */
            public static final class EdgeMediaToCaptionBeanX implements Serializable {
              private List<EdgesBeanXXX> edges;

              public final List<EdgesBeanXXX> getEdges() {
                return this.edges;
              }

              public final void setEdges(List<EdgesBeanXXX> edges) {
                this.edges = edges;
              }

              /**
               * Single caption edge whose node may be null; there is no position or order field,
               * so list order is the only order.
               */
              public static final class EdgesBeanXXX implements Serializable {
                private NodeBeanXXX node;

                public final NodeBeanXXX getNode() {
                  return this.node;
                }

                public final void setNode(NodeBeanXXX node) {
                  this.node = node;
                }

                public static final class NodeBeanXXX implements Serializable {
                  private String text;

                  public final String getText() {
                    return this.text;
                  }

                  public final void setText(String text) {
                    this.text = text;
                  }
                }
              }
            }

            /**
             * Comment total only; an int defaulting to 0, with no comment bodies stored.
             */
            public static final class EdgeMediaToCommentBeanX implements Serializable {
              private int count;

              public final int getCount() {
                return this.count;
              }

              public final void setCount(int count) {
                this.count = count;
              }
            }

            /**
             * Like-count wrapper kept apart from EdgeMediaPreviewLikeBeanX; the two are filled
             * independently and need not agree.
             */
            public static final class EdgeLikedByBeanX implements Serializable {
              private int count;

              public final int getCount() {
                return this.count;
              }

              public final void setCount(int count) {
                this.count = count;
              }
            }

            /**
             * Second like-count wrapper on this node; nothing copies its value from or to
             * EdgeLikedByBeanX.
             */
            public static final class EdgeMediaPreviewLikeBeanX implements Serializable {
              private int count;

              public final int getCount() {
                return this.count;
              }

              public final void setCount(int count) {
                this.count = count;
              }
            }

            /**
             * Same layout as ThumbnailResourcesBean; the size fields are unchecked ints, so
             * choosing a size means scanning the list and comparing them.
             */
            public static final class ThumbnailResourcesBeanX implements Serializable {
              private int config_height;
              private int config_width;
              private String src;

              public final int getConfig_height() {
                return this.config_height;
              }

              public final int getConfig_width() {
                return this.config_width;
              }

              public final String getSrc() {
                return this.src;
              }

              public final void setConfig_height(int config_height) {
                this.config_height = config_height;
              }

              public final void setConfig_width(int config_width) {
                this.config_width = config_width;
              }

              public final void setSrc(String src) {
                this.src = src;
              }
            }
          }
        }
      }

      /**
       * Same count, page_info and edges layout as EdgeMediaCollectionsBean, with a List<?> of
       * untyped elements and a cursor-less page flag.
       */
      public static final class EdgeSavedMediaBean implements Serializable {
        private int count;
        private PageInfoBeanXXX page_info;
        /**
         * Declared as List<?>, so reads yield Object and need casts. When Java serializes this
         * bean, it writes each element, and serialization succeeds only if every element is
         * serializable.
         */
        private List<?> edges;

        public final int getCount() {
          return this.count;
        }

        public final PageInfoBeanXXX getPage_info() {
          return this.page_info;
        }

        public final List<?> getEdges() {
          return this.edges;
        }

        public final void setCount(int count) {
          this.count = count;
        }

        public final void setPage_info(PageInfoBeanXXX page_info) {
          this.page_info = page_info;
        }

        public final void setEdges(List<?> edges) {
          this.edges = edges;
        }

        /**
         * Holds only has_next_page, which defaults to false, so a never-filled bean reports no
         * further page.
         */
        public static final class PageInfoBeanXXX implements Serializable {
          private boolean isHas_next_page;

          public final boolean isHas_next_page() {
            return this.isHas_next_page;
          }

          public final void setHas_next_page(boolean isHas_next_page) {
            this.isHas_next_page = isHas_next_page;
          }
        }
      }
    }
  }
}
