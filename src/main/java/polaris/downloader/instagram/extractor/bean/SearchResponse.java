/*
 * Holds the result of a search as plain mutable data: a rank token, a status string, two flags and
 * three lists whose entries each pair an int position with a nested hashtag, user or place record.
 * The outer object owns the lists, each list element is a small wrapper, and each wrapper holds
 * one detail object, so a reader walks outer list, wrapper, then detail. No constructor is
 * declared and no setter is called from here, so every reference starts null, every int 0 and
 * every flag false until a setter assigns it. All classes are final with final accessors and
 * implement Serializable, so any nested object placed in them must also be serializable.
 */
package polaris.downloader.instagram.extractor.bean;

import java.io.Serializable;
import java.util.List;

public final class SearchResponse implements Serializable {
  private String rank_token;
  private String status;
  /**
   * Boolean fields carry an extra is prefix: the getter keeps the field's full name (isHas_more)
   * while the setter drops it (setHas_more), and the other flags in this file follow the same
   * pairing.
   */
  private boolean isHas_more;
  private boolean isClear_client_cache;
  /**
   * The three lists start null rather than empty on a new instance, so a reader must check for
   * null before iterating; a null list and an empty one stay distinct here.
   */
  private List<HashtagsBean> hashtags;
  private List<UsersBean> users;
  private List<PlacesBean> places;

  public final String getRank_token() {
    return rank_token;
  }

  public final String getStatus() {
    return status;
  }

  public final boolean isHas_more() {
    return isHas_more;
  }

  public final boolean isClear_client_cache() {
    return isClear_client_cache;
  }

  /**
   * Returns the stored list itself, not a copy, so adding or removing through the result changes
   * this response.
   */
  public final List<HashtagsBean> getHashtags() {
    return hashtags;
  }

  public final List<UsersBean> getUsers() {
    return users;
  }

  public final List<PlacesBean> getPlaces() {
    return places;
  }

  public final void setRank_token(String rank_token) {
    this.rank_token = rank_token;
  }

  public final void setStatus(String status) {
    this.status = status;
  }

  public final void setHas_more(boolean isHas_more) {
    this.isHas_more = isHas_more;
  }

  public final void setClear_client_cache(boolean isClear_client_cache) {
    this.isClear_client_cache = isClear_client_cache;
  }

  /**
   * Stores the caller's list reference as given, so later changes the caller makes to that list
   * show up in this response as well.
   */
  public final void setHashtags(List<HashtagsBean> hashtags) {
    this.hashtags = hashtags;
  }

  public final void setUsers(List<UsersBean> users) {
    this.users = users;
  }

  public final void setPlaces(List<PlacesBean> places) {
    this.places = places;
  }

  /**
   * Wraps one hashtag record with its own position value; nothing here checks that position
   * against the entry's index in the outer list or against other entries.
   */
  public static final class HashtagsBean implements Serializable {
    private int position;
    private HashtagBean hashtag;

    public final int getPosition() {
      return position;
    }

    public final HashtagBean getHashtag() {
      return hashtag;
    }

    public final void setPosition(int position) {
      this.position = position;
    }

    public final void setHashtag(HashtagBean hashtag) {
      this.hashtag = hashtag;
    }

    public static final class HashtagBean implements Serializable {
      /**
       * A double holds whole numbers exactly only up to 9007199254740992 (2 to the 53rd); a larger
       * id stored here is rounded to the nearest representable double.
       */
      private double id;
      private String name;
      private String search_result_subtitle;
      /**
       * An int count tops out at 2147483647, and on a new instance it is 0, which looks the same
       * as a real count of zero.
       */
      private int media_count;

      public final double getId() {
        return id;
      }

      public final String getName() {
        return name;
      }

      public final String getSearch_result_subtitle() {
        return search_result_subtitle;
      }

      public final int getMedia_count() {
        return media_count;
      }

      public final void setId(double id) {
        this.id = id;
      }

      public final void setName(String name) {
        this.name = name;
      }

      public final void setSearch_result_subtitle(String search_result_subtitle) {
        this.search_result_subtitle = search_result_subtitle;
      }

      public final void setMedia_count(int media_count) {
        this.media_count = media_count;
      }
    }
  }

  /**
   * The favourite flag sits on this wrapper, not on the nested user record, so the same user can
   * appear in two wrappers with different flag values.
   */
  public static final class UsersBean implements Serializable {
    private int position;
    private UserBean user;
    private boolean isFavorite;

    public final int getPosition() {
      return position;
    }

    public final UserBean getUser() {
      return user;
    }

    public final boolean isFavorite() {
      return isFavorite;
    }

    public final void setPosition(int position) {
      this.position = position;
    }

    public final void setUser(UserBean user) {
      this.user = user;
    }

    public final void setFavorite(boolean isFavorite) {
      this.isFavorite = isFavorite;
    }

    /**
     * The key here is a String (pk), while the hashtag record keys on a double id, so code that
     * compares ids across the two records has to convert one side first.
     */
    public static final class UserBean implements Serializable {
      private String pk;
      private String full_name;
      private boolean isIs_private;
      private boolean isHas_anonymous_profile_picture;
      private String profile_pic_url;
      private String profile_pic_id;
      private String username;
      private String byline;
      /**
       * Both counts are ints that default to 0, so a 0 read here may mean either an actual zero or
       * a value that was never set.
       */
      private int follower_count;
      private int mutual_followers_count;
      private boolean isIs_verified;
      private boolean isFollowing;
      private boolean isOutgoing_request;
      private String social_context;
      private String search_social_context;
      private int seen;
      private String reel_auto_archive;

