/*
 * Builds the player's control row in code and passes taps and drags to a ControllerListener. The
 * bar keeps no playback state of its own: its owner pushes the position, buffered share and times
 * in through setProgress, setTime and setDuration, and calls setPlayState when playback starts or
 * stops. Until setMediaControlInterface is called, taps and drags do nothing.
 */
package polaris.downloader.instagram.videoplayer

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.SeekBar
import android.widget.TextView
import instake.repost.instagramphotodownloader.instagramvideodownloader.R
import java.util.Locale

/**
 * The player's control bar: play/pause, back and forward 5 s, the position in percent (with the
 * buffered share) and the times.
 */
class MediaControllerBar @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    LinearLayout(context, attrs) {

    /**
     * isPlaying is asked at the moment of each play-button tap, and its answer decides between
     * onPause and onPlay.
     */
    interface ControllerListener {
        fun isPlaying(): Boolean
        fun onPlay()
        fun onPause()
        fun onSeek(progress: Int, fromUser: Boolean)
        fun onForward()
        fun onRewind()
    }

    private var listener: ControllerListener? = null
    private val playButton = ImageView(context)
    private val rewindButton = ImageView(context).apply { setImageResource(R.drawable.dp) }
    private val forwardButton = ImageView(context).apply { setImageResource(R.drawable.ds) }
    private val timeText = TextView(context)
    private val durationText = TextView(context)
    /**
     * With max 100, setProgress takes percents (0..100) for both the position and the buffered
     * share, not milliseconds.
     */
    private val seekBar = SeekBar(context).apply { max = 100 }

    /** True while the user drags the position. */
    var isDragging = false
        /**
         * Set only by the seek bar's touch callbacks; setProgress does not check it.
         */
        private set

    init {
        orientation = HORIZONTAL
        gravity = Gravity.CENTER_VERTICAL
        // Children go left to right as play, rewind, time, seek bar, duration, forward; the seek
        // bar's weight of 1 gives it the remaining width.
        listOf(playButton, rewindButton, timeText).forEach { addView(it) }
        addView(seekBar, LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f))
        listOf(durationText, forwardButton).forEach { addView(it) }
        // The bar starts by showing the play icon.
        setPlayState(false)
        playButton.setOnClickListener {
            listener?.let { if (it.isPlaying()) it.onPause() else it.onPlay() }
        }
        rewindButton.setOnClickListener { listener?.onRewind() }
        forwardButton.setOnClickListener { listener?.onForward() }
        seekBar.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(bar: SeekBar, progress: Int, fromUser: Boolean) {
                // Only moves made by the user reach onSeek, so setProgress from code never causes
                // a seek.
                if (fromUser) listener?.onSeek(progress, true)
            }

            override fun onStartTrackingTouch(bar: SeekBar) {
                isDragging = true
            }

            override fun onStopTrackingTouch(bar: SeekBar) {
                isDragging = false
            }
        })
    }

    fun setMediaControlInterface(listener: ControllerListener) {
        this.listener = listener
    }

    /** The button shows what a tap does: pause while playing, play otherwise. */
    fun setPlayState(playing: Boolean) {
        playButton.setImageResource(if (playing) R.drawable.e2 else R.drawable.e3)
        playButton.contentDescription = if (playing) "pause" else "play"
    }

    fun setProgress(position: Int, buffered: Int) {
        seekBar.progress = position
        seekBar.secondaryProgress = buffered
    }

    fun setTime(position: Int, duration: Int) {
        timeText.text = format(position)
        durationText.text = format(duration)
    }

    fun setDuration(duration: Int) {
        durationText.text = format(duration)
    }

    private fun format(ms: Int): String {
        // Negative times count as zero, and minutes are not wrapped into hours: 125000 ms gives
        // "02:05" and 3723000 ms gives "62:03".
        val seconds = ms.coerceAtLeast(0) / 1000
        return String.format(Locale.US, "%02d:%02d", seconds / 60, seconds % 60)
    }
}
