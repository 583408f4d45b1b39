package com.obmebex.babylearn;

import android.support.v4.app.FragmentActivity;

/**
 * Common base of the app's screens.
 */
public class BaseActivity extends FragmentActivity {
}
