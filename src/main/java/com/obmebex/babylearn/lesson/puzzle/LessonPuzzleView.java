/*
 * Draws a square grid of card images and turns taps into answers for the current Puzzle. setPuzzle
 * caches a bitmap for each distinct card. onDraw derives the cell size from the canvas and paints
 * each cell with its card's bitmap, or with a checkmark once the cell is revealed. onTouchEvent
 * maps a touch to a cell with that same cell size, so a draw must come before touches can be
 * mapped. A correct tap reveals the cell and plays a sound, and once the revealed count reaches
 * the goal it schedules PuzzleCompleteTask after 1500 ms. Every tap on an unrevealed cell is
 * reported to the LessonPuzzleFragment in the activity's fragment container.
 */
package com.obmebex.babylearn.lesson.puzzle;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.support.v4.app.Fragment;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.xue.kogx.learn.R;
import com.obmebex.babylearn.Analytics;
import com.obmebex.babylearn.image.Card;
import com.obmebex.babylearn.image.ImageLoader;
import com.obmebex.babylearn.lesson.LessonActivity;
import com.obmebex.babyutil.bitmap.BitmapUtil;
import com.obmebex.babyutil.device.DeviceUtil;

import java.util.ArrayList;
import java.util.Hashtable;
import java.util.List;

public class LessonPuzzleView extends View {
	
	/**
	 * Large screens get a 4 by 4 grid and others 3 by 3; cards are read row by row, so the puzzle
	 * needs at least ROWS * COLUMNS of them.
	 */
	static final int ROWS = DeviceUtil.isLargeScreen() ? 4 : 3;
	static final int COLUMNS = DeviceUtil.isLargeScreen() ? 4 : 3;
	
	private Puzzle puzzle;
	/**
	 * Side length of one cell in pixels, written by onDraw and read by onTouchEvent.
	 */
	private int cellSize;
	private Rect sourceRect = new Rect();
	private Rect destRect = new Rect();
	/**
	 * Keyed by card, so a card that appears in several cells shares one bitmap.
	 */
	private Hashtable<Card, Bitmap> bitmapCache = new Hashtable<Card, Bitmap>();
	/**
	 * Indices of correctly answered cells; each is added at most once because taps on revealed
	 * cells are ignored.
	 */
	private List<Integer> revealedIndices = new ArrayList<Integer>();
	private Bitmap checkmarkBitmap;
	private Paint paint = new Paint();

	public LessonPuzzleView(Context context, AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);
		checkmarkBitmap = BitmapUtil.decodeResource(getResources(), R.drawable.ic_checkmark_2);
		paint.setAntiAlias(true);  
		paint.setFilterBitmap(true); 
	}
	
	public LessonPuzzleView(Context context) {
		this(context, null);
	}
	
	public LessonPuzzleView(Context context, AttributeSet attrs) {
		this(context, attrs, 0);
	}
	
	/**
	 * The cache and the revealed cells are cleared so nothing of the previous puzzle is reused. A
	 * card listed twice is loaded once, and a card whose image fails to load is not drawn.
	 */
	public void setPuzzle(Puzzle puzzle) {
		this.puzzle = puzzle;
		bitmapCache.clear();
		revealedIndices.clear();
		
		// Preload all images and cache them
		for (int i = 0; i < this.puzzle.getCards().size(); i++) {
			Card card = this.puzzle.getCards().get(i);
			if (!bitmapCache.containsKey(card)) {
				Bitmap bitmap = ImageLoader.loadBitmap(card, ROWS);
				if (bitmap != null) {
					bitmapCache.put(card, bitmap);
				}
			}
		}
	}
	
	@Override
	public boolean onTouchEvent(MotionEvent event) {
		boolean result = true;
		
		if (event.getActionMasked() == MotionEvent.ACTION_POINTER_DOWN
				|| event.getAction() == MotionEvent.ACTION_DOWN) {
			final int pointerIndex = event.getActionIndex();

			// Get the pointer's current position
			int x = (int) event.getX(pointerIndex);
			int y = (int) event.getY(pointerIndex);
			
			// Integer division picks the cell: with cellSize 200, a touch at (450, 230) lands in
			// row 1, column 2.
			int row = y / cellSize, column = x / cellSize;
			
			// Find the card represented by the touch area the pointer touched down in
			if (row < ROWS && column < COLUMNS) {
				// Row-major index, matching onDraw: row 1, column 2 in a 3-column grid gives 2 + 1
				// * 3 = 5.
				int index = column + row * COLUMNS;
				
				// Only fire one event per cell
				if (!revealedIndices.contains(index)) {
					boolean correctAnswer = false;
					
					Card card = puzzle.getCards().get(index);
					
					// The card is compared by reference with the puzzle's answer.
					if (card == puzzle.getAnswer()) {
						Analytics.sound(Analytics.CORRECT_ANSWER).play(2, null);
						correctAnswer = true;
						revealedIndices.add(index);
						
						// Completion is checked only on a correct tap, and the task is posted to
						// run 1500 ms later, after the invalidate below has shown the checkmark.
						if (revealedIndices.size() >= puzzle.getGoal()) {
							postDelayed(new PuzzleCompleteTask(this), 1500);
						}
						
						invalidate();
					} else {
						Analytics.sound(Analytics.WRONG_ANSWER).play(2, null);
					}
					
					// The fragment is looked up through the activity, so this view must sit in a
					// LessonActivity. Wrong taps are reported too, as false.
					Fragment frag = ((LessonActivity) getContext()).getSupportFragmentManager()
							.findFragmentById(R.id.fragment_container);
					if (frag instanceof LessonPuzzleFragment) {
						((LessonPuzzleFragment) frag).onAnswerResult(correctAnswer);
					}
				}
			} else {
				result = super.onTouchEvent(event);
			}
		}
		
		return result;
	}

	@Override
	public void onDraw(Canvas canvas) {
		super.onDraw(canvas);
		
		if (canvas != null) {
			// Draw the image in the best-fit cell size
			int width = canvas.getWidth() > canvas.getHeight() ? canvas.getHeight() : canvas.getWidth();
			cellSize = width / COLUMNS;

			int gap = getResources().getDimensionPixelSize(R.dimen.tiny_gap);
			for (int r = 0; r < ROWS; r++) {
				for (int c = 0; c < COLUMNS; c++) {
					
					// Which bitmap to draw into these bounds?
					Bitmap b = null;
					int index = (r * COLUMNS) + c;
					// Revealed cells show the checkmark instead of the card, and a card missing
					// from the cache leaves its cell blank.
					if (revealedIndices.contains(index)) {
						b = checkmarkBitmap;
					} else {
						Card card = puzzle.getCards().get(index);
						b = bitmapCache.get(card);
					}

					if (b != null) {
						sourceRect.set(0, 0, b.getWidth(), b.getHeight());
						// Each bitmap is scaled into its cell, inset by gap on every side, which
						// leaves 2 * gap between neighbours.
						destRect.set(c * cellSize + gap,
								r * cellSize + gap, (c + 1) * cellSize
										- gap, (r + 1) * cellSize - gap);
						canvas.drawBitmap(b, sourceRect, destRect, paint);
					}
				}
			}
		}
	}
	
}
