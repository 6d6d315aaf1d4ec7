/*
 * Empty callback for a feedback dismissal that requires no action.
 */
package polaris.downloader.instagram.ui.activity

object FeedbackDismissNoOp : () -> Unit {
    override fun invoke() {}
}
