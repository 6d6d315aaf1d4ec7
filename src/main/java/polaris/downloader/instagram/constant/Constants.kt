/*
 * Holds the app's fixed values in one singleton: a download directory worked out at runtime, web
 * addresses, intent and preference key strings, activity and package names of related apps,
 * billing product identifiers, ad slot keys, time periods, theme and update-type codes, and a
 * locale list. Most members are compile-time constants that are copied into each caller when it is
 * compiled. The download path, the identifier list and the locale list are built once, when the
 * object is first touched. Every member is a const or a read-only val, so callers share no
 * changing state and need no call order.
 */
package polaris.downloader.instagram.constant

import android.os.Environment
import java.io.File
import java.util.Locale

/**
 * As a Kotlin object, its non-const vals are set up by JVM class initialization on first access.
 * That step runs once and is serialized across threads. Reading a const member alone does not
 * trigger it, because the value is inlined at the call site.
 */
object Constants {
    /**
     * A const is inlined, so any module that reads it must be recompiled after this value changes.
     */
    const val MAX_DOWNLOAD_THREAD = 1

    // About Path
    val DEFAULT_DOWNLOAD_PATH = (Environment.getExternalStoragePublicDirectory(
        Environment.DIRECTORY_DCIM
    ).path
            + File.separator
            + "InsTakeDownloader"
            + File.separator)
    /**
     * The trailing slash lets a profile or post path segment be appended without adding a
     * separator.
     */
    const val INSTAGRAM_PATH = "https://www.instagram.com/"

    // Receiver use:
    const val CLIPBOARD_SERVICE = "ClipboardService"

    // Login/logout:
    const val INSTAGRAM_APP_NAME = "com.instagram.android"
    /**
     * These key strings are matched verbatim wherever they are read back, so changing one breaks
     * any lookup that still uses the old text.
     */
    const val LOGIN_FROM_STORY = "is_story"

    /**
     * This is a plain Int code, unlike the neighbouring String keys, and it must stay distinct
     * from any other code it is compared against.
     */
    const val CHECK_STORY_POST = 9
    const val NEW_USER_PRE = "newuser_"

    const val REPOST_TEXT = "#Repost "
    const val REMOVE_AD = "adfree"
    const val INSTAGRAM = "Instagram"
    const val TIKTOK = "Tiktok"
    const val TWITTER = "Twitter"
    const val FACEBOOK = "Facebook"
    /**
     * The L suffix makes this a Long, whereas the period constants below are Int, so mixing them
     * in arithmetic needs a conversion.
     */
    const val CHECKING_WAITING_TIME = 3000L
    const val HOME_PUSH_POST = "home_push_post"

    const val INSTAGRAM_FOLLOW_URL = "https://www.instagram.com/example.account/"
    const val INSTAGRAM_FEEDBACK_URL = "https://www.instagram.com/p/EXAMPLEPOST/"
    const val FEEDBACK_URL = "https://docs.google.com/forms/d/FORM_ID_PLACEHOLDER/edit"
    const val PRIVACY_POLICY_URL = "https://privacy.example/"

    // share screen class names
    const val CLASS_NAME_INS = "polaris.downloader.instagram.ui.activity.ShareActivity"
    /**
     * These fully qualified class names are plain strings. Renaming or moving the activity they
     * name will not update them, and a component lookup built from a stale name fails at runtime.
     */
    const val CLASS_NAME_TIKTOK = "polaris.downloader.tiktok.ui.activity.ShareActivity"
    const val CLASS_NAME_TWITTER = "polaris.downloader.twitter.ui.activity.ShareActivity"
    const val CLASS_NAME_FB = "polaris.downloader.ShareActivity"
    const val GOOGLE_INSTAGRAM = "https://play.google.com/store/apps/details?id=com.instagram.android"
    const val INSTAGRAM_SHARE_ACTIVITY = "com.instagram.share.handleractivity.ShareHandlerActivity"

