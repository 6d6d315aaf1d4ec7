package polaris.downloader.instagram.util

import android.annotation.SuppressLint
import android.media.MediaMetadataRetriever
import android.text.TextUtils
import java.text.SimpleDateFormat
import java.util.Date
import java.util.TimeZone
import polaris.downloader.instagram.constant.Constants

object VideoDurationUtil {
    /**
     * Returns milliseconds, or 0 for an empty path or any RuntimeException. Missing duration
     * metadata makes !! throw a NullPointerException, which is caught and also gives 0. The
     * retriever is released either way.
     */
    fun getVideoDuration(videoPath: String): Long {
        if(TextUtils.isEmpty(videoPath))
            return 0
        val retriever = MediaMetadataRetriever()
        try {
            retriever.setDataSource(videoPath)
            return retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION)!!.toLong()
        } catch (e: RuntimeException) {
            e.printStackTrace()
            return 0
        } finally {
            retriever.release()
        }
    }

    /** A duration as minutes:seconds, with the hours in front from one hour on, in UTC. */
    @SuppressLint("SimpleDateFormat")
    fun formatTime(duration: Long): String {
        val format = SimpleDateFormat(if (duration >= Constants.ONE_HOURS) "H:mm:ss" else "mm:ss")
        format.timeZone = TimeZone.getTimeZone("UTC")
        var text = "00:00"
        if (duration > 0) {
            text = format.format(Date(duration))
        }
        return text
    }
}
