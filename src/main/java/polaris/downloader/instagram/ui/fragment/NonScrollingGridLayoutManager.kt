package polaris.downloader.instagram.ui.fragment

import android.content.Context
import androidx.recyclerview.widget.GridLayoutManager

/**
 * Grid layout manager that never scrolls vertically. The fragment argument is never used.
 */
class NonScrollingGridLayoutManager(fragment: HomeFragment, context: Context?, spanCount: Int) : GridLayoutManager(context, spanCount) {
    override fun canScrollVertically(): Boolean = false
}
