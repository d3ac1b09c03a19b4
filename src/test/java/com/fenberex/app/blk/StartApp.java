/*
 * Starts the app from its launcher entry inside Robolectric and follows each activity it opens
 * until the screens stop changing. The launcher activity is found in the manifest and built. A
 * loop then idles the main looper, polls the current activity for an activity it started, builds
 * that one and makes it the current activity. The last activity is measured at 480x800, drawn into
 * a bitmap and written out as a PNG.
 */
package com.fenberex.app.blk;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import java.io.File;
import java.io.FileOutputStream;
import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLooper;

/**
 * The start command (README): launches the manifest's launcher activity as the device would, lets it
 * go on by itself, prints the activity shown and saves a PNG of its screen to target/start-screen.png.
 * Run with `mvn -q test -Dtest=StartApp`; it is not part of the test suite.
 */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp extends AppTest {

	@Test
	public void start() throws Exception {
		Intent main = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
				.setPackage(RuntimeEnvironment.getApplication().getPackageName());
		// get(0) takes the first match; it throws IndexOutOfBoundsException when the package
		// declares no launcher activity.
		ResolveInfo launcher = RuntimeEnvironment.getApplication().getPackageManager().queryIntentActivities(main, 0).get(0);
		// The resolved class name is set on the intent so launch can load that class by name.
		Activity shown = launch(main.setClassName(launcher.activityInfo.packageName, launcher.activityInfo.name));
		// Each screen that starts another is followed; the last one that stays for 3 s is the one shown.
		long end = System.currentTimeMillis() + 20000;
		while (System.currentTimeMillis() < end) {
			// The app's clock goes on with real time, so its delayed work (the cities database copy) runs.
			ShadowLooper.idleMainLooper(50, TimeUnit.MILLISECONDS);
			// The real sleep moves the wall clock, which the deadline checks use.
			Thread.sleep(50);
			// getNextStartedActivity hands over each started intent once. Only the current
			// activity is polled, so starts from earlier activities are no longer seen.
			Intent next = Shadows.shadowOf(shown).getNextStartedActivity();
			if (next != null) {
				shown = launch(next);
				end = System.currentTimeMillis() + 3000;
			}
		}
		System.out.println("Shown: " + shown.getClass().getName());
		// File.length() is 0 when the file does not exist, so 0 is printed when the copy has not
		// happened.
		System.out.println("Cities database copied: " + shown.getFileStreamPath("fenberex_cities.db").length() + " bytes");
		View screen = shown.getWindow().getDecorView();
		// The decor view is measured and laid out by hand at a fixed size so it has bounds to draw
		// into. The bitmap matches that size.
		screen.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
				View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
		screen.layout(0, 0, 480, 800);
		Bitmap bitmap = Bitmap.createBitmap(480, 800, Bitmap.Config.ARGB_8888);
		screen.draw(new Canvas(bitmap));
		File png = new File("target/start-screen.png");
		try (FileOutputStream out = new FileOutputStream(png)) {
			bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
		}
		System.out.println("Screen saved to " + png.getAbsolutePath());
	}

	/**
	 * The intent is passed to the builder, so the new activity's getIntent() returns it with its
	 * extras. asSubclass throws ClassCastException for a component class that is not an Activity.
	 */
	private static Activity launch(Intent intent) throws ClassNotFoundException {
		System.out.println("Starting " + intent.getComponent().getClassName());
		return Robolectric.buildActivity(Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class), intent)
				.setup().get();
	}
}
