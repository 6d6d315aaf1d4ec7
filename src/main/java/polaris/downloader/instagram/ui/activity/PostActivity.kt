/*
 * Shows one downloaded post, read as a Parcelable from the launching intent, in a swiping pager.
 * The pager's adapter receives the post and this activity. Dependencies are injected before the
 * layout is set.
 */
package polaris.downloader.instagram.ui.activity

import android.os.Bundle
import instake.repost.instagramphotodownloader.instagramvideodownloader.R
import io.reactivex.Scheduler
import polaris.downloader.instagram.di.injector
import polaris.downloader.instagram.ui.adapter.PostPagerAdapter
import polaris.downloader.instagram.ui.model.Post
import polaris.downloader.instagram.ui.model.PostRepository
import polaris.downloader.instagram.ui.widget.ShowImagesViewPager

/**
 * The files of a downloaded post (extra "post"), one page each.
 */
class PostActivity : BaseActivity() {

    lateinit var databaseScheduler: Scheduler
    lateinit var postRepository: PostRepository

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        injector.inject(this)
        setContentView(R.layout.activity_post)
        val post = intent.getParcelableExtra<Post>("post")
        // A missing extra closes the screen before the pager is touched.
        if (post == null) {
            finish()
            return
        }
        findViewById<ShowImagesViewPager>(R.id.post_pager).adapter = PostPagerAdapter(post, this)
    }
}
