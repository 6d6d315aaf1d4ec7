/*
 * Reacts to a result code from a link check by updating the home fragment. Codes 16, 17 and 18 log
 * a check_url event with the URL field's text, show a toast and reset the field. Codes 11, 14, 15
 * and 19 may open a private-link or notice dialog, and code 12 either reports the link once or,
 * after that, hides the post tools and offers a retry. Codes not listed do nothing. The task reads
 * and writes fragment state such as isFailed and isLoginPending and changes views, which Android
 * allows only on the main thread.
 */
package polaris.downloader.instagram.ui.fragment

import android.app.Dialog
import android.content.Intent
import android.graphics.Color
import android.text.TextUtils
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.Toast
import instake.repost.instagramphotodownloader.instagramvideodownloader.R
import polaris.downloader.instagram.ui.activity.LoginAlartActivity
import polaris.downloader.instagram.ui.activity.MainActivity
import polaris.downloader.instagram.ui.dialogs.DownloaderDialog
import polaris.downloader.instagram.ui.model.Post
import polaris.downloader.instagram.ViewIds
import polaris.downloader.instagram.constant.Constants
import polaris.downloader.instagram.analytics.Analytics
import polaris.downloader.instagram.analytics.LinkReporter
import polaris.downloader.instagram.ui.dialogs.PrivateLinkDialog
import polaris.downloader.instagram.ui.dialogs.NoticeDialog
import polaris.downloader.instagram.ui.widget.AppToast
import polaris.downloader.instagram.util.DeviceInfo
import polaris.downloader.menu.DialogButton

