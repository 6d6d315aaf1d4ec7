/*
 * A no-argument callback that does nothing when invoked, for feedback cancel.
 */
package polaris.downloader.instagram.ui.activity

object FeedbackCancelNoOp : () -> Unit {
    override fun invoke() {}
}
