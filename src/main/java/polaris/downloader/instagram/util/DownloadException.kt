package polaris.downloader.instagram.util

/** A download folder that cannot be used. */
class DownloadException(message: String) : Exception(message)
