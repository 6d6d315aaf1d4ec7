/*
 * Holds a lighter story listing as a tree of plain mutable beans. The root keeps a status string
 * and a DataBean, which holds a UserBean and an empty ViewerBean. UserBean branches into a
 * chaining list of account nodes and a highlight-reel list whose nodes carry cover images and an
 * owner. Nothing here computes or checks a value: each getter returns exactly what its setter
 * stored, and every object reference starts null and every boolean false. Callers walk from the
 * root to a leaf, as in getData().getUser().getEdge_highlight_reels().getEdges(), and must
 * null-check each step, since no constructor fills any child.
 */
package polaris.downloader.instagram.extractor.bean;

import java.io.Serializable;
import java.util.List;

/**
 * Root of the lighter story listing. Each nested type is a separate class, so the same-looking
 * shapes elsewhere (EdgesBean vs EdgesBeanX, NodeBean vs NodeBeanX) cannot be swapped. This class
 * and its nested types implement Serializable.
 */
public final class StoryLightListResponse implements Serializable {

    /**
     * No class in this file declares serialVersionUID, so Java derives one from each class's
     * shape. Adding, removing or renaming a field or method changes that value, and instances
     * serialized before the change then fail to load with InvalidClassException.
     */
    private String                   status;
    /**
     * Stays null until setData runs, and every path to user and highlight data passes through it,
     * so a response built without data throws NullPointerException on the first chained getter.
     */
    private StoryLightListResponse.DataBean data;

    /**
     * Returns status exactly as stored, possibly null; nothing in this class compares it to any
     * value, so any success test belongs to the caller.
     */
    public final String getStatus() {
        return status;
    }

    public final void setStatus(String status) {
        this.status = status;
    }

    public final StoryLightListResponse.DataBean getData() {
        return data;
    }

    public final void setData(StoryLightListResponse.DataBean data) {
        this.data = data;
    }

    /**
     * Declared static, so it holds no hidden reference to an enclosing StoryLightListResponse and
     * can be created and serialized without one; every type nested below is static in the same
     * way.
     */
    public static final class DataBean implements Serializable {

        private StoryLightListResponse.DataBean.UserBean  user;
        /**
         * Points at ViewerBean, which declares no fields, so this reference only records whether a
         * viewer object was set; serializing it writes the class and no field values.
         */
        private StoryLightListResponse.DataBean.ViewerBean viewer;

        public final StoryLightListResponse.DataBean.UserBean getUser() {
            return user;
        }

        public final void setUser(StoryLightListResponse.DataBean.UserBean user) {
            this.user = user;
        }

        public final StoryLightListResponse.DataBean.ViewerBean getViewer() {
            return viewer;
        }

        public final void setViewer(StoryLightListResponse.DataBean.ViewerBean viewer) {
            this.viewer = viewer;
        }

        /**
         * Groups the user's two branches: edge_chaining leads to account nodes and
         * edge_highlight_reels leads to highlight nodes. Either may be null while the other is
         * filled.
         */
        public static final class UserBean implements Serializable {

            private StoryLightListResponse.DataBean.UserBean.EdgeChainingBean    edge_chaining;
            private StoryLightListResponse.DataBean.UserBean.EdgeHighlightReelsBean edge_highlight_reels;

            public final StoryLightListResponse.DataBean.UserBean.EdgeChainingBean getEdge_chaining() {
                return edge_chaining;
            }

            public final void setEdge_chaining(StoryLightListResponse.DataBean.UserBean.EdgeChainingBean edge_chaining) {
                this.edge_chaining = edge_chaining;
            }

            public final StoryLightListResponse.DataBean.UserBean.EdgeHighlightReelsBean getEdge_highlight_reels() {
                return edge_highlight_reels;
            }

            public final void setEdge_highlight_reels(StoryLightListResponse.DataBean.UserBean.EdgeHighlightReelsBean edge_highlight_reels) {
                this.edge_highlight_reels = edge_highlight_reels;
            }

            public static final class EdgeChainingBean implements Serializable {
                /**
                 * The list is kept by reference: getEdges returns the very object setEdges
                 * received, so a caller that changes it changes this bean. To serialize the bean,
                 * the concrete list class must itself be Serializable (ArrayList is); otherwise
                 * writeObject throws NotSerializableException.
                 */
                private List<StoryLightListResponse.DataBean.UserBean.EdgeChainingBean.EdgesBean> edges;

                public final List<StoryLightListResponse.DataBean.UserBean.EdgeChainingBean.EdgesBean> getEdges() {
                    return edges;
                }

                public final void setEdges(List<StoryLightListResponse.DataBean.UserBean.EdgeChainingBean.EdgesBean> edges) {
                    this.edges = edges;
                }

                /**
                 * Wraps one node per list entry: a list of three EdgesBean yields three NodeBean
                 * through getNode, and any of them may be null if never set.
                 */
                public static final class EdgesBean implements Serializable {

                    private StoryLightListResponse.DataBean.UserBean.EdgeChainingBean.EdgesBean.NodeBean node;

