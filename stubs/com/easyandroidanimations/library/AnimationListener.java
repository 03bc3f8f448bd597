/* Stand-in for the animation library's listener: told when a ParallelAnimator has ended. */
package com.easyandroidanimations.library;

public interface AnimationListener {
    void onAnimationEnd(ParallelAnimator animator);
}
