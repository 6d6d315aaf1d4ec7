/*
 * Holds the decoded form of a JSON reply about one media item, filled by Gson through reflection
 * into nested static bean classes. The root carries a status string and a data object whose
 * shortcode_media node holds the item's own fields, its owner, like and comment counts, caption
 * and comment edges, and any child media nodes under edge_sidecar_to_children. Gson writes the
 * private fields directly, so the setters serve only Java code that builds or edits a tree by
 * hand. Any nested object, list or string absent from the reply stays null, while absent ints,
 * doubles and booleans stay 0, 0.0 or false. Each class implements Serializable, so the tree's own
 * classes can pass through Java serialization.
 */
package polaris.downloader.instagram.extractor.bean;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

/**
 * Root of the tree. To reach the item, walk getData().getShortcode_media(), checking each step for
 * null because either key can be missing from the reply. No serialVersionUID is declared, so Java
 * derives one from the class shape, and adding or removing a field here or in any nested class
 * makes earlier serialized instances unreadable.
 */
public final class MediaInfoResponse implements Serializable {

    /**
     * Stays null when the reply has no "data" key or gives it as JSON null, because Gson leaves a
     * field untouched when no value is read for it.
     */
    private DataBean data;
    /**
     * Kept as the raw string from the reply; nothing here checks it or maps it to a fixed set of
     * values.
     */
    private String status;

    public final DataBean getData() {
        return this.data;
    }


    public final String getStatus() {
        return this.status;
    }


    /**
     * Gson does not go through this setter when parsing; it only matters for code that assembles
     * or changes a response object itself.
     */
    public final void setData(DataBean data) {

        this.data = data;
    }


    public final void setStatus(String status) {

        this.status = status;
    }

    /**
     * Wrapper with a single field, so the JSON path data.shortcode_media maps one level at a time
     * onto nested classes.
     */
    public static final class DataBean implements Serializable {

        /**
         * Null when the data object lacks a shortcode_media key, even if status was filled.
         */
        private ShortcodeMediaBean shortcode_media;

        public final ShortcodeMediaBean getShortcode_media() {
            return this.shortcode_media;
        }


        public final void setShortcode_media(ShortcodeMediaBean shortcode_media) {

            this.shortcode_media = shortcode_media;
        }

        /**
         * Fields of one media item. Reference fields default to null and primitives to 0 or false,
         * so a false flag here can mean either a real false or a key missing from the reply, and
         * the two cases cannot be told apart afterwards.
         */
        public static final class ShortcodeMediaBean implements Serializable {

            /**
             * Pixel size of the main media; null if the dimensions key is missing, so read its
             * width and height only after a null check.
             */
            private DimensionsBean dimensions;

            /**
             * One entry per rendition, each with its own src and size. The order is the order in
             * the JSON and nothing here sorts it, so picking a particular size means comparing
             * config_width or config_height values.
             */
            private List<DisplayResourcesBeanX> display_resources;

            /**
             * Filled from its own key, independently of display_resources, so either one can be
             * present without the other.
             */
            private String display_url;

            /**
             * Like summary; see EdgeMediaPreviewLikeBean for how its count and edges relate.
             */
            private EdgeMediaPreviewLikeBean edge_media_preview_like;

            private EdgeMediaToCaptionBean edge_media_to_caption;

            private EdgeMediaToCommentBean edge_media_to_comment;

            private EdgeMediaToSponsorUserBean edge_media_to_sponsor_user;

            private EdgeMediaToTaggedUserBean edge_media_to_tagged_user;

            /**
             * Null when the key is absent, in which case the only media URLs in the tree are this
             * node's own display_url, display_resources and video_url.
             */
            private EdgeSidecarToChildrenBean edge_sidecar_to_children;

            private EdgeWebMediaToRelatedMediaBean edge_web_media_to_related_media;

            /**
             * Kept as a string even if the JSON gives a number: Gson's string reading accepts a
             * numeric token, so an id of 123 arrives as "123" and ids compare as text.
             */
            private String id;

