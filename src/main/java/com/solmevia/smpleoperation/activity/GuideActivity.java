/*
 * Intro pager that shows guideImages full-screen, one ImageView per image, with indicator dots
 * taken from the children of R.id.ll. Page changes go through selectPage, which keeps exactly one
 * dot disabled to mark the current page. Reaching the last page queues message 2 on GuideHandler
 * three seconds later, in place of any still queued. Tapping the image with id 1 drops the queued
 * message, opens UserLoginActivity and closes this screen.
 */
package com.solmevia.smpleoperation.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.view.ViewPager;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.solmevia.smpleoperation.R;
import com.solmevia.smpleoperation.adapter.ViewPagerAdapter;

import java.util.ArrayList;
import java.util.List;

public class GuideActivity extends Activity implements ViewPager.OnPageChangeListener,
		View.OnClickListener {

	private ViewPager viewPager;

	// 引导页显示的图片
	private static final int[] guideImages = new int[] {
			R.drawable.welcome,R.drawable.ad};

	private ViewPagerAdapter pagerAdapter;
	private List views; // 引导页页面集合
	private ImageView[] indicators; // 引导点集合

	private int currentPage; // 当前页

	private Handler handler = new GuideHandler(this);

	// 初始化引导点
	private void initIndicators() {
		// The layout must hold at least guideImages.length ImageView children; otherwise
		// getChildAt returns null and setEnabled throws. All dots start enabled, and then dot 0 is
		// disabled to mark the first page.
		LinearLayout layout = (LinearLayout) findViewById(R.id.ll);
		indicators = new ImageView[guideImages.length];
		for (int i = 0; i < guideImages.length; i++) {
			indicators[i] = (ImageView) layout.getChildAt(i);
			indicators[i].setEnabled(true);
			indicators[i].setOnClickListener(this);
			indicators[i].setTag(i);
		}
		currentPage = 0;
		indicators[currentPage].setEnabled(false);
	}

	// 选择当前引导页
	private void selectPage(int page) {
		// Ignores out-of-range pages and the page already shown. For example, moving from 0 to 1
		// disables dot 1, re-enables dot 0 and sets currentPage to 1.
		if (page >= 0 && page <= guideImages.length - 1
				&& currentPage != page) {
			indicators[page].setEnabled(false);
			indicators[currentPage].setEnabled(true);
			currentPage = page;
		}
	}

	@Override
	public void onPageScrollStateChanged(int state) {

	}

	@Override
	public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

	}

	@Override
	public void onPageSelected(int position) {
		selectPage(position);
		Log.i("dev=====",position+"");
		if (position == guideImages.length - 1) {
			// With two images the last index is 1, so arriving at the second page posts message 2
			// after 3000 ms. Each arrival replaces the message an earlier one queued.
			handler.removeMessages(2);
			handler.sendEmptyMessageDelayed(2, 3 * 1000);
		}
	}

	@Override
	public void onClick(View view) {
		// For guide images, the id is the index assigned in onCreate, so only a tap on the second
		// image (id 1) leads to login.
		int index = view.getId();
		Log.i("dev===333==",index+"");
		if(index == 1){
			handler.removeMessages(2);
			Intent intent = new Intent(GuideActivity.this,
					UserLoginActivity.class);
			startActivity(intent);
			finish();
		}
	}


	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.guide);
		// 加载引导页图片
		views = new ArrayList();
		LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,LinearLayout.LayoutParams.MATCH_PARENT);
		for (int i = 0; i < guideImages.length; i++) {
			ImageView image = new ImageView(this);
			image.setLayoutParams(params);
			image.setImageResource(guideImages[i]);
			image.setOnClickListener(this);
			image.setScaleType(ImageView.ScaleType.FIT_XY);
			// The index doubles as the view id, which is how onClick tells the images apart.
			image.setId(i);
			views.add(image);
		}
		viewPager = (ViewPager) findViewById(R.id.viewpager);
		pagerAdapter = new ViewPagerAdapter(views);
		viewPager.setAdapter(pagerAdapter);
		viewPager.setOnPageChangeListener(this);
		// 引导点
		initIndicators();
	}

}
