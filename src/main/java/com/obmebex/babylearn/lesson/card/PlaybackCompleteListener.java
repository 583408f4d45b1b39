/*
 * Plays the card's secondary word when the primary word finishes, unhooking itself first.
 */
package com.obmebex.babylearn.lesson.card;

import com.obmebex.babyutil.sound.Audio;
import com.obmebex.babyutil.sound.CompletionListener;

/**
 * Says the card's secondary word once its primary word has been said.
 */
class PlaybackCompleteListener implements CompletionListener {

    final CardFragment fragment;

    PlaybackCompleteListener(CardFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onCompletion(Audio audio) {
        // Cleared so a later play of this Audio (a tap on the word, another screen, or this Audio
        // as the secondary word after a language change) does not chain into the secondary word.
        audio.setCompletionListener(null);
        // fragment.card is read when playback ends, so if the card changed in the meantime, the
        // new card's secondary word plays.
        fragment.card.getSecondaryAudio().play(2, null);
    }

}
