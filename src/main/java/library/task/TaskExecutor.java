/*
 * Runs background tasks on a cached thread pool, in which every thread is named TaskExecutor.
 */
package library.task;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.ThreadFactory;

/**
 * 后台任务执行器（线程池）
 */
public class TaskExecutor {

	private final ExecutorService pool = Executors.newCachedThreadPool(new ThreadFactory() {
		@Override
		public Thread newThread(Runnable r) {
			Thread thread = new Thread(r, "TaskExecutor");
			// Daemon threads do not keep the JVM alive, so pending tasks do not hold up process
			// exit.
			thread.setDaemon(true);
			return thread;
		}
	});

	public void execute(Runnable task) {
		pool.execute(task);
	}
}
