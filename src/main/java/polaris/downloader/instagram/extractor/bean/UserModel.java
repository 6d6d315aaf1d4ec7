/*
 * Holds a user profile response as mutable objects. The top level has user, status and
 * effect_config, and UserBean gathers profile text, counts, many boolean flags and two picture
 * descriptions. Every accessor returns its field and every setter overwrites it, with no copying
 * or checks, so lists handed to a setter stay shared with the caller. Unset references stay null,
 * unset counts stay 0 and unset flags stay false, so a false or 0 cannot be told apart from a
 * value that never arrived. The classes are final and Serializable, so a whole profile can be
 * serialized when its list contents are serializable too.
 */
package polaris.downloader.instagram.extractor.bean;

import java.io.Serializable;
import java.util.List;

/**
 * Root object; user, status and effect_config are independent, so any of them may be null while
 * the others are set.
 */
public final class UserModel implements Serializable {

    /**
     * Null until setUser runs; every profile value is read through this reference.
     */
    private UserBean user;
    private String status;
    /**
     * Holds only the list of effects; it is null unless set, in which case getAr_effects cannot
     * even be reached.
     */
    private EffectConfigBean effect_config;

    public UserBean getUser() {
        return user;
    }

    public String getStatus() {
        return status;
    }

    public EffectConfigBean getEffect_config() {
        return effect_config;
    }

