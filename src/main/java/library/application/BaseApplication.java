/*
 * Registers the application context before initialize() runs, so subclass startup code can already
 * use AppContext.
 */
package library.application;

import android.app.Application;

import library.util.AppContext;

/**
 * 应用基类：先登记应用上下文供工具类使用，再调用子类的 initialize()。
 */
public abstract class BaseApplication extends Application {

	@Override
	public void onCreate() {
		super.onCreate();
		AppContext.set(this);
		initialize();
	}

	public abstract void initialize();
}
