/*
 * A ListView with a pull-down refresh header and no other gestures. initView measures the header
 * and hides it with negative top padding; onScroll tracks whether the header row is at the top.
 * While it is, onTouchEvent moves through NONE, PULL, RELEASE and REFRESHING from the damped drag
 * distance and sets the header padding to match. Releasing in RELEASE shows the header open and
 * calls the listener. The header stays open until the owner calls onRefreshComplete.
 */
package com.solmevia.smpleoperation.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;
import android.widget.AbsListView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.solmevia.smpleoperation.R;
import com.solmevia.smpleoperation.adapter.AlarmAdapter;

import java.util.Date;

public class ProrecrAddListView extends ListView implements AbsListView.OnScrollListener {

	private LayoutInflater inflater;

	private LinearLayout headerLayout;
	private TextView headerTipsView;
	private TextView lastUpdatedView;
	private ImageView arrowImage;
	private ProgressBar progressBar;
	/**
	 * Measured header height; also the damped pull distance needed to arm a refresh.
	 */
	private int headerHeight;

	private RotateAnimation rotateUpAnimation;
	private RotateAnimation rotateDownAnimation;
	/**
	 * Drag origin for the current pull gesture.
	 */
	private int startY;

	private final static int RELEASE = 0;
	private final static int PULL = 1;
	private final static int REFRESHING = 2;
	private final static int NONE = 3;
	/**
	 * OTHER, like REFRESHING, makes onTouchEvent ignore pull movement.
	 */
	private final static int OTHER = 4;

	private int state;

	/**
	 * Marks that RELEASE was reached, so a return to PULL animates the arrow back down.
	 */
	private boolean isFlipped;
	private boolean isTouching;

	private ListRefreshListener refreshListener;

	/**
	 * Follows whether the header row (adapter position 0) is first visible; false until onScroll
	 * or setonRefreshListener.
	 */
	private boolean isAtTop;

	
	public ProrecrAddListView(Context context) {
		super(context);
		initView(context);
	}

	public ProrecrAddListView(Context context, AttributeSet attrs) {
		super(context, attrs);
		initView(context);
	}

	// 初始化控件
	private void initView(Context context) {
		this.setCacheColorHint(context.getResources().getColor(
				R.color.transparent));
		inflater = LayoutInflater.from(context);
		headerLayout = (LinearLayout) inflater.inflate(R.layout.lv_header, null);
		headerTipsView = (TextView) headerLayout
				.findViewById(R.id.lvHeaderTipsTv);
		lastUpdatedView = (TextView) headerLayout
				.findViewById(R.id.lvHeaderLastUpdatedTv);

		arrowImage = (ImageView) headerLayout.findViewById(R.id.lvHeaderArrowIv);
		arrowImage.setMinimumWidth(70);
		arrowImage.setMinimumHeight(50);
		progressBar = (ProgressBar) headerLayout
				.findViewById(R.id.lvHeaderProgressBar);

		measureHeaderView(headerLayout);
		headerHeight = headerLayout.getMeasuredHeight();
		// Starts with the header fully hidden above the list.
		headerLayout.setPadding(0, -1 * headerHeight, 0, 0);
		headerLayout.invalidate(); // invalidate（）是用来刷新View的，View的背景或内容发生改变时可以调用此方法

		// The non-selectable header sits at adapter position 0, making firstVisibleItem == 0 the
		// top test.
		addHeaderView(headerLayout, null, false);
		this.setOnScrollListener(this);

		// 箭头向上转动动画
		rotateUpAnimation = new RotateAnimation(0.0f, -180.0f,
				RotateAnimation.RELATIVE_TO_SELF, 0.5f,
				RotateAnimation.RELATIVE_TO_SELF, 0.5f);
		rotateUpAnimation.setInterpolator(new LinearInterpolator());
		rotateUpAnimation.setDuration(250l);
		// The arrow keeps the up angle after this animation ends.
		rotateUpAnimation.setFillAfter(true);

		// 箭头向下转动动画
		rotateDownAnimation = new RotateAnimation(-180.0f, 0.0f,
				RotateAnimation.RELATIVE_TO_SELF, 0.5f,
				RotateAnimation.RELATIVE_TO_SELF, 0.5f);
		rotateDownAnimation.setInterpolator(new LinearInterpolator());
		rotateDownAnimation.setDuration(200l);
		rotateDownAnimation.setFillAfter(true);

		state = NONE;
		isAtTop = false;
	}

