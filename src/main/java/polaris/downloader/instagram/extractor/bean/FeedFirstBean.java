/*
 * Holds a deep tree of mutable data holders with no behaviour of its own. A FeedFirstBean wraps
 * one UserBean, whose EdgeWebFeedTimelineBean pairs a list of edges with a PageInfoBean made of a
 * cursor string and a has-next flag. Each edge wraps one NodeBeanXX, which gathers per-item data
 * such as media URLs, dimensions, owner, location, caption and comments. Every class only stores
 * and returns values: fields start as null, false or 0, and accessors neither check nor copy.
 * Reaching an item means walking getUser(), getEdge_web_feed_timeline() and getEdges(), then an
 * element's getNode(), with a null check at each step.
 */
package polaris.downloader.instagram.extractor.bean;

import java.util.List;

/**
 * Its only constructor is the implicit no-argument one, so every instance starts with user null
 * until setUser is called.
 */
public final class FeedFirstBean {
    /**
     * Root of every getter chain in this file; until it is set, getUser() returns null rather than
     * an empty UserBean, so any walk down the tree must check it first.
     */
    private UserBean user;

    public final UserBean getUser() {
        return this.user;
    }

    /**
     * Replaces the whole subtree at once and keeps the passed reference itself, so later changes
     * made through another reference to the same UserBean show up here too.
     */
    public final void setUser(UserBean user) {
        this.user = user;
    }

    /**
     * Static nested, so it can be created without a FeedFirstBean instance;
     * FeedListResponse.DataBean holds this same type, so any change to its fields changes what
     * both wrappers expose.
     */
    public static final class UserBean {
        /**
         * Entry point to the item list and paging record; while it is null, nothing below it can
         * be reached from this UserBean.
         */
        private EdgeWebFeedTimelineBean edge_web_feed_timeline;
        /**
         * These three strings are independent of the per-item OwnerBeanX values further down; no
         * code here keeps them in step or checks one against the other.
         */
        private String id;
        private String profile_pic_url;
        private String username;

        /**
         * Groups the item list with its paging record; the two are set separately, so a bean can
         * hold edges with no page_info, or page_info with no edges.
         */
        public static final class EdgeWebFeedTimelineBean {
            /**
             * Holds the exact List passed to setEdges, not a copy; a null list and an empty list
             * are distinct states that a reader has to handle separately.
             */
            private List<EdgesBeanXX> edges;
            /**
             * Null until setPage_info is called, in which case neither a cursor nor a has-next
             * flag is available to the reader.
             */
            private PageInfoBean page_info;

            /**
             * Same two fields and accessors as PageInfoBeanX under EdgeMediaToCommentBean, but a
             * separate type, so an instance of one cannot be passed where the other is expected.
             */
            public static final class PageInfoBean {
                /**
                 * Kept exactly as given; null or empty strings are stored without any check.
                 */
                private String end_cursor;
                /**
                 * The field is named isHas_next_page while its accessors are isHas_next_page() and
                 * setHas_next_page(...); under JavaBeans naming that accessor pair describes a
                 * property called has_next_page, so binding by field name and binding by accessor
                 * see different names. It reads false until set.
                 */
                private boolean isHas_next_page;

                public final String getEnd_cursor() {
                    return this.end_cursor;
                }

                public final boolean isHas_next_page() {
                    return this.isHas_next_page;
                }

                public final void setEnd_cursor(String end_cursor) {
                    this.end_cursor = end_cursor;
                }

                public final void setHas_next_page(boolean isHas_next_page) {
                    this.isHas_next_page = isHas_next_page;
                }
            }

            /**
             * One entry of the item list; it holds nothing but its node, so an edge whose node was
             * never set carries no item data at all.
             */
            public static final class EdgesBeanXX {
                private NodeBeanXX node;

