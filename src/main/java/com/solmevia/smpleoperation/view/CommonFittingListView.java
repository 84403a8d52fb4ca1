/*
 * Drives the header through a small state machine: NONE while hidden, PULL or RELEASE while
 * dragging below or past the header's height, and REFRESHING after release until finishRefresh is
 * called. onScroll keeps isAtTop current. onTouchEvent tracks a pull only while the first row is
 * showing and no refresh is running. Every event still reaches the list's own scrolling.
 */
package com.solmevia.smpleoperation.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.AbsListView;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.solmevia.smpleoperation.R;

import java.util.Date;

/**
 * ExpandableListView with a pull-to-refresh header at position 0: pulling the list down from its
 * top past the header's height and letting go calls PullRefreshListener.apply(); finishRefresh()
 * hides the header again.
 */
public class CommonFittingListView extends ExpandableListView implements AbsListView.OnScrollListener {

	private LinearLayout headerLayout;
	private TextView headerTipsView;
	private TextView lastUpdatedView;
	private ImageView arrowImage;
	private ProgressBar progressBar;
	/**
	 * The header's natural height, measured once with unspecified specs. A top padding of minus
	 * this value hides the header.
	 */
	private int headerHeight;

	private final static int RELEASE = 0;
	private final static int PULL = 1;
	private final static int REFRESHING = 2;
	private final static int NONE = 3;

	private int state = NONE;
	/**
	 * -1 means no ACTION_DOWN was seen at the top during this gesture.
	 */
	private int startY = -1;
	/**
	 * Updated by onScroll: true while row 0, the header, is the first visible item.
	 */
	private boolean isAtTop = true;

	private PullRefreshListener refreshListener;

	public CommonFittingListView(Context context) {
		super(context);
		initView(context);
	}

	public CommonFittingListView(Context context, AttributeSet attrs) {
		super(context, attrs);
		initView(context);
	}

	private void initView(Context context) {
		headerLayout = (LinearLayout) LayoutInflater.from(context).inflate(R.layout.lv_header, null);
		headerTipsView = (TextView) headerLayout.findViewById(R.id.lvHeaderTipsTv);
		lastUpdatedView = (TextView) headerLayout.findViewById(R.id.lvHeaderLastUpdatedTv);
		arrowImage = (ImageView) headerLayout.findViewById(R.id.lvHeaderArrowIv);
		progressBar = (ProgressBar) headerLayout.findViewById(R.id.lvHeaderProgressBar);
		headerLayout.measure(MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED),
				MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
		headerHeight = headerLayout.getMeasuredHeight();
		addHeaderView(headerLayout, null, false);
		setOnScrollListener(this);
		updateHeaderState();
	}

	private void updateHeaderState() {
		switch (state) {
		// RELEASE and PULL only change the tip text; onTouchEvent sets the padding that reveals
		// the header.
		case RELEASE:
			headerTipsView.setText("松开刷新");
			break;
		case PULL:
			headerTipsView.setText("下拉刷新");
			break;
		case REFRESHING:
			headerLayout.setPadding(0, 0, 0, 0);
			arrowImage.setVisibility(View.GONE);
			progressBar.setVisibility(View.VISIBLE);
			headerTipsView.setText("正在刷新...");
			break;
		case NONE:
			headerLayout.setPadding(0, -1 * headerHeight, 0, 0);
			arrowImage.setVisibility(View.VISIBLE);
			progressBar.setVisibility(View.GONE);
			headerTipsView.setText("下拉刷新");
			break;
		}
	}

	/** Ends the refresh that a pull started: the header hides and shows the time of this update. */
	public void finishRefresh() {
		state = NONE;
		lastUpdatedView.setText("最近更新:" + new Date().toLocaleString());
		updateHeaderState();
	}

	public void setonRefreshListener(PullRefreshListener refreshListener) {
		this.refreshListener = refreshListener;
	}

	@Override
	public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
		isAtTop = firstVisibleItem == 0;
	}

	@Override
	public void onScrollStateChanged(AbsListView view, int scrollState) {
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		if (isAtTop && state != REFRESHING) {
			int y = (int) event.getY();
			switch (event.getAction()) {
			case MotionEvent.ACTION_DOWN:
				startY = y;
				break;
			case MotionEvent.ACTION_MOVE:
				// A drag that reaches the top in the middle of a gesture has no down point, so its
				// first move becomes the start.
				if (startY < 0) {
					startY = y;
				}
				// The finger's travel is divided by 3, so the pull resists. For example, a 180 px
				// drag gives 60, which with a 50 px header means RELEASE and a top padding of 10.
				int pulled = (y - startY) / 3;
				if (pulled > 0) {
					state = pulled >= headerHeight ? RELEASE : PULL;
					updateHeaderState();
					headerLayout.setPadding(0, pulled - headerHeight, 0, 0);
				} else if (state != NONE) {
					state = NONE;
					updateHeaderState();
				}
				break;
			case MotionEvent.ACTION_UP:
			case MotionEvent.ACTION_CANCEL:
				startY = -1;
				// Only a release past the threshold starts a refresh. The header then stays open,
				// and this method ignores pulls, until finishRefresh is called.
				if (state == RELEASE) {
					state = REFRESHING;
					updateHeaderState();
					if (refreshListener != null) {
						refreshListener.apply();
					}
				} else if (state == PULL) {
					state = NONE;
					updateHeaderState();
				}
				break;
			}
		}
		return super.onTouchEvent(event);
	}
}
