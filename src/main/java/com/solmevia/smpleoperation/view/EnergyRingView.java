/*
 * Draws three concentric progress rings, a total-cost caption in the middle, and a leader line
 * from each arc's end to a caller-given x. setValues parses the numbers and setLineEnds stores
 * line end points. onDraw then sizes everything from the display, paints the outer, middle and
 * inner rings in turn, and draws the text and leader lines last. Each ring is a filled background
 * circle, a stroked arc covering value/max of a full turn, and a blue disc inside it. That disc
 * shows as a ringGap-wide separator around the next smaller ring.
 */
package com.solmevia.smpleoperation.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;

public class EnergyRingView extends View {

	/**
	 * These defaults are replaced on every onDraw by sizes derived from the display.
	 */
	private float centerX = 180;
	private float centerY = 180;
	private float ringStrokeWidth = 20f;
	private float ringRadius = 150f;
	private float ringSpacing = 5f;
	private String themeColor = "075caf";
	/**
	 * Leader-line end points from setLineEnds; onDraw takes each line's end x from here and its
	 * end y from a display fraction.
	 */
	public float line1EndX,line1EndY,line2EndX,line2EndY,line3EndX,line3EndY;
	/**
	 * Arcs start at 90 degrees, which on an Android canvas points straight down, and sweep
	 * clockwise. ringGap is the pixel spacing between rings.
	 */
	private int startAngle = 90, ringGap = 5;
	/**
	 * Parsed by setValues; each value is drawn as value/max of a turn. All of them stay 0 until
	 * setValues runs.
	 */
	private int innerValue, innerMax, middleValue, middleMax, outerValue, outerMax, totalCost;
	private float screenWidth;
	private float screenHeight;
	
	public EnergyRingView(Context context) {
		super(context);
	}

	/**
	 * Uses float division, so 50 of 200 gives 90 degrees rather than 0. A max of 0 gives an
	 * infinite or NaN sweep.
	 */
	private float toSweepAngle(float value, float max) {
		return (value / max) * 360;
	}

	/**
	 * x of the point at startAngle + sweep on a circle of this radius around the centre,
	 * converting degrees with 3.14/180. A sweep of 90 gives angle 180, where cos is near -1, so x
	 * is near centerX - radius.
	 */
	private float pointX(float radius, float sweep) {
		float angle = startAngle + sweep;
		return (float) (radius * Math.cos(angle * 3.14 / 180)) + centerX;
	}

