package polaris.downloader.instagram.ui.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.CompoundButton
import android.widget.ImageView

import androidx.recyclerview.widget.ListAdapter

import instake.repost.instagramphotodownloader.instagramvideodownloader.R

import polaris.downloader.instagram.App
import polaris.downloader.instagram.ViewIds
import polaris.downloader.instagram.analytics.Analytics
import polaris.downloader.instagram.ui.activity.MainActivity
import polaris.downloader.instagram.ui.fragment.DownloadsFragment.ActionListener
import polaris.downloader.instagram.ui.model.Post
import polaris.downloader.instagram.ui.model.ShareHelper

class PostAdapter(
    private val actionListener: ActionListener
) : ListAdapter<Post, BasePostViewHolder>(PostDiffCallback()) {

    private var editMode = false
    var listModeListener: MainActivity.Callback? = null
    private var allSelected = false
    /**
     * Set by toggleSelectAll and cleared when edit mode is entered or left. While set, every
     * edit-mode bind also refreshes the toolbar.
     */
    private var selectAllPending = false

    private var listMode = App.instance.getPreferences().isFeedMode
    private val selectedPosts = ArrayList<Post>()

    val isEditMode: Boolean
        get() = editMode

    fun getSelectedPosts(): List<Post> = selectedPosts

    fun toggleListMode() {
        listMode = !listMode
        notifyDataSetChanged()
        listModeListener?.onListModeChanged()
    }

    /**
     * A second long press leaves edit mode. The event is logged only when already in edit mode
     * before the flip.
     */
    fun toggleEditMode() {
        if (editMode) {
            Analytics.getInstance()?.logEvent("editmode_show")
        }
        actionListener.onSelectionModeStarted()
        selectedPosts.clear()
        editMode = !editMode
        allSelected = false
        selectAllPending = false
        notifyDataSetChanged()
    }

    fun exitEditMode() {
        selectedPosts.clear()
        editMode = false
        allSelected = false
        selectAllPending = false
        notifyDataSetChanged()
    }

    fun toggleSelectAll() {
        if (editMode) {
            selectedPosts.clear()
            // With an empty list, the selection stays cleared and allSelected is not flipped.
            if (itemCount == 0) {
                return
            }
            selectAllPending = true
            allSelected = !allSelected
            if (allSelected) {
                // The range starts at 1, so i - 1 covers positions 0 to itemCount - 1. With 3
                // items, that is getItem(0), (1) and (2).
                for (i in 1..itemCount) {
                    selectedPosts.add(getItem(i - 1))
                }
            } else {
                selectedPosts.clear()
            }
            notifyDataSetChanged()
        }
    }

    fun getActionListener(): ActionListener = actionListener

    override fun getItemViewType(position: Int): Int = if (listMode) 1 else 0

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BasePostViewHolder =
        inflateHolder(parent, viewType)

    // The layout follows the stored list-mode setting (feed cards or grid); the view type is not
    // consulted.
    fun inflateHolder(parent: ViewGroup, viewType: Int): BasePostViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        // If the setting cannot be read, the post gets the grid layout.
        val isGridMode = try {
            !App.instance.getPreferences().isFeedMode
        } catch (e: Exception) {
            true
        }
        return if (!isGridMode) {
            PostViewHolder(
                inflater.inflate(R.layout.ba, parent, false),
                actionListener
            )
        } else {
            PostDetailViewHolder(
                inflater.inflate(R.layout.b_, parent, false),
                actionListener
            )
        }
    }

    override fun onBindViewHolder(holder: BasePostViewHolder, position: Int) {
        val post = getItem(position)
        holder.bind(post)
    }

    /**
     * The base implementation runs the two-argument onBindViewHolder, so holder.bind runs first.
     * The listeners set below then replace any that bind set on the same views.
     */
    override fun onBindViewHolder(holder: BasePostViewHolder, position: Int, payloads: List<Any>) {
        super.onBindViewHolder(holder, position, payloads)
        // A long press on the row, or on the image below, toggles edit mode rather than only
        // entering it.
        holder.itemView.setOnLongClickListener(object : View.OnLongClickListener {
            override fun onLongClick(view: View): Boolean {
                Analytics.getInstance()?.logEvent("listmode_long_press")
                toggleEditMode()
                actionListener.onSelectionChanged()
                return true
            }
        })
        val imageView = holder.itemView.findViewById<ImageView>(ViewIds.Id.post_image1)
        if (imageView != null) {
            imageView.setOnLongClickListener(object : View.OnLongClickListener {
                override fun onLongClick(view: View): Boolean {
                    Analytics.getInstance()?.logEvent("feedmode_long_press")
                    toggleEditMode()
                    actionListener.onSelectionChanged()
                    return true
                }
            })
        }
        if (editMode) {
            holder.itemView.findViewById<CheckBox>(ViewIds.Id.checkBox)
                .visibility = View.VISIBLE
            holder.itemView.findViewById<ImageView>(ViewIds.Id.post_menu)?.visibility = View.INVISIBLE
            // The listener of an earlier bind is dropped before isChecked follows this post's
            // selection, and this bind's checked listener is attached below.
            holder.itemView.findViewById<CheckBox>(ViewIds.Id.checkBox).setOnCheckedChangeListener(null)
            holder.itemView.findViewById<CheckBox>(ViewIds.Id.checkBox).isChecked = selectedPosts.contains(getItem(position))
            if (selectAllPending) {
                actionListener.onSelectionModeEnded()
            }
            holder.itemView.findViewById<CheckBox>(ViewIds.Id.checkBox)
                .setOnCheckedChangeListener(object : CompoundButton.OnCheckedChangeListener {
                    override fun onCheckedChanged(button: CompoundButton, isChecked: Boolean) {
                        // The holder's current position, as the list may have changed since
                        // this bind; the check keeps getItem in range.
                        if (holder.adapterPosition in 0 until itemCount) {
                            updateSelection(getItem(holder.adapterPosition), isChecked)
                        }
                        actionListener.onSelectionModeEnded()
                    }
                })
            // A tap on the row or its image flips the checkbox, and the checked listener above
            // then updates the selection.
            val flipCheck = object : View.OnClickListener {
                override fun onClick(view: View) {
                    holder.itemView.findViewById<CheckBox>(ViewIds.Id.checkBox)
                        .isChecked = !holder.itemView.findViewById<CheckBox>(ViewIds.Id.checkBox)
                        .isChecked
                }
            }
            holder.itemView.setOnClickListener(flipCheck)
            imageView?.setOnClickListener(flipCheck)
            // Edit mode skips the reset below, which applies only outside edit mode.
            return
        }
        // Outside edit mode, the checkbox is unchecked and hidden, and the menu button is shown
        // again.
        val checkBox = holder.itemView.findViewById<CheckBox>(ViewIds.Id.checkBox)
        checkBox.isChecked = false
        checkBox.visibility = View.INVISIBLE
        holder.itemView.findViewById<ImageView>(ViewIds.Id.post_menu)?.visibility = View.VISIBLE
        // In grid mode, an image tap opens the viewer. In list mode, the image keeps whatever
        // listener bind set.
        if (!listMode) {
            imageView ?: return
            imageView.setOnClickListener(object : View.OnClickListener {
                override fun onClick(view: View) {
                    Analytics.getInstance()?.logEvent("downloads_post_click")
                    val context = holder.itemView.getContext()
                    ShareHelper.openPostViewer(context, getItem(holder.adapterPosition))
                }
            })
        }
    }

    // Marks the post as selected or not and keeps the selection list in step.
    private fun updateSelection(post: Post?, selected: Boolean) {
        if (!editMode) {
            return
        }
        // The contains checks keep each post in the list at most once, and a remove of an absent
        // post does nothing.
        if (selected) {
            // selected is set to 1 or 0 to mirror the selection on the post itself.
            post?.selected = 1
            if (!selectedPosts.contains(post)) {
                selectedPosts.add(post!!)
            }
        } else {
            post?.selected = 0
            if (selectedPosts.contains(post)) {
                selectedPosts.remove(post)
            }
        }
    }
}
