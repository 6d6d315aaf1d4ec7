package polaris.downloader.instagram.util

import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.widget.Toast
import androidx.core.content.FileProvider
import instake.repost.instagramphotodownloader.instagramvideodownloader.R
import java.io.File
import polaris.downloader.instagram.App
import polaris.downloader.instagram.constant.Constants
import polaris.downloader.instagram.ui.widget.AppToast

object ShareUtils {

  /**
   * Keeps only the text before the first '?', so "a/b?c=1" becomes "a/b". Input without '?' is
   * returned unchanged.
   */
  fun stripQuery(str: String): String {
    var formattedUrl = str
    if (str.contains("?")) {
      formattedUrl = str.substring(0, str.indexOf("?"))
    }
    return formattedUrl
  }

  fun openInMarket(activity: Activity, packageName: String?) {
    try {
      val intent = Intent(Intent.ACTION_VIEW,
          Uri.parse(
              "market://details?id=$packageName&referrer=utm_source%3DInstake%26utm_campaign%3DInstake"))
      // Pinning the package makes startActivity throw ActivityNotFoundException when the Play
      // Store app is absent, which sends control to the web fallback.
      intent.setPackage("com.android.vending")
      activity.startActivity(intent)
    } catch (e: ActivityNotFoundException) {
      try {
        // The fallback opens the same listing in whatever handles https, without the referrer
        // parameters.
        activity.startActivity(Intent(Intent.ACTION_VIEW,
            Uri.parse("https://play.google.com/store/apps/details?id=" + packageName)))
      } catch (e: Exception) {

      }
    }
  }

  fun shareTextToActivity(activity: Activity, packageName: String?, className: String?,
      url: String) {
    val intent = Intent()
    // This is an explicit component. If it is not installed, startActivity throws and nothing here
    // catches it.
    intent.setClassName(packageName, className)
    intent.putExtra(Intent.EXTRA_TEXT, url)
    intent.action = Intent.ACTION_SEND
    intent.type = "text/plain"
    activity.startActivity(intent)
  }

  fun shareToInstagram(context: Context, imageFile: String?, username: String,
      caption: String?) {
    try {
      // getUriForFile throws for files outside the provider's configured paths, and File(null)
      // throws too. Both land in the catch, which shows a toast. The authority must match the
      // provider declared for this package.
      val fileUri = FileProvider.getUriForFile(context,
          "instake.repost.instagramphotodownloader.instagramvideodownloader.fileprovider",
          File(imageFile))
      val igIntent = Intent(Intent.ACTION_SEND)
      igIntent.type = if (FileUtils.isVideoFile(imageFile)) "video/*" else "image/*"
      igIntent.putExtra(Intent.EXTRA_STREAM, fileUri)
      // Without this grant, the receiving app could not read the content URI.
      igIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
      igIntent.setClassName(Constants.INSTAGRAM_APP_NAME, Constants.INSTAGRAM_SHARE_ACTIVITY)
      context.startActivity(Intent.createChooser(igIntent, context.getString(R.string.ha)))
    } catch (e: Exception) {
      AppToast.makeText(context, R.string.f4, Toast.LENGTH_SHORT).show()
    }
  }

  fun openInstagramUrl(context: Context, url: String) {
    try {
      // The query is stripped before the URL is passed to the Instagram package.
      val intent = Intent(Intent.ACTION_VIEW, Uri.parse(stripQuery(url)))
      intent.setPackage(Constants.INSTAGRAM_APP_NAME)
      context.startActivity(intent)
    } catch (e: Exception) {
      AppToast.makeText(context, R.string.f4, Toast.LENGTH_SHORT).show()
    }
  }

  fun shareApp(context: Context) {
    val shareIntent = Intent(Intent.ACTION_SEND)
    shareIntent.type = "text/plain"
    val subject: String =
        context.resources.getString(R.string.app_name)
    shareIntent.putExtra(Intent.EXTRA_SUBJECT, subject)
    // Builds a Play Store link to this app's own package with a user_share referrer, formatted
    // into R.string.e0 after the app name.
    val text = "https://play.google.com/store/apps/details?id=" +
        context.packageName +
        "&referrer=utm_source%3Duser_share"
    shareIntent.putExtra(Intent.EXTRA_TEXT,
        context.resources.getString(R.string.e0, subject, text))
    val shareIntentChooser = Intent.createChooser(shareIntent,
        context.resources.getText(R.string.i0))
    context.startActivity(shareIntentChooser)
  }

  fun shareMedia(context: Context, mediaFile: String?) {
    try {
      // Resolves the URI through App.instance rather than the passed context. Failures are only
      // printed, so the user sees no message.
      val photoURI = FileProvider.getUriForFile(App.instance,
          "instake.repost.instagramphotodownloader.instagramvideodownloader.fileprovider",
          File(mediaFile))
      val shareIntent = Intent(Intent.ACTION_SEND)
      shareIntent.type = if (FileUtils.isVideoFile(mediaFile)) "video/*" else "image/*"
      shareIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
      shareIntent.putExtra(Intent.EXTRA_STREAM, photoURI)
      context.startActivity(Intent.createChooser(shareIntent, context.getString(R.string.hz)))
    } catch (e: Exception) {
      e.printStackTrace()
    }
  }

}
