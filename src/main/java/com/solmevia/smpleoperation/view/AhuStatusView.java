/*
 * Draws a unit status overlay whose content depends on a stage string: "firist" paints alarm boxes
 * and readings, "two" paints four red lines from the left edge, and any other stage paints
 * nothing. Callers set orientation and stage through setOrientationAndStage or setStatusValues,
 * and onDraw reads them, so one of those calls must come before the first draw. Every position is
 * a fraction of the display width and height reported by WindowManager. "p" chooses one set of
 * fractions and any other orientation the second. Flag values show their alarm only when they
 * equal "1".
 */
package com.solmevia.smpleoperation.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;

public class AhuStatusView extends View {
	
	/**
	 * Layout key: "p" picks the first set of fractions, and any other non-null value picks the
	 * second.
	 */
	private String orientation;
	/**
	 * Display size in pixels, refreshed at the start of each onDraw and read by both drawing
	 * methods.
	 */
	private float screenWidth;
	private float screenHeight;
	/**
	 * Chooses what onDraw paints; it must be non-null before drawing because onDraw calls equals
	 * on it.
	 */
	private String drawStage;
	/**
	 * Scratch anchor for the current box or text; each block writes both before using them, so
	 * nothing carries over between blocks.
	 */
	private int drawX,drawY; 

	/**
	 * End points of the line drawTrendLines is about to draw, overwritten for each of its four
	 * lines.
	 */
	private int startX,stopX;
	private int startY,stopY;
	private String themeColor = "075caf";
	
	/**
	 * Readings (return temperature and humidity, humidify value, valve opening) are drawn as text.
	 * The other values are flags where only "1" draws an alarm box, so the "0" defaults mean no
	 * alarms until they are set.
	 */
	private String returnTemp="0";
	private String returnHumidity="0";
	private String fanStatus="0";
	private String emergencyStop="0";
	private String humidifyValue="0";
	private String primaryFilter="0";
	private String mediumFilter="0";
	private String highEfficiencyFilter="0";
	private String highTempAlarm="0";
	private String valveOpening="0";
	
	public AhuStatusView(Context context) {
		super(context);

	}
	
	/**
	 * Only sets layout mode and stage; the status strings keep their earlier values, which start
	 * as "0".
	 */
	public void setOrientationAndStage( String orientationString,String stage) {
		orientation = orientationString;
		drawStage = stage;
	}

	/**
	 * Replaces every displayed value at once without calling invalidate, so the new values appear
	 * on the next draw. A null flag or orientation would throw in drawAlarmLabels, which calls
	 * equals on each.
	 */
	public void setStatusValues(String orientationString,String stage,String ReturnTemp,String ReturnHumidity,String FanStatus,String EmergencyStop,String HumidifyValue,String PrimaryFilter,
			String MediumFilter,String HighEfficiencyFilter,String HighTempAlarm,String ValveOpening) {
		orientation = orientationString;
		drawStage = stage;
		returnTemp = ReturnTemp;
		returnHumidity = ReturnHumidity;
		fanStatus = FanStatus;
		emergencyStop = EmergencyStop;
		humidifyValue = HumidifyValue;
		primaryFilter = PrimaryFilter;
		mediumFilter = MediumFilter;
		highEfficiencyFilter = HighEfficiencyFilter;
		highTempAlarm = HighTempAlarm;
		valveOpening = ValveOpening;
		
	}
	
