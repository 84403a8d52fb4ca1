/*
 * Shows a column of numbers from a NumericWheelAdapter, with the current item centred in a tinted
 * band and up to two neighbours above and below it. A vertical drag adds pixels to offset. Each
 * whole item height crossed moves currentItem by one through setCurrentItem, which clamps the
 * index and tells the registered listeners. On release, the leftover offset is rounded to the
 * nearest item and cleared. onDraw reads currentItem and offset on every pass, so each change is
 * followed by invalidate.
 */
package com.solmevia.smpleoperation.widget.timepicker;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

/** A vertical wheel of items: the current one sits in the middle band, a drag turns the wheel. */
public class WheelView extends View {
	private static final int VISIBLE_ITEMS = 5;
	private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
	private final Paint bandPaint = new Paint();
	private final List<OnWheelChangedListener> changingListeners = new ArrayList<OnWheelChangedListener>();
	private NumericWheelAdapter adapter;
	private int currentItem;
	private float lastY;
	private float offset;

	public WheelView(Context context) {
		this(context, null);
	}

	public WheelView(Context context, AttributeSet attrs) {
		super(context, attrs);
		// Text size in pixels follows the user's font scale, and the item height is twice this
		// size. At scaledDensity 2 the size is 36 px and each row is 72 px.
		textPaint.setTextSize(18 * getResources().getDisplayMetrics().scaledDensity);
		textPaint.setTextAlign(Paint.Align.CENTER);
		textPaint.setColor(0xFF212121);
		bandPaint.setColor(0xFFBBDEFB);
	}

	public void setAdapter(NumericWheelAdapter adapter) {
		this.adapter = adapter;
		// Pulls the current item back inside a shorter adapter. For an empty adapter,
		// setCurrentItem returns early and currentItem keeps its old value.
		if (currentItem >= adapter.getItemsCount()) {
			setCurrentItem(adapter.getItemsCount() - 1);
		}
		invalidate();
	}

	public int getCurrentItem() {
		return currentItem;
	}

	public void setCurrentItem(int index) {
		if (adapter == null || adapter.getItemsCount() == 0) {
			return;
		}
		// Clamps into 0..count-1, so a drag past either end stops at the first or last item.
		// Listeners fire only on a real change, and they receive the old and the new index.
		index = Math.max(0, Math.min(index, adapter.getItemsCount() - 1));
		if (index != currentItem) {
			int old = currentItem;
			currentItem = index;
			for (OnWheelChangedListener listener : changingListeners) {
				listener.onChanged(this, old, currentItem);
			}
			invalidate();
		}
	}

	public void addChangingListener(OnWheelChangedListener listener) {
		changingListeners.add(listener);
	}

	private int itemHeight() {
		return (int) (textPaint.getTextSize() * 2);
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		int width = getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec);
		// Asks for five rows of height unless the parent's spec limits it. With 72 px rows that is
		// 360 px.
		setMeasuredDimension(width, resolveSize(itemHeight() * VISIBLE_ITEMS, heightMeasureSpec));
	}

	@Override
	protected void onDraw(Canvas canvas) {
		int h = itemHeight();
		int middle = getHeight() / 2;
		// The band is drawn before the adapter check, so a wheel with no adapter still shows it.
		canvas.drawRect(0, middle - h / 2, getWidth(), middle + h / 2, bandPaint);
		if (adapter == null) {
			return;
		}
		// i runs from -2 to 2. getItem returns null outside its range, so rows past either end are
		// left blank.
		for (int i = -VISIBLE_ITEMS / 2; i <= VISIBLE_ITEMS / 2; i++) {
			String text = adapter.getItem(currentItem + i);
			if (text != null) {
				// Subtracting half of descent plus ascent (ascent is negative) centres the glyphs
				// on the row's midline, which is then shifted by the drag offset.
				float baseline = middle + i * h + offset - (textPaint.descent() + textPaint.ascent()) / 2;
				canvas.drawText(text, getWidth() / 2f, baseline, textPaint);
			}
		}
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		switch (event.getAction()) {
		case MotionEvent.ACTION_DOWN:
			lastY = event.getY();
			// Keeps a scrolling parent from taking over the drag. Returning true keeps the later
			// MOVE and UP events coming to this view.
			getParent().requestDisallowInterceptTouchEvent(true);
			return true;
		case MotionEvent.ACTION_MOVE:
			offset += event.getY() - lastY;
			lastY = event.getY();
			// Counts the whole rows crossed so far. With 72 px rows, a 150 px drag down gives
			// steps 2, moves the wheel two items back and leaves offset at 6.
			int steps = (int) (offset / itemHeight());
			if (steps != 0) {
				// Dragging down brings the earlier items into the middle.
				setCurrentItem(currentItem - steps);
				offset -= steps * itemHeight();
			}
			invalidate();
			return true;
		case MotionEvent.ACTION_UP:
		case MotionEvent.ACTION_CANCEL:
			// The remainder snaps to the nearest row. An offset of 40 out of 72 rounds to one
			// item, 30 rounds to none, and -40 moves one item forward.
			setCurrentItem(currentItem - Math.round(offset / itemHeight()));
			offset = 0;
			invalidate();
			return true;
		default:
			return super.onTouchEvent(event);
		}
	}
}
