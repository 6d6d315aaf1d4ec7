package polaris.downloader.instagram.util

import android.annotation.SuppressLint
import android.media.MediaMetadataRetriever
import android.text.TextUtils
import java.text.SimpleDateFormat
import java.util.Date

object VideoDurationUtil {
    /**
     * Returns milliseconds, or 0 for an empty path or any RuntimeException. Missing duration
     * metadata makes !! throw a NullPointerException, which is caught and also gives 0.
     */
    fun getVideoDuration(videoPath: String): Long {
        if(TextUtils.isEmpty(videoPath))
            return 0
        try {
            val mmr = MediaMetadataRetriever()
            mmr.setDataSource(videoPath)

            val duration =
                mmr.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION)!!.toLong()

            mmr.release()
            return duration
        } catch (th: RuntimeException) {
            th.printStackTrace()
            return 0
        }
    }

    @SuppressLint("SimpleDateFormat")
    fun formatTime(duration: Long): String {
        val timeFMT = SimpleDateFormat("mm:ss")
        var timeAudio = "00:00"
        if (duration > 0) {
            timeAudio = timeFMT.format(Date(duration))
        }
        return timeAudio
    }
}
