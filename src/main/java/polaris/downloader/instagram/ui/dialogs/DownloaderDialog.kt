/*
 * Builds AlertDialogs in one style with a title, two buttons wired to DialogButton.performClick
 * and a cancel callback. It then adds either a message resource or a custom view. Every show path
 * returns null, without showing anything, when there is no activity or it is finishing, and
 * returns the shown dialog otherwise. A separate helper inflates a menu resource into a popup on
 * an anchor view and shows it.
 */
package polaris.downloader.instagram.ui.dialogs

import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.view.View
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.widget.PopupMenu
import instake.repost.instagramphotodownloader.instagramvideodownloader.R
import polaris.downloader.menu.DialogButton

/**
 * The app's dialogs: a title with a message or a view, two buttons, and what a dismissal does;
 * and the popup menu of a row.
 */
object DownloaderDialog {

    @JvmStatic
    fun showDialog(activity: Activity?, titleRes: Int, messageRes: Int, positiveButton: DialogButton,
                   negativeButton: DialogButton, onCancel: () -> Unit): Dialog? {
        val context = activity ?: return null
        // A null activity returns null before anything is built, and the view variant below does
        // the same.
        return show(context, builder(context, titleRes, positiveButton, negativeButton, onCancel).setMessage(messageRes).create())
    }

    @JvmStatic
    fun show(activity: Activity?, titleRes: Int, view: View?, positiveButton: DialogButton,
             negativeButton: DialogButton, onCancel: () -> Unit): Dialog? {
        val context = activity ?: return null
        return show(context, builder(context, titleRes, positiveButton, negativeButton, onCancel).setView(view).create())
    }

    /** Shows [dialog] unless its activity is already finishing. */
    @JvmStatic
    fun show(context: Context, dialog: Dialog): Dialog? {
        // A Context that isn't an Activity is always shown.
        if (context is Activity && context.isFinishing) return null
        dialog.show()
        return dialog
    }

    @JvmStatic
    fun showPopupMenu(context: Context, anchor: View, menuRes: Int, listener: PopupMenu.OnMenuItemClickListener) {
        val popup = PopupMenu(context, anchor)
        popup.inflate(menuRes)
        popup.setOnMenuItemClickListener(listener)
        popup.show()
    }

    /**
     * onCancel runs only when the dialog is cancelled, by the back key or a touch outside.
     * Pressing either button dismisses the dialog without calling it.
     */
    private fun builder(context: Context, titleRes: Int, positiveButton: DialogButton, negativeButton: DialogButton,
                        onCancel: () -> Unit) =
        AlertDialog.Builder(context, R.style.g)
            .setTitle(titleRes)
            .setPositiveButton(positiveButton.labelRes) { _, _ -> positiveButton.performClick() }
            .setNegativeButton(negativeButton.labelRes) { _, _ -> negativeButton.performClick() }
            .setOnCancelListener { onCancel() }
}