                    public final StoryLightListResponse.DataBean.UserBean.EdgeChainingBean.EdgesBean.NodeBean getNode() {
                        return node;
                    }

                    public final void setNode(StoryLightListResponse.DataBean.UserBean.EdgeChainingBean.EdgesBean.NodeBean node) {
                        this.node = node;
                    }

                    /**
                     * Account record in the chaining list. Its relation flags default to false, so
                     * a flag that was never set reads the same as an explicit false.
                     */
                    public static final class NodeBean implements Serializable {

                        private String  id;
                        /**
                         * The field name has an extra is prefix that the accessors drop: under
                         * JavaBeans introspection, isIs_private and setIs_private expose a
                         * property named is_private, while code that reads fields by name sees
                         * isIs_private. Renaming one side without the other breaks that match, and
                         * every boolean in this class follows the same pattern.
                         */
                        private boolean isIs_private;
                        private boolean isIs_verified;
                        private String  profile_pic_url;
                        private String  username;
                        private String  full_name;
                        /**
                         * The accessors isFollowed_by_viewer and setFollowed_by_viewer form the
                         * property followed_by_viewer, which is shorter than the field name; the
                         * five flags after this one have the same shape.
                         */
                        private boolean isFollowed_by_viewer;
                        private boolean isFollows_viewer;
                        private boolean isRequested_by_viewer;
                        private boolean isBlocked_by_viewer;
                        /**
                         * Each direction of requesting and blocking has its own flag, separate
                         * from isRequested_by_viewer and isBlocked_by_viewer above. Nothing keeps
                         * the pairs consistent, so all four true/false combinations can be stored.
                         */
                        private boolean isHas_requested_viewer;
                        private boolean isHas_blocked_viewer;

                        public final String getId() {
                            return id;
                        }

                        public final void setId(String id) {
                            this.id = id;
                        }

                        public final boolean isIs_private() {
                            return isIs_private;
                        }

                        public final void setIs_private(boolean isIs_private) {
                            this.isIs_private = isIs_private;
                        }

                        public final boolean isIs_verified() {
                            return isIs_verified;
                        }

                        public final void setIs_verified(boolean isIs_verified) {
                            this.isIs_verified = isIs_verified;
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

                        public final String getFull_name() {
                            return full_name;
                        }

                        public final void setFull_name(String full_name) {
                            this.full_name = full_name;
                        }

                        public final boolean isFollowed_by_viewer() {
                            return isFollowed_by_viewer;
                        }

                        public final void setFollowed_by_viewer(boolean isFollowed_by_viewer) {
                            this.isFollowed_by_viewer = isFollowed_by_viewer;
                        }

                        public final boolean isFollows_viewer() {
                            return isFollows_viewer;
                        }

                        public final void setFollows_viewer(boolean isFollows_viewer) {
                            this.isFollows_viewer = isFollows_viewer;
                        }

                        public final boolean isRequested_by_viewer() {
                            return isRequested_by_viewer;
                        }

                        public final void setRequested_by_viewer(boolean isRequested_by_viewer) {
                            this.isRequested_by_viewer = isRequested_by_viewer;
                        }

                        public final boolean isBlocked_by_viewer() {
                            return isBlocked_by_viewer;
                        }

                        public final void setBlocked_by_viewer(boolean isBlocked_by_viewer) {
                            this.isBlocked_by_viewer = isBlocked_by_viewer;
                        }

                        public final boolean isHas_requested_viewer() {
                            return isHas_requested_viewer;
                        }

                        public final void setHas_requested_viewer(boolean isHas_requested_viewer) {
                            this.isHas_requested_viewer = isHas_requested_viewer;
                        }

                        public final boolean isHas_blocked_viewer() {
                            return isHas_blocked_viewer;
                        }

                        public final void setHas_blocked_viewer(boolean isHas_blocked_viewer) {
                            this.isHas_blocked_viewer = isHas_blocked_viewer;
                        }
                    }
                }
            }

            /**
             * Highlight reels for the user. Its edge and node classes implement Serializable, so an
             * entry can be stored or passed on by itself.
             */
            public static final class EdgeHighlightReelsBean implements Serializable {
                /**
                 * Null until setEdges runs. A null list and an empty list are distinct states, so
                 * a caller checking size() must test for null first.
                 */
                private List<StoryLightListResponse.DataBean.UserBean.EdgeHighlightReelsBean.EdgesBeanX> edges;

                public final List<StoryLightListResponse.DataBean.UserBean.EdgeHighlightReelsBean.EdgesBeanX> getEdges() {
                    return edges;
                }

                public final void setEdges(List<StoryLightListResponse.DataBean.UserBean.EdgeHighlightReelsBean.EdgesBeanX> edges) {
                    this.edges = edges;
                }

                public static final class EdgesBeanX implements Serializable {

                    private StoryLightListResponse.DataBean.UserBean.EdgeHighlightReelsBean.EdgesBeanX.NodeBeanX node;

                    public final StoryLightListResponse.DataBean.UserBean.EdgeHighlightReelsBean.EdgesBeanX.NodeBeanX getNode() {
                        return node;
                    }

