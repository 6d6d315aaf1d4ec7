/*
 * Abstract RecyclerView holder that keeps the downloads screen's action listener and has each
 * subclass fill its views from a Post.
 */
package polaris.downloader.instagram.ui.adapter

import android.view.View

import androidx.recyclerview.widget.RecyclerView

import polaris.downloader.instagram.ui.fragment.DownloadsFragment.ActionListener
import polaris.downloader.instagram.ui.model.Post

abstract class BasePostViewHolder(
    itemView: View,
    val actionListener: ActionListener
) : RecyclerView.ViewHolder(itemView) {

    abstract fun bind(post: Post)
}