                /**
                 * Per-item record and the widest bean here; any mix of its fields may be set or
                 * unset, since no method here checks one field against another.
                 */
                public static final class NodeBeanXX {
                    /**
                     * Null until set; nothing here restricts which strings are stored, so a reader
                     * comparing it against expected values must also handle null.
                     */
                    private String __typename;
                    private String accessibility_caption;
                    /**
                     * Typed as Object, so whatever is stored comes back with no static type and
                     * has to be tested with instanceof before casting; follow_hashtag_info and
                     * gating_info behave the same way.
                     */
                    private Object attribution;
                    /**
                     * Null until set; the width and height inside are ints defaulting to 0, so a
                     * zero can mean either never set or a stored zero.
                     */
                    private DimensionsBean dimensions;
                    /**
                     * Alternative renditions, each with its own size and src; their order is
                     * whatever the stored list holds, as no code here sorts or filters it.
                     */
                    private List<DisplayResourcesBean> display_resources;
                    /**
                     * Stored independently of display_resources; nothing requires this URL to
                     * match any src in that list.
                     */
                    private String display_url;
                    /**
                     * Holds a count beside an untyped edge list; the count is stored on its own
                     * and never compared with the list size.
                     */
                    private EdgeMediaPreviewLikeBean edge_media_preview_like;
                    private EdgeMediaToCaptionBean edge_media_to_caption;
                    private EdgeMediaToCommentBean edge_media_to_comment;
                    private EdgeMediaToSponsorUserBean edge_media_to_sponsor_user;
                    private EdgeMediaToTaggedUserBean edge_media_to_tagged_user;
                    /**
                     * The only bean-typed field here whose type, SidecarBean, is not declared
                     * inside FeedFirstBean; it is stored and returned like every other field.
                     */
                    private SidecarBean edge_sidecar_to_children;
                    private Object follow_hashtag_info;
                    private Object gating_info;
                    private String id;
                    /**
                     * The eight boolean flags from here down all default to false, so a flag that
                     * was never set reads the same as a stored false.
                     */
                    private boolean isComments_disabled;
                    /**
                     * Doubled prefix: the field isIs_video pairs with the getter isIs_video() and
                     * the setter setIs_video; the flag is stored independently of whether
                     * video_url is set.
                     */
                    private boolean isIs_video;
                    private boolean isShould_log_client_event;
                    private boolean isViewer_can_reshare;
                    private boolean isViewer_has_liked;
                    private boolean isViewer_has_saved;
                    private boolean isViewer_has_saved_to_collection;
                    private boolean isViewer_in_photo_of_you;
                    /**
                     * Null when no location was set, which differs from a LocationBean whose own
                     * fields are all null; readers must distinguish both cases.
                     */
                    private LocationBean location;
                    private String media_preview;
                    /**
                     * OwnerBeanX is a different type from the comment author type OwnerBean,
                     * although both carry id, profile_pic_url and username.
                     */
                    private OwnerBeanX owner;
                    private String shortcode;
                    /**
                     * Stored as a 32-bit int, so the largest holdable value is 2147483647 and
                     * anything larger cannot be represented; an unset value reads as 0.
                     */
                    private int taken_at_timestamp;
                    private String tracking_token;
                    private String video_url;

                    /**
                     * Two ints with no range check, so zero or negative sizes are stored as given.
                     * An aspect ratio must be worked out by the caller in floating point: width
                     * 1080 and height 1350 give 1080 / 1350.0 = 0.8, while integer division 1080 /
                     * 1350 gives 0.
                     */
                    public static final class DimensionsBean {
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
                     * One rendition: config_width and config_height sit beside the src string;
                     * nothing checks them against the DimensionsBean on the parent node.
                     */
                    public static final class DisplayResourcesBean {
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

                    /**
                     * Holds a count and a List<?>; the list elements have no declared type, so a
                     * reader gets them back only as Object.
                     */
                    public static final class EdgeMediaPreviewLikeBean {
                        private int count;
                        /**
                         * Wildcard element type: the List<?> returned by getEdges() allows reads
                         * as Object but accepts no added element other than null.
                         */
                        private List<?> edges;

