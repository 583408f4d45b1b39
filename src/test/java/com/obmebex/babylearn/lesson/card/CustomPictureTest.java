/*
 * Tests customizing a card's picture from a lesson's card step. Setup registers a crop activity
 * for image crop intents and opens lesson 0 on the cat card. One test picks an image through the
 * chooser and lets the crop write a 40-pixel JPEG. It checks that both the current and a new card
 * view show it, then resets it through ResetCardActivity. The other test turns on the camera
 * feature and checks that the captured file is passed on to the crop.
 */
package com.obmebex.babylearn.lesson.card;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.provider.MediaStore;
import android.widget.ImageView;

import com.obmebex.babylearn.AppTest;
import com.obmebex.babylearn.image.Card;
import com.obmebex.babylearn.image.CategoryRegistry;
import com.obmebex.babylearn.lesson.LessonActivity;
import com.obmebex.babylearn.makecard.ResetCardActivity;
import com.xue.kogx.learn.R;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.awt.image.BufferedImage;
import java.io.File;

import javax.imageio.ImageIO;

public class CustomPictureTest extends AppTest {

	private LessonActivity lesson;
	private Card cat;

	@Before
	public void openCatCard() {
		// A crop activity is on the device.
		ResolveInfo crop = new ResolveInfo();
		crop.activityInfo = new ActivityInfo();
		crop.activityInfo.packageName = "org.example.crop";
		crop.activityInfo.name = "org.example.crop.CropActivity";
		// This resolve info makes the image crop intent resolvable, so the app has a crop activity
		// to start after a pick.
		shadowOf(RuntimeEnvironment.getApplication().getPackageManager())
				.addResolveInfoForIntent(new Intent("com.android.camera.action.CROP").setType("image/*"), crop);

		lesson = openLesson(0);
		cat = CategoryRegistry.getInstance().getCategories().get(0).getCard(0);
	}

	private static int width(LessonCardView view) {
		return ((ImageView) view.findViewById(R.id.content_image)).getDrawable().getIntrinsicWidth();
	}

	private Intent openChooser() {
		lesson.findViewById(R.id.button_customize).performClick();
		Intent chooser = shadowOf(lesson).getNextStartedActivity();
		assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
		// The chooser's main intent is a pick; any extra choices, such as a camera capture or the
		// reset, come as EXTRA_INITIAL_INTENTS.
		assertEquals(Intent.ACTION_PICK, ((Intent) chooser.getParcelableExtra(Intent.EXTRA_INTENT)).getAction());
		return chooser;
	}

	@Test
	public void croppedPictureIsShownInLaterLessonsUntilReset() throws Exception {
		LessonCardView card = (LessonCardView) lesson.findViewById(R.id.card_view);
		int ownWidth = width(card);

		Intent chooser = openChooser();
		// With no camera feature and no custom file yet, no extra choices are offered.
		assertEquals(0, chooser.getParcelableArrayExtra(Intent.EXTRA_INITIAL_INTENTS).length);
		File picked = new File(lesson.getCacheDir(), "picked.jpg");
		// picked.jpg is never written; the test only needs its uri handed on to the crop request.
		shadowOf(lesson).receiveResult(chooser, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picked)));

		Intent crop = shadowOf(lesson).getNextStartedActivity();
		assertEquals("org.example.crop.CropActivity", crop.getComponent().getClassName());
		// The crop output is the card's custom file, so writing a 40-pixel JPEG there changes the
		// width the card shows.
		File output = new File(((Uri) crop.getParcelableExtra(MediaStore.EXTRA_OUTPUT)).getPath());
		ImageIO.write(new BufferedImage(40, 40, BufferedImage.TYPE_INT_RGB), "jpg", output);
		// A null result intent is enough, because the card reloads its picture from the file.
		shadowOf(lesson).receiveResult(crop, Activity.RESULT_OK, null);
		int customWidth = width(card);
		assertNotEquals(ownWidth, customWidth);

		// A newly built view of the same card also shows the custom width, so the picture lasts
		// beyond the view that made it.
		LessonCardView later = new LessonCardView(lesson);
		later.setCard(cat);
		assertEquals(customWidth, width(later));

		chooser = openChooser();
		Intent reset = (Intent) chooser.getParcelableArrayExtra(Intent.EXTRA_INITIAL_INTENTS)[0];
		assertEquals(ResetCardActivity.class.getName(), reset.getComponent().getClassName());
		Activity resetCard = Robolectric.buildActivity(ResetCardActivity.class, reset).setup().get();
		// ResetCardActivity finishes inside onCreate, so it is already finishing once setup
		// returns.
		assertTrue(resetCard.isFinishing());
		shadowOf(lesson).receiveResult(chooser, shadowOf(resetCard).getResultCode(),
				shadowOf(resetCard).getResultIntent());
		assertEquals(ownWidth, width(card));
	}

	@Test
	public void cameraIsOfferedWhereThereIsOneAndItsPictureGoesToCrop() throws Exception {
		// With the camera feature on, the first extra choice is an image capture whose output is a
		// file uri.
		shadowOf(RuntimeEnvironment.getApplication().getPackageManager())
				.setSystemFeature(PackageManager.FEATURE_CAMERA, true);
		Intent chooser = openChooser();
		Intent capture = (Intent) chooser.getParcelableArrayExtra(Intent.EXTRA_INITIAL_INTENTS)[0];
		assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, capture.getAction());

		Uri captured = capture.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
		ImageIO.write(new BufferedImage(40, 40, BufferedImage.TYPE_INT_RGB), "jpg", new File(captured.getPath()));
		// The chooser result carries no data, so the app takes the captured file and hands its uri
		// to the crop as data.
		shadowOf(lesson).receiveResult(chooser, Activity.RESULT_OK, null);
		assertEquals(captured, shadowOf(lesson).getNextStartedActivity().getData());
	}
}