            /**
             * Each unannotated boolean here is matched to JSON by Gson's naming policy applied to
             * the field name exactly as written, whereas the is_video field below carries an
             * explicit key; renaming any of these fields changes which JSON key fills it.
             */
            private boolean isCaption_is_edited;

            private boolean isComments_disabled;

            private boolean isHas_ranked_comments;

            private boolean isIs_ad;

            /**
             * Binds the field to the JSON key "is_video" whatever the Java name is: {"is_video":
             * true} sets isIs_video to true, and isIs_video() then returns true.
             */
            @SerializedName("is_video")
            private boolean isIs_video;

            private boolean isShould_log_client_event;

            private boolean isViewer_can_reshare;

            private boolean isViewer_has_liked;

            private boolean isViewer_has_saved;

            private boolean isViewer_has_saved_to_collection;

            private boolean isViewer_in_photo_of_you;

            private OwnerBeanX owner;

            private String product_type;

            private String shortcode;

            /**
             * Read as a double, so any JSON number fits. An integer value such as 1500000000
             * arrives as 1.5E9, and casting it back to long stays exact while the value is below
             * 2^53.
             */
            private double taken_at_timestamp;

            private String title;

            private String tracking_token;

            /**
             * Null when the reply has no video_url key; nothing here ties it to isIs_video, so
             * code should not assume one implies the other.
             */
            private String video_url;

            /**
             * Type tag copied verbatim; the leading double underscore belongs to the Java name, so
             * under Gson's default mapping the key read is spelled the same way.
             */
            private String __typename;

            public final String getTitle() {
                return this.title;
            }


            public final boolean isViewer_has_saved_to_collection() {
                return this.isViewer_has_saved_to_collection;
            }


            public final boolean isViewer_in_photo_of_you() {
                return this.isViewer_in_photo_of_you;
            }


            public final boolean isHas_ranked_comments() {
                return this.isHas_ranked_comments;
            }


            public final String getProduct_type() {
                return this.product_type;
            }


            public final boolean isCaption_is_edited() {
                return this.isCaption_is_edited;
            }


            public final boolean isIs_ad() {
                return this.isIs_ad;
            }


            public final String getDisplay_url() {
                return this.display_url;
            }


            /**
             * Returns the stored list itself rather than a copy, so changes made through the
             * returned list are seen by every other holder of this bean.
             */
            public final List<DisplayResourcesBeanX> getDisplay_resources() {
                return this.display_resources;
            }


            /**
             * Returns false both for a non-video item and when "is_video" was absent or null in
             * the reply.
             */
            public final boolean isIs_video() {
                return this.isIs_video;
            }


            public final boolean isViewer_has_liked() {
                return this.isViewer_has_liked;
            }


            public final boolean isViewer_can_reshare() {
                return this.isViewer_can_reshare;
            }


            public final String getTracking_token() {
                return this.tracking_token;
            }


            /**
             * Returns 0.0 when the key was absent, which cannot be told apart from a real zero in
             * the reply.
             */
            public final double getTaken_at_timestamp() {
                return this.taken_at_timestamp;
            }


            public final String getVideo_url() {
                return this.video_url;
            }


            public final boolean isComments_disabled() {
                return this.isComments_disabled;
            }


            public final String getId() {
                return this.id;
            }


            public final boolean isViewer_has_saved() {
                return this.isViewer_has_saved;
            }


            public final String getShortcode() {
                return this.shortcode;
            }


            public final boolean isShould_log_client_event() {
                return this.isShould_log_client_event;
            }


            public final EdgeWebMediaToRelatedMediaBean getEdge_web_media_to_related_media() {
                return this.edge_web_media_to_related_media;
            }


            public final EdgeMediaToCommentBean getEdge_media_to_comment() {
                return this.edge_media_to_comment;
            }


            public final EdgeMediaPreviewLikeBean getEdge_media_preview_like() {
                return this.edge_media_preview_like;
            }


            public final DimensionsBean getDimensions() {
                return this.dimensions;
            }


            public final OwnerBeanX getOwner() {
                return this.owner;
            }


            public final EdgeMediaToCaptionBean getEdge_media_to_caption() {
                return this.edge_media_to_caption;
            }