                        public final int getCount() {
                            return this.count;
                        }

                        public final List<?> getEdges() {
                            return this.edges;
                        }

                        public final void setCount(int count) {
                            this.count = count;
                        }

                        public final void setEdges(List<?> edges) {
                            this.edges = edges;
                        }
                    }

                    /**
                     * Caption text sits three levels down: getEdges(), then an element's
                     * getNode(), then getText(). An empty list means no text at all, and several
                     * entries mean several text pieces kept in list order.
                     */
                    public static final class EdgeMediaToCaptionBean {
                        private List<EdgesBean> edges;

                        /**
                         * Wraps one NodeBean; EdgesBean, EdgesBeanX and EdgesBeanXX are three
                         * distinct types with the same single-node wrapper shape but different
                         * node types.
                         */
                        public static final class EdgesBean {
                            private NodeBean node;

                            public static final class NodeBean {
                                /**
                                 * The only field of NodeBean; null until setText is called, so
                                 * readers concatenating caption pieces must skip or replace null.
                                 */
                                private String text;

                                public final String getText() {
                                    return this.text;
                                }

                                public final void setText(String text) {
                                    this.text = text;
                                }
                            }

                            public final NodeBean getNode() {
                                return this.node;
                            }

                            public final void setNode(NodeBean node) {
                                this.node = node;
                            }
                        }

                        public final List<EdgesBean> getEdges() {
                            return this.edges;
                        }

                        public final void setEdges(List<EdgesBean> edges) {
                            this.edges = edges;
                        }
                    }

                    /**
                     * Bundles a count, a list of comment entries and its own paging record. The
                     * count is stored apart from the list, so a count of 40 next to a list of 24
                     * entries is accepted as is.
                     */
                    public static final class EdgeMediaToCommentBean {
                        private int count;
                        private List<EdgesBeanX> edges;
                        /**
                         * PageInfoBeanX rather than PageInfoBean, so this comment list carries its
                         * own cursor and flag, separate from the timeline's.
                         */
                        private PageInfoBeanX page_info;

                        public static final class EdgesBeanX {
                            private NodeBeanX node;

                            /**
                             * One comment entry: text, id, author and two flags, all independent
                             * of each other and unset by default.
                             */
                            public static final class NodeBeanX {
                                /**
                                 * Also a 32-bit int, so the same 2147483647 ceiling applies and an
                                 * unset value reads as 0.
                                 */
                                private int created_at;
                                private String id;
                                /**
                                 * Both flags follow the is-prefixed field pattern, with setters
                                 * named setDid_report_as_spam and setViewer_has_liked.
                                 */
                                private boolean isDid_report_as_spam;
                                private boolean isViewer_has_liked;
                                /**
                                 * Null until set; getOwner() hands back the stored OwnerBean
                                 * itself, so changing it through the returned reference changes
                                 * this comment's author.
                                 */
                                private OwnerBean owner;
                                private String text;

                                /**
                                 * Three strings only; the item owner type OwnerBeanX holds these
                                 * same three plus full_name and five flags.
                                 */
                                public static final class OwnerBean {
                                    private String id;
                                    private String profile_pic_url;
                                    private String username;

                                    public final String getId() {
                                        return this.id;
                                    }

                                    public final String getProfile_pic_url() {
                                        return this.profile_pic_url;
                                    }

                                    public final String getUsername() {
                                        return this.username;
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

                                public final int getCreated_at() {
                                    return this.created_at;
                                }

                                public final String getId() {
                                    return this.id;
                                }

                                public final OwnerBean getOwner() {
                                    return this.owner;
                                }

                                public final String getText() {
                                    return this.text;
                                }

                                public final boolean isDid_report_as_spam() {
                                    return this.isDid_report_as_spam;
                                }

                                public final boolean isViewer_has_liked() {
                                    return this.isViewer_has_liked;
                                }

                                public final void setCreated_at(int created_at) {
                                    this.created_at = created_at;
                                }

                                public final void setDid_report_as_spam(boolean isDid_report_as_spam) {
                                    this.isDid_report_as_spam = isDid_report_as_spam;
                                }

                                public final void setId(String id) {
                                    this.id = id;
                                }

                                public final void setOwner(OwnerBean owner) {
                                    this.owner = owner;
                                }

                                public final void setText(String text) {
                                    this.text = text;
                                }

                                public final void setViewer_has_liked(boolean isViewer_has_liked) {
                                    this.isViewer_has_liked = isViewer_has_liked;
                                }
                            }

