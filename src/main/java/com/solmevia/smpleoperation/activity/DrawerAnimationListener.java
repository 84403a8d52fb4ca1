/*
 * Animates the main content as either drawer slides: the content shrinks toward 0.8 and shifts
 * away from the opening drawer. The left drawer also scales and fades in. Closing any drawer locks
 * the right drawer shut again.
 */
package com.solmevia.smpleoperation.activity;

import android.support.v4.widget.DrawerLayout;
import android.view.Gravity;
import android.view.View;

import com.nineoldandroids.view.ViewHelper;

class DrawerAnimationListener implements DrawerLayout.DrawerListener{
    final MainActivity activity;

    DrawerAnimationListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onDrawerSlide(View drawerView, float slideOffset) {
        View mContent = activity.drawerLayout.getChildAt(0);
        // scale runs from 1 when closed to 0 when fully open, so contentScale runs from 1 down to
        // 0.8; an offset of 0.5 gives 0.9.
        float scale = 1-slideOffset;
        float contentScale = 0.8f + scale * 0.2f;

        // Drawers are told apart by their view tag, so only a drawer tagged LEFT gets this branch,
        // and every other drawer takes the else branch.
        if(drawerView.getTag().equals("LEFT")){
            // As it opens, the left drawer grows from 0.7 to 1 and its alpha rises from 0.6 to 1.
            float leftScale = 1 - 0.3f * scale;

            ViewHelper.setScaleX(drawerView, leftScale);
            ViewHelper.setScaleY(drawerView, leftScale);
            ViewHelper.setAlpha(drawerView, 0.6f + 0.4f * (1 - scale));
            ViewHelper.setTranslationX(mContent, drawerView.getMeasuredWidth()*(1-scale));
            ViewHelper.setPivotX(mContent, 0);
            ViewHelper.setPivotY(mContent, mContent.getMeasuredHeight()/2);
            mContent.invalidate();
            ViewHelper.setScaleX(mContent, contentScale);
            ViewHelper.setScaleY(mContent, contentScale);
        }else {
            // For the right drawer, only the content moves left, by the drawer width times the
            // offset, pivoting on the content's right edge.
            ViewHelper.setTranslationX(mContent, -drawerView.getMeasuredWidth() * slideOffset);
            ViewHelper.setPivotX(mContent, mContent.getMeasuredWidth());
            ViewHelper.setPivotY(mContent, mContent.getMeasuredHeight()/2);
            mContent.invalidate();
            ViewHelper.setScaleX(mContent, contentScale);
            ViewHelper.setScaleY(mContent, contentScale);
        }
    }

    @Override
    public void onDrawerOpened(View drawerView) {

    }

    @Override
    public void onDrawerClosed(View drawerView) {
        // Locks the right drawer closed again whenever a drawer closes.
        activity.drawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED, Gravity.RIGHT);
    }

    @Override
    public void onDrawerStateChanged(int newState) {

    }
}