            /**
             * Null for replies without child items; check before iterating getEdges().
             */
            public final EdgeSidecarToChildrenBean getEdge_sidecar_to_children() {
                return this.edge_sidecar_to_children;
            }


            public final EdgeMediaToTaggedUserBean getEdge_media_to_tagged_user() {
                return this.edge_media_to_tagged_user;
            }


            public final EdgeMediaToSponsorUserBean getEdge_media_to_sponsor_user() {
                return this.edge_media_to_sponsor_user;
            }


            /**
             * Boolean setters drop the doubled "is" of their field, so setCaption_is_edited writes
             * isCaption_is_edited; the same pattern holds for every boolean setter in this file.
             */
            public final void setCaption_is_edited(boolean isCaption_is_edited) {
                this.isCaption_is_edited = isCaption_is_edited;
            }


            public final void setComments_disabled(boolean isComments_disabled) {
                this.isComments_disabled = isComments_disabled;
            }


            public final void setDimensions(DimensionsBean dimensions) {

                this.dimensions = dimensions;
            }


            public final void setDisplay_resources(List<DisplayResourcesBeanX> display_resources) {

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


            public final void setEdge_sidecar_to_children(EdgeSidecarToChildrenBean edge_sidecar_to_children) {

                this.edge_sidecar_to_children = edge_sidecar_to_children;
            }


            public final void setEdge_web_media_to_related_media(EdgeWebMediaToRelatedMediaBean edge_web_media_to_related_media) {

                this.edge_web_media_to_related_media = edge_web_media_to_related_media;
            }


            public final void setHas_ranked_comments(boolean isHas_ranked_comments) {
                this.isHas_ranked_comments = isHas_ranked_comments;
            }


            public final void setId(String id) {

                this.id = id;
            }


            public final void setIs_ad(boolean isIs_ad) {
                this.isIs_ad = isIs_ad;
            }


            public final void setIs_video(boolean isIs_video) {
                this.isIs_video = isIs_video;
            }


            public final void setOwner(OwnerBeanX owner) {

                this.owner = owner;
            }


            public final void setProduct_type(String product_type) {

                this.product_type = product_type;
            }


            public final void setShortcode(String shortcode) {

                this.shortcode = shortcode;
            }


            public final void setShould_log_client_event(boolean isShould_log_client_event) {
                this.isShould_log_client_event = isShould_log_client_event;
            }


            public final void setTaken_at_timestamp(double taken_at_timestamp) {
                this.taken_at_timestamp = taken_at_timestamp;
            }


            public final void setTitle(String title) {

                this.title = title;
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
             * Gives the raw type tag with no mapping to an enum, so comparisons must use the exact
             * string.
             */
            public final String get__typename() {
                return this.__typename;
            }


            public final void set__typename(String __typename) {

                this.__typename = __typename;
            }

            /**
             * Plain int pair. Gson rejects a non-integer or out-of-range number for an int field
             * with a parse error instead of truncating it, so a height of 1080.5 fails the whole
             * parse.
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
             * One rendition: a src URL plus its configured width and height. It has the same shape
             * as DisplayResourcesBean under NodeBeanXX, but the two are separate types, so code
             * handling both parent and child renditions needs a path for each.
             */
            public static final class DisplayResourcesBeanX implements Serializable {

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
             * count and edges are read from separate keys and never reconciled, so count can be
             * large while edges is empty or null; count is the figure to use for a total.
             */
            public static final class EdgeMediaPreviewLikeBean implements Serializable {

                private int count;
                /**
                 * Elements are untyped: Gson fills a List<?> with generic values such as maps,
                 * strings and numbers rather than beans, so reading them means casting.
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
             * Caption as a list of edges, each holding a node with text; reaching the text goes
             * edges, then an edge's node, then getText(), and null is possible at every step.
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
                 * Wraps one node, mirroring the edges/node nesting of the JSON.
                 */
                public static final class EdgesBean implements Serializable {

                    private NodeBean node;

                    public final NodeBean getNode() {
                        return this.node;
                    }


                    public final void setNode(NodeBean node) {

                        this.node = node;
                    }

                    /**
                     * Holds one caption text; Gson has already resolved JSON string escapes, so a
                     * \n in the reply arrives as a real newline character.
                     */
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
             * Comment total, the comments carried in this reply, and a paging flag. edges holds
             * only what the reply included, so edges.size() can be far below count, for example
             * count 250 with 24 edges and has_next_page true.
             */
            public static final class EdgeMediaToCommentBean implements Serializable {

                private int count;
                private List<EdgesBeanX> edges;
                /**
                 * Null when page_info is missing; its single flag tells whether more comments
                 * exist beyond those in edges.
                 */
                private PageInfoBean page_info;

                public final int getCount() {
                    return this.count;
                }


                public final List<EdgesBeanX> getEdges() {
                    return this.edges;
                }


                public final PageInfoBean getPage_info() {
                    return this.page_info;
                }


                public final void setCount(int count) {
                    this.count = count;
                }


                public final void setEdges(List<EdgesBeanX> edges) {

                    this.edges = edges;
                }


                public final void setPage_info(PageInfoBean page_info) {

                    this.page_info = page_info;
                }

                /**
                 * Same edge/node wrapping as the caption edges, but pointing at the richer
                 * NodeBeanX.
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
                     * One comment: its id, text, author, like count, creation time and whether the
                     * viewer liked it.
                     */
                    public static final class NodeBeanX implements Serializable {

                        /**
                         * Read as a double for the same reason as taken_at_timestamp; 0.0 when
                         * absent.
                         */
                        private double created_at;
                        /**
                         * Null when the comment has no edge_liked_by key, so a like count needs a
                         * null check first.
                         */
                        private EdgeLikedByBean edge_liked_by;

                        private String id;
                        /**
                         * Uses OwnerBean, a three-field author type separate from the OwnerBeanX
                         * used for the media owner; the two are not interchangeable.
                         */
                        private OwnerBean owner;

                        private String text;
                        private boolean isViewer_has_liked;

                        public final double getCreated_at() {
                            return this.created_at;
                        }


                        public final EdgeLikedByBean getEdge_liked_by() {
                            return this.edge_liked_by;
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


                        public final boolean isViewer_has_liked() {
                            return this.isViewer_has_liked;
                        }


                        public final void setCreated_at(double created_at) {
                            this.created_at = created_at;
                        }


                        public final void setEdge_liked_by(EdgeLikedByBean edge_liked_by) {

                            this.edge_liked_by = edge_liked_by;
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

                        /**
                         * Only a like count, which reads 0 both when there are no likes and when
                         * the key is absent.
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
                         * Id, profile picture URL and username of a comment author; any of the
                         * three is null when its key is absent.
                         */
                        public static final class OwnerBean implements Serializable {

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
                    }
                }

                /**
                 * Paging state for comments, reduced to one flag.
                 */
                public static final class PageInfoBean implements Serializable {

                    /**
                     * Stays false when the flag is not filled, so a reply without it reads as
                     * having no further page.
                     */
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
             * Untyped edge list; elements arrive as generic values, as with the like edges.
             */
            public static final class EdgeMediaToSponsorUserBean implements Serializable {

                private List<?> edges;

                public final List<?> getEdges() {
                    return this.edges;
                }


                public final void setEdges(List<?> edges) {

                    this.edges = edges;
                }
            }

            /**
             * Untyped edge list for tagged users; elements need casting before use.
             */
            public static final class EdgeMediaToTaggedUserBean implements Serializable {

                private List<?> edges;

                public final List<?> getEdges() {
                    return this.edges;
                }


                public final void setEdges(List<?> edges) {

                    this.edges = edges;
                }
            }

            /**
             * Child media items of the parent node, one edge per child, in the order the JSON
             * lists them.
             */
            public static final class EdgeSidecarToChildrenBean implements Serializable {

                private List<EdgesBeanXX> edges;

                public final List<EdgesBeanXX> getEdges() {
                    return this.edges;
                }


                public final void setEdges(List<EdgesBeanXX> edges) {

                    this.edges = edges;
                }

                /**
                 * Wraps one child node, mirroring the JSON edges/node nesting.
                 */
                public static final class EdgesBeanXX implements Serializable {

                    private NodeBeanXX node;

                    public final NodeBeanXX getNode() {
                        return this.node;
                    }


                    public final void setNode(NodeBeanXX node) {

                        this.node = node;
                    }

                    /**
                     * One child media item. It repeats the parent's media fields (URLs,
                     * dimensions, is_video, type tag) but has no owner, caption or comments, so
                     * those have to be read from the parent ShortcodeMediaBean.
                     */
                    public static final class NodeBeanXX implements Serializable {

                        /**
                         * Null when the child's JSON lacks dash_info.
                         */
                        private DashInfoBean dash_info;

                        private DimensionsBeanX dimensions;

                        private List<DisplayResourcesBean> display_resources;

                        private String display_url;

                        private EdgeMediaToTaggedUserBeanX edge_media_to_tagged_user;

                        private String id;
                        /**
                         * Same explicit "is_video" binding as on the parent node, so the child's
                         * flag is filled by that key regardless of the Java field name.
                         */
                        @SerializedName("is_video")
                        private boolean isIs_video;

                        /**
                         * Kept as an opaque string; nothing here decodes or checks it.
                         */
                        private String media_preview;

                        private String shortcode;
                        private boolean isShould_log_client_event;

                        private String tracking_token;

                        private String video_url;
                        /**
                         * An int, so a view count above 2147483647 makes Gson throw during parsing
                         * rather than wrap around.
                         */
                        private int video_view_count;

                        private String __typename;

                        public final DashInfoBean getDash_info() {
                            return this.dash_info;
                        }


                        public final DimensionsBeanX getDimensions() {
                            return this.dimensions;
                        }


                        public final List<DisplayResourcesBean> getDisplay_resources() {
                            return this.display_resources;
                        }


                        public final String getDisplay_url() {
                            return this.display_url;
                        }


                        public final EdgeMediaToTaggedUserBeanX getEdge_media_to_tagged_user() {
                            return this.edge_media_to_tagged_user;
                        }


                        public final String getId() {
                            return this.id;
                        }


                        public final String getMedia_preview() {
                            return this.media_preview;
                        }


                        public final String getShortcode() {
                            return this.shortcode;
                        }


                        public final String getTracking_token() {
                            return this.tracking_token;
                        }


                        public final String getVideo_url() {
                            return this.video_url;
                        }


                        public final int getVideo_view_count() {
                            return this.video_view_count;
                        }


                        public final boolean isIs_video() {
                            return this.isIs_video;
                        }


                        public final boolean isShould_log_client_event() {
                            return this.isShould_log_client_event;
                        }


                        public final void setDash_info(DashInfoBean dash_info) {
                            this.dash_info = dash_info;
                        }


                        public final void setDimensions(DimensionsBeanX dimensions) {

                            this.dimensions = dimensions;
                        }


                        public final void setDisplay_resources(List<DisplayResourcesBean> display_resources) {

                            this.display_resources = display_resources;
                        }


                        public final void setDisplay_url(String display_url) {

                            this.display_url = display_url;
                        }


                        public final void setEdge_media_to_tagged_user(EdgeMediaToTaggedUserBeanX edge_media_to_tagged_user) {

                            this.edge_media_to_tagged_user = edge_media_to_tagged_user;
                        }


                        public final void setId(String id) {

                            this.id = id;
                        }


                        public final void setIs_video(boolean isIs_video) {
                            this.isIs_video = isIs_video;
                        }


                        public final void setMedia_preview(String media_preview) {

                            this.media_preview = media_preview;
                        }


                        public final void setShortcode(String shortcode) {

                            this.shortcode = shortcode;
                        }


                        public final void setShould_log_client_event(boolean isShould_log_client_event) {
                            this.isShould_log_client_event = isShould_log_client_event;
                        }


                        public final void setTracking_token(String tracking_token) {

                            this.tracking_token = tracking_token;
                        }


                        public final void setVideo_url(String video_url) {

                            this.video_url = video_url;
                        }


                        public final void setVideo_view_count(int video_view_count) {
                            this.video_view_count = video_view_count;
                        }


                        public final String get__typename() {
                            return this.__typename;
                        }


                        public final void set__typename(String __typename) {

                            this.__typename = __typename;
                        }

                        /**
                         * Two values describing DASH streaming for a child video: an eligibility
                         * flag and a quality count, both 0 or false when absent.
                         */
                        public static final class DashInfoBean implements Serializable {

                            private boolean isIs_dash_eligible;
                            /**
                             * Zero when absent, so a zero cannot be told apart from a missing key.
                             */
                            private int number_of_qualities;

                            public final int getNumber_of_qualities() {
                                return this.number_of_qualities;
                            }


                            public final boolean isIs_dash_eligible() {
                                return this.isIs_dash_eligible;
                            }


                            public final void setIs_dash_eligible(boolean isIs_dash_eligible) {
                                this.isIs_dash_eligible = isIs_dash_eligible;
                            }


                            public final void setNumber_of_qualities(int number_of_qualities) {
                                this.number_of_qualities = number_of_qualities;
                            }
                        }

                        /**
                         * Same layout and int parsing rules as DimensionsBean, kept as a separate
                         * type for child nodes.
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

                        /**
                         * Child-node rendition with the same fields as DisplayResourcesBeanX;
                         * instances of one cannot be assigned to the other.
                         */
                        public static final class DisplayResourcesBean implements Serializable {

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
                         * Untyped tagged-user edges of a child node; elements need casting before
                         * use.
                         */
                        public static final class EdgeMediaToTaggedUserBeanX implements Serializable {

                            private List<?> edges;

                            public final List<?> getEdges() {
                                return this.edges;
                            }


                            public final void setEdges(List<?> edges) {

                                this.edges = edges;
                            }
                        }
                    }
                }
            }

            /**
             * Untyped related-media edges; elements arrive as generic values.
             */
            public static final class EdgeWebMediaToRelatedMediaBean implements Serializable {

                private List<?> edges;

                public final List<?> getEdges() {
                    return this.edges;
                }


                public final void setEdges(List<?> edges) {

                    this.edges = edges;
                }
            }

            /**
             * Owner of the main media with names, picture URL and flags relating the owner to the
             * viewer; every flag reads false when absent.
             */
            public static final class OwnerBeanX implements Serializable {

                private String full_name;

                private String id;
                /**
                 * These flags follow the same naming rule as the unannotated booleans on
                 * ShortcodeMediaBean: the JSON key comes from the field name as written.
                 */
                private boolean isBlocked_by_viewer;

                private boolean isFollowed_by_viewer;
                private boolean isHas_blocked_viewer;
                /**
                 * Explicit key binding, as on is_video: {"is_private": true} makes isIs_private()
                 * return true.
                 */
                @SerializedName("is_private")
                private boolean isIs_private;

                private boolean isIs_unpublished;
                private boolean isIs_verified;
                private boolean isRequested_by_viewer;

                private String profile_pic_url;

                private String username;

                public final String getFull_name() {
                    return this.full_name;
                }


                public final String getId() {
                    return this.id;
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


                public final boolean isRequested_by_viewer() {
                    return this.isRequested_by_viewer;
                }


                public final String getUsername() {
                    return this.username;
                }


                public final String getProfile_pic_url() {
                    return this.profile_pic_url;
                }


                /**
                 * Returns false both for a public account and when "is_private" was absent from
                 * the reply.
                 */
                public final boolean isIs_private() {
                    return this.isIs_private;
                }


                public final boolean isIs_unpublished() {
                    return this.isIs_unpublished;
                }


                public final boolean isIs_verified() {
                    return this.isIs_verified;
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


                /**
                 * Writes isIs_private; like the other setters it is bypassed by Gson during
                 * parsing.
                 */
                public final void setIs_private(boolean isIs_private) {
                    this.isIs_private = isIs_private;
                }


                public final void setIs_unpublished(boolean isIs_unpublished) {
                    this.isIs_unpublished = isIs_unpublished;
                }


                public final void setIs_verified(boolean isIs_verified) {
                    this.isIs_verified = isIs_verified;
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
        }
    }
}