                            public final NodeBeanX getNode() {
                                return this.node;
                            }

                            public final void setNode(NodeBeanX node) {
                                this.node = node;
                            }
                        }

                        /**
                         * Same two fields and accessor pattern as PageInfoBean, including the
                         * isHas_next_page / setHas_next_page pairing and the false default.
                         */
                        public static final class PageInfoBeanX {
                            private String end_cursor;
                            private boolean isHas_next_page;

                            public final String getEnd_cursor() {
                                return this.end_cursor;
                            }

                            public final boolean isHas_next_page() {
                                return this.isHas_next_page;
                            }

                            public final void setEnd_cursor(String end_cursor) {
                                this.end_cursor = end_cursor;
                            }

                            public final void setHas_next_page(boolean isHas_next_page) {
                                this.isHas_next_page = isHas_next_page;
                            }
                        }

                        public final int getCount() {
                            return this.count;
                        }

                        public final List<EdgesBeanX> getEdges() {
                            return this.edges;
                        }

                        public final PageInfoBeanX getPage_info() {
                            return this.page_info;
                        }

                        public final void setCount(int count) {
                            this.count = count;
                        }

                        public final void setEdges(List<EdgesBeanX> edges) {
                            this.edges = edges;
                        }

                        public final void setPage_info(PageInfoBeanX page_info) {
                            this.page_info = page_info;
                        }
                    }

                    /**
                     * Only an untyped edge list; as with EdgeMediaPreviewLikeBean, its elements
                     * come back as Object.
                     */
                    public static final class EdgeMediaToSponsorUserBean {
                        private List<?> edges;

                        public final List<?> getEdges() {
                            return this.edges;
                        }

                        public final void setEdges(List<?> edges) {
                            this.edges = edges;
                        }
                    }

                    /**
                     * Same shape as EdgeMediaToSponsorUserBean but a distinct type, so the two are
                     * not interchangeable.
                     */
                    public static final class EdgeMediaToTaggedUserBean {
                        private List<?> edges;

                        public final List<?> getEdges() {
                            return this.edges;
                        }

                        public final void setEdges(List<?> edges) {
                            this.edges = edges;
                        }
                    }

                    /**
                     * Four independent fields; none is required, and the flag reads false until
                     * setHas_public_page is called.
                     */
                    public static final class LocationBean {
                        private String id;
                        private boolean isHas_public_page;
                        private String name;
                        private String slug;

                        public final String getId() {
                            return this.id;
                        }

                        public final String getName() {
                            return this.name;
                        }

                        public final String getSlug() {
                            return this.slug;
                        }

                        public final boolean isHas_public_page() {
                            return this.isHas_public_page;
                        }

                        public final void setHas_public_page(boolean isHas_public_page) {
                            this.isHas_public_page = isHas_public_page;
                        }

                        public final void setId(String id) {
                            this.id = id;
                        }

                        public final void setName(String name) {
                            this.name = name;
                        }

                        public final void setSlug(String slug) {
                            this.slug = slug;
                        }
                    }

                    /**
                     * Item owner record; its five flags default to false, so an owner bean that
                     * was never filled in reads as not private, not followed and not blocked.
                     */
                    public static final class OwnerBeanX {
                        private String full_name;
                        private String id;
                        private boolean isBlocked_by_viewer;
                        private boolean isFollowed_by_viewer;
                        private boolean isHas_blocked_viewer;
                        /**
                         * Doubled prefix again: isIs_private pairs with isIs_private() and
                         * setIs_private, like isIs_video on the node.
                         */
                        private boolean isIs_private;
                        private boolean isRequested_by_viewer;
                        private String profile_pic_url;
                        private String username;

