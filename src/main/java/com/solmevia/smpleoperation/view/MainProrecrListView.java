package com.solmevia.smpleoperation.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.AbsListView;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;

import com.solmevia.smpleoperation.R;

/**
 * ListView of the main screen with a hidden header at position 0. When the list comes to rest at
 * its last row it asks its PageLoadListener for the next page; a row swiped to the left shows a
 * delete button beside it, which hands the row's position to the ItemClickListener.
 */
public class MainProrecrListView extends ListView implements AbsListView.OnScrollListener {

	private LinearLayout headerLayout;

	private PageLoadListener pageLoadListener;
	/**
	 * Set while a next-page request is being started, so it is asked for once per rest at the end.
	 */
	private boolean isLoading;

	private int touchSlop;
	private View pressedView;
	private int downX;
	private int downY;
	// touchPosition是手指按下时所在的listItem位置（含头部）。
	int touchPosition;
	private boolean isSliding;
	PopupWindow deletePopup;
	private int popupHeight;
	private int popupWidth;
	private Button deleteButton;
	ItemClickListener delButtonListener;

	public MainProrecrListView(Context context) {
		super(context);
		initView(context);
	}

	public MainProrecrListView(Context context, AttributeSet attrs) {
		super(context, attrs);
		initView(context);
	}

	private void initView(Context context) {
		touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
		deleteButton = new Button(context);
		deleteButton.setText("删除");
		deletePopup = new PopupWindow(deleteButton, LayoutParams.WRAP_CONTENT,
				LayoutParams.WRAP_CONTENT);
		deletePopup.getContentView().measure(
				MeasureSpec.UNSPECIFIED, MeasureSpec.UNSPECIFIED);
		popupHeight = deletePopup.getContentView().getMeasuredHeight();
		popupWidth = deletePopup.getContentView().getMeasuredWidth();
		deleteButton.setOnClickListener(new MainDeleteClickListener(this));

		this.setCacheColorHint(context.getResources().getColor(
				R.color.transparent));
		// The header is measured and pushed up by its own height, so it takes position 0 unseen.
		headerLayout = (LinearLayout) LayoutInflater.from(context).inflate(R.layout.lv_header, null);
		headerLayout.measure(MeasureSpec.UNSPECIFIED, MeasureSpec.UNSPECIFIED);
		headerLayout.setPadding(0, -1 * headerLayout.getMeasuredHeight(), 0, 0);
		addHeaderView(headerLayout, null, false);
		this.setOnScrollListener(this);
	}

	// 移动item弹出菜单，如果打开则隐藏
	void dismissPopup() {
		if (deletePopup != null && deletePopup.isShowing()) {
			deletePopup.dismiss();
		}
	}

	/**
	 * Ends the current next-page request, so the end of the list can ask for another.
	 */
	public void onLoadComplete() {
		isLoading = false;
	}

	@Override
	public void onScroll(AbsListView view, int firstVisibleItem,
			int visibleItemCount, int totalItemCount) {
	}

	@Override
	public void onScrollStateChanged(AbsListView view, int scrollState) {
		if (scrollState == SCROLL_STATE_IDLE && !isLoading && pageLoadListener != null
				&& getLastVisiblePosition() == getCount() - 1) {
			isLoading = true;
			pageLoadListener.loadNextPage();
		}
	}

	@Override
	public boolean dispatchTouchEvent(MotionEvent ev) {
		int pointX = (int) ev.getX();
		int pointY = (int) ev.getY();
		switch (ev.getAction()) {
		// 按下时若删除按钮已显示则隐藏，否则记录按下的item
		case MotionEvent.ACTION_DOWN:
			downX = pointX;
			downY = pointY;
			if (deletePopup.isShowing()) {
				dismissPopup();
				return false;
			} else {
				touchPosition = pointToPosition(downX, downY);
				pressedView = getChildAt(touchPosition
						- getFirstVisiblePosition());
			}
			break;

		case MotionEvent.ACTION_MOVE:
			// A swipe is a leftward move beyond touchSlop with vertical drift under it.
			if (pointX < downX && Math.abs(pointX - downX) > touchSlop
					&& Math.abs(pointY - downY) < touchSlop) {
				isSliding = true;
			}
			break;
		}
		return super.dispatchTouchEvent(ev);
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		// =======设置delete按钮功能=========
		if (isSliding) {
			switch (event.getAction()) {
			case MotionEvent.ACTION_MOVE:
				// The header row cannot be deleted.
				if (pressedView != null && touchPosition > 0 && !deletePopup.isShowing()) {
					final int[] pressedViewCoords = new int[2];
					pressedView.getLocationOnScreen(pressedViewCoords);
					deletePopup
							.setAnimationStyle(R.style.popwindow_delete_btn_anim_style);
					// 显示Popupwindow，靠在该行的右端
					deletePopup.showAtLocation(pressedView, Gravity.TOP + Gravity.LEFT,
							pressedViewCoords[0] + pressedView.getWidth() - popupWidth,
							pressedViewCoords[1] + pressedView.getHeight() / 2
									- popupHeight / 2);
				}
				break;
			case MotionEvent.ACTION_UP:
				isSliding = false;
				break;
			}
			return true;
		}
		return super.onTouchEvent(event);
	}

	// 设置delete按钮接口 回调
	public void setDelButtonClickListener(ItemClickListener itemDelButtonListener) {
		delButtonListener = itemDelButtonListener;
	}

	public void setonRefreshListener(PageLoadListener pageLoadListener) {
		this.pageLoadListener = pageLoadListener;
	}
}
