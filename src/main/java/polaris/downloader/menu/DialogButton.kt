/*
 * Holds a dialog button's label resource, optional icon, color and visibility, and runs its click
 * action through performClick.
 */
package polaris.downloader.menu

import android.graphics.Color
import android.graphics.drawable.Drawable

class DialogButton(
    private val icon: Drawable? = null,
    private val color: Int = Color.BLACK,
    val labelRes: Int,
    private val visible: Boolean = true,
    private val onClick: () -> Unit
) {
    fun performClick() {
        onClick()
    }
}