                        public final String getFull_name() {
                            return this.full_name;
                        }

                        public final String getId() {
                            return this.id;
                        }

                        public final String getProfile_pic_url() {
                            return this.profile_pic_url;
                        }

                        public final String getUsername() {
                            return this.username;
                        }

                        public final boolean isBlocked_by_viewer() {
                            return this.isBlocked_by_viewer;
                        }

                        public final boolean isFollowed_by_viewer() {
                            return this.isFollowed_by_viewer;
                        }

                        public final boolean isHas_blocked_viewer() {
                            return this.isHas_blocked_viewer;
                        }

                        public final boolean isIs_private() {
                            return this.isIs_private;
                        }

                        public final boolean isRequested_by_viewer() {
                            return this.isRequested_by_viewer;
                        }

                        public final void setBlocked_by_viewer(boolean isBlocked_by_viewer) {
                            this.isBlocked_by_viewer = isBlocked_by_viewer;
                        }

                        public final void setFollowed_by_viewer(boolean isFollowed_by_viewer) {
                            this.isFollowed_by_viewer = isFollowed_by_viewer;
                        }

                        public final void setFull_name(String full_name) {
                            this.full_name = full_name;
                        }

                        public final void setHas_blocked_viewer(boolean isHas_blocked_viewer) {
                            this.isHas_blocked_viewer = isHas_blocked_viewer;
                        }

                        public final void setId(String id) {
                            this.id = id;
                        }

                        public final void setIs_private(boolean isIs_private) {
                            this.isIs_private = isIs_private;
                        }

                        public final void setProfile_pic_url(String profile_pic_url) {
                            this.profile_pic_url = profile_pic_url;
                        }

                        public final void setRequested_by_viewer(boolean isRequested_by_viewer) {
                            this.isRequested_by_viewer = isRequested_by_viewer;
                        }

                        public final void setUsername(String username) {
                            this.username = username;
                        }
                    }

                    public final String getAccessibility_caption() {
                        return this.accessibility_caption;
                    }

                    /**
                     * Returns the stored Object as is; casting it to a wrong type throws
                     * ClassCastException, so test its runtime type first.
                     */
                    public final Object getAttribution() {
                        return this.attribution;
                    }

                    public final DimensionsBean getDimensions() {
                        return this.dimensions;
                    }

                    /**
                     * Returns the live list held by the node, so sorting it or adding to it
                     * through the returned reference changes the node's own data.
                     */
                    public final List<DisplayResourcesBean> getDisplay_resources() {
                        return this.display_resources;
                    }

                    public final String getDisplay_url() {
                        return this.display_url;
                    }

                    public final EdgeMediaPreviewLikeBean getEdge_media_preview_like() {
                        return this.edge_media_preview_like;
                    }

                    public final EdgeMediaToCaptionBean getEdge_media_to_caption() {
                        return this.edge_media_to_caption;
                    }

                    public final EdgeMediaToCommentBean getEdge_media_to_comment() {
                        return this.edge_media_to_comment;
                    }

                    public final EdgeMediaToSponsorUserBean getEdge_media_to_sponsor_user() {
                        return this.edge_media_to_sponsor_user;
                    }

                    public final EdgeMediaToTaggedUserBean getEdge_media_to_tagged_user() {
                        return this.edge_media_to_tagged_user;
                    }

                    public final SidecarBean getEdge_sidecar_to_children() {
                        return this.edge_sidecar_to_children;
                    }

                    public final Object getFollow_hashtag_info() {
                        return this.follow_hashtag_info;
                    }

                    public final Object getGating_info() {
                        return this.gating_info;
                    }

                    public final String getId() {
                        return this.id;
                    }

