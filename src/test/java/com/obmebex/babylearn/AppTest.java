/*
 * Base class for the app's Robolectric tests. Before each test it gives every media player 200 ms
 * media info, stops all sounds and clears the settings, favourites and memory singletons.
 * Subclasses use restart to imitate a process restart, isPlaying to read an Audio's private player
 * by reflection, idle to advance the main looper, and openLesson to launch a lesson and let it
 * settle.
 */
package com.obmebex.babylearn;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import com.obmebex.babylearn.image.FavouritesManager;
import com.obmebex.babylearn.image.MemoryStore;
import com.obmebex.babylearn.lesson.LessonActivity;
import com.obmebex.babyutil.sound.Audio;
import com.obmebex.babyutil.sound.SoundHelper;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowMediaPlayer;

import java.lang.reflect.Field;
import java.time.Duration;

/**
 * Runs the app under Robolectric as its host does: every sound gets media info of 200 ms, and each
 * test starts like a new process on an empty files folder.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {

	@Before
	public void startProcess() throws Exception {
		// Each sound reports a duration of 200 ms and no preparation delay, so sounds end after
		// 200 ms of idling.
		ShadowMediaPlayer.setMediaInfoProvider(dataSource -> new ShadowMediaPlayer.MediaInfo(200, 0));
		SoundHelper.stopAll();
		restart();
	}

	/** Forgets the loaded stores, so they load again from what was saved, as after a restart. */
	protected static void restart() throws Exception {
		// Each listed class must keep a static field called instance. Renaming it makes
		// getDeclaredField throw, and every test fails in startProcess.
		for (Class<?> type : new Class<?>[] { AppSettings.class, FavouritesManager.class, MemoryStore.class }) {
			Field instance = type.getDeclaredField("instance");
			instance.setAccessible(true);
			instance.set(null, null);
		}
	}

	protected static boolean isPlaying(Audio audio) throws Exception {
		Field player = Audio.class.getDeclaredField("player");
		player.setAccessible(true);
		// A non-null player field is taken to mean the audio is playing.
		return player.get(audio) != null;
	}

	protected static void idle(long millis) {
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
	}

	protected static LessonActivity openLesson(int categoryIndex) {
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), LessonActivity.class)
				.putExtra("bundle_category_index", categoryIndex);
		LessonActivity lesson = Robolectric.buildActivity(LessonActivity.class, intent).setup().get();
		// 100 ms of idling lets work posted during setup run before the test inspects the lesson.
		idle(100);
		return lesson;
	}
}
