/*
 * Carries events from any thread to typed listeners through one shared serialized subject, with
 * listeners getting only objects of the requested class. subscribe delivers matches on the Android
 * main thread. Callers hand the returned Disposable to addSubscription under an owner object, and
 * unsubscribe with that owner disposes the whole group at once.
 */
package polaris.downloader.instagram.event

import io.reactivex.BackpressureStrategy
import io.reactivex.Flowable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import io.reactivex.functions.Consumer
import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.PublishSubject
import io.reactivex.subjects.Subject
import java.util.HashMap

class EventBus private constructor() {

    /**
     * toSerialized lets post run from several threads at once without breaking the
     * one-call-at-a-time onNext rule; a PublishSubject passes on only events posted after a
     * listener subscribes.
     */
    private val subject: Subject<Any> = PublishSubject.create<Any>().toSerialized()

    // Disposables grouped by the class name of their subscriber
    private var subscriptions: HashMap<String, CompositeDisposable>? = null

    fun <T> observe(type: Class<T>): Flowable<T> {
        // BUFFER queues every event for a slow listener instead of dropping any; ofType filters
        // out events that are not instances of type.
        return subject.toFlowable(BackpressureStrategy.BUFFER).ofType(type)
    }

    fun <T> subscribe(
        type: Class<T>, next: Consumer<T>,
        error: Consumer<Throwable>
    ): Disposable {
        return observe(type).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
            .subscribe(next, error)
    }

    fun post(o: Any) {
        subject.onNext(o)
    }

    fun addSubscription(o: Any, subscription: Disposable) {
        if (subscriptions == null) {
            subscriptions = HashMap()
        }
        // Grouping is by class name, so two live instances of the same class share one group and
        // unsubscribing either disposes both.
        val key = o.javaClass.name
        if (subscriptions!![key] != null) {
            subscriptions!![key]!!.add(subscription)
        } else {
            val compositeDisposable = CompositeDisposable()
            compositeDisposable.add(subscription)
            subscriptions!![key] = compositeDisposable
        }
    }

    fun unsubscribe(o: Any) {
        if (subscriptions == null) {
            return
        }

        val key = o.javaClass.name
        if (!subscriptions!!.containsKey(key)) {
            return
        }
        if (subscriptions!![key] != null) {
            subscriptions!![key]!!.dispose()
        }

        // The key is dropped after dispose because a disposed CompositeDisposable disposes
        // anything added to it at once, so the next addSubscription needs a fresh group.
        subscriptions!!.remove(key)

    }

    companion object {
        private var instance: EventBus? = null

        fun getInstance(): EventBus? {
            if (instance == null) {
                synchronized(EventBus::class.java) {
                    if (instance == null) {
                        instance = EventBus()
                    }
                }
            }
            return instance
        }
    }
}