    public void setUser(UserBean user) {
        this.user = user;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public void setEffect_config(EffectConfigBean effect_config) {
        this.effect_config = effect_config;
    }

    /**
     * Profile data. Boolean fields carry an is prefix, and their accessors are is plus the name
     * without that prefix, so field-based and accessor-based property names differ throughout.
     */
    public static final class UserBean implements Serializable {

        /**
         * Kept as a raw string; no set of allowed values is enforced here.
         */
        private String allowed_commenter_type;
        private String biography;
        private String external_url;
        private String full_name;
        /**
         * Follower and following counts are 32-bit ints, so a value above 2147483647 cannot be
         * held, and 0 also means unset.
         */
        private int follower_count;
        private int following_count;
        private int following_tag_count;
        /**
         * Read through isHas_chaining and written through setHas_chaining; the same naming applies
         * to every isHas_ field below.
         */
        private boolean isHas_chaining;
        /**
         * A single picture description, kept apart from hd_profile_pic_versions; nothing here
         * picks one over the other or keeps them consistent.
         */
        private HdProfilePicUrlInfoBean hd_profile_pic_url_info;
        private boolean isHas_highlight_reels;
        private boolean isHas_anonymous_profile_picture;
        /**
         * Unlike the snake_case flags, this one uses camelCase accessors isNewLoginUser and
         * setNewLoginUser.
         */
        private boolean isNewLoginUser;
        private int media_count;
        /**
         * The only long among the numeric fields, so it holds identifiers up to
         * 9223372036854775807; an unset pk reads as 0.
         */
        private long pk;
        private String profile_pic_url;
        private String username;
        private int recently_bestied_by_count;
        private int besties_count;
        /**
         * Read through isIs_private, so the accessor-based property name is is_private, while the
         * field name is isIs_private.
         */
        private boolean isIs_private;
        private boolean isIs_verified;
        private boolean isAggregate_promote_engagement;
        private boolean isUsertag_review_enabled;
        private boolean isFeed_post_reshare_disabled;
        private boolean isCan_follow_hashtag;
        private boolean isIs_needy;
        private boolean isIs_potential_business;
        private boolean isShow_besties_badge;
        private boolean isCan_see_organic_insights;
        private boolean isShow_insights_terms;
        private boolean isHas_profile_video_feed;
        private boolean isAuto_expand_chaining;
        /**
         * Typed as Object, so any value can be stored; readers must check its runtime type before
         * casting, or a ClassCastException follows.
         */
        private Object page_id_for_new_suma_biz_account;
        private boolean isInclude_direct_blacklist_status;
        private boolean isIs_video_creator;
        private boolean isIs_eligible_to_show_fb_cross_sharing_nux;
        private int usertags_count;
        private boolean isIs_interest_account;
        private boolean isShow_conversion_edit_entry;
        private boolean isCan_boost_post;
        /**
         * Kept as a raw string with no check on its content.
         */
        private String reel_auto_archive;
        private boolean isHas_placed_orders;
        private boolean isCan_convert_to_business;
        private boolean isCan_create_sponsor_tags;
        private boolean isCan_tag_products_from_merchants;
        private boolean isIs_profile_action_needed;
        private boolean isHighlight_reshare_disabled;
        private boolean isCan_be_tagged_as_sponsor;
        /**
         * The list passed to the setter is stored as is, so later changes by the caller show
         * through getHd_profile_pic_versions; entry order is not sorted by size.
         */
        private List<HdProfilePicVersionsBean> hd_profile_pic_versions;
        /**
         * Int count like the others; an unset value and an empty count both read as 0.
         */
        private int total_igtv_videos;


        public String getAllowed_commenter_type() {
            return allowed_commenter_type;
        }

        public int getBesties_count() {
            return besties_count;
        }

        public String getBiography() {
            return biography;
        }

        public String getExternal_url() {
            return external_url;
        }

        public int getFollower_count() {
            return follower_count;
        }

        public int getFollowing_count() {
            return following_count;
        }

        public int getFollowing_tag_count() {
            return following_tag_count;
        }

        public String getFull_name() {
            return full_name;
        }

        /**
         * Returns the shared info object itself, so changing its url or size also changes what
         * this profile reports.
         */
        public HdProfilePicUrlInfoBean getHd_profile_pic_url_info() {
            return hd_profile_pic_url_info;
        }

        /**
         * Returns the stored list without copying; it may be null if never set.
         */
        public List<HdProfilePicVersionsBean> getHd_profile_pic_versions() {
            return hd_profile_pic_versions;
        }

        public int getMedia_count() {
            return media_count;
        }

        /**
         * Returns whatever object was stored, possibly null; no conversion happens here.
         */
        public Object getPage_id_for_new_suma_biz_account() {
            return page_id_for_new_suma_biz_account;
        }

        /**
         * Returns the long as stored; 0 signals either an unset value or an actual zero.
         */
        public long getPk() {
            return pk;
        }

        public String getProfile_pic_url() {
            return profile_pic_url;
        }

        public int getRecently_bestied_by_count() {
            return recently_bestied_by_count;
        }

        public String getReel_auto_archive() {
            return reel_auto_archive;
        }

        public int getTotal_igtv_videos() {
            return total_igtv_videos;
        }

        /**
         * Returns the stored username, null if never set; no trimming or case change is applied.
         */
        public String getUsername() {
            return username;
        }

        public int getUsertags_count() {
            return usertags_count;
        }

        public boolean isAggregate_promote_engagement() {
            return isAggregate_promote_engagement;
        }

        public boolean isAuto_expand_chaining() {
            return isAuto_expand_chaining;
        }

        public boolean isCan_be_tagged_as_sponsor() {
            return isCan_be_tagged_as_sponsor;
        }

        public boolean isCan_boost_post() {
            return isCan_boost_post;
        }

        public boolean isCan_convert_to_business() {
            return isCan_convert_to_business;
        }

        public boolean isCan_create_sponsor_tags() {
            return isCan_create_sponsor_tags;
        }

        public boolean isCan_follow_hashtag() {
            return isCan_follow_hashtag;
        }

        public boolean isCan_see_organic_insights() {
            return isCan_see_organic_insights;
        }

        public boolean isCan_tag_products_from_merchants() {
            return isCan_tag_products_from_merchants;
        }

        public boolean isFeed_post_reshare_disabled() {
            return isFeed_post_reshare_disabled;
        }

        public boolean isHas_anonymous_profile_picture() {
            return isHas_anonymous_profile_picture;
        }

        public boolean isHas_chaining() {
            return isHas_chaining;
        }

        public boolean isHas_highlight_reels() {
            return isHas_highlight_reels;
        }

        public boolean isHas_placed_orders() {
            return isHas_placed_orders;
        }

        public boolean isHas_profile_video_feed() {
            return isHas_profile_video_feed;
        }

        public boolean isHighlight_reshare_disabled() {
            return isHighlight_reshare_disabled;
        }

        public boolean isInclude_direct_blacklist_status() {
            return isInclude_direct_blacklist_status;
        }

        public boolean isIs_eligible_to_show_fb_cross_sharing_nux() {
            return isIs_eligible_to_show_fb_cross_sharing_nux;
        }

        public boolean isIs_interest_account() {
            return isIs_interest_account;
        }

        public boolean isIs_needy() {
            return isIs_needy;
        }

        public boolean isIs_potential_business() {
            return isIs_potential_business;
        }

        /**
         * False for an unset profile too, so a false here does not prove the account is public.
         */
        public boolean isIs_private() {
            return isIs_private;
        }

        public boolean isIs_profile_action_needed() {
            return isIs_profile_action_needed;
        }

        public boolean isIs_verified() {
            return isIs_verified;
        }

        public boolean isIs_video_creator() {
            return isIs_video_creator;
        }

        public boolean isNewLoginUser() {
            return isNewLoginUser;
        }

        public boolean isShow_besties_badge() {
            return isShow_besties_badge;
        }

        /**
         * Reads a field declared further down in the class; Java allows this because fields are in
         * scope across the whole class body.
         */
        public boolean isShow_business_conversion_icon() {
            return isShow_business_conversion_icon;
        }

        public boolean isShow_conversion_edit_entry() {
            return isShow_conversion_edit_entry;
        }

        public boolean isShow_insights_terms() {
            return isShow_insights_terms;
        }

        public boolean isUsertag_review_enabled() {
            return isUsertag_review_enabled;
        }

        public void setAggregate_promote_engagement(boolean aggregate_promote_engagement) {
            isAggregate_promote_engagement = aggregate_promote_engagement;
        }

        public void setAllowed_commenter_type(String allowed_commenter_type) {
            this.allowed_commenter_type = allowed_commenter_type;
        }

        public void setAuto_expand_chaining(boolean auto_expand_chaining) {
            isAuto_expand_chaining = auto_expand_chaining;
        }

        public void setBesties_count(int besties_count) {
            this.besties_count = besties_count;
        }

        public void setBiography(String biography) {
            this.biography = biography;
        }

        public void setCan_be_tagged_as_sponsor(boolean can_be_tagged_as_sponsor) {
            isCan_be_tagged_as_sponsor = can_be_tagged_as_sponsor;
        }

        public void setCan_boost_post(boolean can_boost_post) {
            isCan_boost_post = can_boost_post;
        }

        public void setCan_convert_to_business(boolean can_convert_to_business) {
            isCan_convert_to_business = can_convert_to_business;
        }

        public void setCan_create_sponsor_tags(boolean can_create_sponsor_tags) {
            isCan_create_sponsor_tags = can_create_sponsor_tags;
        }

        public void setCan_follow_hashtag(boolean can_follow_hashtag) {
            isCan_follow_hashtag = can_follow_hashtag;
        }

        public void setCan_see_organic_insights(boolean can_see_organic_insights) {
            isCan_see_organic_insights = can_see_organic_insights;
        }

        public void setCan_tag_products_from_merchants(boolean can_tag_products_from_merchants) {
            isCan_tag_products_from_merchants = can_tag_products_from_merchants;
        }

        public void setExternal_url(String external_url) {
            this.external_url = external_url;
        }

        public void setFeed_post_reshare_disabled(boolean feed_post_reshare_disabled) {
            isFeed_post_reshare_disabled = feed_post_reshare_disabled;
        }

        public void setFollower_count(int follower_count) {
            this.follower_count = follower_count;
        }

        public void setFollowing_count(int following_count) {
            this.following_count = following_count;
        }

        public void setFollowing_tag_count(int following_tag_count) {
            this.following_tag_count = following_tag_count;
        }

        public void setFull_name(String full_name) {
            this.full_name = full_name;
        }

        public void setHas_anonymous_profile_picture(boolean has_anonymous_profile_picture) {
            isHas_anonymous_profile_picture = has_anonymous_profile_picture;
        }

        public void setHas_chaining(boolean has_chaining) {
            isHas_chaining = has_chaining;
        }

        public void setHas_highlight_reels(boolean has_highlight_reels) {
            isHas_highlight_reels = has_highlight_reels;
        }

        public void setHas_placed_orders(boolean has_placed_orders) {
            isHas_placed_orders = has_placed_orders;
        }

        public void setHas_profile_video_feed(boolean has_profile_video_feed) {
            isHas_profile_video_feed = has_profile_video_feed;
        }

        public void setHd_profile_pic_url_info(HdProfilePicUrlInfoBean hd_profile_pic_url_info) {
            this.hd_profile_pic_url_info = hd_profile_pic_url_info;
        }

        public void setHd_profile_pic_versions(List<HdProfilePicVersionsBean> hd_profile_pic_versions) {
            this.hd_profile_pic_versions = hd_profile_pic_versions;
        }

        public void setHighlight_reshare_disabled(boolean highlight_reshare_disabled) {
            isHighlight_reshare_disabled = highlight_reshare_disabled;
        }

        public void setInclude_direct_blacklist_status(boolean include_direct_blacklist_status) {
            isInclude_direct_blacklist_status = include_direct_blacklist_status;
        }

        public void setIs_eligible_to_show_fb_cross_sharing_nux(boolean is_eligible_to_show_fb_cross_sharing_nux) {
            isIs_eligible_to_show_fb_cross_sharing_nux = is_eligible_to_show_fb_cross_sharing_nux;
        }

        public void setIs_interest_account(boolean is_interest_account) {
            isIs_interest_account = is_interest_account;
        }

        public void setIs_needy(boolean is_needy) {
            isIs_needy = is_needy;
        }

        public void setIs_potential_business(boolean is_potential_business) {
            isIs_potential_business = is_potential_business;
        }

        public void setIs_private(boolean is_private) {
            isIs_private = is_private;
        }

        public void setIs_profile_action_needed(boolean is_profile_action_needed) {
            isIs_profile_action_needed = is_profile_action_needed;
        }

        public void setIs_verified(boolean is_verified) {
            isIs_verified = is_verified;
        }

        public void setIs_video_creator(boolean is_video_creator) {
            isIs_video_creator = is_video_creator;
        }

        public void setMedia_count(int media_count) {
            this.media_count = media_count;
        }

        public void setNewLoginUser(boolean newLoginUser) {
            isNewLoginUser = newLoginUser;
        }

        /**
         * Accepts any object, including null; the previous value is simply replaced.
         */
        public void setPage_id_for_new_suma_biz_account(Object page_id_for_new_suma_biz_account) {
            this.page_id_for_new_suma_biz_account = page_id_for_new_suma_biz_account;
        }

        /**
         * Overwrites the id with no range check; negative values are stored unchanged.
         */
        public void setPk(long pk) {
            this.pk = pk;
        }

        public void setProfile_pic_url(String profile_pic_url) {
            this.profile_pic_url = profile_pic_url;
        }

        public void setRecently_bestied_by_count(int recently_bestied_by_count) {
            this.recently_bestied_by_count = recently_bestied_by_count;
        }

        public void setReel_auto_archive(String reel_auto_archive) {
            this.reel_auto_archive = reel_auto_archive;
        }

        public void setShow_besties_badge(boolean show_besties_badge) {
            isShow_besties_badge = show_besties_badge;
        }

        /**
         * Writes the field declared after the setters, the one flag placed outside the main field
         * block.
         */
        public void setShow_business_conversion_icon(boolean show_business_conversion_icon) {
            isShow_business_conversion_icon = show_business_conversion_icon;
        }

        public void setShow_conversion_edit_entry(boolean show_conversion_edit_entry) {
            isShow_conversion_edit_entry = show_conversion_edit_entry;
        }

        public void setShow_insights_terms(boolean show_insights_terms) {
            isShow_insights_terms = show_insights_terms;
        }

        public void setTotal_igtv_videos(int total_igtv_videos) {
            this.total_igtv_videos = total_igtv_videos;
        }

        public void setUsername(String username) {
            this.username = username;
        }

        public void setUsertag_review_enabled(boolean usertag_review_enabled) {
            isUsertag_review_enabled = usertag_review_enabled;
        }

        public void setUsertags_count(int usertags_count) {
            this.usertags_count = usertags_count;
        }

        /**
         * Declared after the methods instead of with the other fields; its position has no effect
         * on behaviour, and it starts false like the rest.
         */
        private boolean isShow_business_conversion_icon;

        /**
         * A single picture: url plus width and height in ints, each 0 until set.
         */
        public static final class HdProfilePicUrlInfoBean implements Serializable {

            private String url;
            private int width;
            private int height;

            public String getUrl() {
                return url;
            }

            public int getWidth() {
                return width;
            }

            public int getHeight() {
                return height;
            }

            public void setUrl(String url) {
                this.url = url;
            }

            public void setWidth(int width) {
                this.width = width;
            }

            public void setHeight(int height) {
                this.height = height;
            }
        }

        /**
         * Same three fields as HdProfilePicUrlInfoBean in a different order, yet a separate type,
         * so moving a value between them means copying each field.
         */
        public static final class HdProfilePicVersionsBean implements Serializable {

            private int width;
            private String url;
            private int height;

            public int getWidth() {
                return width;
            }

            public String getUrl() {
                return url;
            }

            public int getHeight() {
                return height;
            }

            public void setWidth(int width) {
                this.width = width;
            }

            public void setUrl(String url) {
                this.url = url;
            }

            public void setHeight(int height) {
                this.height = height;
            }
        }
    }

    public static final class EffectConfigBean implements Serializable {
        /**
         * The wildcard element type means readers get each element as Object, and no element
         * except null can be added through this reference.
         */
        private List<?> ar_effects;

        public List<?> getAr_effects() {
            return ar_effects;
        }

        public void setAr_effects(List<?> ar_effects) {
            this.ar_effects = ar_effects;
        }
    }
}