      public final String getPk() {
        return pk;
      }

      public final String getFull_name() {
        return full_name;
      }

      /**
       * The getter repeats the is prefix already in the name (isIs_private), while the matching
       * setter is setIs_private.
       */
      public final boolean isIs_private() {
        return isIs_private;
      }

      public final boolean isHas_anonymous_profile_picture() {
        return isHas_anonymous_profile_picture;
      }

      public final String getProfile_pic_url() {
        return profile_pic_url;
      }

      public final String getProfile_pic_id() {
        return profile_pic_id;
      }

      public final String getUsername() {
        return username;
      }

      public final String getByline() {
        return byline;
      }

      public final int getFollower_count() {
        return follower_count;
      }

      public final int getMutual_followers_count() {
        return mutual_followers_count;
      }

      public final boolean isIs_verified() {
        return isIs_verified;
      }

      public final boolean isFollowing() {
        return isFollowing;
      }

      public final boolean isOutgoing_request() {
        return isOutgoing_request;
      }

      public final String getSocial_context() {
        return social_context;
      }

      public final String getSearch_social_context() {
        return search_social_context;
      }

      public final int getSeen() {
        return seen;
      }

      public final String getReel_auto_archive() {
        return reel_auto_archive;
      }

      public final void setPk(String pk) {
        this.pk = pk;
      }

      public final void setFull_name(String full_name) {
        this.full_name = full_name;
      }

      public final void setIs_private(boolean isIs_private) {
        this.isIs_private = isIs_private;
      }

      public final void setHas_anonymous_profile_picture(boolean isHas_anonymous_profile_picture) {
        this.isHas_anonymous_profile_picture = isHas_anonymous_profile_picture;
      }

      public final void setProfile_pic_url(String profile_pic_url) {
        this.profile_pic_url = profile_pic_url;
      }

      public final void setProfile_pic_id(String profile_pic_id) {
        this.profile_pic_id = profile_pic_id;
      }

      public final void setUsername(String username) {
        this.username = username;
      }

      public final void setByline(String byline) {
        this.byline = byline;
      }

      public final void setFollower_count(int follower_count) {
        this.follower_count = follower_count;
      }

      public final void setMutual_followers_count(int mutual_followers_count) {
        this.mutual_followers_count = mutual_followers_count;
      }

      public final void setIs_verified(boolean isIs_verified) {
        this.isIs_verified = isIs_verified;
      }

      public final void setFollowing(boolean isFollowing) {
        this.isFollowing = isFollowing;
      }

      public final void setOutgoing_request(boolean isOutgoing_request) {
        this.isOutgoing_request = isOutgoing_request;
      }

      public final void setSocial_context(String social_context) {
        this.social_context = social_context;
      }

      public final void setSearch_social_context(String search_social_context) {
        this.search_social_context = search_social_context;
      }

      public final void setSeen(int seen) {
        this.seen = seen;
      }

      public final void setReel_auto_archive(String reel_auto_archive) {
        this.reel_auto_archive = reel_auto_archive;
      }
    }
  }

  /**
   * Same wrapper shape as the hashtag and user entries: an int position plus one place record,
   * each set independently.
   */
  public static final class PlacesBean implements Serializable {
    private int position;
    private PlaceBean place;

    public final int getPosition() {
      return position;
    }

    public final PlaceBean getPlace() {
      return place;
    }

    public final void setPosition(int position) {
      this.position = position;
    }

    public final void setPlace(PlaceBean place) {
      this.place = place;
    }

    public static final class PlaceBean implements Serializable {
      private String slug;
      private LocationBean location;
      private String title;
      private String subtitle;
      private HeaderMediaBean header_media;
      /**
       * Declared with a wildcard element type, so callers can read elements only as Object and can
       * add nothing but null; when serialized, each element must itself be serializable or writing
       * fails with NotSerializableException.
       */
      private List<?> media_bundles;

      public final LocationBean getLocation() {
        return location;
      }

      public final String getTitle() {
        return title;
      }

      public final String getSubtitle() {
        return subtitle;
      }

      public final HeaderMediaBean getHeader_media() {
        return header_media;
      }

      public final List<?> getMedia_bundles() {
        return media_bundles;
      }

      public final void setLocation(LocationBean location) {
        this.location = location;
      }

      public final void setTitle(String title) {
        this.title = title;
      }

      public final void setSubtitle(String subtitle) {
        this.subtitle = subtitle;
      }

      public final void setHeader_media(HeaderMediaBean header_media) {
        this.header_media = header_media;
      }

      public final void setMedia_bundles(List<?> media_bundles) {
        this.media_bundles = media_bundles;
      }

      public final String getSlug() {
        return slug;
      }

      public final void setSlug(String slug) {
        this.slug = slug;
      }

      public static final class LocationBean implements Serializable {
      }

      public static final class HeaderMediaBean implements Serializable {
      }
    }
  }
}
