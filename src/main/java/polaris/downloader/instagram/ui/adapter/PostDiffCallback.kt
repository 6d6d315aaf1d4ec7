/*
 * Tells DiffUtil how to match Post entries: two posts count as the same item, and as unchanged,
 * exactly when their ids are equal.
 */
package polaris.downloader.instagram.ui.adapter

import androidx.recyclerview.widget.DiffUtil
import polaris.downloader.instagram.ui.model.Post

class PostDiffCallback : DiffUtil.ItemCallback<Post>() {
    override fun areItemsTheSame(oldItem: Post, newItem: Post): Boolean {
        return oldItem.id == newItem.id
    }

    override fun areContentsTheSame(oldItem: Post, newItem: Post): Boolean {
        return oldItem.id == newItem.id
    }
}
