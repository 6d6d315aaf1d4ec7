package polaris.downloader.instagram.analytics

/** Reports a link whose download failed. */
object LinkReporter {
    @JvmStatic
    fun report(url: String) {
        // The whole link is sent as the "url" parameter, unchanged.
        Analytics.getInstance().logEvent("download_fail_link", "url", url)
    }
}
