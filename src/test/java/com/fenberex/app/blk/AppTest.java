package com.fenberex.app.blk;

import java.util.function.BooleanSupplier;

import org.junit.BeforeClass;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import server.AccountApi;
import server.StubServer;

/** Base of the app's tests: the app under Robolectric, its server stand-in on a free local port. */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {
	protected static StubServer server;

	@BeforeClass
	public static void startServer() throws Exception {
		if (server == null) {
			server = StubServer.start(0);
			System.setProperty("http.proxyHost", "127.0.0.1");
			System.setProperty("http.proxyPort", String.valueOf(server.port()));
		}
	}

	/**
	 * Adds an account with a complete profile on the server, logs in through LoginActivity as a
	 * user does, and returns the HomeActivity that the login opens.
	 */
	protected static com.fenberex.app.blk.activity.HomeActivity loginToHome() {
		String mobile = "139" + (10000000 + (int) (Math.random() * 89999999));
		AccountApi.addUser(server, mobile, "secret1", "司机" + mobile.substring(7));
		org.robolectric.android.controller.ActivityController<com.fenberex.app.blk.activity.LoginActivity> login =
				org.robolectric.Robolectric.buildActivity(com.fenberex.app.blk.activity.LoginActivity.class).setup();
		com.fenberex.app.blk.activity.LoginActivity activity = login.get();
		((android.widget.EditText) activity.findViewById(R.id.ed_countnum_login)).setText(mobile);
		((android.widget.EditText) activity.findViewById(R.id.ed_pwd_login)).setText("secret1");
		activity.login(null);
		org.robolectric.shadows.ShadowActivity shadow = org.robolectric.Shadows.shadowOf(activity);
		waitFor(() -> shadow.peekNextStartedActivity() != null);
		android.content.Intent next = shadow.getNextStartedActivity();
		return org.robolectric.Robolectric.buildActivity(com.fenberex.app.blk.activity.HomeActivity.class, next).setup().get();
	}

	/** Runs the main looper until the condition holds (replies arrive on other threads). */
	public static void waitFor(BooleanSupplier condition) {
		long end = System.currentTimeMillis() + 15000;
		while (!condition.getAsBoolean()) {
			if (System.currentTimeMillis() > end) throw new AssertionError("timed out waiting");
			ShadowLooper.idleMainLooper();
			try {
				Thread.sleep(20);
			} catch (InterruptedException e) {
				throw new AssertionError(e);
			}
		}
	}
}
