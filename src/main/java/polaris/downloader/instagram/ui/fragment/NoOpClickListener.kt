/*
 * A click listener that ignores every click and returns Unit.
 */
package polaris.downloader.instagram.ui.fragment

import android.view.View

object NoOpClickListener : View.OnClickListener {
    override fun onClick(view: View?) = Unit
}
