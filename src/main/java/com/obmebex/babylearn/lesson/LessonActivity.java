/*
 * Runs one lesson for a category chosen by an index in the intent. It builds two steps per card,
 * shows each step's content fragment in a container and advances until past the last step, then
 * marks the category completed and plays a cleared animation. unitIndex is the shared position:
 * step fragments read it through getUnitIndex, and it is saved across recreation. resumed gates
 * every UI change, so a step requested while paused is shown by onResume, which re-shows the
 * current step or closes the screen once past the end. Looping music plays while resumed, and
 * every sound stops on pause.
 */
package com.obmebex.babylearn.lesson;

import android.media.AudioManager;
import android.os.Bundle;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;

import com.xue.kogx.learn.R;
import com.obmebex.babyutil.activity.ActivityHelper;
import com.obmebex.babyutil.sound.PlaybackRequest;
import com.obmebex.babyutil.sound.SoundHelper;
import com.obmebex.babylearn.Analytics;
import com.obmebex.babylearn.AppSettings;
import com.obmebex.babylearn.BaseActivity;
import com.obmebex.babylearn.image.Card;
import com.obmebex.babylearn.image.Category;
import com.obmebex.babylearn.image.CategoryRegistry;
import com.obmebex.babylearn.image.MemoryStore;
import com.obmebex.babylearn.lesson.card.CardFragment;
import com.obmebex.babylearn.lesson.puzzle.LessonPuzzleFragment;
import com.obmebex.babylearn.lesson.recognition.LessonRecognitionFragment;
import com.obmebex.babylearn.profile.ProfileFragment;

import java.util.Random;

/**
 * The lesson screen consists of a sequence of steps. The actual content for
 * each step is shown in a LessonFragment.
 */

public class LessonActivity extends BaseActivity {

    // local state
    private int categoryIndex;
    /**
     * Position in steps of the step on screen; it equals steps.length once the last step is done.
     * It is restored in onRestoreInstanceState, which runs after onCreate and before onResume.
     */
    private int unitIndex;
    private LessonStep[] steps;
    /**
     * True only between onResume and onPause; showStep and the visual part of finishUnit do
     * nothing while it is false.
     */
    private boolean resumed;

