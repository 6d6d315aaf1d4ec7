/*
 * Rows are the same user when their usernames match; they need rebinding only when equals reports
 * a difference between the old and new RecentUser.
 */
package polaris.downloader.instagram.ui.adapter

import androidx.recyclerview.widget.DiffUtil
import polaris.downloader.instagram.ui.model.RecentUser

class RecentUserDiffCallback : DiffUtil.ItemCallback<RecentUser>() {
    override fun areItemsTheSame(oldItem: RecentUser, newItem: RecentUser): Boolean {
        return oldItem.username == newItem.username
    }

    override fun areContentsTheSame(oldItem: RecentUser, newItem: RecentUser): Boolean {
        return oldItem == newItem
    }
}