    // FireBaseRemoteConfig Key:
    const val REMOTE_CONFIG_KEY_AD_FREE = "ad_free"
    /**
     * Remote config values are fetched by these exact key strings, so each must match the key
     * defined on the config side.
     */
    const val REMOTE_CONFIG_KEY_AD_FREE_DOWNLOAD_COUNT = "ad_free_download_count"
    // link app in other app

    const val PKG_NAME_STORY_MAKER = "istory.storymaker.storycreator.instastoryeditor.makefbstory"
    /**
     * These package names identify separate apps, and they are compared or launched only as
     * literal text.
     */
    const val PKG_NAME_PHOTO_COLLAGE = "icollage.photocollage.collagemaker.photolayouts.piceditor"

    const val RECENT_USER_COLUMN = 4
    /**
     * Together these give a 4-column by 2-row grid, which is 4 × 2 = 8 cells.
     */
    const val RECENT_USER_ROW = 2

    const val NOTIFICATION_JUMP_KEY = "jump_location"

    // periods in milliseconds
    const val ONE_DAYS_PERIOD = 86400000
    /**
     * Worked value: 86400000 = 24 × 60 × 60 × 1000. Three days is 259200000 and nine days is
     * 777600000. Both stay below Int's maximum of 2147483647, but a product of 25 days or more
     * (2160000000) would overflow Int.
     */
    const val THREE_DAYS_PERIOD = ONE_DAYS_PERIOD * 3
    const val FOUR_DAYS_PERIOD = ONE_DAYS_PERIOD * 4
    const val NINE_DAYS_PERIOD = ONE_DAYS_PERIOD * 9

    /**
     * The hour constant is 60 × 60 × 1000, and the forty-five-minute constant is 45 × 60 × 1000 =
     * 2700000.
     */
    const val ONE_HOURS = 3600000
    const val FORTY_FIVE_MIN = 2700000

    const val POST_DATABASE_NAME = "post-database"

    const val AD_MAX_RETRY_COUNT = 3

    /**
     * These are billing product identifiers, matched verbatim against the store's product IDs, so
     * spelling must stay exactly as written.
     */
    const val VIP_ONE_TIME = "adfree_v2"
    const val VIP_YEARLY = "yearly"
    const val VIP_MOUTHLY = "monthly"
    const val VIP_RAMANDA = "adfree_ramandan"
    const val DONATE_COFFEE = "donate_level_3_1"
    const val DONATE_LOLLIPOP = "donate_level_1_1"
    const val DONATE_MEAL = "donate_level_4_1"
    const val DONATE_SEAFOOL = "donate_level_5"

    const val LEVEL1_DONATE = "level1_donate"
    const val LEVEL2_DONATE = "level2_donate"
    const val LEVEL3_DONATE = "level3_donate"
    const val LEVEL4_DONATE = "level4_donate"

    /**
     * The theme codes 0, 1 and 2 are distinct Ints and are presumably stored or compared as
     * numbers, so renumbering them changes how any saved value is read.
     */
    const val THEME_SYSTEM = 0
    const val THEME_LIGHT = 1
    const val THEME_DARK = 2

    /**
     * The update-type codes run from 1 to 3, which leaves 0 free as a value that matches none of
     * them.
     */
    const val UPDATE_TYPE_NOTIFICATION = 1
    const val UPDATE_TYPE_FORCE = 2
    const val UPDATE_TYPE_OPTIONAL = 3
    const val UPDATE_DIALOG_SHOW = "force_update_action"

    // Instagram slot
    const val AD_SLOT_HOMEPAGE = "slot_homepage_native"
    /**
     * The slot keys and the slot names below form two separate sets of strings, each of which must
     * match its own counterpart exactly.
     */
    const val AD_SLOT_DOWNLOADLIST = "slot_downloadlist_native"
    const val AD_SLOT_DOWNLOAD_INSTERSTITIAL = "slot_download_insterstitial"
    const val AD_SLOT_VIDEOEXIT = "slot_videoexit_insterstitial"
    const val AD_SLOT_PHOTOEND = "slot_photoend_native"

