package polaris.downloader.instagram.util

import android.annotation.SuppressLint
import android.media.MediaMetadataRetriever
import android.text.TextUtils
import java.text.SimpleDateFormat
import java.util.Date
import java.util.TimeZone

object VideoDurationUtil {
    /**
     * Returns milliseconds, or 0 for an empty path or any RuntimeException. Missing duration
     * metadata makes !! throw a NullPointerException, which is caught and also gives 0. The
     * retriever is released either way.
     */
    fun getVideoDuration(videoPath: String): Long {
        if(TextUtils.isEmpty(videoPath))
            return 0
        val mmr = MediaMetadataRetriever()
        try {
            mmr.setDataSource(videoPath)

            val duration =
                mmr.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION)!!.toLong()

            return duration
        } catch (th: RuntimeException) {
            th.printStackTrace()
            return 0
        } finally {
            mmr.release()
        }
    }

    /** A duration as minutes:seconds, with the hours in front from one hour on, in UTC. */
    @SuppressLint("SimpleDateFormat")
    fun formatTime(duration: Long): String {
        val timeFMT = SimpleDateFormat(if (duration >= 3600000) "H:mm:ss" else "mm:ss")
        timeFMT.timeZone = TimeZone.getTimeZone("UTC")
        var timeAudio = "00:00"
        if (duration > 0) {
            timeAudio = timeFMT.format(Date(duration))
        }
        return timeAudio
    }
}
