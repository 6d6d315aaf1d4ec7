/*
 * Drives a cold start under Robolectric. It builds the activity from the package's launch intent
 * and advances the main looper by the splash delay. It then builds whichever activity the splash
 * started and prints its visible views that have an id or text. Last, it lays the screen out at
 * 1080×1920 and writes a PNG; any error in that step is caught and printed, so it does not fail
 * the test.
 */
package polaris.downloader.instagram

import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import java.io.File
import java.time.Duration
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import polaris.downloader.instagram.ui.activity.SplashActivity

/**
 * The start command (README): does the host's part of starting the app. The launcher activity is
 * started as Android would, the splash hands over, and what the main screen shows is printed and,
 * where Robolectric's native graphics work, saved as target/main-screen.png.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class StartRunner {

    @Test
    fun start() {
        val app = RuntimeEnvironment.getApplication()
        val launcher = app.packageManager.getLaunchIntentForPackage(app.packageName)!!
        val splash = Robolectric.buildActivity(SplashActivity::class.java, launcher).setup().get()
        println("launcher: ${splash.javaClass.simpleName}")
        // Runs the tasks on the main looper that fall due within the splash delay, which lets the
        // splash start its next activity.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(SplashActivity.DELAY_TIME))
        val next = shadowOf(splash).nextStartedActivity
        @Suppress("UNCHECKED_CAST")
        val main = Robolectric.buildActivity(Class.forName(next.component!!.className) as Class<android.app.Activity>, next).setup().visible().get()
        shadowOf(Looper.getMainLooper()).idle()
        println("screen: ${main.javaClass.simpleName}")
        val root = main.window.decorView
        print(root, 0)
        try {
            // Measured and laid out at a fixed size before drawing, so the bitmap has content at
            // 1080×1920.
            root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
            root.layout(0, 0, 1080, 1920)
            val bitmap = Bitmap.createBitmap(1080, 1920, Bitmap.Config.ARGB_8888)
            root.draw(Canvas(bitmap))
            // Resolved against the JVM's working directory.
            val file = File(System.getProperty("user.dir"), "target/main-screen.png")
            file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
            println("picture: ${file.path}")
        } catch (e: Throwable) {
            println("picture: not made here (${e.javaClass.simpleName})")
        }
    }

    private fun print(view: View, depth: Int) {
        // A view that is not visible is skipped together with all its children.
        if (view.visibility != View.VISIBLE) return
        // getResourceEntryName throws for ids that do not come from resources, so such views print
        // with no name.
        val name = if (view.id == View.NO_ID) null else try {
            view.resources.getResourceEntryName(view.id)
        } catch (e: Exception) {
            null
        }
        val text = (view as? TextView)?.let { t -> listOf(t.text, t.hint).filter { !it.isNullOrEmpty() }.joinToString(" / ") }
        // Views with neither a name nor text are not printed, but their children are still walked
        // one level deeper.
        if (name != null || !text.isNullOrEmpty()) {
            println("  ".repeat(depth) + view.javaClass.simpleName + (name?.let { " #$it" } ?: "") + (text?.takeIf { it.isNotEmpty() }?.let { " \"$it\"" } ?: ""))
        }
        if (view is ViewGroup) for (i in 0 until view.childCount) print(view.getChildAt(i), depth + 1)
    }
}
