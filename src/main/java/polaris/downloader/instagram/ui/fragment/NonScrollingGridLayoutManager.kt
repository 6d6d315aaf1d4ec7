package polaris.downloader.instagram.ui.fragment

import android.content.Context
import androidx.recyclerview.widget.GridLayoutManager

/**
 * Grid layout manager whose b() always returns false. The fragment argument is never used.
 */
class NonScrollingGridLayoutManager(fragment: HomeFragment, context: Context?, spanCount: Int) : GridLayoutManager(context, spanCount) {
    override fun canScrollVertically(): Boolean = false
}