	@Override
	protected void onDraw(Canvas canvas) {
	super.onDraw(canvas);
	WindowManager wm = (WindowManager) getContext().getSystemService(Context.WINDOW_SERVICE);
	// The base is the whole display rather than this view's own size, so every fraction is
	// measured against the display.
	screenWidth = wm.getDefaultDisplay().getWidth();
	screenHeight = wm.getDefaultDisplay().getHeight();
	Log.i("lee====mWidth==",screenWidth+"-=-=-mHeight=-="+screenHeight);

	// Exact string compare: "firist" draws the alarm layer, "two" draws the lines, and other
	// stages leave the canvas as super.onDraw left it.
	if (drawStage.equals("firist")) {
		drawAlarmLabels(canvas);
	}else if (drawStage.equals("two")) {
		drawTrendLines(canvas);
	}
}
	//告警标识画布
	private void drawAlarmLabels(Canvas canvas) {
		
		
	// This red stroke paint draws both the alarm boxes and their captions, so the captions come
	// out as red outlined text.
	Paint paint = new Paint();

	paint.setColor(Color.RED);
	paint.setStyle(Paint.Style.STROKE);
	
	// The size scales with the width: a 1080-wide screen gives 20 * 1080/540 = 40.
	paint.setTextSize((int) (20 * screenWidth/540));
	paint.setTextAlign(Paint.Align.LEFT);
	// Yellow filled paint for readings. Its size drops to 15/540 of the width before the humidify
	// and valve lines and stays there for the rest of the call.
	Paint textPaint = new Paint();
	textPaint.setColor(Color.YELLOW);
	textPaint.setStyle(Paint.Style.FILL_AND_STROKE);
	textPaint.setTextSize((int) (20 * screenWidth/540));
	textPaint.setTextAlign(Paint.Align.LEFT);
	
	//初效过滤
	if (primaryFilter.equals("1")) {
		// On a 1080 by 1920 portrait display: drawX = 118 and drawY = 276. The box spans 102 to
		// 218 across and 276 to 429 down, and the caption baseline starts at (27, 475).
		if (orientation.equals("p")) {
			drawX = (int) (0.11 * screenWidth);
			drawY = (int) (0.144 * screenHeight);
			canvas.drawRect(new Rect(drawX - (int) (0.015 * screenWidth), drawY, drawX + (int) (0.093 * screenWidth), drawY + (int) (0.08 * screenHeight)), paint);
			canvas.drawText("初效滤网", drawX - (int) (0.085 * screenWidth), drawY + (int) (0.104 * screenHeight), paint);
		} else {
			drawX = (int) (0.12 * screenWidth);
			drawY = (int) (0.450 * screenHeight);
			canvas.drawRect(new Rect(drawX - (int) (0.0104 * screenWidth), drawY, drawX + (int) (0.052 * screenWidth), drawY + (int) (0.185 * screenHeight)), paint);
			canvas.drawText("初效滤网", drawX - (int) (0.017 * screenWidth), drawY + (int) (0.232 * screenHeight), paint);
		}
		Log.i("lee====mRectLeft==",drawX+"-=-=-mRectTop=-="+drawY+"-----"+orientation);
	}
	
	//回风温度
			if (orientation.equals("p")) {
				drawX = (int) (0.19 * screenWidth);
				drawY = (int) (0.088 * screenHeight);
				canvas.drawRect(new Rect(drawX - (int) (0.015 * screenWidth),drawY,drawX + (int) (0.090 * screenWidth),drawY + (int) (0.08 * screenHeight)), paint);
				canvas.drawText("回风温度:"+returnTemp, drawX - (int) (0.025 * screenWidth), drawY - (int) (0.036 * screenHeight), textPaint);
				canvas.drawText("回风湿度:"+returnHumidity, drawX - (int) (0.025 * screenWidth), drawY - (int) (0.009 * screenHeight), textPaint);
			} else {
				drawX = (int) (0.21 * screenWidth);
				drawY = (int) (0.25 * screenHeight);
				canvas.drawRect(new Rect(drawX - (int) (0.0106 * screenWidth), drawY, drawX + (int) (0.048 * screenWidth), drawY + (int) (0.185 * screenHeight)), paint);
				canvas.drawText("回风温度:"+returnTemp, drawX - (int) (0.011 * screenWidth), drawY - (int) (0.085 * screenHeight), textPaint);
				canvas.drawText("回风湿度:"+returnHumidity, drawX - (int) (0.011 * screenWidth), drawY - (int) (0.02 * screenHeight), textPaint);
			}
			Log.i("lee====mRectLeft==",drawX+"-=-=-mRectTop=-="+drawY+"-----"+orientation);
		
	//急停
			if (emergencyStop.equals("1")) {
				if (orientation.equals("p")) {
					drawX = (int) (0.245 * screenWidth);
					drawY = (int) (0.19 * screenHeight);
					canvas.drawRect(new Rect(drawX - (int) (0.01 * screenWidth),drawY,drawX + (int) (0.051 * screenWidth),drawY + (int) (0.06 * screenHeight)), paint);
					canvas.drawText("急停报警", drawX - (int) (0.025 * screenWidth), drawY + (int) (0.08 * screenHeight), paint);
				} else {
					drawX = (int) (0.255 * screenWidth);
					drawY = (int) (0.6 * screenHeight);
					canvas.drawRect(new Rect(drawX - (int) (0.0112 * screenWidth), drawY, drawX + (int) (0.029 * screenWidth), drawY + (int) (0.095 * screenHeight)), paint);	
					canvas.drawText("急停报警", drawX - (int) (0.013 * screenWidth), drawY + (int) (0.142 * screenHeight), paint);
				}
				Log.i("lee==急==mRectLeft==",drawX+"-=-=-mRectTop=-="+drawY+"-----"+orientation);
			}
			
	//风机状态
	if (fanStatus.equals("1")) {
		if (orientation.equals("p")) {
			drawX = (int) (0.35 * screenWidth);
			drawY = (int) (0.15 * screenHeight);
			canvas.drawRect(new Rect(drawX - (int) (0.023 * screenWidth),drawY,drawX + (int) (0.074 * screenWidth),drawY + (int) (0.075 * screenHeight)), paint);
			canvas.drawText("风机状态", drawX - (int) (0.045 * screenWidth), drawY + (int) (0.095 * screenHeight), paint);
		} else {
			drawX = (int) (0.36 * screenWidth);
			drawY = (int) (0.450 * screenHeight);
			canvas.drawRect(new Rect(drawX - (int) (0.0225 * screenWidth), drawY, drawX + (int) (0.075 * screenWidth), drawY + (int) (0.185 * screenHeight)), paint);
			canvas.drawText("风机状态", drawX - (int) (0.042 * screenWidth), drawY + (int) (0.227 * screenHeight), paint);
		}
		Log.i("lee==风==mRectLeft==",drawX+"-=-=-mRectTop=-="+drawY+"-----"+orientation);
	}
	
	//中效过滤
		if (mediumFilter.equals("1")) {
			if (orientation.equals("p")) {
				drawX = (int) (0.47 * screenWidth);
				drawY = (int) (0.15 * screenHeight);
				canvas.drawRect(new Rect(drawX - (int) (0.017 * screenWidth), drawY, drawX + (int) (0.034 * screenWidth), drawY + (int) (0.075 * screenHeight)), paint);
				canvas.drawText("中效滤网", drawX - (int) (0.055 * screenWidth), drawY - (int) (0.015 * screenHeight), paint);
			} else {
				drawX = (int) (0.46 * screenWidth);
				drawY = (int) (0.440 * screenHeight);
				canvas.drawRect(new Rect(drawX - (int) (0.02 * screenWidth), drawY, drawX + (int) (0.04 * screenWidth), drawY + (int) (0.195 * screenHeight)), paint);
				canvas.drawText("中效滤网", drawX - (int) (0.052 * screenWidth), drawY - (int) (0.025 * screenHeight), paint);
			}
			Log.i("lee==中效滤网==mRectLeft==",drawX+"-=-=-mRectTop=-="+drawY+"-----"+orientation);
		}
		
	//高温报警
		if (highTempAlarm.equals("1")) {
			if (orientation.equals("p")) {
				drawX = (int) (0.612 * screenWidth);
				drawY = (int) (0.212 * screenHeight);
				canvas.drawRect(new Rect(drawX - (int) (0.017 * screenWidth), drawY, drawX + (int) (0.034 * screenWidth), drawY + (int) (0.035 * screenHeight)), paint);
				canvas.drawText("高温报警", drawX - (int) (0.055 * screenWidth), drawY + (int) (0.06 * screenHeight), paint);
			} else {
				drawX = (int) (0.61 * screenWidth);
				drawY = (int) (0.615 * screenHeight);
				canvas.drawRect(new Rect(drawX - (int) (0.02 * screenWidth), drawY, drawX + (int) (0.03 * screenWidth), drawY + (int) (0.09 * screenHeight)), paint);
				canvas.drawText("高温报警", drawX - (int) (0.052 * screenWidth), drawY + (int) (0.145 * screenHeight), paint);
			}
			Log.i("lee==高温报警==mRectLeft==",drawX+"-=-=-mRectTop=-="+drawY+"-----"+orientation);
		}
		
	//高效过滤
		if (highEfficiencyFilter.equals("1")) {
			if (orientation.equals("p")) {
				drawX = (int) (0.80 * screenWidth);
				drawY = (int) (0.15 * screenHeight);
				canvas.drawRect(new Rect(drawX - (int) (0.017 * screenWidth), drawY, drawX + (int) (0.034 * screenWidth), drawY + (int) (0.06 * screenHeight)), paint);
				canvas.drawText("高效滤网", drawX + (int) (0.034 * screenWidth), drawY - (int) (0.005 * screenHeight), paint);
			} else {
				drawX = (int) (0.80 * screenWidth);
				drawY = (int) (0.440 * screenHeight);
				canvas.drawRect(new Rect(drawX - (int) (0.02 * screenWidth), drawY, drawX + (int) (0.04 * screenWidth), drawY + (int) (0.18 * screenHeight)), paint);
				canvas.drawText("高效滤网", drawX + (int) (0.04 * screenWidth), drawY - (int) (0.005 * screenHeight), paint);
			}
			Log.i("lee==高效滤网==mRectLeft==",drawX+"-=-=-mRectTop=-="+drawY+"-----"+orientation);
		}
	//加湿阀位
				if (orientation.equals("p")) {
					drawX = (int) (0.65 * screenWidth);
					drawY = (int) (0.15 * screenHeight);	
					textPaint.setTextSize((int) (15 * screenWidth/540));
					canvas.drawText("加湿:"+humidifyValue, drawX , drawY, textPaint);
				} else {
					drawX = (int) (0.65 * screenWidth);
					drawY = (int) (0.44 * screenHeight);
					textPaint.setTextSize((int) (15 * screenWidth/540));
					canvas.drawText("加湿:"+humidifyValue,  drawX , drawY, textPaint);
					
				}
				
	//水阀
				if (orientation.equals("p")) {
					drawX = (int) (0.652 * screenWidth);
					drawY = (int) (0.23 * screenHeight);	
					textPaint.setTextSize((int) (15 * screenWidth/540));
					canvas.drawText("水阀开度:"+valveOpening, drawX , drawY, textPaint);
				} else {
					drawX = (int)(0.672 * screenWidth);
					drawY = (int)(0.65 * screenHeight);
					textPaint.setTextSize((int) (15 * screenWidth/540));
					canvas.drawText("水阀开度:"+valveOpening,  drawX , drawY, textPaint);
					
				}
			
		}