                    public final LocationBean getLocation() {
                        return this.location;
                    }

                    public final String getMedia_preview() {
                        return this.media_preview;
                    }

                    public final OwnerBeanX getOwner() {
                        return this.owner;
                    }

                    public final String getShortcode() {
                        return this.shortcode;
                    }

                    /**
                     * Returns 0 both when the value was never set and when 0 was stored; nothing
                     * here tells the two apart.
                     */
                    public final int getTaken_at_timestamp() {
                        return this.taken_at_timestamp;
                    }

                    public final String getTracking_token() {
                        return this.tracking_token;
                    }

                    public final String getVideo_url() {
                        return this.video_url;
                    }

                    public final String get__typename() {
                        return this.__typename;
                    }

                    public final boolean isComments_disabled() {
                        return this.isComments_disabled;
                    }

                    public final boolean isIs_video() {
                        return this.isIs_video;
                    }

                    public final boolean isShould_log_client_event() {
                        return this.isShould_log_client_event;
                    }

                    public final boolean isViewer_can_reshare() {
                        return this.isViewer_can_reshare;
                    }

                    public final boolean isViewer_has_liked() {
                        return this.isViewer_has_liked;
                    }

                    public final boolean isViewer_has_saved() {
                        return this.isViewer_has_saved;
                    }

                    public final boolean isViewer_has_saved_to_collection() {
                        return this.isViewer_has_saved_to_collection;
                    }

                    public final boolean isViewer_in_photo_of_you() {
                        return this.isViewer_in_photo_of_you;
                    }

                    public final void setAccessibility_caption(String accessibility_caption) {
                        this.accessibility_caption = accessibility_caption;
                    }

                    public final void setAttribution(Object attribution) {
                        this.attribution = attribution;
                    }

                    /**
                     * Setter drops the is prefix, while the field and getter keep it; the boolean
                     * is stored with no other effect.
                     */
                    public final void setComments_disabled(boolean isComments_disabled) {
                        this.isComments_disabled = isComments_disabled;
                    }

                    public final void setDimensions(DimensionsBean dimensions) {
                        this.dimensions = dimensions;
                    }

                    /**
                     * Keeps the caller's list by reference; holding on to that list and changing
                     * it later alters this node too.
                     */
                    public final void setDisplay_resources(List<DisplayResourcesBean> display_resources) {
                        this.display_resources = display_resources;
                    }

                    public final void setDisplay_url(String display_url) {
                        this.display_url = display_url;
                    }

                    public final void setEdge_media_preview_like(EdgeMediaPreviewLikeBean edge_media_preview_like) {
                        this.edge_media_preview_like = edge_media_preview_like;
                    }

                    public final void setEdge_media_to_caption(EdgeMediaToCaptionBean edge_media_to_caption) {
                        this.edge_media_to_caption = edge_media_to_caption;
                    }

                    public final void setEdge_media_to_comment(EdgeMediaToCommentBean edge_media_to_comment) {
                        this.edge_media_to_comment = edge_media_to_comment;
                    }

                    public final void setEdge_media_to_sponsor_user(EdgeMediaToSponsorUserBean edge_media_to_sponsor_user) {
                        this.edge_media_to_sponsor_user = edge_media_to_sponsor_user;
                    }

                    public final void setEdge_media_to_tagged_user(EdgeMediaToTaggedUserBean edge_media_to_tagged_user) {
                        this.edge_media_to_tagged_user = edge_media_to_tagged_user;
                    }

                    public final void setEdge_sidecar_to_children(SidecarBean edge_sidecar_to_children) {
                        this.edge_sidecar_to_children = edge_sidecar_to_children;
                    }

                    public final void setFollow_hashtag_info(Object follow_hashtag_info) {
                        this.follow_hashtag_info = follow_hashtag_info;
                    }

                    public final void setGating_info(Object gating_info) {
                        this.gating_info = gating_info;
                    }

                    public final void setId(String id) {
                        this.id = id;
                    }

