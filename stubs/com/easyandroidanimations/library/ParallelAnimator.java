/* Stand-in for the animation library's ParallelAnimator: plays its animations together, then tells the listener. */
package com.easyandroidanimations.library;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;

import java.util.ArrayList;
import java.util.List;

public class ParallelAnimator implements Animation {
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

    @Override
    public Animator createAnimator() {
        AnimatorSet set = new AnimatorSet();
        List<Animator> animators = new ArrayList<>();
        for (Animation animation : animations) {
            animators.add(animation.createAnimator());
        }
        set.playTogether(animators);
        set.setDuration(duration);
        return set;
    }

    public void animate() {
        Animator animator = createAnimator();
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
