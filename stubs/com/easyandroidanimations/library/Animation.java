/* Stand-in for the animation library's animation type: builds the Android animator of one view. */
package com.easyandroidanimations.library;

import android.animation.Animator;

public interface Animation {
    Animator createAnimator();
}
