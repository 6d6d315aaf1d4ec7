package polaris.downloader.instagram.extractor.bean

/**
 * The cookies of the Instagram responses so far, as "name=value;" pairs.
 */
class Cookies private constructor() {
    /**
     * Volatile, so a value written on one thread is seen by readers on others.
     */
    @Volatile
    var all: String? = null

    companion object {
        private val INSTANCE = Cookies()

        @JvmStatic
        fun getInstance(): Cookies = INSTANCE

        @JvmStatic
        fun setCookies(cookies: String) {
            INSTANCE.all = cookies
        }
    }
}
