/*
 * One shared instance whose invoke returns at once and changes no state.
 */
package polaris.downloader.instagram.ui.fragment

object DeletePostDismissAction : () -> Unit {
    override fun invoke() {
    }
}
