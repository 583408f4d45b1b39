/*
 * Shows one card step in a LessonCardView and runs the image replacement flow for custom cards.
 * bind may arrive before or after onCreateView, and whichever comes second calls refreshCard.
 * refreshCard sets the card, starts its frame animation (delayed 500 ms on the first step) and
 * plays the primary audio. startImageChoice opens a chooser (request 256) offering a gallery pick,
 * a camera capture into a file and, when needed, a reset screen. A picked or captured image goes
 * on to a crop activity (request 512) that writes to a crop file, and a successful crop or reset
 * redraws the card.
 */
package com.obmebex.babylearn.lesson.card;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.xue.kogx.learn.R;
import com.obmebex.babyutil.sound.Audio;
import com.obmebex.babylearn.AppSettings;
import com.obmebex.babylearn.image.Card;
import com.obmebex.babylearn.image.Category;
import com.obmebex.babylearn.lesson.LessonActivity;
import com.obmebex.babylearn.lesson.LessonFragment;
import com.obmebex.babylearn.makecard.CustomCardHelper;
import com.obmebex.babylearn.makecard.ResetCardActivity;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * Handles the content for each card lesson step.
 */

public class CardFragment extends LessonFragment {

    /**
     * Null until onCreateView; bind uses it to tell whether the view is ready to draw.
     */
    private View rootView;

    /**
     * Package-private so other classes in this package that get this fragment can read it.
     */
    Card card;
    private Category category;

    // only for custom cards
    private File captureFile;
    private File cropFile;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_lesson_card, container, false);

        // setup next button behaviour
        setupNextButton();

        // apply a binding made before the view was created
        if (card != null && category != null) {
            bind(card, category);
        }

        return rootView;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // 256 is the chooser started by startImageChoice, and 512 is the crop started below.
        if (requestCode == 256) {
            if (resultCode == Activity.RESULT_OK) {
                // may have been removed
                if (data != null && data.getAction() != null && data.getAction().equals("action_remove_status")) {
                    // refresh card or step based on what previous state
                    if (card != null || !(getActivity() instanceof LessonActivity)) {
                        // A reset arrives either with a bound card, or with none, in which case
                        // the whole lesson step is redrawn. The favourites screen binds no card
                        // here and refreshes its own current card.
                        refreshCard();
                    } else {
                        ((LessonActivity) getActivity()).showCurrentStep();
                    }
                } else {
                    Uri selectedUri;

                    // image URI either in data or captured file
                    if (data != null && data.getData() != null) {
                        selectedUri = data.getData();
                    } else {
                        if (captureFile != null && captureFile.exists()) {
                            selectedUri = Uri.fromFile(captureFile);
                        } else {
                            // With no URI and no captured file there is nothing to crop, and the
                            // flow ends with the card unchanged.
                            return;
                        }
                    }

                    // next step: crop
                    if (cropFile != null) {
                        Log.d("LessonCardFragment", "picture input  " + selectedUri.toString() + ", output " + Uri.fromFile(cropFile));

                        final Intent intent = new Intent("com.android.camera.action.CROP");
                        intent.setType("image/*");

                        // Only the first matching activity is used, named explicitly so no second
                        // chooser appears; if none matches, nothing further happens.
                        List<ResolveInfo> list = getActivity().getPackageManager().queryIntentActivities(intent, 0);
                        if (list.size() > 0) {
                            ResolveInfo res = list.get(0);
                            intent.setClassName(res.activityInfo.packageName, res.activityInfo.name);

                            // The aspect ratio and the output pixel size both come from CROP_WIDTH
                            // and CROP_HEIGHT, so the crop box always matches the saved size.
                            intent.setData(selectedUri)
                                    .putExtra("aspectX", AppSettings.CROP_WIDTH)
                                    .putExtra("aspectY", AppSettings.CROP_HEIGHT)
                                    .putExtra("outputX", AppSettings.CROP_WIDTH)
                                    .putExtra("outputY", AppSettings.CROP_HEIGHT)
                                    .putExtra("scale", true)
                                    .putExtra("scaleUpIfNeeded", true)
                                    .putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(cropFile))
                                    .putExtra("outputFormat", Bitmap.CompressFormat.JPEG.toString());

                            startActivityForResult(intent, 512);
                        }
                    }
                }
            }
        } else if (requestCode == 512) {
            // A cancelled or failed crop leaves the card as it was.
            if (resultCode == Activity.RESULT_OK) {
                // rerender card
                refreshCard();
            }
        }
    }

    @Override
    public void bind(Card card, Category category) {
        this.card = card;
        this.category = category;

        // Before the view exists, the values are only stored, and onCreateView applies them.
        if (rootView != null) {
            refreshCard();
        }
    }

    /**
     * The file paths are derived from the card, so the result handler knows where the capture
     * lands and where the crop is written.
     */
    public void startImageChoice(Card card) {
        captureFile = CustomCardHelper.getCaptureFile(card);
        cropFile = CustomCardHelper.getCropFile(card);

        final Intent pickIntent = new Intent(Intent.ACTION_PICK).setType("image/*");

        List<Intent> extraIntents = new ArrayList<Intent>();

        // reset
        if (CustomCardHelper.needsReset(card)) {
            // The reset option is offered only when CustomCardHelper.needsReset says so for this
            // card.
            final Intent resetIntent = new Intent(getActivity(), ResetCardActivity.class);
            resetIntent.putExtra("card_name", card.getName());
            extraIntents.add(resetIntent);
        }

        // camera
        final PackageManager packageManager = getActivity().getPackageManager();
        // Either a rear or a front camera is enough to offer capture.
        if (packageManager.hasSystemFeature(PackageManager.FEATURE_CAMERA)
                || packageManager.hasSystemFeature(PackageManager.FEATURE_CAMERA_FRONT)) {
            final Intent captureIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE)
                    .putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(captureFile))
                    .putExtra("outputFormat",Bitmap.CompressFormat.JPEG.toString());
            extraIntents.add(captureIntent);
        }

        // compose
        final Intent[] extraIntentsArray = extraIntents.toArray(new Intent[]{});
        final Intent chooserIntent = Intent.createChooser(pickIntent, getResources().getString(R.string.label_choose_source));
        // These extra intents are listed alongside the apps that can handle the pick intent.
        chooserIntent.putExtra(Intent.EXTRA_INITIAL_INTENTS, extraIntentsArray);

        startActivityForResult(chooserIntent, 256);
    }

    /**
     * Needs rootView from onCreateView and reads the lesson position from the host activity to
     * choose the animation timing.
     */
    public void refreshCard() {
        // update card view itself
        LessonCardView cardView = (LessonCardView) rootView.findViewById(R.id.card_view);
        cardView.setCard(card);

        // Index 0 is the first card step of the lesson, so the first card's animation starts 500
        // ms after the view is posted.
        if (((LessonActivity) getActivity()).getUnitIndex() == 0) {
            // delay the animation on the first step
            rootView.postDelayed(new DelayedAnimationRunnable(this, cardView), 500);
        } else {
            cardView.startFrameAnimation();
        }

        // play primary audio
        Audio audio = card.getPrimaryAudio();
        // The completion listener is set before play so that the end of this playback reaches this
        // fragment.
        audio.setCompletionListener(new PlaybackCompleteListener(this));
        audio.play(2, null);
    }

    /**
     * Sets up the next button.
     */

    private void setupNextButton() {
        ImageView nextButton = (ImageView) rootView.findViewById(R.id.btn_next);
        // The listener gets both this fragment and the button it is attached to.
        nextButton.setOnClickListener(new NextButtonClickListener(this, nextButton));
    }

}
