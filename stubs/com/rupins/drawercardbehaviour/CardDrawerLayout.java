/*
 * Stand-in for the card drawer library: a DrawerLayout whose content shrinks like a card while the
 * drawer of the side given to useCustomBehavior slides in.
 */
package com.rupins.drawercardbehaviour;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;

import androidx.drawerlayout.widget.DrawerLayout;

public class CardDrawerLayout extends DrawerLayout {
    private static final float SHRINK = 0.2f;

    public CardDrawerLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void useCustomBehavior(int gravity) {
        int side = Gravity.getAbsoluteGravity(gravity, getLayoutDirection());
        addDrawerListener(new SimpleDrawerListener() {
            @Override
            public void onDrawerSlide(View drawerView, float slideOffset) {
                int drawerSide = ((LayoutParams) drawerView.getLayoutParams()).gravity;
                if (Gravity.getAbsoluteGravity(drawerSide, getLayoutDirection()) == side) {
                    View content = getChildAt(0);
                    content.setScaleX(1 - SHRINK * slideOffset);
                    content.setScaleY(1 - SHRINK * slideOffset);
                }
            }
        });
    }
}
