package com.easyandroidanimations.library;

import android.animation.Animator;

/** Stand-in for the animation library's animation type: builds the Android animator of one view. */
public interface Animation {
    Animator createAnimator();
}
