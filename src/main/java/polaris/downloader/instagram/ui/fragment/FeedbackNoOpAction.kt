/*
 * A function object whose invocation does nothing and returns Unit.
 */
package polaris.downloader.instagram.ui.fragment

object FeedbackNoOpAction : () -> Unit {
    override fun invoke() = Unit
}
