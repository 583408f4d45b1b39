/*
 * Closes the lesson activity when the lesson action bar's back button is tapped.
 */
package com.obmebex.babylearn.lesson;

import android.view.View;

class BackButtonClickListener implements View.OnClickListener {

    final LessonActionBarFragment fragment;

    BackButtonClickListener(LessonActionBarFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        fragment.getActivity().finish();
    }

}
