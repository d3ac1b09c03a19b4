/*
 * Runs the app's tests against one StubServer shared by the whole JVM. The JVM's trust store and
 * HTTP proxy point at that server, so the app's requests reach it. loginToHome and login drive
 * LoginActivity with tap and waitFor, then open the screen the login starts. Each HomeActivity
 * opened through openHome is recorded in homes. freshStart resets static app state before every
 * test, and closeHomes closes the app's database and then every recorded home afterwards. waitFor
 * lets replies handled on background threads reach the main looper.
 */
package com.fenberex.app.blk;

import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import server.AccountApi;
import server.StubServer;

/**
 * Base of the app's tests: the app under Robolectric, its server stand-in on a free local port. The JDK's
 * TLS in place of Conscrypt, whose EC parameters the JDK's TLS cannot use (the stand-in serves https).
 */
@RunWith(RobolectricTestRunner.class)
@org.robolectric.annotation.ConscryptMode(org.robolectric.annotation.ConscryptMode.Mode.OFF)
public abstract class AppTest {
	/**
	 * Static, so every test class in the JVM shares it along with its accounts and lists; nothing
	 * here stops it.
	 */
	protected static StubServer server;
	/**
	 * Holds every HomeActivity opened through openHome, so closeHomes can end each one; closeHome
	 * removes entries, so no home is closed twice.
	 */
	private static final java.util.List<android.app.Activity> homes = new java.util.ArrayList<>();

	@BeforeClass
	public static void startServer() throws Exception {
		// Only the first test class starts the server and sets the properties; later classes reuse
		// both.
		if (server == null) {
			// Port 0 lets the server take any free port, which server.port() reports for the proxy
			// setting.
			server = StubServer.start(0);
			// the app's https requests reach the stand-in, whose self-signed certificate this JVM trusts
			System.setProperty("javax.net.ssl.trustStore", "stubs/server/data/stub-server.p12");
			System.setProperty("javax.net.ssl.trustStorePassword", StubServer.TLS_PASSWORD);
			System.setProperty("javax.net.ssl.trustStoreType", "PKCS12");
			// With these JDK properties, plain http connections go to the server's port as a
			// proxy, whatever host their URL names.
			System.setProperty("http.proxyHost", "127.0.0.1");
			System.setProperty("http.proxyPort", String.valueOf(server.port()));
		}
	}

	/**
	 * Adds an account with a complete profile on the server, logs in through LoginActivity as a
	 * user does, and returns the HomeActivity that the login opens.
	 */
	protected static com.fenberex.app.blk.activity.HomeActivity loginToHome() {
		// The suffix runs from 10000000 to 99999998, so the mobile is "139" plus eight digits. For
		// example, a random value of 0.5 gives 10000000 + 44999999 = 54999999, so the mobile is
		// 13954999999. The nickname then takes substring(7), the last four digits, here "9999".
		String mobile = "139" + (10000000 + (int) (Math.random() * 89999999));
		AccountApi.addUser(server, mobile, "secret1", "司机" + mobile.substring(7));
		return loginToHome(mobile, "secret1");
	}

	/** Types the account into LoginActivity, taps its login button and opens the HomeActivity the login starts. */
	protected static com.fenberex.app.blk.activity.HomeActivity loginToHome(String mobile, String password) {
		android.content.Intent next = login(mobile, password);
		// Fails right away if the login started any screen other than HomeActivity.
		org.junit.Assert.assertEquals(com.fenberex.app.blk.activity.HomeActivity.class.getName(), next.getComponent().getClassName());
		return openHome(next);
	}

	/** Opens the HomeActivity an intent starts; it is closed after the test. */
	protected static com.fenberex.app.blk.activity.HomeActivity openHome(android.content.Intent intent) {
		// setup() takes the activity through create, start, postCreate, resume and visible before
		// it is returned.
		com.fenberex.app.blk.activity.HomeActivity home =
				org.robolectric.Robolectric.buildActivity(com.fenberex.app.blk.activity.HomeActivity.class, intent).setup().get();
		homes.add(home);
		return home;
	}

	/**
	 * As in a fresh process: no tab page kept (FragmentFactory) by another test's home screen, no help request
	 * picked, no tap remembered for the double-click check (each test's clock starts again).
	 */
	@Before
	public void freshStart() {
		// These statics outlive a test in the same JVM, so each is reset before every test.
		com.fenberex.app.blk.activity.HomeActivity.pendingRoadId = null;
		// A negative time puts the remembered tap before the clock's start, so a test's first tap
		// is never close enough to count as a double click.
		org.robolectric.util.ReflectionHelpers.setStaticField(library.util.KeyboardUtil.class, "lastClickTime", -500L);
		org.robolectric.util.ReflectionHelpers.setStaticField(com.fenberex.app.blk.fragment.FragmentFactory.class, "instances", new java.util.HashMap<>());
	}

	/**
	 * Closes each home the test opened, as leaving the app does, and the app's database, as the
	 * process ending does (the next test's app opens its own; MessageFragment's StrictMode policy
	 * kills the process on a database left open for the collector).
	 */
	@After
	public void closeHomes() {
		((android.database.sqlite.SQLiteDatabase) org.robolectric.util.ReflectionHelpers.getField(
				com.fenberex.app.blk.application.AppBaseApplication.dbManager, "db")).close();
		while (!homes.isEmpty()) closeHome(homes.get(0));
	}

