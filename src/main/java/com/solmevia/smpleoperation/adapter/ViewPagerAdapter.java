/*
 * Pages a list of ready-made Views in a ViewPager. Each page's key object is the View itself, so
 * isViewFromObject is an identity check. instantiateItem adds the view at child index 0 and
 * destroyItem removes it again. A null list gives zero pages, and saving or restoring state does
 * nothing.
 */
package com.solmevia.smpleoperation.adapter;

import android.os.Parcelable;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;

import java.util.List;

public class ViewPagerAdapter extends PagerAdapter {
    private List pages;

    public ViewPagerAdapter(List list) {
        super();
        pages = list;
    }

    @Override
    public int getCount() {
        return pages != null ? pages.size() : 0;
    }

    @Override
    public Object instantiateItem(View view, int index) {
        ((ViewPager) view).addView((View) pages.get(index), 0);
        // Returning the View itself as the key is what lets isViewFromObject match by reference.
        return pages.get(index);
    }

    @Override
    public void restoreState(Parcelable parcelable, ClassLoader classloader) {
    }

    @Override
    public void startUpdate(View view) {
    }

    @Override
    public void destroyItem(View view, int index, Object obj) {
        ((ViewPager) view).removeView((View) pages.get(index));
    }

    @Override
    public boolean isViewFromObject(View view, Object obj) {
        // Holds only because instantiateItem returns the page View as its key object.
        return view == obj;
    }

    @Override
    public Parcelable saveState() {
        return null;
    }

    @Override
    public void finishUpdate(View view) {
    }
}
