/*
 * Defines a file-private, argument-less action whose body does nothing.
 */
package polaris.downloader.instagram.ui.fragment

private val NoOpActionFive: () -> Unit = {
}
