package com.easyandroidanimations.library;

/** Stand-in for the animation library's listener: told when an animation has ended. */
public interface AnimationListener {
    void onAnimationEnd(Animation animation);
}
