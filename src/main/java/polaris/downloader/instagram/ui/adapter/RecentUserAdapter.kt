/*
 * Shows recently seen users in a RecyclerView list, with ListAdapter diffing each submitted list
 * through RecentUserDiffCallback. Each bound row gets the user's avatar and name, a background
 * chosen by its position, and a click that logs an event and opens that user's Instagram profile.
 */
package polaris.downloader.instagram.ui.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.ListAdapter
import com.bumptech.glide.Glide
import instake.repost.instagramphotodownloader.instagramvideodownloader.R
import polaris.downloader.instagram.analytics.Analytics
import polaris.downloader.instagram.ui.model.RecentUser
import polaris.downloader.instagram.util.ShareUtils

class RecentUserAdapter : ListAdapter<RecentUser, RecentUserViewHolder>(RecentUserDiffCallback()) {

    override fun onCreateViewHolder(
        viewGroup: ViewGroup,
        type: Int
    ): RecentUserViewHolder {
        return RecentUserViewHolder(
            LayoutInflater.from(viewGroup.context).inflate(
                R.layout.bd,
                viewGroup,
                false
            )
        )
    }

    override fun onBindViewHolder(holder: RecentUserViewHolder, position: Int) {
        val item = getItem(position)
        Glide.with(holder.itemView.context).load(item.avatarUrl).placeholder(R.drawable.ep).error(
            R.drawable.ep
        ).into(holder.userIcon)
        holder.userName.text = item.username
        // Positions 0 to 3 get the ci background and position 4 onward get the ch one, so a user
        // moving across index 4 changes background.
        if (position >= 4) {
            holder.userIcon.background =
                ContextCompat.getDrawable(holder.itemView.context, R.drawable.ch)
        } else {
            holder.userIcon.background =
                ContextCompat.getDrawable(holder.itemView.context, R.drawable.ci)
        }
        // A new listener on each bind carries the item for this position, so a recycled holder
        // never opens the previous user.
        holder.itemView.setOnClickListener(RecentUserClickListener(holder, item))
    }

    private class RecentUserClickListener(
        private val holder: RecentUserViewHolder,
        private val user: RecentUser
    ) : View.OnClickListener {

        override fun onClick(v: View) {
            Analytics.getInstance().logEvent("most_recent_card_click")
            // The profile URL is the username placed between the site root and a trailing slash.
            ShareUtils.openInstagramUrl(
                holder.itemView.context,
                "https://www.instagram.com/" + user.username + "/"
            )
        }
    }
}
