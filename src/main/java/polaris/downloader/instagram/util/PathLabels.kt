package polaris.downloader.instagram.util

import polaris.downloader.instagram.App
import polaris.downloader.instagram.config.DownloadConfig

object PathLabels {
    /** The folder downloads go to: the download-folder setting when set, else the default, then [subDir]. */
    @JvmStatic
    fun getDownloadPath(subDir: String): String {
        // Read on every call, so a changed setting applies to the next download.
        val stored = App.instance.getPreferences().downloadDirectory
        val dir = if (stored.isEmpty()) DownloadConfig.downloadPath else stored
        // Trailing slashes are trimmed first, so "/a/" with "b" gives "/a/b".
        return if (subDir.isEmpty()) dir else dir.trimEnd('/') + "/" + subDir
    }

    /** The folder shown for a stored value: the default download folder when nothing is stored. */
    @JvmStatic
    fun getLabel(path: String?): String = if (path.isNullOrEmpty()) DownloadConfig.downloadPath else path

    /** The storage volume path that holds [label]'s folder. */
    @JvmStatic
    fun getPath(label: String): String =
        StorageVolumes.getStorageVolumes(App.instance).map { it.path }
            .filter { label.startsWith(it) }.maxByOrNull { it.length } ?: label
}
