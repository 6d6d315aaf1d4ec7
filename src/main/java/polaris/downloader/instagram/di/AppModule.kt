/*
 * Supplies app-level dependencies built from the App instance: the clipboard service, a private
 * "settings" preferences file and three RxJava schedulers. The single-thread and pool methods
 * create a new executor on each call, so each caller gets its own threads.
 */
package polaris.downloader.instagram.di

import android.app.Application
import android.content.ClipboardManager
import android.content.Context
import android.content.SharedPreferences
import io.reactivex.Scheduler
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import java.util.concurrent.Executors
import java.util.concurrent.LinkedBlockingDeque
import java.util.concurrent.ThreadPoolExecutor
import java.util.concurrent.TimeUnit
import polaris.downloader.instagram.App

class AppModule(private val app: App) {

    fun getApplication(): Application = app

    fun provideClipboardManager(): ClipboardManager =
            app.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager

    fun provideSingleThreadScheduler(): Scheduler {
        return Schedulers.from(Executors.newSingleThreadExecutor())
    }

    fun provideThreadPoolScheduler(): Scheduler {
        // Core and maximum size are both 4 and the deque is unbounded, so four tasks run at once
        // and extra tasks wait in the queue.
        return Schedulers.from(ThreadPoolExecutor(4, 4,
                60L, TimeUnit.SECONDS,
                LinkedBlockingDeque()))
    }

    fun provideMainThreadScheduler(): Scheduler {
        return AndroidSchedulers.mainThread()
    }

    fun provideSharedPreferences(): SharedPreferences {
        return app.getSharedPreferences("settings", Context.MODE_PRIVATE)
    }
}