    const val SLOT_NAME_HOMEPAGE = "homepage"
    const val SLOT_NAME_DOWNLOADLIST = "downloadlist"
    const val SLOT_NAME_VIDEOEXIT = "videoexit"
    const val SLOT_NAME_PHOTOEND = "photoend"
    const val SLOT_NAME_APPEXIT = "appexit"

    const val AD_CLICK_DOWNLOAD_OPEN = "ad_clickdownload_open"
    const val AD_POSTVIEW_OPEN = "ad_postview_open"

    const val DOWNLOAD_INTERS = "download_inters"

    const val RAM_CONFIG = "ramadan_promote"

    @JvmField
    val REFOUND_USERS = listOf("GPA.3328-0055-9983-64963",
        "GPA.3399-8855-0394-32558",
        "GPA.3368-7955-6552-23446",
        "GPA.3335-6145-7595-89425",
        "GPA.3359-4751-6684-26005",
        "GPA.3354-2700-2721-34549",
        "GPA.3300-5161-2131-76197",
        "GPA.3387-2909-4351-46613",
        "GPA.3398-9631-7542-56622",
        "GPA.3378-9396-6465-18957",
        "GPA.3393-4639-7470-96891",
        "GPA.3384-0165-5179-18371",
        "GPA.3334-2123-6075-96005",
        "GPA.3373-1435-3219-65698",
        "GPA.3346-5672-9990-01383",
        "GPA.3319-9120-2471-92570",
        "GPA.3356-0312-8497-63354",
        "GPA.3342-1458-7626-76525",
        "GPA.3341-0496-1073-99790",
        "GPA.3390-0757-6494-56679",
        "GPA.3371-1506-3989-49666",
        "GPA.3347-2970-4065-10804",
        "GPA.3347-0998-9141-81036",
        "GPA.3300-5008-5648-59092",
        "GPA.3349-9408-8914-56660",
        "GPA.3312-7785-6872-15397",
        "GPA.3379-4303-5296-48693",
        "GPA.3360-6082-6363-39731",
        "GPA.3311-1533-1097-86245",
        "GPA.3364-9940-9371-06557",
        "GPA.3337-0341-8856-19680",
        "GPA.3325-4283-2088-72835",
        "GPA.3332-1752-7786-28421",
        "GPA.3325-3997-6452-72664",
        "GPA.3305-4472-9742-27451",
        "GPA.3365-7576-4645-76640",
        "GPA.3316-0519-6285-72805",
        "GPA.3380-1405-8337-23644",
        "GPA.3305-3699-6860-58101",
        "GPA.3349-2447-2521-89516",
        "GPA.3362-9622-6894-27514",
        "GPA.3324-8526-5162-99410",
        "GPA.3330-8147-4282-23138",
        "GPA.3372-4198-8160-46300",
        "GPA.3339-1285-5493-69924",
        "GPA.3349-5152-9361-26158",
        "GPA.3335-2670-0128-87592",
        "GPA.3394-1912-1085-10880",
        "GPA.3361-0574-4076-55215",
        "GPA.3317-1617-5670-01500",
        "GPA.3338-5315-8698-65775",
        "GPA.3388-5031-7904-85930",
        "GPA.3340-8430-2197-90844",
        "GPA.3307-2997-0119-96077",
        "GPA.3365-5516-0716-98305",
        "GPA.3391-9370-8187-82846",
        "GPA.3365-8999-2114-01107",
        "GPA.3312-1533-8658-61061",
        "GPA.3357-5308-6467-74396",
        "GPA.3361-6841-2214-04789",
        "GPA.3339-9814-0591-02861",
        "GPA.3342-5316-7908-56606",
        "GPA.3351-0495-4344-54207",
        "GPA.3393-8944-4814-38165",
        "GPA.3341-4081-2036-33816",
        "GPA.3361-3233-1861-29537",
        "GPA.3395-5838-5465-93310",
        "GPA.3341-3847-3795-88265",
        "GPA.3302-8654-5067-50013",
        "GPA.3302-5907-9366-56559",
        "GPA.3398-1129-1305-08575",
        "GPA.3368-8402-7401-30548",
        "GPA.3383-3136-5232-65767",
        "GPA.3320-3744-4223-28809",
        "GPA.3383-8074-2015-12341",
        "GPA.3316-1746-0342-69686",
        "GPA.3372-7713-5219-42255",
        "GPA.3382-7631-6314-75919",
        "GPA.3311-5858-0052-93082",
        "GPA.3366-2066-1496-87193",
        "GPA.3354-6115-8056-96325",
        "GPA.3368-6401-0360-12491",
        "GPA.3314-7756-3688-73887",
        "GPA.3328-9784-5516-86817",
        "GPA.3383-9647-5088-47286",
        "GPA.3301-9319-3294-58174",
        "GPA.3361-7072-6807-55628",
        "GPA.3300-6832-5679-95007",
        "GPA.3379-3494-7874-20457",
        "GPA.3387-2623-5708-74460",
        "GPA.3305-0721-6232-99382",
        "GPA.3320-2220-8143-03497",
        "GPA.3319-4888-6330-38857",
        "GPA.3318-9114-1815-73311",
        "GPA.3302-5625-1674-75973",
        "GPA.3315-2143-4334-40876",
        "GPA.3384-7240-5147-87210",
        "GPA.3345-6681-3009-84426",
        "GPA.3385-2355-8465-87775",
        "GPA.3379-6485-6890-47493",
        "GPA.3330-0904-6678-93243",
        "GPA.3307-1563-2226-93489",
        "GPA.3380-1044-8580-69124",
        "GPA.3389-4775-9244-35052",
        "GPA.3313-2724-5509-41355",
        "GPA.3394-9596-8101-55111",
        "GPA.3365-1350-6592-63869",
        "GPA.3383-8759-8930-72316",
        "GPA.3327-9446-2897-60383",
        "GPA.3357-0479-2087-04016",
        "GPA.3360-6661-1068-71124",
        "GPA.3368-7338-5069-72814",
        "GPA.3300-6832-5679-95008",
        "GPA.3379-3494-7874-20458",
        "GPA.3387-2623-5708-74461",
        "GPA.3305-0721-6232-99383",
        "GPA.3320-2220-8143-03498",
        "GPA.3342-0174-2680-63871"
    )

