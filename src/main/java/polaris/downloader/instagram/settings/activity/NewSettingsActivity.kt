/*
 * Shows the settings layout under a toolbar whose navigation button, like any options menu item,
 * just finishes the activity.
 */
package polaris.downloader.instagram.settings.activity

import android.os.Bundle
import android.view.MenuItem
import android.view.View
import androidx.appcompat.widget.Toolbar
import butterknife.ButterKnife
import com.anthonycr.grant.PermissionsManager
import instake.repost.instagramphotodownloader.instagramvideodownloader.R
import polaris.downloader.instagram.ui.activity.BaseActivity

class NewSettingsActivity : BaseActivity(), View.OnClickListener {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(R.layout.a4)
        // Binding follows setContentView so the annotated views already exist in the inflated
        // layout.
        ButterKnife.bind(this)
        findViewById<Toolbar>(polaris.downloader.instagram.ViewIds.ToolIds.toolbar).setTitle(R.string.hx)
        findViewById<Toolbar>(polaris.downloader.instagram.ViewIds.ToolIds.toolbar).setNavigationOnClickListener(this)
    }


    override fun onClick(v: View?) {
        finish()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        finish()
        return true
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        // Results go to PermissionsManager before super, so requests made through it receive their
        // grant or denial callbacks.
        PermissionsManager.getInstance().notifyPermissionsChange(permissions, grantResults);
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }
}
