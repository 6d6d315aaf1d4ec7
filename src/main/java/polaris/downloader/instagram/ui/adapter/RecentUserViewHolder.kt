package polaris.downloader.instagram.ui.adapter

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import de.hdodenhof.circleimageview.CircleImageView
import instake.repost.instagramphotodownloader.instagramvideodownloader.R

/**
 * Holds the avatar and name views that RecentUserAdapter fills in onBindViewHolder.
 */
class RecentUserViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
    val userIcon: CircleImageView = itemView.findViewById(R.id.kn)
    val userName: TextView = itemView.findViewById(R.id.ko)
}
