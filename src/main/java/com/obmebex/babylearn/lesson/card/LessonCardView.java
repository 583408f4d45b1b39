/*
 * Compound view for one lesson card. The constructor inflates its layout, sizes the image to one
 * grid cell and gives tap listeners to the image, both texts, the sound button and the customize
 * button. Each listener gets this view and reads the card and subviews through package-private
 * fields. setCard fills the view from a card and shows the sound and customize buttons only when
 * they apply. Frame-animated drawables are stopped on load and started later by
 * startFrameAnimation, which playTouchAnimation also uses for animated cards, while other cards
 * shake.
 */
package com.obmebex.babylearn.lesson.card;

import android.content.Context;
import android.graphics.Point;
import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.xue.kogx.learn.R;
import com.obmebex.babylearn.FontProvider;
import com.obmebex.babylearn.GridSizer;
import com.obmebex.babylearn.image.AnimatedCard;
import com.obmebex.babylearn.image.Card;
import com.obmebex.babylearn.image.ImageLoader;
import com.obmebex.babylearn.makecard.CustomCardHelper;

/**
 * Responsible for rendering a card for lesson step, defining the subviews,
 * clickable behaviour and reacting to state changes.
 */

public class LessonCardView extends RelativeLayout {

    /**
     * Null until setCard; the click listeners dereference it, so they rely on setCard having run.
     */
    Card card;

    ImageView contentImage;
    TextView primaryText;
    TextView secondaryText;
    ImageView soundButton;
    /**
     * Loaded on the first sound tap and reused for every tap after that.
     */
    Animation soundAnimation; // lazy load
    private ImageView customizeButton;

    public LessonCardView(Context context) {
        // Both shorter constructors chain down to the three-argument one, so every path inflates
        // and wires the subviews.
        this(context, null);
    }

    public LessonCardView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public LessonCardView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);

        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // attachToRoot is true, so the inflated children belong to this view and the findViewById
        // calls below find them.
        inflater.inflate(R.layout.component_lesson_card, this, true);

        contentImage = (ImageView) findViewById(R.id.content_image);
        // Width and height are written into the image's existing layout params, so they take
        // effect at the next layout.
        Point cardSize = GridSizer.getInstance().computeCellSize(1, 1);
        ((RelativeLayout.LayoutParams) contentImage.getLayoutParams()).width = cardSize.x;
        ((RelativeLayout.LayoutParams) contentImage.getLayoutParams()).height = cardSize.y;
        contentImage.setOnClickListener(new ContentImageClickListener(this));

        primaryText = (TextView) findViewById(R.id.content_primary_text);
        primaryText.setTypeface(FontProvider.defaultTypeface);
        primaryText.setOnClickListener(new PrimaryTextClickListener(this));

        secondaryText = (TextView) findViewById(R.id.content_secondary_text);
        secondaryText.setTypeface(FontProvider.defaultTypeface);
        secondaryText.setOnClickListener(new SecondaryTextClickListener(this));

        soundButton = (ImageView) findViewById(R.id.button_sound_effect);
        soundButton.setOnClickListener(new SoundButtonClickListener(this));

        customizeButton = (ImageView) findViewById(R.id.button_customize);
        customizeButton.setOnClickListener(new CustomizeButtonClickListener(this));
    }

    public void setCard(final Card card) {
        this.card = card;

        Drawable drawable = ImageLoader.loadDrawable(card);
        contentImage.setImageDrawable(drawable);

        // frame animations stay still until started explicitly
        if (drawable instanceof AnimationDrawable) {
            ((AnimationDrawable) drawable).stop();
        }

        primaryText.setText(card.getPrimaryText() + " ");
        secondaryText.setText(card.getSecondaryText() + " ");

        if (card.hasSound()) {
            soundButton.setVisibility(VISIBLE);
        } else {
            // INVISIBLE keeps the button's space, so the layout does not shift between cards.
            soundButton.setVisibility(INVISIBLE);
        }

        // Shown only when custom cards are enabled globally and this card allows customizing.
        if (CustomCardHelper.isEnabled() && card.isCustomizable()) {
            customizeButton.setVisibility(VISIBLE);
        } else {
            customizeButton.setVisibility(INVISIBLE);
        }
    }

    public void startFrameAnimation() {
        if (contentImage == null) {
            return;
        }

        if (contentImage.getDrawable() instanceof AnimationDrawable) {
            // Posted so the start runs on the UI thread after the current pass;
            // FrameAnimationRunnable gets this view.
            contentImage.post(new FrameAnimationRunnable(this));
        }
    }

    public void playTouchAnimation() {
        Log.d("CardView", "animate touch");

        // The choice is made on the card type, while startFrameAnimation checks the drawable; an
        // AnimatedCard whose drawable is not an AnimationDrawable shows no touch animation.
        if (card instanceof AnimatedCard) {
            startFrameAnimation();
        } else { // shake the image if using non-animated card
            Animation animation = AnimationUtils.loadAnimation(getContext(), R.anim.shake_pivot_top);
            contentImage.startAnimation(animation);
        }
    }

}
