/*
 * Defines a file-private click listener that does nothing on click.
 */
package polaris.downloader.instagram.ui.fragment

import android.view.View

private val EmptyClickListener = View.OnClickListener { }
