/*
 * Supplies the pages for a ViewPager that shows one post: each media path becomes a PhotoView
 * filled by Glide, and a native ad can follow as the last page. getCount decides how many
 * positions the pager asks instantiateItem for. The view built for each page is also the key the
 * pager keeps, so isViewFromObject compares against it and destroyItem removes it.
 */
package polaris.downloader.instagram.ui.adapter

import android.content.Context
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.viewpager.widget.PagerAdapter
import com.bumptech.glide.Glide
import com.github.chrisbanes.photoview.PhotoView
import instake.repost.instagramphotodownloader.instagramvideodownloader.R
import polaris.ad.AdViewBinder
import polaris.ad.base.AdContract
import polaris.downloader.instagram.analytics.Analytics
import polaris.downloader.instagram.ui.model.Post
import polaris.downloader.instagram.util.FileUtils

/**
 * Pages one post's media: one page per entry in mediaPaths, plus a trailing ad page once nativeAd
 * is set.
 */
class PostPagerAdapter(private val post: Post, private val context: Context) : PagerAdapter() {

    /**
     * While null, getCount adds no ad page and instantiateItem builds only media pages.
     */
    private var nativeAd: AdContract? = null

    override fun getCount(): Int {
        // One extra page for the native ad when present
        return post.mediaPaths.size + if (nativeAd != null) 1 else 0
    }

    override fun instantiateItem(viewGroup: ViewGroup, position: Int): Any {
        if (position < post.mediaPaths.size) {
            val url = post.mediaPaths[position]
            val fileType = FileUtils.getMimeType(url)
            val photoView = PhotoView(context)
            Glide.with(context).load(url).into(photoView)
            // A video path, judged by the MIME type derived from the path, still gets a PhotoView
            // but with zoom turned off; a null type leaves zoom on.
            if (fileType != null && fileType.contains("video")) {
                photoView.isZoomable = false
            }
            try {
                // An IllegalStateException from addView is ignored, and the view is still returned
                // as the page key.
                viewGroup.addView(photoView)
            } catch (e: IllegalStateException) {
            }
            return photoView
        } else if (nativeAd == null) {
            return viewGroup
        } else {
            val resDetailAdContainer = LinearLayout(context)
            val binder: AdViewBinder = AdViewBinder.Builder(R.layout.bb)
                .titleId(R.id.bv)
                .textId(R.id.bu)
                .iconImageId(R.id.bo)
                .adChoicesId(R.id.br)
                .mediaId(R.id.bj)
                .callToActionId(R.id.bp)
                .ratingId(R.id.bm)
                .advertiserId(R.id.bq)
                .build()
            val resDetailAdView: View? = nativeAd?.createView(context, binder)
            // If createView returns null, the empty container is still added and returned, and no
            // photoend event is logged.
            if (resDetailAdView != null) {
                resDetailAdContainer.removeAllViews()
                resDetailAdContainer.addView(resDetailAdView)
                resDetailAdContainer.setHorizontalGravity(Gravity.CENTER)
                resDetailAdContainer.setVerticalGravity(Gravity.CENTER)
                resDetailAdContainer.visibility = View.VISIBLE
                Analytics.getInstance().logEvent("photoend")
            }
            viewGroup.addView(resDetailAdContainer)

            return resDetailAdContainer
        }

    }

    override fun destroyItem(viewGroup: ViewGroup, position: Int, obj: Any) {
        // Every key that instantiateItem returns is a View, so this cast holds for all pages.
        viewGroup.removeView(obj as View)
    }

    override fun isViewFromObject(view: View, obj: Any): Boolean {
        return view == obj
    }

}
