/*
 * Does-nothing callback for share-app actions needing no follow-up.
 */
package polaris.downloader.instagram.ui.activity

object ShareAppNoOp : () -> Unit {
    override fun invoke() {}
}
