/*
 * Hands every caller the same TaskExecutor, created when the class loads.
 */
package library.task;

/**
 * 全局共用一个执行器
 */
public class TaskExecutorFactory {

	private static final TaskExecutor executor = new TaskExecutor();

	public static TaskExecutor getExecutor() {
		return executor;
	}
}
