/*
 * Another function object that does nothing when invoked, returning Unit.
 */
package polaris.downloader.instagram.ui.fragment

object FeedbackNoOpAltAction : () -> Unit {
    override fun invoke() = Unit
}