                    public final void setNode(StoryLightListResponse.DataBean.UserBean.EdgeHighlightReelsBean.EdgesBeanX.NodeBeanX node) {
                        this.node = node;
                    }

                    /**
                     * One highlight reel: id and title are plain strings, two separate cover
                     * holders give images, and owner names the account. Each of these may be null
                     * on its own.
                     */
                    public static final class NodeBeanX implements Serializable {

                        private String                                                                                                                                                              id;
                        private String                                                                                                                                                              title;
                        /**
                         * cover_media reaches its image through thumbnail_src, while
                         * cover_media_cropped_thumbnail reaches one through url. A caller must
                         * null-check each holder and then its string, and must choose between the
                         * two itself, because no method here prefers either.
                         */
                        private StoryLightListResponse.DataBean.UserBean.EdgeHighlightReelsBean.EdgesBeanX.NodeBeanX.CoverMediaBean                                                                  cover_media;
                        private StoryLightListResponse.DataBean.UserBean.EdgeHighlightReelsBean.EdgesBeanX.NodeBeanX.CoverMediaCroppedThumbnailBean cover_media_cropped_thumbnail;
                        private StoryLightListResponse.DataBean.UserBean.EdgeHighlightReelsBean.EdgesBeanX.NodeBeanX.OwnerBean                                                                      owner;
                        /**
                         * The double underscore is kept in both the field and the accessor names
                         * (get__typename, set__typename), so the bean property is __typename;
                         * nothing here tests its value.
                         */
                        private String                                                                                                                                                              __typename;

                        public final String getId() {
                            return id;
                        }

                        public final void setId(String id) {
                            this.id = id;
                        }

                        public final String getTitle() {
                            return title;
                        }

                        public final void setTitle(String title) {
                            this.title = title;
                        }

                        public final StoryLightListResponse.DataBean.UserBean.EdgeHighlightReelsBean.EdgesBeanX.NodeBeanX.CoverMediaBean getCover_media() {
                            return cover_media;
                        }

                        public final void setCover_media(StoryLightListResponse.DataBean.UserBean.EdgeHighlightReelsBean.EdgesBeanX.NodeBeanX.CoverMediaBean cover_media) {
                            this.cover_media = cover_media;
                        }

                        public final StoryLightListResponse.DataBean.UserBean.EdgeHighlightReelsBean.EdgesBeanX.NodeBeanX.CoverMediaCroppedThumbnailBean getCover_media_cropped_thumbnail() {
                            return cover_media_cropped_thumbnail;
                        }

                        public final void setCover_media_cropped_thumbnail(StoryLightListResponse.DataBean.UserBean.EdgeHighlightReelsBean.EdgesBeanX.NodeBeanX.CoverMediaCroppedThumbnailBean cover_media_cropped_thumbnail) {
                            this.cover_media_cropped_thumbnail = cover_media_cropped_thumbnail;
                        }

                        public final StoryLightListResponse.DataBean.UserBean.EdgeHighlightReelsBean.EdgesBeanX.NodeBeanX.OwnerBean getOwner() {
                            return owner;
                        }

                        public final void setOwner(StoryLightListResponse.DataBean.UserBean.EdgeHighlightReelsBean.EdgesBeanX.NodeBeanX.OwnerBean owner) {
                            this.owner = owner;
                        }

                        public final String get__typename() {
                            return __typename;
                        }

                        public final void set__typename(String __typename) {
                            this.__typename = __typename;
                        }

                        /**
                         * Single-string holder. An instance whose thumbnail_src was never set
                         * returns null, which is not the same as cover_media itself being null.
                         */
                        public static final class CoverMediaBean implements Serializable {

                            private String thumbnail_src;

                            public final String getThumbnail_src() {
                                return thumbnail_src;
                            }

                            public final void setThumbnail_src(String thumbnail_src) {
                                this.thumbnail_src = thumbnail_src;
                            }
                        }

                        /**
                         * Single-string holder for the cropped cover; url may be null even when
                         * this holder is present.
                         */
                        public static final class CoverMediaCroppedThumbnailBean implements Serializable {

                            private String url;

                            public final String getUrl() {
                                return url;
                            }

                            public final void setUrl(String url) {
                                this.url = url;
                            }
                        }

                        /**
                         * Owner of one highlight reel, with its own id, profile_pic_url, username
                         * and __typename. Nothing compares it with the chaining nodes, so the same
                         * account may appear in both branches as unrelated objects.
                         */
                        public static final class OwnerBean implements Serializable {

                            private String id;
                            private String profile_pic_url;
                            private String username;
                            private String __typename;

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

                            public final String get__typename() {
                                return __typename;
                            }

                            public final void set__typename(String __typename) {
                                this.__typename = __typename;
                            }
                        }
                    }
                }
            }
        }

        /**
         * Declares no members, so a set instance carries no data and matters only by being present
         * or absent on DataBean.
         */
        public static final class ViewerBean implements Serializable {
        }
    }
}
