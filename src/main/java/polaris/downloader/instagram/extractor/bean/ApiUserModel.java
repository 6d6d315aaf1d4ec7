/*
 * Holds the parsed reply of the login call: a status string and a nested user record. Both classes
 * are plain mutable holders with a getter and a setter per field and no validation or logic. A
 * converter or the caller fills them, and readers get back exactly what was stored.
 */
package polaris.downloader.instagram.extractor.bean;

/**
 * Final, with only the implicit no-argument constructor, so instances begin empty and are filled
 * through the setters or by reflection.
 */
public final class ApiUserModel {

   /**
    * Stays null until it is set, for example when the reply carries no user record, so callers
    * must check it before reading from it.
    */
   private LoggedInUserBean logged_in_user;

   /**
    * Kept as raw text; nothing here compares it against any expected value.
    */
   private String status;

   public final LoggedInUserBean getLogged_in_user() {
      return this.logged_in_user;
   }

   public final String getStatus() {
      return this.status;
   }

   public final void setLogged_in_user(LoggedInUserBean logged_in_user) {
      this.logged_in_user = logged_in_user;
   }

   public final void setStatus(String status) {
      this.status = status;
   }

   /**
    * Static, so an instance can be created without an enclosing ApiUserModel object.
    */
   public static final class LoggedInUserBean {
      /**
       * Fields of primitive type default to 0 or false, so an absent value cannot be told apart
       * from a real zero or false.
       */
      private int account_type;

      /**
       * Each boolean field carries an is prefix in its name, while its getter keeps that prefix
       * and its setter drops it.
       */
      private boolean isAllow_contacts_sync;

      private String allowed_commenter_type;

      private boolean isCan_boost_post;

      private boolean isCan_see_organic_insights;

      private int country_code;

      private String full_name;

      private boolean isHas_anonymous_profile_picture;

      private boolean isHas_placed_orders;

      private boolean isIs_business;

      private boolean isIs_private;

      private boolean isIs_verified;

      /**
       * Typed as Object, so it holds whatever value is stored and callers must check its runtime
       * type before casting it.
       */
      private Object is_call_to_action_enabled;

      /**
       * Kept as a long rather than an int, so numbers above 2147483647 still fit.
       */
      private long national_number;

      private boolean isNewLoginUser;

      private String phone_number;

      /**
       * A long, so ids larger than the int range do not overflow.
       */
      private long pk;

      private String profile_pic_url;

      private String reel_auto_archive;

      private boolean isShow_insights_terms;

      private int total_igtv_videos;

      private String username;

      public final int getAccount_type() {
         return this.account_type;
      }

      public final String getAllowed_commenter_type() {
         return this.allowed_commenter_type;
      }

      public final int getCountry_code() {
         return this.country_code;
      }

      public final String getFull_name() {
         return this.full_name;
      }

      public final long getNational_number() {
         return this.national_number;
      }

      public final String getPhone_number() {
         return this.phone_number;
      }

      public final long getPk() {
         return this.pk;
      }

      public final String getProfile_pic_url() {
         return this.profile_pic_url;
      }

      public final String getReel_auto_archive() {
         return this.reel_auto_archive;
      }

      public final int getTotal_igtv_videos() {
         return this.total_igtv_videos;
      }

      public final String getUsername() {
         return this.username;
      }

      public final boolean isAllow_contacts_sync() {
         return this.isAllow_contacts_sync;
      }

      public final boolean isCan_boost_post() {
         return this.isCan_boost_post;
      }

      public final boolean isCan_see_organic_insights() {
         return this.isCan_see_organic_insights;
      }

      public final boolean isHas_anonymous_profile_picture() {
         return this.isHas_anonymous_profile_picture;
      }

      public final boolean isHas_placed_orders() {
         return this.isHas_placed_orders;
      }

      public final boolean isIs_business() {
         return this.isIs_business;
      }

      public final boolean isIs_private() {
         return this.isIs_private;
      }

      public final boolean isIs_verified() {
         return this.isIs_verified;
      }

      public final boolean isNewLoginUser() {
         return this.isNewLoginUser;
      }

      public final boolean isShow_insights_terms() {
         return this.isShow_insights_terms;
      }

      /**
       * Unlike the other getters this one has no get or is prefix and returns the stored Object
       * unchanged.
       */
      public final Object is_call_to_action_enabled() {
         return this.is_call_to_action_enabled;
      }

      public final void setAccount_type(int account_type) {
         this.account_type = account_type;
      }

      public final void setAllow_contacts_sync(boolean isAllow_contacts_sync) {
         this.isAllow_contacts_sync = isAllow_contacts_sync;
      }

      public final void setAllowed_commenter_type(String allowed_commenter_type) {
         this.allowed_commenter_type = allowed_commenter_type;
      }

      public final void setCan_boost_post(boolean isCan_boost_post) {
         this.isCan_boost_post = isCan_boost_post;
      }

      public final void setCan_see_organic_insights(boolean isCan_see_organic_insights) {
         this.isCan_see_organic_insights = isCan_see_organic_insights;
      }

      public final void setCountry_code(int country_code) {
         this.country_code = country_code;
      }

      public final void setFull_name(String full_name) {
         this.full_name = full_name;
      }

      public final void setHas_anonymous_profile_picture(boolean isHas_anonymous_profile_picture) {
         this.isHas_anonymous_profile_picture = isHas_anonymous_profile_picture;
      }

      public final void setHas_placed_orders(boolean isHas_placed_orders) {
         this.isHas_placed_orders = isHas_placed_orders;
      }

      public final void setIs_business(boolean isIs_business) {
         this.isIs_business = isIs_business;
      }

      public final void setIs_private(boolean isIs_private) {
         this.isIs_private = isIs_private;
      }

      public final void setIs_verified(boolean isIs_verified) {
         this.isIs_verified = isIs_verified;
      }

      public final void setNational_number(long national_number) {
         this.national_number = national_number;
      }

      public final void setNewLoginUser(boolean isNewLoginUser) {
         this.isNewLoginUser = isNewLoginUser;
      }

      public final void setPhone_number(String phone_number) {
         this.phone_number = phone_number;
      }

      public final void setPk(long pk) {
         this.pk = pk;
      }

      public final void setProfile_pic_url(String profile_pic_url) {
         this.profile_pic_url = profile_pic_url;
      }

      public final void setReel_auto_archive(String reel_auto_archive) {
         this.reel_auto_archive = reel_auto_archive;
      }

      public final void setShow_insights_terms(boolean isShow_insights_terms) {
         this.isShow_insights_terms = isShow_insights_terms;
      }

      public final void setTotal_igtv_videos(int total_igtv_videos) {
         this.total_igtv_videos = total_igtv_videos;
      }

      public final void setUsername(String username) {
         this.username = username;
      }

      /**
       * Pairs with is_call_to_action_enabled() and stores any object, null included.
       */
      public final void set_call_to_action_enabled(Object is_call_to_action_enabled) {
         this.is_call_to_action_enabled = is_call_to_action_enabled;
      }
   }
}