	/**
	 * Canvas y grows downward, so the point turns clockwise like drawArc. A sweep of 0 gives
	 * sin(90°), near 1, which is the bottom of the circle.
	 */
	private float pointY(float radius, float sweep) {
		float angle = startAngle + sweep;
		return (float) (radius * Math.sin(angle * 3.14 / 180)) + centerY;
	}
	/**
	 * Stores each y 115 px higher than given and does not request a redraw.
	 */
	public void setLineEnds( float line1EndX, float line1EndY, float line2EndX, float line2EndY, float line3EndX, float line3EndY) {
		this.line1EndX=line1EndX;
		this.line1EndY=line1EndY-115;
		this.line2EndX=line2EndX;
		this.line2EndY=line2EndY-115;
		this.line3EndX=line3EndX;
		this.line3EndY=line3EndY-115;

	}
	/**
	 * Integer.parseInt throws NumberFormatException for null or non-integer text. Fields assigned
	 * before the failing one keep their new values.
	 */
	public void setValues( String totalCost, String innerValue, String innerMax, String middleValue, String middleMax, String outerValue, String outerMax) {
		this.totalCost = Integer.parseInt(totalCost);
		this.innerValue=Integer.parseInt(innerValue);
		this.innerMax=Integer.parseInt(innerMax);
		this.middleValue=Integer.parseInt(middleValue);
		this.middleMax=Integer.parseInt(middleMax);
		this.outerValue=Integer.parseInt(outerValue);
		this.outerMax=Integer.parseInt(outerMax);

	}
	@Override
	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);
		WindowManager wm = (WindowManager) getContext().getSystemService(Context.WINDOW_SERVICE);
		screenWidth = wm.getDefaultDisplay().getWidth();
		screenHeight = wm.getDefaultDisplay().getHeight();
		// On a 1080 by 1920 display: centre (359, 360), stroke 39 and outer radius 299. That makes
		// the middle radius 299 - 39 - 5 = 255 and the inner radius 211.
		centerX=(int) (0.3333*screenWidth);
		centerY=(int) (0.1875*screenHeight);
		ringStrokeWidth=(int) (0.037*screenWidth);
		ringRadius=(int) (0.2777*screenWidth);
		Log.i("lee==========",screenWidth+"===="+screenHeight);
		Paint paint = new Paint();
		
		// 画外圆背景
		paint.setColor(Color.rgb(91, 190, 185));
		paint.setAntiAlias(true);// 消除锯齿
		canvas.drawCircle(centerX, centerY, ringRadius, paint);

		// 画外环进度弧
		paint.setColor(Color.rgb(80, 123, 165));
		paint.setStyle(Paint.Style.STROKE);
		paint.setStrokeWidth(ringStrokeWidth);
		// The bounds are inset by half the stroke so the stroked arc stays inside the background
		// circle's edge.
		RectF oval = new RectF(centerX - ringRadius + ringStrokeWidth / 2, centerY - ringRadius + ringStrokeWidth / 2, centerX + ringRadius - ringStrokeWidth / 2, centerY + ringRadius - ringStrokeWidth / 2);
		canvas.drawArc(oval, startAngle, toSweepAngle(outerValue, outerMax), false, paint);

		paint.setColor(Color.rgb(8, 92, 182));
		paint.setStrokeWidth(ringGap);
		paint.setStyle(Paint.Style.FILL);
		paint.setAntiAlias(true);// 消除锯齿
		// Filled disc inside the outer arc. The middle background is ringGap smaller, so a
		// ringGap-wide band of this colour separates the two rings.
		canvas.drawCircle(centerX, centerY, ringRadius - ringStrokeWidth, paint);

		// 画中圆背景
		float middleRadius = ringRadius - ringStrokeWidth - ringGap;
		paint.setColor(Color.rgb(26, 151, 197));
		paint.setAntiAlias(true);
		paint.setStrokeWidth(ringStrokeWidth);
		canvas.drawCircle(centerX, centerY, middleRadius, paint);

		// 画中环进度弧
		paint.setColor(Color.rgb(54, 97, 139));
		paint.setStyle(Paint.Style.STROKE);
		paint.setStrokeWidth(ringStrokeWidth);
		oval = new RectF(centerX - middleRadius + ringStrokeWidth / 2, centerY - middleRadius + ringStrokeWidth / 2, centerX + middleRadius - ringStrokeWidth / 2, centerY + middleRadius - ringStrokeWidth / 2);
		canvas.drawArc(oval, startAngle, toSweepAngle(middleValue, middleMax), false, paint);

		paint.setColor(Color.rgb(8, 92, 182));
		paint.setStrokeWidth(ringGap);
		paint.setStyle(Paint.Style.FILL);
		paint.setAntiAlias(true);// 消除锯齿
		canvas.drawCircle(centerX, centerY, middleRadius - ringStrokeWidth, paint);

		// 画内圈圆背景
		float innerRadius = middleRadius - ringStrokeWidth - ringGap;
		paint.setColor(Color.rgb(92, 164, 186));
		paint.setAntiAlias(true);
		paint.setStrokeWidth(ringStrokeWidth);
		canvas.drawCircle(centerX, centerY, innerRadius, paint);

		// 画内圈进度弧
		paint.setColor(Color.rgb(29, 71, 113));
		paint.setStyle(Paint.Style.STROKE);
		paint.setStrokeWidth(ringStrokeWidth);
		oval = new RectF(centerX - innerRadius + ringStrokeWidth / 2, centerY - innerRadius + ringStrokeWidth / 2, centerX + innerRadius - ringStrokeWidth / 2, centerY + innerRadius - ringStrokeWidth / 2);
		canvas.drawArc(oval, startAngle, toSweepAngle(innerValue, innerMax), false, paint);

		paint.setColor(Color.rgb(8, 92, 182));
		paint.setStrokeWidth(ringGap);
		paint.setStyle(Paint.Style.FILL);
		paint.setAntiAlias(true);// 消除锯齿
		canvas.drawCircle(centerX, centerY, innerRadius - ringStrokeWidth, paint);

		// 显示能源总费用
		paint.setColor(Color.rgb(255, 255, 255));
		// Text scales with the display width against 540 px, e.g. 26 px for the total on a 320 px
		// display.
		paint.setTextSize((int) (45.36 * (screenWidth/540)));
		paint.setTextAlign(Paint.Align.LEFT);
		// The total sits above the centre by half of 53.28 * 0.75 * (w/540), and the caption sits
		// the same distance below. At width 1080 that is 79 / 2 = 39 px each way, using integer
		// division.
		canvas.drawText("Y"+totalCost, centerX-(int) (0.1028 * screenWidth), centerY - (int) (53.28 * 0.75 * (screenWidth/540)) / 2, paint);
		paint.setTextSize((int) (36 * 0.75 * (screenWidth/540)));
		canvas.drawText("[能源总费用]", centerX-(int) (0.1298 * screenWidth), centerY + (int) (53.28 * 0.75 * (screenWidth/540)) / 2, paint);

		// 画折线
		float threadLength=40;
		threadLength=ringRadius-4*ringStrokeWidth-threadLength;

		paint.setColor(Color.rgb(18, 113, 135));
		paint.setStrokeWidth(2);
		// Each leader line starts where its arc ends, on that ring's outer radius, and ends at
		// (lineNEndX, a fixed fraction of the display height).
		canvas.drawLine(pointX(innerRadius, toSweepAngle(innerValue, innerMax)), pointY(innerRadius, toSweepAngle(innerValue, innerMax)), line1EndX ,(int) (0.0541 * screenHeight), paint);
		
		paint.setColor(Color.rgb(18, 113, 135));
		paint.setStrokeWidth(2);
		canvas.drawLine(pointX(ringRadius, toSweepAngle(outerValue, outerMax)), pointY(ringRadius, toSweepAngle(outerValue, outerMax)), line3EndX ,(int) (0.2229 * screenHeight), paint);
		
		paint.setColor(Color.rgb(33, 110, 154));
		paint.setStrokeWidth(2);
		canvas.drawLine(pointX(middleRadius, toSweepAngle(middleValue, middleMax)), pointY(middleRadius, toSweepAngle(middleValue, middleMax)), line2EndX ,(int) (0.139 * screenHeight), paint);
	
	}
}
