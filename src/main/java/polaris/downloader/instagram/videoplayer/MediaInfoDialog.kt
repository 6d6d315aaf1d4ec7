package polaris.downloader.instagram.videoplayer

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

/**
 * The hint shown over the video while a gesture changes volume, brightness or position, or the
 * lock: an icon and a value.
 */
class MediaInfoDialog @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    LinearLayout(context, attrs) {

    private val icon = ImageView(context)
    private val text = TextView(context)

    init {
        // The icon sits above its value.
        orientation = VERTICAL
        gravity = Gravity.CENTER
        addView(icon)
        addView(text)
    }

    /**
     * Takes a drawable resource id.
     */
    fun setInfoType(iconRes: Int) {
        icon.setImageResource(iconRes)
    }

    /**
     * Null clears the value.
     */
    fun setInfoText(value: String?) {
        text.text = value
    }
}
