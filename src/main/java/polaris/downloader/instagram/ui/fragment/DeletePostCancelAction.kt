/*
 * A single shared no-argument callback whose invoke does nothing at all.
 */
package polaris.downloader.instagram.ui.fragment

object DeletePostCancelAction : () -> Unit {
    override fun invoke() {
    }
}
