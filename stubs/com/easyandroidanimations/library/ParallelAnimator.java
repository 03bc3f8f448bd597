/* Stand-in for the animation library's ParallelAnimator: plays its animations together, then tells the listener. */
package com.easyandroidanimations.library;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;

import java.util.ArrayList;
import java.util.List;

public class ParallelAnimator {
    private final List<Animation> animations = new ArrayList<>();
    private AnimationListener listener;
    private long duration = 500;

    public ParallelAnimator add(Animation animation) {
        animations.add(animation);
        return this;
    }

    public ParallelAnimator setListener(AnimationListener listener) {
        this.listener = listener;
        return this;
    }

    public ParallelAnimator setDuration(long duration) {
        this.duration = duration;
        return this;
    }

    public void animate() {
        AnimatorSet animator = new AnimatorSet();
        List<Animator> animators = new ArrayList<>();
        for (Animation animation : animations) {
            animators.add(animation.createAnimator());
        }
        animator.playTogether(animators);
        animator.setDuration(duration);
        animator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                if (listener != null) {
                    listener.onAnimationEnd(ParallelAnimator.this);
                }
            }
        });
        animator.start();
    }
}
