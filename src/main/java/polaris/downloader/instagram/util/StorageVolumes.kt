/*
 * Lists storage volumes. The primary external storage always comes first, then each removable
 * volume that StorageManager reports with a directory, with paths already listed left out.
 */
package polaris.downloader.instagram.util

import android.content.Context
import android.os.Environment
import android.os.storage.StorageManager
import instake.repost.instagramphotodownloader.instagramvideodownloader.R
import java.io.File

object StorageVolumes {
    class StorageVolume(val path: String, val isRemovable: Boolean, private val label: String?) {
        val isAvailable: Boolean
            get() = File(path).canRead()

        fun getDisplayName(context: Context): String =
            if (!isRemovable || label.isNullOrEmpty()) context.getString(R.string.hm) else label
    }

    /** The internal storage, then each mounted removable volume. */
    @JvmStatic
    fun getStorageVolumes(context: Context): List<StorageVolume> {
        val list = arrayListOf(StorageVolume(Environment.getExternalStorageDirectory().path, false, null))
        val manager = context.getSystemService(Context.STORAGE_SERVICE) as StorageManager
        for (volume in manager.storageVolumes) {
            // getDirectory returns null for a volume that is not mounted, so such volumes are left
            // out.
            val dir = volume.directory ?: continue
            if (volume.isRemovable && list.none { it.path == dir.path }) {
                list.add(StorageVolume(dir.path, true, volume.getDescription(context)))
            }
        }
        return list
    }
}
