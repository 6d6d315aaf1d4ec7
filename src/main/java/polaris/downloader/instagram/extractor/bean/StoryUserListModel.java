/*
 * Holds a nested response for a tray of story reels as plain mutable objects. The top object
 * carries a status string and a data object. From data, the path runs through user,
 * feed_reels_tray and edge_reels_tray_to_reel to a list of edges, and each edge wraps one node
 * with its owner and user. Every level only stores and returns what its setter was given, with no
 * copying, validation or defaults beyond Java's null, zero and false. Reaching the nodes takes the
 * chain getData().getUser().getFeed_reels_tray().getEdge_reels_tray_to_reel().getEdges(), and any
 * link left unset is null, so callers must check each hop.
 */
package polaris.downloader.instagram.extractor.bean;

import java.io.Serializable;
import java.util.List;

/**
 * Root of the tree. status and data are set independently, so a non-null status says nothing about
 * whether data was filled in.
 */
public final class StoryUserListModel implements Serializable {

    /**
     * Null until setData is called; every story lookup starts here, so a null here ends the walk
     * before any tray is reached.
     */
    private DataBean data;
    private String status;

    public DataBean getData() {
        return data;
    }

    public String getStatus() {
        return status;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    /**
     * Holds only the user object, adding one getter hop between the root and the tray.
     */
    public static final class DataBean implements Serializable {

        private UserBeanX user;

        public UserBeanX getUser() {
            return user;
        }

        public void setUser(UserBeanX user) {
            this.user = user;
        }

        /**
         * Holds the tray object. It is a different type from NodeBean.UserBean further down, so
         * values of one cannot be assigned to the other.
         */
        public static final class UserBeanX implements Serializable {

            private FeedReelsTrayBean feed_reels_tray;

            public FeedReelsTrayBean getFeed_reels_tray() {
                return feed_reels_tray;
            }

            public void setFeed_reels_tray(FeedReelsTrayBean feed_reels_tray) {
                this.feed_reels_tray = feed_reels_tray;
            }

            /**
             * Holds the edge container; like each level above, it keeps the reference it is given,
             * so a tray shared between two parents changes in both.
             */
            public static final class FeedReelsTrayBean implements Serializable {

                private EdgeReelsTrayToReelBean edge_reels_tray_to_reel;

                public EdgeReelsTrayToReelBean getEdge_reels_tray_to_reel() {
                    return edge_reels_tray_to_reel;
                }

                public void setEdge_reels_tray_to_reel(EdgeReelsTrayToReelBean edge_reels_tray_to_reel) {
                    this.edge_reels_tray_to_reel = edge_reels_tray_to_reel;
                }

                public static final class EdgeReelsTrayToReelBean implements Serializable {
                    /**
                     * The list is stored and returned by reference with no copy. A null list and
                     * an empty list both yield no reels, but only the null one throws if iterated,
                     * and element order is whatever the setter received.
                     */
                    private List<EdgesBean> edges;

                    public List<EdgesBean> getEdges() {
                        return edges;
                    }

                    public void setEdges(List<EdgesBean> edges) {
                        this.edges = edges;
                    }

                    /**
                     * One entry in the tray: a node plus a local favorite flag. Nothing here links
                     * the flag to any node value, so it stays false unless setFavorite is called.
                     */
                    public static final class EdgesBean implements Serializable {

                        private NodeBean node;
                        /**
                         * The field has an is prefix while the pair isFavorite/setFavorite exposes
                         * it as the bean property favorite, so tools that go by field names and
                         * tools that go by accessors see different names for the same value.
                         */
                        private boolean isFavorite;

                        public NodeBean getNode() {
                            return node;
                        }

                        public boolean isFavorite() {
                            return isFavorite;
                        }

                        public void setFavorite(boolean favorite) {
                            isFavorite = favorite;
                        }

                        public void setNode(NodeBean node) {
                            this.node = node;
                        }

                        /**
                         * Per-reel data. The numeric members are 32-bit ints, so an unset value
                         * reads as 0, which is indistinguishable from an explicit zero.
                         */
                        public static final class NodeBean implements Serializable {
                            private String id;
                            /**
                             * Held as int, so any value above 2147483647 cannot be stored in this
                             * field.
                             */
                            private int latest_reel_media;
                            private int expiring_at;
                            /**
                             * An int, not a boolean, so callers compare it numerically; 0 is also
                             * what an unset node returns.
                             */
                            private int seen;
                            private int ranked_position;
                            private int seen_ranked_position;
                            private int prefetch_count;
                            /**
                             * Exposed through isCan_reply and setCan_reply, so the accessor-based
                             * property name is can_reply while the field name keeps the is prefix.
                             */
                            private boolean isCan_reply;
                            /**
                             * owner and user below both carry id, profile_pic_url and username,
                             * but they are set separately and nothing makes them agree.
                             */
                            private OwnerBean owner;
                            /**
                             * The node keeps its own __typename, separate from the one inside
                             * OwnerBean; setting one leaves the other unchanged.
                             */
                            private String __typename;
                            private UserBean user;
                            /**
                             * Exposed as the accessor property muted through isMuted and setMuted,
                             * following the same pattern as isFavorite.
                             */
                            private boolean isMuted;

                            public String getId() {
                                return id;
                            }

                            public int getLatest_reel_media() {
                                return latest_reel_media;
                            }

                            public int getExpiring_at() {
                                return expiring_at;
                            }

                            public int getSeen() {
                                return seen;
                            }

                            public int getRanked_position() {
                                return ranked_position;
                            }

                            public int getSeen_ranked_position() {
                                return seen_ranked_position;
                            }

                            public int getPrefetch_count() {
                                return prefetch_count;
                            }

                            /**
                             * Returns the field directly; false both when the node forbids replies
                             * and when the value was never set.
                             */
                            public boolean isCan_reply() {
                                return isCan_reply;
                            }

                            public OwnerBean getOwner() {
                                return owner;
                            }

                            public String get__typename() {
                                return __typename;
                            }

                            public UserBean getUser() {
                                return user;
                            }

                            public boolean isMuted() {
                                return isMuted;
                            }

                            public void setId(String id) {
                                this.id = id;
                            }

                            public void setLatest_reel_media(int latest_reel_media) {
                                this.latest_reel_media = latest_reel_media;
                            }

                            public void setExpiring_at(int expiring_at) {
                                this.expiring_at = expiring_at;
                            }

                            public void setSeen(int seen) {
                                this.seen = seen;
                            }

                            public void setRanked_position(int ranked_position) {
                                this.ranked_position = ranked_position;
                            }

                            public void setSeen_ranked_position(int seen_ranked_position) {
                                this.seen_ranked_position = seen_ranked_position;
                            }

                            public void setPrefetch_count(int prefetch_count) {
                                this.prefetch_count = prefetch_count;
                            }

                            public void setCan_reply(boolean can_reply) {
                                isCan_reply = can_reply;
                            }

                            public void setOwner(OwnerBean owner) {
                                this.owner = owner;
                            }

                            public void set__typename(String __typename) {
                                this.__typename = __typename;
                            }

                            public void setUser(UserBean user) {
                                this.user = user;
                            }

                            public void setMuted(boolean muted) {
                                isMuted = muted;
                            }

                            /**
                             * Owner details for a node. It has the same three fields as UserBean
                             * plus its own __typename, and the two classes are unrelated types.
                             */
                            public static final class OwnerBean implements Serializable {
                                private String id;
                                private String profile_pic_url;
                                private String username;
                                private String __typename;

                                public String getId() {
                                    return id;
                                }

                                public String getProfile_pic_url() {
                                    return profile_pic_url;
                                }

                                public String getUsername() {
                                    return username;
                                }

                                public String get__typename() {
                                    return __typename;
                                }

                                public void setId(String id) {
                                    this.id = id;
                                }

                                public void setProfile_pic_url(String profile_pic_url) {
                                    this.profile_pic_url = profile_pic_url;
                                }

                                public void setUsername(String username) {
                                    this.username = username;
                                }

                                public void set__typename(String __typename) {
                                    this.__typename = __typename;
                                }
                            }

                            /**
                             * User details for a node. It lacks a __typename field, so a copy from
                             * OwnerBean drops that value.
                             */
                            public static final class UserBean implements Serializable {
                                private String id;
                                private String profile_pic_url;
                                private String username;

                                public String getId() {
                                    return id;
                                }

                                public String getProfile_pic_url() {
                                    return profile_pic_url;
                                }

                                public String getUsername() {
                                    return username;
                                }

                                public void setId(String id) {
                                    this.id = id;
                                }

                                public void setProfile_pic_url(String profile_pic_url) {
                                    this.profile_pic_url = profile_pic_url;
                                }

                                public void setUsername(String username) {
                                    this.username = username;
                                }
                            }
                        }
                    }
                }
            }
        }
    }
}