	// 测量头部布局的宽，高；
	private void measureHeaderView(View childView) {
		ViewGroup.LayoutParams p = childView.getLayoutParams();
		// 获取childView的布局参数
		if (p == null) {
			// 如果为空，则new一个
			p = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
					ViewGroup.LayoutParams.WRAP_CONTENT);
		}

		int childWidthSpec = ViewGroup.getChildMeasureSpec(0, 0, p.width);
		// MeasureSpec：测量规则的意思
		// UNSPECIFIED：不指定大小测量模式
		// EXACTLY：完全模式，精确,父视图要为子视图指定确切的大小
		// atMOST：完全模式，最大，父视图要为子视图指定一个最大的大小

		int height = p.height;
		// 获取childView的高
		int tempHeight;
		// Only a positive fixed height gives an exact spec; other layout heights are measured
		// unconstrained.
		if (height > 0) {
			// 如果大于0则设置为指定大小的EXACTLY
			tempHeight = MeasureSpec.makeMeasureSpec(height,
					MeasureSpec.EXACTLY);
		} else {
			// 否则设为不指定大小
			tempHeight = MeasureSpec.makeMeasureSpec(0,
					MeasureSpec.UNSPECIFIED);
		}

		// 该方法是模拟父类与子类，父类测量子类宽高的过程，将宽高传给子类，然后获取子类的测量结果和宽高
		childView.measure(childWidthSpec, tempHeight);
	}

	// 设置刷新头部布局内容,箭头，提示文字
	private void updateHeaderState() {
		// PULL and RELEASE only change arrow, text and visibility, because onTouchEvent sets the
		// padding for them after each move.
		switch (state) {
		case RELEASE:
			arrowImage.setVisibility(View.VISIBLE);
			progressBar.setVisibility(View.GONE);
			headerTipsView.setVisibility(View.VISIBLE);
			lastUpdatedView.setVisibility(View.VISIBLE);

			arrowImage.clearAnimation();
			arrowImage.startAnimation(rotateUpAnimation);
			headerTipsView.setText("松开刷新");

			break;

		case PULL:
			progressBar.setVisibility(View.GONE);
			headerTipsView.setVisibility(View.VISIBLE);
			lastUpdatedView.setVisibility(View.VISIBLE);

			arrowImage.clearAnimation();
			arrowImage.setVisibility(View.VISIBLE);

			if (isFlipped) {
				isFlipped = false;
				arrowImage.clearAnimation();
				arrowImage.startAnimation(rotateDownAnimation);
				headerTipsView.setText("下拉刷新");
			} else {

				headerTipsView.setText("下拉刷新");
			}

			break;

		case REFRESHING:
			// Zero padding keeps the header fully visible for the whole refresh.
			headerLayout.setPadding(0, 0, 0, 0);

			progressBar.setVisibility(View.VISIBLE);
			arrowImage.clearAnimation();
			arrowImage.setVisibility(View.GONE);
			headerTipsView.setText("正在刷新...");
			lastUpdatedView.setVisibility(View.VISIBLE);

			break;

		case NONE:
			headerLayout.setPadding(0, -1 * headerHeight, 0, 0);

			progressBar.setVisibility(View.GONE);
			arrowImage.clearAnimation();
			arrowImage.setImageResource(R.drawable.arrow);
			headerTipsView.setText("下拉刷新");
			lastUpdatedView.setVisibility(View.VISIBLE);

			break;
		}
	}

	// 若刷新监听器不为空，则刷新事件按钮
	private void callRefresh() {
		if (refreshListener != null) {
			// Without a listener nothing runs, yet the header stays in REFRESHING.
			refreshListener.perform();
		}
	}

	/**
	 * Returns the header to NONE, which hides it, and records the update time.
	 */
	public void onRefreshComplete() {
		state = NONE;
		lastUpdatedView.setText("最近更新:" + new Date().toLocaleString());
		updateHeaderState();
	}

	@Override
	public void onScroll(AbsListView view, int firstVisibleItem,
			int visibleItemCount, int totalItemCount) {
		// Position 0 is the header, so this tracks whether the list is at its top.
		if (firstVisibleItem == 0) {
			isAtTop = true;
		} else {
			isAtTop = false;
		}

	}

	@Override
	public void onScrollStateChanged(AbsListView view, int scrollState) {
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		if (isAtTop) {
			switch (event.getAction()) {

			case MotionEvent.ACTION_DOWN:
				if (!isTouching) {
					isTouching = true;
					startY = (int) event.getY();
				}
				break;

			case MotionEvent.ACTION_UP:
				// Lifting in PULL cancels and hides the header; lifting in RELEASE starts the
				// refresh.
				if (state != REFRESHING && state != OTHER) {
					if (state == PULL) {
						state = NONE;
						updateHeaderState();
					}
					if (state == RELEASE) {
						state = REFRESHING;
						updateHeaderState();
						callRefresh();
					}
				}

				isTouching = false;
				isFlipped = false;
				break;
			case MotionEvent.ACTION_MOVE:
				// Pull steps run in the order RELEASE, PULL, NONE, so one move can step down a
				// state and then get its padding set.
				int tempY = (int) event.getY();

				// 若没有触摸事件发生，则记录当前Y值，设置滑动距离标志
				if (!isTouching) {
					isTouching = true;
					startY = tempY;
				}

				// 若不是正在刷新状态且触摸事件已经发生、且状态不是另外状态，则进行滑动相关操作
				if (state != REFRESHING && isTouching && state != OTHER) {

					// 释放状态，当前触摸点Y值-开始Y值<刷新按钮框高，且当前触摸点Y值-开始Y值大于零
					// 即拉到刷新框高就提示重新下拉
					// 设置释放状态：开始Y值不动，触摸点Y值改变
					if (state == RELEASE) {
						setSelection(0);
						// The drag is divided by 3: with headerHeight 50, a 120 px drag gives 40,
						// under 50, so RELEASE drops back to PULL.
						if (((tempY - startY) / 3 < headerHeight)
								&& (tempY - startY > 0)) {
							state = PULL;
							updateHeaderState();
						} else if (tempY - startY <= 0) { // NONE
							state = NONE;
							updateHeaderState();
						}
					}

					if (state == PULL) {
						setSelection(0);
						// With headerHeight 50, a drag of 150 px or more arms the refresh.
						if ((tempY - startY) / 3 >= headerHeight) {
							state = RELEASE;
							isFlipped = true;
							updateHeaderState();
						} else if (tempY - startY <= 0) {
							state = NONE;
							updateHeaderState();
						}
					}

					// NONE状态下向下拉动则进入PULL状态
					if (state == NONE) {
						// A downward drag from the start point begins a pull.
						if (tempY - startY > 0) {
							state = PULL;
							updateHeaderState();
						}
					}

					if (state == PULL) {
						// With headerHeight 50 and a 60 px drag: -50 + 20 = -30, so 20 px of
						// header shows.
						headerLayout.setPadding(0, -1 * headerHeight
								+ (tempY - startY) / 3, 0, 0);
					}

					if (state == RELEASE) {
						// Past the threshold the padding turns positive: a 180 px drag gives 60 -
						// 50 = 10.
						headerLayout.setPadding(0,
								(tempY - startY) / 3 - headerHeight, 0, 0);
					}
				}
				break;
			}
		}
		// A lift after the list left the top still ends the gesture, so the next one records a new startY.
		if (event.getAction() == MotionEvent.ACTION_UP) {
			isTouching = false;
		}
		// Pull handling never consumes events, so ListView scrolling still runs underneath.
		return super.onTouchEvent(event);
	}

	public void setAdapter(AlarmAdapter adapter) {
		// Sets the last-updated label when data is attached.
		lastUpdatedView.setText("最近更新:" + new Date().toLocaleString());
		super.setAdapter(adapter);
	}


	public void setonRefreshListener(ListRefreshListener refreshListener) {
		this.refreshListener = refreshListener;
		// Treats the list as at the top, so pulls respond before the first onScroll.
		isAtTop = true;
	}

}
