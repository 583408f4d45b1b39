/*
 * Checks the model singletons without a screen. Favourites and play memory survive a simulated
 * restart, and the favourites category is a snapshot. An animated card's frame list drives its
 * AnimationDrawable with a longer first frame, and GridSizer splits the display width into square
 * cells.
 */
package com.obmebex.babylearn;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.graphics.Point;
import android.graphics.drawable.AnimationDrawable;

import com.obmebex.babylearn.image.AnimatedCard;
import com.obmebex.babylearn.image.Card;
import com.obmebex.babylearn.image.Category;
import com.obmebex.babylearn.image.CategoryRegistry;
import com.obmebex.babylearn.image.FavouritesManager;
import com.obmebex.babylearn.image.ImageLoader;
import com.obmebex.babylearn.image.MemoryStore;
import com.xue.kogx.learn.R;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

public class ModelTest extends AppTest {

	/**
	 * This is evaluated when the test instance is built, before startProcess. The category
	 * registry is not among the stores that restart clears, so these cards stay valid.
	 */
	private final Category animals = CategoryRegistry.getInstance().getCategories().get(0);

	@Test
	public void favouritesAndMemoryAreKeptAcrossARestart() throws Exception {
		Card cat = animals.getCard(0);
		FavouritesManager.getInstance().add(cat);
		MemoryStore.getInstance().markStarted("animals");
		MemoryStore.getInstance().markCompleted("animals");
		// Saved explicitly because restart drops the in-memory store, and the assertions read only
		// what was saved.
		MemoryStore.getInstance().save();

		restart();
		assertTrue(FavouritesManager.getInstance().isFavourite(cat));
		// One start plus one completion gives a play count of 1. A category never played, such as
		// fruit, reports null rather than 0.
		assertEquals(Integer.valueOf(1), MemoryStore.getInstance().getPlayCount("animals"));
		assertTrue(MemoryStore.getInstance().getLastPlayed("animals") != null);
		assertEquals(null, MemoryStore.getInstance().getPlayCount("fruit"));
	}

	@Test
	public void favouritesCategoryIsACopyOfTheFavouritesAtTheTime() {
		Card cat = animals.getCard(0);
		FavouritesManager.getInstance().add(cat);
		Category favourites = FavouritesManager.getInstance().getCategory();

		FavouritesManager.getInstance().remove(cat);
		// The earlier category still holds the removed cat, so getCategory builds a new category
		// on each call rather than a live view.
		assertSame(cat, favourites.getCard(0));
		assertEquals(1, favourites.getCardCount());
		assertEquals(0, FavouritesManager.getInstance().getCategory().getCardCount());
		assertFalse(FavouritesManager.getInstance().isFavourite(cat));
	}

	@Test
	public void animationFramesFollowTheListAndTheFirstDwells() {
		AnimatedCard dog = (AnimatedCard) animals.getCard(1);
		// Positions 1 and 3 of the frame list both name frame 2, so the loaded animation reuses
		// one drawable for them, as assertSame checks below.
		assertEquals(2, dog.getFrameIndices()[1]);
		assertEquals(2, dog.getFrameIndices()[3]);

		AnimationDrawable animation = ImageLoader.loadAnimation(dog);
		assertEquals(4, animation.getNumberOfFrames());
		// The first frame lasts the frame duration plus 200 ms; every later frame uses the plain
		// duration.
		assertEquals(dog.getFrameDuration() + 200, animation.getDuration(0));
		assertEquals(dog.getFrameDuration(), animation.getDuration(3));
		assertSame(animation.getFrame(1), animation.getFrame(3));
		assertTrue(animation.getFrame(0) != animation.getFrame(2));
	}

	@Test
	public void gridCellsShareTheScreenWidthBetweenGaps() {
		int width = RuntimeEnvironment.getApplication().getResources().getDisplayMetrics().widthPixels;
		int gap = RuntimeEnvironment.getApplication().getResources().getDimensionPixelSize(R.dimen.medium_gap);

		// One column takes the whole width. Three columns first lose four gaps, one at each edge
		// and two between: width 480 and gap 12 give (480 - 48) / 3 = 144, and cells are square.
		assertEquals(width, GridSizer.getInstance().computeCellSize(1, 1).x);
		Point cell = GridSizer.getInstance().computeCellSize(1, 3);
		assertEquals((width - gap * 4) / 3, cell.x);
		assertEquals(cell.x, cell.y);
	}
}