	/** Closes a home opened by openHome before the test ends, as leaving the app does: pause, stop, destroy. */
	protected static void closeHome(android.app.Activity home) {
		// Removed first, so the closeHomes loop, which always takes index 0, ends, and a home
		// closed during a test is not closed again afterwards.
		homes.remove(home);
		// Only the activity object is kept, not its controller, so the lifecycle calls go through
		// Instrumentation in the order pause, stop, destroy.
		android.app.Instrumentation i = android.app.ActivityThread.currentActivityThread().getInstrumentation();
		i.callActivityOnPause(home);
		i.callActivityOnStop(home);
		i.callActivityOnDestroy(home);
	}

	/** Logs in through LoginActivity's fields and button; returns the screen it starts (Home or profile completion). */
	protected static android.content.Intent login(String mobile, String password) {
		com.fenberex.app.blk.activity.LoginActivity activity =
				org.robolectric.Robolectric.buildActivity(com.fenberex.app.blk.activity.LoginActivity.class).setup().get();
		((android.widget.EditText) activity.findViewById(R.id.ed_countnum_login)).setText(mobile);
		((android.widget.EditText) activity.findViewById(R.id.ed_pwd_login)).setText(password);
		org.robolectric.shadows.ShadowActivity shadow = org.robolectric.Shadows.shadowOf(activity);
		while (shadow.getNextStartedActivity() != null) ; // screens started before this login
		tap(activity, "登录");
		// The login reply arrives on another thread. Peeking leaves the intent queued, so
		// getNextStartedActivity below still returns it.
		waitFor(() -> shadow.peekNextStartedActivity() != null);
		return shadow.getNextStartedActivity();
	}

	/** Taps the shown view with exactly this text that has a click handler (a labelled button), a second after the last tap. */
	protected static void tap(android.app.Activity activity, String text) {
		// Moves the Robolectric clock one second per tap, so two taps in a row never fall inside
		// the app's double-click check.
		org.robolectric.shadows.ShadowSystemClock.advanceBy(java.time.Duration.ofSeconds(1));
		java.util.ArrayList<android.view.View> found = new java.util.ArrayList<>();
		// FIND_VIEWS_WITH_TEXT matches any view whose text contains the given text, ignoring case,
		// so the loop below narrows the results.
		activity.getWindow().getDecorView().findViewsWithText(found, text, android.view.View.FIND_VIEWS_WITH_TEXT);
		// Keeps only an exact text match that has a click listener. Each found view is cast to
		// TextView, and the first such view is clicked.
		for (android.view.View v : found)
			if (text.equals(((android.widget.TextView) v).getText().toString()) && v.hasOnClickListeners()) {
				v.performClick();
				return;
			}
		// Also reached when the only views with this exact text have no click handler.
		throw new AssertionError("no button " + text);
	}

	/** Checks that home's bottom tab bar and player panel are shown again (a page over them hides both). */
	protected static void assertBarsShown(android.app.Activity home) {
		org.junit.Assert.assertEquals(android.view.View.VISIBLE, home.findViewById(R.id.rl_bottom_tab).getVisibility());
		org.junit.Assert.assertEquals(android.view.View.VISIBLE, home.findViewById(R.id.rl_player_panel).getVisibility());
	}

	/** Waits until the app has shown this toast. */
	protected static void toast(String text) {
		// showedToast looks at every toast shown so far, not only the latest, so a toast followed
		// by another still passes.
		waitFor(() -> org.robolectric.shadows.ShadowToast.showedToast(text));
	}

	/** Waits for the screen the activity starts, checks its type and opens it. */
	protected static <T extends android.app.Activity> T next(android.app.Activity from, Class<T> type) {
		org.robolectric.shadows.ShadowActivity shadow = org.robolectric.Shadows.shadowOf(from);
		// Waits because the screen is started from a reply handled after the tap.
		waitFor(() -> shadow.peekNextStartedActivity() != null);
		android.content.Intent intent = shadow.getNextStartedActivity();
		org.junit.Assert.assertEquals(type.getName(), intent.getComponent().getClassName());
		return org.robolectric.Robolectric.buildActivity(type, intent).setup().get();
	}

	/** The view with this id in the popup window shown last. */
	protected static android.view.View popup(int id) {
		return org.robolectric.Shadows.shadowOf(org.robolectric.RuntimeEnvironment.getApplication()).getLatestPopupWindow()
				.getContentView().findViewById(id);
	}

	/** Runs the main looper until the condition holds (replies arrive on other threads). */
	public static void waitFor(BooleanSupplier condition) {
		// Gives up after 60 seconds of wall-clock time. Each pass idles the main looper and sleeps
		// 20 ms, so the condition is checked again about every 20 ms plus the idle time.
		long end = System.currentTimeMillis() + 60000;
		while (!condition.getAsBoolean()) {
			if (System.currentTimeMillis() > end) throw new AssertionError("timed out waiting");
			// Runs tasks posted to the main thread, including reply handlers, which is what can
			// make the condition true.
			ShadowLooper.idleMainLooper();
			try {
				Thread.sleep(20);
			} catch (InterruptedException e) {
				throw new AssertionError(e);
			}
		}
	}
}