class ReportErrorTask(private val fragment: HomeFragment, private val code: Int) : Runnable {
    override fun run()
    {
        when (code) {
            // Code 0 keeps the URL but turns its text red, and shows the download guide while the
            // download count is still zero.
            0 -> {
                fragment.activity?.let {
                    AppToast.makeText(it, R.string.jc, Toast.LENGTH_SHORT).show()
                }
                if (fragment.findCachedViewById(ViewIds.Id.url_edit) != null)
                    Analytics.getInstance().logEvent("check_url", "result", "unknown_resource_${(fragment.findCachedViewById(ViewIds.Id.url_edit) as EditText?)?.text}")
                if (fragment.findCachedViewById(ViewIds.Id.url_edit) != null)
                    (fragment.findCachedViewById(ViewIds.Id.url_edit) as EditText?)?.setTextColor(Color.RED)
                if (fragment.userPrefs.downloadCount == 0)
                    fragment.showDownloadGuide()
            }
            // Codes 17, 18 and 16 share one pattern: log the URL under their own prefix, toast,
            // then call resetUrlField.
            17 ->
            {
                Analytics.getInstance().logEvent("check_url", "result", "no_resource_${(fragment.findCachedViewById(ViewIds.Id.url_edit) as EditText?)?.text}")
                fragment.activity?.let {
                    AppToast.makeText(it, R.string.fg, Toast.LENGTH_SHORT).show()
                }
                fragment.resetUrlField()
            }
            11, 14, 15, 19 ->
            {
                Analytics.getInstance().logEvent("check_url", "result", "private post_${(fragment.findCachedViewById(ViewIds.Id.url_edit) as EditText?)?.text}")
                // The reset happens before the shouldShowLinkDialog check, so the field is reset
                // even when no dialog follows.
                fragment.resetUrlField()

                if (!fragment.shouldShowLinkDialog)
                    return

                // Codes 15 and 19 come from story links
                val storyLink = code == 19 || code == 15

                // Code 14 gets a notice dialog with no login action, as wide as the screen minus
                // the cv dimension on each side; a 1080 px screen with a 48 px dimension gives 984
                // px.
                if (code == 14)
                {
                    fragment.activity?.let {
                        val dialog: Dialog = NoticeDialog(it, R.string.j_, object : NoticeDialog.Listener {})
                        dialog.show()
                        val window = dialog.window
                        window?.setBackgroundDrawableResource(R.drawable.c2)
                        val dimen = MainActivity.getInstance()?.resources?.getDimensionPixelSize(R.dimen.cv)!!
                        val screenWidth = DeviceInfo.screenWidth(MainActivity.getInstance()!!)
                        val dialogWidth = screenWidth - dimen * 2
                        window?.setLayout(dialogWidth, ViewGroup.LayoutParams.WRAP_CONTENT)
                    }
                    return
                }
                // Codes 11, 15 and 19 offer login; confirming starts LoginAlartActivity with
                // LOGIN_FROM_STORY set to whether the link was a story link.
                fragment.activity?.let {
                    val dialog: Dialog = PrivateLinkDialog(it, R.string.j_, object : PrivateLinkDialog.Callback {
                        override fun onConfirm() {
                            it.startActivity(Intent(it, LoginAlartActivity::class.java).putExtra(Constants.LOGIN_FROM_STORY, storyLink))
                        }

                        // Cancel clears the pending-login flag and logs separate cancel events for
                        // story links and for code 11.
                        override fun onCancel() {
                            fragment.isLoginPending = false

                            if (storyLink)
                                Analytics.getInstance().logEvent("story_link_cancel")

                            if (code == 11)
                                Analytics.getInstance().logEvent("new_policy_dialog_click_cancel")
                        }
                    })
                    // Set before the dialog shows; onConfirm leaves it set and only onCancel
                    // clears it here.
                    fragment.isLoginPending = true
                    dialog.show()

                    if (storyLink)
                        Analytics.getInstance().logEvent("story_link_show")

                    // Logged for every code that reaches this point, story link or not.
                    Analytics.getInstance().logEvent("private_link_show")
                }
                return
            }
            18 ->
            {
                Analytics.getInstance().logEvent("check_url", "result", "wrong_url_${(fragment.findCachedViewById(ViewIds.Id.url_edit) as EditText?)?.text}")
                fragment.activity?.let {
                    AppToast.makeText(it, R.string.e9, Toast.LENGTH_SHORT).show()
                }
                fragment.resetUrlField()
            }
            16 ->
            {
                Analytics.getInstance().logEvent("check_url", "result", "user_profile_${(fragment.findCachedViewById(ViewIds.Id.url_edit) as EditText?)?.text}")
                fragment.activity?.let {
                    AppToast.makeText(it, R.string.gx, Toast.LENGTH_SHORT).show()
                }
                fragment.resetUrlField()
            }
            // Code 10 only toasts; it neither logs nor resets the URL field.
            10 -> {
                fragment.activity?.let {
                    AppToast.makeText(it, R.string.f6, Toast.LENGTH_SHORT).show()
                }
            }
            12 ->
            {
                // The first code 12 with a non-empty URL reports the link and sets isFailed
                // without any dialog; a later code 12, or one with an empty field, takes the else
                // branch.
                if (!fragment.isFailed && !TextUtils.isEmpty("${(fragment.findCachedViewById(ViewIds.Id.url_edit) as EditText?)?.text}"))
                {
                    LinkReporter.report("${(fragment.findCachedViewById(ViewIds.Id.url_edit) as EditText?)?.text}")
                    fragment.isFailed = true
                }
                else
                {
                    // Hides every post tool and the progress bar so only the retry dialog remains.
                    fragment.findCachedViewById(ViewIds.ToolIds.tool_hashtag)?.visibility = View.GONE
                    fragment.findCachedViewById(ViewIds.ToolIds.tool_copy)?.visibility = View.GONE
                    fragment.findCachedViewById(ViewIds.ToolIds.tool_open_in_instagram)?.visibility = View.GONE
                    fragment.findCachedViewById(ViewIds.ToolIds.tool_repost)?.visibility = View.GONE
                    fragment.findCachedViewById(ViewIds.ToolIds.tool_share)?.visibility = View.GONE
                    fragment.findCachedViewById(ViewIds.Id.progress_bar)?.visibility = View.GONE

                    // Retry logs a click and calls fragment.retry; the other button hides the
                    // banner for non-premium users and may show the download guide. If showing
                    // fails, the exception is swallowed and home_retry_show is still logged.
                    try {
                        DownloaderDialog.show(
                                fragment.activity!!,
                                R.string.co,
                                null,
                                DialogButton(labelRes = R.string.hi, onClick = {
                                    Analytics.getInstance().logEvent("home_retry_click")
                                    fragment.retry()
                                }),
                                DialogButton(labelRes = R.string.bg, onClick = {
                                    if (!fragment.isPremiumUser)
                                        fragment.findCachedViewById(ViewIds.Id.post_container_banner)?.visibility = View.GONE

                                    if (fragment.userPrefs.downloadCount == 0)
                                        fragment.showDownloadGuide()
                                }),
                                {}
                        )
                    } catch (e: Exception) {}

                    Analytics.getInstance().logEvent("home_retry_show")
                }
            }
        }
    }
}
