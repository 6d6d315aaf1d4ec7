/*
 * A stateless singleton callback, and invoking it has no effect whatsoever.
 */
package polaris.downloader.instagram.ui.fragment

object DeletePostListCancelAction : () -> Unit {
    override fun invoke() {
    }
}
