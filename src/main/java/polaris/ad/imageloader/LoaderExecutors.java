/*
 * Builds the thread pools used for image loading. Both pools take their threads from one shared
 * factory, so threads are numbered "ImageLoader #1", "#2" and so on across both pools, and every
 * thread runs at minimum priority. Each pool type has a single static queue, so two executors made
 * by the same method share that queue.
 */
package polaris.ad.imageloader;

import android.annotation.SuppressLint;

import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

@SuppressLint("NewApi")
public class LoaderExecutors {
	private static final ThreadFactory threadFactory = new ThreadFactory() {
		private final AtomicInteger threadCounter = new AtomicInteger(1);
		@Override
		public Thread newThread(Runnable r) {
			Thread thread = new Thread(r, "ImageLoader #" + threadCounter.getAndIncrement());
			thread.setPriority(Thread.MIN_PRIORITY);
			return thread;
		}
	};
	/**
	 * The queue is bounded at 1024. A ThreadPoolExecutor adds threads beyond its core size only
	 * when the queue is full. A task that arrives with a full queue and five busy threads is
	 * rejected by the default policy.
	 */
	private static final BlockingQueue<Runnable> primaryQueue = new LinkedBlockingQueue<Runnable>(1024);
	private static final BlockingQueue<Runnable> secondaryQueue = new LinkedBlockingQueue<Runnable>(1024);

	public static ThreadPoolExecutor newPrimaryExecutor() {
		return new ThreadPoolExecutor(2, 5, 60, TimeUnit.SECONDS, primaryQueue, threadFactory);
	}

	public static ThreadPoolExecutor newSecondaryExecutor() {
		return new ThreadPoolExecutor(3, 5, 60, TimeUnit.SECONDS, secondaryQueue, threadFactory);
	}
}
