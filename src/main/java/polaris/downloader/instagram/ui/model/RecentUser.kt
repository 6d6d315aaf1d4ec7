package polaris.downloader.instagram.ui.model

/** The owner of a recent download, as the Home tab's recent grid shows it. */
data class RecentUser(val username: String?, val avatarUrl: String?)
