package polaris.downloader.instagram.extractor.bean

/**
 * The cookie string of the last Instagram response, as "name=value;" pairs.
 */
class Cookies private constructor() {
    @Volatile
    var all: String? = null

    companion object {
        private val INSTANCE = Cookies()

        @JvmStatic
        fun getInstance(): Cookies = INSTANCE

        @JvmStatic
        fun setCook(cookies: String) {
            INSTANCE.all = cookies
        }
    }
}