    // views
    private ProfileFragment profileFragment;
    private ImageView clearedImage;
    private ImageView balloonImage;
    private LessonActionBarFragment actionBarFragment;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_lesson);

        // Without this extra, categoryIndex stays 0 and the first category is used.
        if (getIntent().getExtras() != null &&
                getIntent().getExtras().containsKey("bundle_category_index")) {
            categoryIndex = getIntent().getExtras().getInt("bundle_category_index");
        }

        // hardware volume keys control the media volume
        setVolumeControlStream(AudioManager.STREAM_MUSIC);

        // precompute steps for the category
        Category category = CategoryRegistry.getInstance().getCategories().get(categoryIndex);
        // Built before any restored unitIndex is applied; because quiz types are random, a
        // recreated activity may get different types at the same positions.
        steps = createSteps(category);

        profileFragment = (ProfileFragment) getSupportFragmentManager().findFragmentById(R.id.fragment_profile);
        actionBarFragment = (LessonActionBarFragment) getSupportFragmentManager().findFragmentById(R.id.fragment_action_bar);

        clearedImage = (ImageView) findViewById(R.id.img_cleared);
        balloonImage = (ImageView) findViewById(R.id.img_balloon);
    }

    @Override
    protected void onSaveInstanceState(Bundle savedInstanceState) {
        super.onSaveInstanceState(savedInstanceState);

        // save lesson position
        savedInstanceState.putInt("bundle_unit_index", unitIndex);
        savedInstanceState.putInt("bundle_category_index", categoryIndex);
    }

    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);

        // restore lesson position
        unitIndex = savedInstanceState.getInt("bundle_unit_index");
        categoryIndex = savedInstanceState.getInt("bundle_category_index");
    }

    @Override
    public void onResume() {
        super.onResume();
        resumed = true;

        // A restored index equal to steps.length means the lesson ended while away, so the screen
        // closes instead of indexing past the array.
        if (unitIndex < steps.length) {
            showCurrentStep();

            if (AppSettings.getInstance().isMusicOn()) {
                PlaybackRequest request = new PlaybackRequest();
                request.loop = true;
                Analytics.lessonMusic.play(1, request);
            }
        } else {
            finish();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        resumed = false;

        // This also stops the looping music that onResume started.
        SoundHelper.stopAll();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        // release resources and request garbage collection
        ActivityHelper.release(this);
        System.gc();
    }

    /**
     * Steps alternate per card: index 2i is card i's card step (type 0) and 2i+1 is a quiz on the
     * same card, either a puzzle (type 2) or recognition (type 1) with equal chance. For example,
     * 3 cards give 6 steps, and card 1 sits at indexes 2 and 3.
     */
    private LessonStep[] createSteps(Category category) {
        int cardCount = category.getCardCount();
        LessonStep[] steps = new LessonStep[cardCount * 2];
        Random random = new Random();
        for (int i=0; i<cardCount; i++) {
            // type 0: card
            steps[i*2 + 0] = new LessonStep(category.getCard(i), 0);

            // type 2: puzzle, type 1: recognition
            if (random.nextInt(2) == 0) {
                steps[i*2 + 1] = new LessonStep(category.getCard(i), 2);
            } else {
                steps[i*2 + 1] = new LessonStep(category.getCard(i), 1);
            }
        }
        return steps;
    }

    public void showCurrentStep() {
        showStep(unitIndex);
    }

    /**
     * Moves one step on; with 6 steps, going from index 5 to 6 runs finishUnit instead of
     * showStep.
     */
    public void advanceStep() {
        unitIndex++;

        if (unitIndex < steps.length) {
            showStep(unitIndex);
        } else {
            finishUnit();
        }
    }

    /**
     * Completion is saved even while paused. The animations only play while resumed, because
     * onResume then just closes the screen.
     */
    public void finishUnit() {
        // mark category as finished, even while paused, since onResume then just closes the screen
        Category category = CategoryRegistry.getInstance().getCategories().get(categoryIndex);
        MemoryStore.getInstance().markStarted(category.getId());
        MemoryStore.getInstance().markCompleted(category.getId());
        MemoryStore.getInstance().save();

        if (resumed) {
            // show overall progress
            profileFragment.updateProgress(unitIndex, steps.length);

            Analytics.clearedSound.play(5, null);

            // animations
            clearedImage.startAnimation(AnimationUtils.loadAnimation(this, R.anim.fly_message));
            balloonImage.startAnimation(AnimationUtils.loadAnimation(this, R.anim.fly_balloon));
            // The listener is attached to the animation the image now holds, so it must follow
            // startAnimation; AnimationEndListener receives this activity.
            clearedImage.getAnimation().setAnimationListener(new AnimationEndListener(this));
        }
    }

    /**
     * Only draws when resumed; otherwise onResume draws the same step later through
     * showCurrentStep.
     */
    public void showStep(int stepIndex) {
        if (resumed) {
            LessonStep step = steps[stepIndex];
            Card card = step.getCard();

            // update action bar
            actionBarFragment.setCard(card, step.getType() == 0);

            // show overall progress
            profileFragment.updateProgress(unitIndex, steps.length);

            LessonFragment contentFragment;
            // Any type other than 0 or 2 falls through to recognition.
            if (step.getType() == 0) {
                contentFragment = new CardFragment();
            } else if (step.getType() == 2) {
                contentFragment = new LessonPuzzleFragment();
            } else {
                contentFragment = new LessonRecognitionFragment();
            }

            // commit is asynchronous, so bind runs before the new fragment has a view;
            // CardFragment keeps that binding and applies it in its onCreateView.
            getSupportFragmentManager().beginTransaction().replace(R.id.fragment_container, contentFragment).commit();
            contentFragment.bind(card, CategoryRegistry.getInstance().getCategories().get(categoryIndex));
        }
    }

    public int getUnitIndex() {
        return unitIndex;
    }

}
