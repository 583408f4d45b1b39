/*
 * Starts the app under Robolectric with native graphics. It resolves the launcher intent from the
 * package manager, builds and resumes that activity, and idles one second. It then draws the
 * window's decor view into a bitmap, writes it as a PNG under target/screens, and prints the
 * activity class and size.
 */
package com.obmebex.babylearn;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowMediaPlayer;

import java.io.File;
import java.io.FileOutputStream;
import java.util.concurrent.TimeUnit;

/**
 * The start under Robolectric, the app's host here: launches the manifest's launcher activity to
 * resume, saves a screenshot of it and prints which screen is up. Run: mvn -q test -Dtest=Launch
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class Launch {

	@Test
	public void start() throws Exception {
		// The host's part: media info for every sound the app plays.
		ShadowMediaPlayer.setMediaInfoProvider(dataSource -> new ShadowMediaPlayer.MediaInfo(200, 0));

		Context context = RuntimeEnvironment.getApplication();
		Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
		// The class name comes from the launcher entry. If the package has no launcher activity,
		// launch is null and this line throws.
		Class<? extends Activity> screen = Class.forName(launch.getComponent().getClassName())
				.asSubclass(Activity.class);
		Activity activity = Robolectric.buildActivity(screen, launch).setup().get();
		// One second of idling lets posted work, such as starting sounds and animations, run
		// before the screenshot.
		ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);

		View root = activity.getWindow().getDecorView();
		// The decor view must already be laid out, because createBitmap throws on a zero width or
		// height.
		Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
		root.draw(new Canvas(bitmap));
		File file = new File("target/screens/home.png");
		// mkdirs creates the folder when it is missing; its result is not checked.
		file.getParentFile().mkdirs();
		try (FileOutputStream out = new FileOutputStream(file)) {
			bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
		}
		System.out.println("Screen up: " + activity.getClass().getName() + " (" + root.getWidth()
				+ "x" + root.getHeight() + "), screenshot " + file.getAbsolutePath());
	}
}
