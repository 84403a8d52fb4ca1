package com.solmevia.smpleoperation.activity;

import android.view.View;

import com.animation.view.ViewPropertyHelper;

/**
 * Scales and shifts the main content while a drawer slides; offset runs from 0 when closed to 1
 * when open.
 */
class DrawerAnimationListener implements android.support.v4.widget.c{
    final MainActivity activity;

    DrawerAnimationListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void a(View drawerView, float slideOffset) {
        View mContent = activity.drawerLayout.getChildAt(0);
        float scale = 1-slideOffset;
        // Content shrinks from 1.0 when closed to 0.8 when open; at offset 0.5 it is 0.9.
        float rightScale = 0.8f + scale * 0.2f;

        // The drawer view must carry a tag, otherwise this throws NullPointerException; only
        // "LEFT" takes the left-side branch.
        if(drawerView.getTag().equals("LEFT")){
            // The left drawer grows from 0.7 to 1.0 and fades in from 0.6 to 1.0 alpha.
            float leftScale = 1 - 0.3f * scale;

            ViewPropertyHelper.setScaleX(drawerView, leftScale);
            ViewPropertyHelper.setScaleY(drawerView, leftScale);
            ViewPropertyHelper.setAlpha(drawerView, 0.6f + 0.4f * (1 - scale));
            ViewPropertyHelper.setTranslationX(mContent, drawerView.getMeasuredWidth()*(1-scale));
            // Pivot on the left edge keeps the shrinking content next to the left drawer.
            ViewPropertyHelper.setPivotX(mContent, 0);
            ViewPropertyHelper.setPivotY(mContent, mContent.getMeasuredHeight()/2);
            mContent.invalidate();
            ViewPropertyHelper.setScaleX(mContent, rightScale);
            ViewPropertyHelper.setScaleY(mContent, rightScale);
        }else {
            ViewPropertyHelper.setTranslationX(mContent, -drawerView.getMeasuredWidth() * slideOffset);
            // Pivot on the right edge, and a negative shift, for a drawer opening from the right.
            ViewPropertyHelper.setPivotX(mContent, mContent.getMeasuredWidth());
            ViewPropertyHelper.setPivotY(mContent, mContent.getMeasuredHeight()/2);
            mContent.invalidate();
            ViewPropertyHelper.setScaleX(mContent, rightScale);
            ViewPropertyHelper.setScaleY(mContent, rightScale);
        }
    }

    @Override
    public void a(View drawerView) {

    }

    @Override
    public void b(View drawerView) {
        // Runs when a drawer closes; the meaning of these arguments is not shown here.
        activity.drawerLayout.a(1, 5);
    }

    @Override
    public void a(int newState) {

    }
}