	//趋势线画布
	private void drawTrendLines(Canvas canvas) {
	Paint paint = new Paint();

	paint.setColor(Color.RED);
	paint.setStyle(Paint.Style.STROKE);
	
	paint.setTextSize(2);
	
	// Each of the four lines starts at x = 0. On a 1080 by 1920 portrait display the first runs
	// from (0, 132) to (86, 178).
	if (orientation.equals("p")) {
		startX = 0;
		startY = (int) (0.069 * screenHeight);
		stopX = (int) (0.08* screenWidth);
		stopY = (int) (0.093 * screenHeight);
	} else {
		startX = 0;
		startY = (int) (0.238 * screenHeight);
		stopX = (int) (0.08* screenWidth);
		stopY = (int) (0.274 * screenHeight);
	}
	canvas.drawLine(startX, startY, stopX, stopY, paint);
	
  Log.i("lee======1=====",startX+"=="+"mStartLineXTop"+"==="+startY+"==mEndLineXLeft==="+stopX);

  if (orientation.equals("p")) {
		startX = 0;
		startY = (int) (0.136 * screenHeight);
		stopX = (int) (0.081* screenWidth);
		stopY = (int) (0.126 * screenHeight);
	} else {
		startX = 0;
		startY = (int) (0.36 * screenHeight);
		stopX = (int) (0.081* screenWidth);
		stopY = (int) (0.37 * screenHeight);
	}	
  canvas.drawLine(startX, startY, stopX, stopY, paint);
  
  Log.i("lee======2=====",startX+"=="+"mStartLineXTop"+"==="+startY+"==mEndLineXLeft==="+stopX);

  if (orientation.equals("p")) {
		
		startX = 0;
		startY = (int) (0.188 * screenHeight);
		stopX = (int) (0.14* screenWidth);
		stopY = (int) (0.204 * screenHeight);
	} else {
		startX = 0;
		startY = (int) (0.57 * screenHeight);
		stopX = (int) (0.14* screenWidth);
		stopY = (int) (0.600 * screenHeight);
	}
  canvas.drawLine(startX, startY, stopX, stopY, paint);
  Log.i("lee=====3======",startX+"=="+"mStartLineXTop"+"==="+startY+"==mEndLineXLeft==="+stopX);

  // The fourth line slopes upward, since its end y is smaller than its start y in both layouts.
  if (orientation.equals("p")) {
		startX = 0;
		startY = (int) (0.246 * screenHeight);
		stopX = (int) (0.16* screenWidth);
		stopY = (int) (0.216 * screenHeight);
	} else {
		startX = 0;
		startY = (int) (0.71 * screenHeight);
		stopX = (int) (0.18* screenWidth);
		stopY = (int) (0.650 * screenHeight);
	}
  canvas.drawLine(startX ,startY , stopX, stopY, paint);
  Log.i("lee=====4======",startX+"=="+"mStartLineXTop"+"==="+startY+"==mEndLineXLeft==="+stopX);
}
}