    /**
     * Index 0 holds null rather than a Locale, so readers must handle a null entry. Entries are
     * addressed by position, so inserting or reordering shifts every later index. Locale("in") is
     * Java's legacy code for Indonesian, Locale.TAIWAN is zh_TW and Locale.SIMPLIFIED_CHINESE is
     * zh_CN.
     */
    val LANGUAGE = listOf(
        null,
        Locale("de"),
        Locale("es"),
        Locale("en"),
        Locale("fil"),
        Locale("fr"),
        Locale("in"),
        Locale("it"),
        Locale("ms"),
        Locale("pt"),
        Locale("pl"),
        Locale("ru"),
        Locale("ro"),
        Locale("tr"),
        Locale("vi"),
        Locale("ar"),
        Locale("fa"),
        Locale("hi"),
        Locale("th"),
        Locale("ko"),
        Locale.TAIWAN,
        Locale.SIMPLIFIED_CHINESE,
        Locale("ja")
    )

    /**
     * These are the package names of sibling apps. They pair with the share-activity class names
     * above when forming an explicit component.
     */
    const val PACKAGE_NAME_INS = "instake.repost.instagramphotodownloader.instagramvideodownloader"
    const val PACKAGE_NAME_TWITTER = "twimate.tweetdownloader.savetwittergif.twittervideodownloader"
    const val PACKAGE_NAME_TIK = "tikmate.tiktokvideodownloader.savetiktokvideo.nowatermark"
    const val PACKAGE_NAME_FB = "videodownloader.fbvideodownloader.facebookvideodownloader.videodownloaderforfacebook"
}
