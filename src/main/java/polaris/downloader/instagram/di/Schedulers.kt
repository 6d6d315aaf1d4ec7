package polaris.downloader.instagram.di

import javax.inject.Qualifier

/** The scheduler for database and file work (the IO scheduler). */
@Qualifier
@Retention(AnnotationRetention.RUNTIME)
annotation class DatabaseScheduler

/** The main-thread scheduler. */
@Qualifier
@Retention(AnnotationRetention.RUNTIME)
annotation class MainScheduler
