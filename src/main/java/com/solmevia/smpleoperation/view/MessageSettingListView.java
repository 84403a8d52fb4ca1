/*
 * A ListView that adds two gestures on top of normal scrolling: a pull-down refresh header and a
 * left-swipe delete popup beside a row. dispatchTouchEvent sees each event first, records the down
 * point and the row under it, and flags a leftward horizontal swipe in isSliding. onTouchEvent
 * then runs the header state machine (NONE, PULL, RELEASE, REFRESHING) only while onScroll reports
 * the header row at the top. While a swipe is flagged, it shows the popup and consumes the event
 * instead of letting ListView scroll. REFRESHING is left only through onRefreshComplete, which the
 * owner calls after its refresh work.
 */
package com.solmevia.smpleoperation.view;

import android.content.Context;
import android.util.AttributeSet;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;
import android.widget.AbsListView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.solmevia.smpleoperation.R;
import com.solmevia.smpleoperation.adapter.MessageSettingAdapter;

import java.util.Date;

public class MessageSettingListView extends ListView implements
		AbsListView.OnScrollListener {

	private LayoutInflater inflater;

	private LinearLayout headerLayout;
	private TextView headerTipsView;
	private TextView lastUpdatedView;
	private ImageView arrowImage;
	private ProgressBar progressBar;
	/**
	 * Measured header height in pixels; a top padding of minus this value hides the header above
	 * the list.
	 */
	private int headerHeight;

	private RotateAnimation rotateUpAnimation;
	private RotateAnimation rotateDownAnimation;
	/**
	 * Y where the current pull began; every pull distance below is tempY minus this.
	 */
	private int startY;

	/**
	 * Header states; REFRESHING and OTHER both stop onTouchEvent from reacting to pulls.
	 */
	private final static int RELEASE = 0;
	private final static int PULL = 1;
	private final static int REFRESHING = 2;
	private final static int NONE = 3;
	private final static int OTHER = 4;

	private int state;

	/**
	 * Set on the PULL to RELEASE step so that the next return to PULL plays the arrow's
	 * rotate-down animation once.
	 */
	private boolean isFlipped;
	/**
	 * True once a start point for the current pull has been recorded; cleared on ACTION_UP.
	 */
	private boolean isTouching;

	private MessageListRefreshListener refreshListener;

	/**
	 * True while adapter position 0, the header row, is the first visible item; pull handling runs
	 * only then.
	 */
	private boolean isAtTop;

	// 设置delete按钮变量变量定义
	private LayoutInflater popupInflater;
	private int touchSlop; // MessageSettingListView的Item打开后临界值
	/**
	 * Row view under the last down point, or null when the point hit no row; the delete popup is
	 * placed against it.
	 */
	private View pressedView;
	// 手指按下点为（downX，downY）
	private int downX;
	private int downY;
	// 手指移动要跳转到的点为（moveX，moveY）
	private int moveX;
	private int moveY;
	// touchPosition是手指按下时所在的listItem位置。
	int touchPosition;
	// 判断MessageSettingListView的Item是否被打开
	private boolean isSliding;
	// 自定义的变量 PopupWindow deletePopup，代表删除按钮
	PopupWindow deletePopup;
	/**
	 * Popup size measured once at init, so the first swipe can already centre the popup on the
	 * row.
	 */
	private int popupHeight;
	private int popupWidth;
	private Button deleteButton;
	ItemTapListener delButtonListener;

	public MessageSettingListView(Context context) {
		super(context);
		initView(context);
	}

	public MessageSettingListView(Context context, AttributeSet attrs) {
		super(context, attrs);
		initView(context);
	}

	// 初始化控件
	private void initView(Context context) {
		// 初始化成员变量
		popupInflater = LayoutInflater.from(context);
		// Density-scaled distance a finger must travel before a move counts as a drag.
		touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
		// 加载删除按钮item
		final View view = popupInflater.inflate(R.layout.delete_btn, null);
		deleteButton = (Button) view.findViewById(R.id.id_item_btn);
		deletePopup = new PopupWindow(view, LayoutParams.WRAP_CONTENT,
				LayoutParams.WRAP_CONTENT);
		// Measuring the content unconstrained gives its natural size before the popup is ever
		// shown.
		deletePopup.getContentView().measure(
				MeasureSpec.UNSPECIFIED, MeasureSpec.UNSPECIFIED);
		popupHeight = deletePopup.getContentView().getMeasuredHeight();
		popupWidth = deletePopup.getContentView().getMeasuredWidth();
		// 加载下拉刷新界面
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
		// Hides the header by shifting it up its own height: with an 80 px header, padding -80
		// leaves nothing visible.
		headerLayout.setPadding(0, -1 * headerHeight, 0, 0);
		headerLayout.invalidate(); // invalidate（）是用来刷新View的，View的背景或内容发生改变时可以调用此方法

		// Passing false makes the header non-selectable; it still takes adapter position 0, which
		// onScroll relies on.
		addHeaderView(headerLayout, null, false);
		this.setOnScrollListener(this);

		// 箭头向上转动动画
		rotateUpAnimation = new RotateAnimation(0.0f, -180.0f,
				RotateAnimation.RELATIVE_TO_SELF, 0.5f,
				RotateAnimation.RELATIVE_TO_SELF, 0.5f);
		rotateUpAnimation.setInterpolator(new LinearInterpolator());
		rotateUpAnimation.setDuration(250l);
		// setFillAfter keeps the arrow at its final angle until the other animation or
		// clearAnimation resets it.
		rotateUpAnimation.setFillAfter(true);

		// 箭头向下转动动画
		rotateDownAnimation = new RotateAnimation(-180.0f, 0.0f,
				RotateAnimation.RELATIVE_TO_SELF, 0.5f,
				RotateAnimation.RELATIVE_TO_SELF, 0.5f);
		rotateDownAnimation.setInterpolator(new LinearInterpolator());
		rotateDownAnimation.setDuration(200l);
		rotateDownAnimation.setFillAfter(true);

		state = NONE;
		// isAtTop stays false until the first onScroll or setonRefreshListener call, so early
		// pulls are ignored.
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

		// The width spec comes from an unconstrained parent and only the measured height is read
		// afterwards.
		int childWidthSpec = ViewGroup.getChildMeasureSpec(0, 0, p.width);
		// MeasureSpec：测量规则的意思
		// UNSPECIFIED：不指定大小测量模式
		// EXACTLY：完全模式，精确,父视图要为子视图指定确切的大小
		// atMOST：完全模式，最大，父视图要为子视图指定一个最大的大小

		int height = p.height;
		// 获取childView的高
		int tempHeight;
		// A fixed positive layout height is measured exactly; WRAP_CONTENT or MATCH_PARENT
		// (negative constants) fall to unconstrained.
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
		// Sets visibility, text and animation for the current state; PULL and RELEASE leave the
		// padding to onTouchEvent, while REFRESHING pins the header fully open and NONE hides it
		// again.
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

			// Only a step back from RELEASE rotates the arrow down; coming from NONE the arrow is
			// already unrotated.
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
			// Resets the arrow image after REFRESHING hid it, ready for the next pull.
			arrowImage.setImageResource(R.drawable.arrow);
			headerTipsView.setText("下拉刷新");
			lastUpdatedView.setVisibility(View.VISIBLE);

			break;
		}
	}

	// 若刷新监听器不为空，则刷新事件按钮
	private void callRefresh() {
		if (refreshListener != null) {
			// With no listener set the header still enters REFRESHING and stays there until
			// onRefreshComplete.
			refreshListener.perform();
		}
	}

	// 移动item弹出菜单，如果打开则隐藏
	private void dismissPopup() {
		if (deletePopup != null && deletePopup.isShowing()) {
			deletePopup.dismiss();
		}
	}

	/**
	 * The only way out of REFRESHING; stamps the update time, then collapses the header.
	 */
	public void onRefreshComplete() {
		state = NONE;
		lastUpdatedView.setText("最近更新:" + new Date().toLocaleString());
		updateHeaderState();
	}

	@Override
	public boolean dispatchTouchEvent(MotionEvent ev) {
		Log.i("devlog======dispatchTouchEvent======", "dispatchTouchEvent");
		// Runs before onTouchEvent for each event, so downX, pressedView and isSliding are current
		// when onTouchEvent reads them.
		int pointX = (int) ev.getX();
		int pointY = (int) ev.getY();
		switch (ev.getAction()) {
		// 按下时若删除按钮已显示则隐藏，否则记录按下的item
		case MotionEvent.ACTION_DOWN:
			downX = pointX;
			downY = pointY;
			// A down while the popup is open only closes it; returning false declines the gesture,
			// so the rest of it is not delivered here either.
			if (deletePopup.isShowing()) {
				dismissPopup();
				return false;
			} else {

				// pointToPosition counts the header too; subtracting the first visible position
				// turns it into a child index, and a miss (INVALID_POSITION) gives a negative
				// index, for which getChildAt returns null.
				touchPosition = pointToPosition(downX, downY);
				pressedView = getChildAt(touchPosition
						- getFirstVisiblePosition());
			}
			break;

		case MotionEvent.ACTION_MOVE:
			moveX = pointX;
			moveY = pointY;
			// 判断滑动
			int deltaX = moveX - downX;
			int deltaY = moveY - downY;
			// Example with touchSlop 16: down (300,100), move (270,105) gives dx -30 and dy 5, so
			// the swipe counts; a rightward move never does.
			if (moveX < downX && Math.abs(deltaX) > touchSlop
					&& Math.abs(deltaY) < touchSlop) {
				Log.i("devlog====", "touchslop = " + touchSlop + " , dx = "
						+ deltaX + " , dy = " + deltaY);
				// Stays true until ACTION_UP reaches onTouchEvent.
				isSliding = true;
			}
			break;
		}
		return super.dispatchTouchEvent(ev);
	}

	@Override
	public void onScroll(AbsListView view, int firstVisibleItem,
			int visibleItemCount, int totalItemCount) {
		// Position 0 is the header, so this is true exactly when the list is scrolled to its top.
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
		Log.i("devlog======onTouchEvent======", "onTouchEvent");
		if (isAtTop) {
			switch (event.getAction()) {

			case MotionEvent.ACTION_DOWN:
				// Keeps the first recorded start point if one is already set for this gesture.
				if (!isTouching) {
					isTouching = true;
					startY = (int) event.getY();
				}
				break;

			case MotionEvent.ACTION_UP:
				// PULL is checked first and turns into NONE, so one lift can never move PULL on to
				// REFRESHING.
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
				int tempY = (int) event.getY();

				// 若没有触摸事件发生，则记录当前Y值，设置滑动距离标志
				if (!isTouching) {
					// A move can arrive with no start point recorded, for example when the list
					// reached the top mid-gesture; that move becomes the start.
					isTouching = true;
					startY = tempY;
				}

				// 若不是正在刷新状态且触摸事件已经发生、且状态不是另外状态，则进行滑动相关操作
				if (state != REFRESHING && isTouching && state != OTHER) {

					// 释放状态，当前触摸点Y值-开始Y值<刷新按钮框高，且当前触摸点Y值-开始Y值大于零
					// 即拉到刷新框高就提示重新下拉
					// 设置释放状态：开始Y值不动，触摸点Y值改变
					if (state == RELEASE) {
						// Pins the list to its first item while the header is being pulled.
						setSelection(0);
						// Pull distance is damped by a factor of 3 with integer division: with
						// headerHeight 60, a drag of 150 px (50) stays under the threshold and
						// goes back to PULL.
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
						// With headerHeight 60, a drag of 180 px or more (180 / 3 = 60) arms the
						// refresh.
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
						// Any downward drag from NONE starts a pull; the padding below is then set
						// on the same move.
						if (tempY - startY > 0) {
							state = PULL;
							updateHeaderState();
						}
					}

					if (state == PULL) {
						// Example with headerHeight 60 and a drag of 90 px: -60 + 30 = -30, so
						// half the header shows.
						headerLayout.setPadding(0, -1 * headerHeight
								+ (tempY - startY) / 3, 0, 0);
					}

					if (state == RELEASE) {
						// Same formula as PULL; a 210 px drag gives 70 - 60 = 10, a 10 px gap
						// above the header.
						headerLayout.setPadding(0,
								(tempY - startY) / 3 - headerHeight, 0, 0);
					}
				}
				break;
			}
		}
		// =======设置delete按钮功能=========
		boolean result = true; // 滑动删除时默认消费事件
		final int action = event.getAction();

		if (isSliding) {
			switch (action) {
			case MotionEvent.ACTION_MOVE:
				// 都计算出的坐标位置
				final int[] pressedViewCoords = new int[2];

				// The popup is positioned on each move of the swipe, provided the down point hit a
				// row.
				if (pressedView != null) {
					// 点击的坐标
					pressedView.getLocationOnScreen(pressedViewCoords);

					// 设置Popupwindow的属性
					deletePopup
							.setAnimationStyle(R.style.popwindow_delete_btn_anim_style);
					// x is the row's right edge; y centres the popup on the row: a row at top 400
					// with height 120 and a 60 px popup gives 400 + 60 - 30 = 430.
					deletePopup.update();
					// 显示Popupwindow，设置要依附的View，以及x，y轴的偏移
					deletePopup.showAtLocation(pressedView, Gravity.TOP + Gravity.LEFT,
							pressedViewCoords[0] + pressedView.getWidth(),
							pressedViewCoords[1] + pressedView.getHeight() / 2
									- popupHeight / 2);
					// 设置按钮的点击事件
					deleteButton.setOnClickListener(new DeleteClickListener(
							this));
				}
				break;
			case MotionEvent.ACTION_UP:
				// The swipe ends here, but the popup stays open until the next down closes it in
				// dispatchTouchEvent.
				isSliding = false;
				break;
			}
		} else {
			// The pull handling above falls through to here, so ListView still receives those
			// events.
			result = super.onTouchEvent(event);
		}
		return result;
	}

	public void setAdapter(MessageSettingAdapter adapter) {
		// Stamps the last-updated time when data is first attached.
		lastUpdatedView.setText("最近更新:" + new Date().toLocaleString());
		super.setAdapter(adapter);
	}

	// 设置delete按钮接口 回调
	public void setDelButtonClickListener(ItemTapListener itemDelButtonListener) {
		delButtonListener = itemDelButtonListener;
	}

	/**
	 * Marks the list as at the top so that pulls work before any onScroll callback arrives.
	 */
	public void setonRefreshListener(MessageListRefreshListener refreshListener) {
		this.refreshListener = refreshListener;
		isAtTop = true;
	}
}
