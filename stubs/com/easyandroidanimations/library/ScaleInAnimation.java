/* Stand-in for the animation library's scale-in: the view grows from nothing to its full size. */
package com.easyandroidanimations.library;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.view.View;

public class ScaleInAnimation implements Animation {
    private final View view;

    public ScaleInAnimation(View view) {
        this.view = view;
    }

    @Override
    public Animator createAnimator() {
        AnimatorSet set = new AnimatorSet();
        set.playTogether(ObjectAnimator.ofFloat(view, View.SCALE_X, 0f, 1f),
                ObjectAnimator.ofFloat(view, View.SCALE_Y, 0f, 1f));
        return set;
    }
}