                    public final void setIs_video(boolean isIs_video) {
                        this.isIs_video = isIs_video;
                    }

                    public final void setLocation(LocationBean location) {
                        this.location = location;
                    }

                    public final void setMedia_preview(String media_preview) {
                        this.media_preview = media_preview;
                    }

                    public final void setOwner(OwnerBeanX owner) {
                        this.owner = owner;
                    }

                    public final void setShortcode(String shortcode) {
                        this.shortcode = shortcode;
                    }

                    public final void setShould_log_client_event(boolean isShould_log_client_event) {
                        this.isShould_log_client_event = isShould_log_client_event;
                    }

                    /**
                     * Accepts any int, negatives included, with no range check.
                     */
                    public final void setTaken_at_timestamp(int taken_at_timestamp) {
                        this.taken_at_timestamp = taken_at_timestamp;
                    }

                    public final void setTracking_token(String tracking_token) {
                        this.tracking_token = tracking_token;
                    }

                    public final void setVideo_url(String video_url) {
                        this.video_url = video_url;
                    }

                    public final void setViewer_can_reshare(boolean isViewer_can_reshare) {
                        this.isViewer_can_reshare = isViewer_can_reshare;
                    }

                    public final void setViewer_has_liked(boolean isViewer_has_liked) {
                        this.isViewer_has_liked = isViewer_has_liked;
                    }

                    public final void setViewer_has_saved(boolean isViewer_has_saved) {
                        this.isViewer_has_saved = isViewer_has_saved;
                    }

                    public final void setViewer_has_saved_to_collection(boolean isViewer_has_saved_to_collection) {
                        this.isViewer_has_saved_to_collection = isViewer_has_saved_to_collection;
                    }

                    public final void setViewer_in_photo_of_you(boolean isViewer_in_photo_of_you) {
                        this.isViewer_in_photo_of_you = isViewer_in_photo_of_you;
                    }

                    /**
                     * The parameter is named typename, but the assignment targets the
                     * double-underscore field, which get__typename then returns.
                     */
                    public final void set__typename(String typename) {
                        this.__typename = typename;
                    }
                }

                /**
                 * Returns null when setNode was never called; every walk from the root down to
                 * item data needs this check.
                 */
                public final NodeBeanXX getNode() {
                    return this.node;
                }

                public final void setNode(NodeBeanXX node) {
                    this.node = node;
                }
            }

            /**
             * Returns the stored list itself, possibly null; modifying it through another
             * reference while iterating can throw ConcurrentModificationException for lists such
             * as ArrayList.
             */
            public final List<EdgesBeanXX> getEdges() {
                return this.edges;
            }

            public final PageInfoBean getPage_info() {
                return this.page_info;
            }

            public final void setEdges(List<EdgesBeanXX> edges) {
                this.edges = edges;
            }

            public final void setPage_info(PageInfoBean page_info) {
                this.page_info = page_info;
            }
        }

        /**
         * Null when unset; readers of FeedListResponse reach this same getter through
         * DataBean.getUser().
         */
        public final EdgeWebFeedTimelineBean getEdge_web_feed_timeline() {
            return this.edge_web_feed_timeline;
        }

        public final String getId() {
            return this.id;
        }

        public final String getProfile_pic_url() {
            return this.profile_pic_url;
        }

        public final String getUsername() {
            return this.username;
        }

        /**
         * Replacing this swaps the item list and paging record together, since both live inside
         * the passed bean.
         */
        public final void setEdge_web_feed_timeline(EdgeWebFeedTimelineBean edge_web_feed_timeline) {
            this.edge_web_feed_timeline = edge_web_feed_timeline;
        }

        public final void setId(String id) {
            this.id = id;
        }

        public final void setProfile_pic_url(String profile_pic_url) {
            this.profile_pic_url = profile_pic_url;
        }

        /**
         * Like every setter in this file, stores the value as given, null included.
         */
        public final void setUsername(String username) {
            this.username = username;
        }
    }
}
