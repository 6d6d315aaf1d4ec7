/*
 * A singleton no-argument callback with an empty invoke, so calling it does nothing.
 */
package polaris.downloader.instagram.ui.fragment

object DeletePostListDismissAction : () -> Unit {
    override fun invoke() {
    }
}
