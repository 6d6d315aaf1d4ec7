/*
 * Exposes the app's persisted settings as typed Kotlin properties backed by one SharedPreferences
 * instance. Each property delegates to a boolean, int, long or string preference helper, which is
 * given a fixed key string and a default value. The class adds no logic of its own, so callers
 * just read and assign the properties. The delegate arguments, including defaults such as
 * DownloadConfig.downloadPath and Constants.INSTAGRAM_PATH, are evaluated once, when an
 * AppSettings is constructed.
 */
package polaris.downloader.instagram.settings

import android.content.SharedPreferences
import polaris.downloader.instagram.config.DownloadConfig
import polaris.downloader.instagram.constant.Constants
import polaris.downloader.instagram.preference.booleanPreference
import polaris.downloader.instagram.preference.intPreference
import polaris.downloader.instagram.preference.longPreference
import polaris.downloader.instagram.preference.stringPreference

/**
 * Property names and key strings differ in many places. Keep each key literal exactly as written,
 * or the property will read a different key and lose previously stored values.
 */
class AppSettings(preferences: SharedPreferences) {
    var videoPlayerNeedWizard by preferences.booleanPreference("video_player_need_wizard", true)
    /**
     * The timestamp-like properties here and below are stored as Long values defaulting to 0.
     * Their units are set by whatever code writes them.
     */
    var videoPlayerWizardTime by preferences.longPreference("video_player_wizard_time", 0)
    var videoPlayerWizardCnt by preferences.intPreference("video_player_wizard_cnt", 0)

    var ratePrompted by preferences.booleanPreference("rate_prompted", false)
    var needPromptRate by preferences.booleanPreference("need_prompt_rate", false)
    var aliveReportTime by preferences.longPreference("alive_job_service_gap", 0)
    /**
     * The download count is stored under the key "download_finished_status", not under a name
     * matching the property.
     */
    var downloadCount by preferences.intPreference("download_finished_status", 0)

    private var adFree by preferences.booleanPreference("ad_free", false)
    /**
     * The key keeps the spelling "alreadybuyed", separate from the "ad_free" key used just above.
     */
    var alreadyPurchase by preferences.booleanPreference("alreadybuyed", false)

    var purchasePrice by preferences.stringPreference("ad_price", "")

    // download location
    var downloadDirectory by preferences.stringPreference("downloadLocation",
        DownloadConfig.downloadPath)
    
    /**
     * Defaults to true, so quick download mode is on until something writes false.
     */
    var quickDownloadMode by preferences.booleanPreference("quickDownloadMode", true)

    //五星评分按钮 A/B test（默认是2）
    var fiveStarAorB by preferences.intPreference("five_star_a_b", 2)
    /**
     * Like the five-star variant, this defaults to 2 until a value is stored.
     */
    var becomeVipAorB by preferences.intPreference("become_vip_a_b", 2)
    var selectedItemRed by preferences.booleanPreference("selected_item_red", true)
    var fiveStarShowTime by preferences.longPreference("five_show_time", 0)
    var shareAppShow by preferences.booleanPreference("shareapp", false)
    var shareAppTime by preferences.longPreference("share_time", 0)
    var alreadyRated by preferences.booleanPreference("rate", false)

    var removeAdFirstShow by preferences.booleanPreference("buy_first_show", false)
    /**
     * Unlike the first-show flag, which defaults to false, this one defaults to true.
     */
    var removeAdSecondShow by preferences.booleanPreference("buy_second_show", true)
    /**
     * The key keeps the spelling "redpoind".
     */
    var redPointShow by preferences.booleanPreference("redpoind", false)
    var moreShow by preferences.booleanPreference("more_show", false)
    var fiveStarSecondShow by preferences.booleanPreference("five_show_again", false)
    var removeAdPointshow1 by preferences.booleanPreference("remove_one", false)
    var removeAdPointshow2 by preferences.booleanPreference("remove_two", false)
    /**
     * Stored under "first_dopen" and defaults to false.
     */
    var firstOpen by preferences.booleanPreference("first_dopen", false)
    var firstTime by preferences.longPreference("first_time",0)
    var downloadIntersTime by preferences.longPreference("download_inters",0)
    var recentCleanTime by preferences.longPreference("recent_clean_time", 0)
    /**
     * 视频保存封面
     */
    var downloadVideoCover by preferences.booleanPreference("download_video_cover", false)

    /*记录最后的升级框显示时间*/
    var updateDialogShowTime by preferences.longPreference("update_showtime", 0)

    /**
     * 16进制Hash Feed 默认 cd34b0d013fbcb063a2252a398da6cb4
     */
    var feedhash by preferences.stringPreference("feed_hash", "cd34b0d013fbcb063a2252a398da6cb4")
    /**
     * 16进制Hash Highlight info 默认 eb1918431e946dd39bf8cf8fb870e426
     */
    var highlightInfoHash by preferences.stringPreference("highlight_info_hash", "eb1918431e946dd39bf8cf8fb870e426")
    /**
     * 16进制Hash list Highlight 默认 7c16654f22c819fb63d1183034a5162f
     */
    var highlightHash by preferences.stringPreference("highlight_hash", "7c16654f22c819fb63d1183034a5162f")
    /**
     * 16进制Hash of IGTV 默认 7a5416b9d9138c7a520a66f58a53132c
     */
    var igtvhash by preferences.stringPreference("igtv_hash", "7a5416b9d9138c7a520a66f58a53132c")
    /**
     * 16进制Hash of GraphVideo 默认 49699cdb479dd5664863d4b647ada1f7
     */
    var playhash by preferences.stringPreference("play_hash", "49699cdb479dd5664863d4b647ada1f7")
    /**
     * Follows the same pattern as the hashes above: a fixed hex default that stays in effect until
     * a new value is assigned.
     */
    var posthash by preferences.stringPreference("post_hash", "66eb9403e44cc12e5b5ecda48b667d41")

    //requestHead 用于请求的一些头信息
    var requestHead by preferences.stringPreference("request_head", "")

    // inner user agent
    private var userAgent by preferences.stringPreference("user_agent", "")

    /**
     * The story hashes work the same way: assigning a value overrides the built-in default for
     * later reads.
     */
    var storyHash by preferences.stringPreference("story_hash", "45246d3fe16ccc6577e0bd297a5db1ab")
    var storyUserHash by preferences.stringPreference("story_user_hash", "60b755363b5c230111347a7a4e242001")

    var autoPromote by preferences.booleanPreference("auto_promote", false)

    /**
     * Defaults to true, so an install with no stored value counts as a new user.
     */
    var newUser by preferences.booleanPreference("newUser", true)

    /**
     * Stored as an int code with default 0. The meaning of each code lives in the code that reads
     * it.
     */
    var language by preferences.intPreference("language", 0)

    /**
     * Stored under "list_mode" even though the property is named feed mode. The default is true.
     */
    var isFeedMode by preferences.booleanPreference("list_mode", true)

    var donatePriceString by preferences.stringPreference("donate_price_list", "")

    /**
     * Defaults to -1 rather than 0, so any read before the first write returns -1.
     */
    var adGroup by preferences.intPreference("ad_group", -1)

    /** Whether the splash screen is showing. */
    var splashShown by preferences.booleanPreference("splash_shown", false)

    /**
     * Where the app's Instagram requests go; the real address unless a run points it elsewhere.
     */
    var instagramHost by preferences.stringPreference("instagram_host", Constants.INSTAGRAM_PATH)


}
