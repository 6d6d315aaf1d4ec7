/*
 * Flat record of one media entry's fields, reusing the owner type from StoryListResponse; it
 * declares no methods, so its private fields are reached only through reflection or serialization,
 * such as Gson.
 */
package polaris.downloader.instagram.extractor.bean;

import java.io.Serializable;

public final class MediaListModel implements Serializable {

    private double expiring_at_timestamp;

    private String display_url;
    private boolean is_video;

    private String video_resources;

    private StoryListResponse.DataBean.ReelsMediaBean.ItemsBean.OwnerBeanX owner;

    private boolean should_log_client_event;

    private String tracking_token;

    private String id;

    private String __typename;

    private double video_duration;
    private double taken_at_timestamp;
}
