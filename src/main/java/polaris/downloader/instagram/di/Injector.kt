/*
 * Extensions expose the App's AppComponent to fragments and contexts.
 */
package polaris.downloader.instagram.di

import android.app.Fragment
import android.content.Context
import polaris.downloader.instagram.App

val Fragment.injector: AppComponent
    get() = (activity!!.applicationContext as App).applicationComponent

val Context.injector: AppComponent
    get() = (applicationContext as App).applicationComponent

/**
 * Throws NullPointerException when the fragment is detached, because its context is then null.
 */
val androidx.fragment.app.Fragment.injector: AppComponent
    get() = (context!!.applicationContext as App).applicationComponent
