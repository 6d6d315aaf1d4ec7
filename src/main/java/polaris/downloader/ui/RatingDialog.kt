/*
 * Shows a five-star rating dialog built from one of two layouts and reports the user's choice
 * through RatingListener. show must run first: it stores the listener and widget references and
 * makes this object the click handler for the rate-now and later buttons, which onClick then
 * relies on. Moving the rating bar hides the description, enables rate-now and sets an emoji, mood
 * text and text color for the chosen star count. Any exception while building or showing the
 * dialog is swallowed, leaving it unshown without telling the caller.
 */
package polaris.downloader.ui

import instake.repost.instagramphotodownloader.instagramvideodownloader.R
import android.app.Activity
import android.app.AlertDialog
import android.view.LayoutInflater
import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import me.zhanghai.android.materialratingbar.MaterialRatingBar

class RatingDialog(private val activity: Activity) : View.OnClickListener {
    private var dialog: AlertDialog? = null
    private var descLayout: LinearLayout? = null
    private var ratingBar: MaterialRatingBar? = null
    private var rateReasonText: TextView? = null
    private var rateReason2Text: TextView? = null
    private var modeText: TextView? = null
    private var emojiImage: ImageView? = null
    private var listener: RatingListener? = null
    private var rateNowButton: Button? = null
    private var laterButton: Button? = null

    fun show(rateReasonRes: Int, rateReason2Res: Int, mode: Int, listener: RatingListener) {
        try {
            this.listener = listener
            // A mode of 0 selects dialog_five_star; every other value selects dialog_five_star_d.
            val view = LayoutInflater.from(activity).inflate(if (mode == 0) R.layout.dialog_five_star else R.layout.dialog_five_star_d, null, false)
            // If an id is missing or its view has another type, the cast throws and the catch at
            // the end of show absorbs it.
            rateNowButton = view.findViewById(R.id.ratenow) as Button
            rateNowButton!!.setOnClickListener(this)
            emojiImage = view.findViewById(R.id.ui_img_emoji) as ImageView
            laterButton = view.findViewById(R.id.later) as Button
            laterButton!!.setOnClickListener(this)
            descLayout = view.findViewById(R.id.desc) as LinearLayout
            modeText = view.findViewById(R.id.mode) as TextView
            rateReason2Text = view.findViewById(R.id.rate_reason2) as TextView
            rateReasonText = view.findViewById(R.id.rate_reason) as TextView
            rateReasonText!!.setText(rateReasonRes)
            rateReason2Text!!.setText(rateReason2Res)
            ratingBar = view.findViewById(R.id.rate) as MaterialRatingBar
            ratingBar!!.setOnRatingChangeListener(object : MaterialRatingBar.OnRatingChangeListener {
                override fun onRatingChanged(bar: MaterialRatingBar?, rating: Float) {
                    // Runs on every rating change, so rate-now is enabled even for values that
                    // match no case below.
                    descLayout!!.visibility = View.GONE
                    rateNowButton!!.isEnabled = true
                    rateNowButton!!.setTextColor(activity.resources.getColor(R.color.accent_color))
                    // toInt truncates the float rating, e.g. 3.5 becomes 3 and shows the "okay"
                    // text; 0 falls to else and leaves the previous emoji and text in place.
                    when (rating.toInt()) {
                        1 -> {
                            emojiImage?.setImageDrawable(ContextCompat.getDrawable(activity, R.drawable.star_big_cry))
                            modeText!!.setText(R.string.hateit)
                            modeText!!.setTextColor(activity.resources.getColor(R.color.light_middle_pink))
                            return
                        }
                        2 -> {
                            emojiImage?.setImageDrawable(ContextCompat.getDrawable(activity, R.drawable.star_cry))
                            modeText!!.setText(R.string.dislikeit)
                            modeText!!.setTextColor(activity.resources.getColor(R.color.light_pink))
                            return
                        }
                        3 -> {
                            emojiImage?.setImageDrawable(ContextCompat.getDrawable(activity, R.drawable.star_poor))
                            modeText!!.setTextColor(activity.resources.getColor(R.color.light_orange))
                            modeText!!.setText(R.string.okay)
                            return
                        }
                        4 -> {
                                emojiImage?.setImageDrawable(ContextCompat.getDrawable(activity, R.drawable.star_love_copy))
                            modeText!!.setTextColor(activity.resources.getColor(R.color.light_green))
                            modeText!!.setText(R.string.likeit)
                            return
                        }
                        5 -> {
                            emojiImage?.setImageDrawable(ContextCompat.getDrawable(activity, R.drawable.star_laugh))
                            modeText!!.setTextColor(activity.resources.getColor(R.color.middle_green))
                            modeText!!.setText(R.string.loveit)
                            return
                        }
                        else -> return
                    }
                }
            })
            dialog = AlertDialog.Builder(activity).create()
            // The transparent window background leaves only the inflated layout's own background
            // visible.
            dialog!!.window.setBackgroundDrawableResource(android.R.color.transparent)
            dialog!!.setView(view)
            // Outside touches no longer close the dialog; a back-press cancel still closes it
            // without calling onLater or onRated.
            dialog!!.setCanceledOnTouchOutside(false)
            // When the activity is finishing, the dialog is not shown and onShown is not called.
            if (!activity.isFinishing) {
                dialog!!.show()
                listener.onShown()
            }
        } catch (ignored: Exception) {
        }
    }

    /**
     * Depends on show having assigned dialog and ratingBar; the listener is called before the
     * dialog is dismissed.
     */
    override fun onClick(v: View) {
        when (v.id) {
            R.id.later -> {
                if (this.listener != null) {
                    this.listener!!.onLater()
                }
                dialog!!.dismiss()
            }
            R.id.ratenow -> {
                if (this.listener != null) {
                    // Reports the bar's integer progress rather than the float rating that drove
                    // the emoji.
                    this.listener!!.onRated(ratingBar!!.progress)
                }
                dialog!!.dismiss()
            }
            else -> return
        }
    }

    /**
     * onShown fires only after the dialog is actually displayed; onRated and onLater each fire
     * once per matching button press.
     */
    interface RatingListener {
        fun onShown()

        fun onRated(rating: Int)

        fun onLater()
    }
}
