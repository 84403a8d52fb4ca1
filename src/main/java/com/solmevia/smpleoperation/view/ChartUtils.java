package com.solmevia.smpleoperation.view;

import android.graphics.Color;
import android.graphics.Paint;
import android.util.Log;
import android.view.View;

import java.util.List;

public class ChartUtils extends View{
	
	
	/**
	 * titles, xValues and yValues must line up by index, each list item must be a double[], and
	 * each y array must be at least as long as its x array.
	 */
	public static org.achartengine.b.c buildDataset(String[] titles,List xValues, List yValues) { 
		org.achartengine.b.c dataset = new org.achartengine.b.c();  
		int length = titles.length;  
		for (int i = 0; i < length; i++) { 
			org.achartengine.b.d series = new org.achartengine.b.d(titles[i]);
			double[] xV = (double[]) xValues.get(i);  
			double[] yV = (double[]) yValues.get(i);  
			int seriesLength = xV.length;  
			for (int k = 0; k < seriesLength; k++) {  
				series.a(xV[k], yV[k]);  
			}  
			dataset.a(series);  
		}  
		return dataset;  
	}
	
	/**
	 * 构建绘图的效果 
	 * @param colors 绘图中使用的颜色 
	 * @param styles 绘图中使用的风格 
	 */
	public static org.achartengine.c.d buildRenderers(int[] colors, org.achartengine.a.d[] styles, boolean fillPoint) {
		// colors and styles must have the same length, or the styles index goes out of range.
		org.achartengine.c.d renderer = new org.achartengine.c.d();  
		int length = colors.length;  
		for (int i = 0; i < length; i++) {  
			org.achartengine.c.f r = new org.achartengine.c.f();  
			r.a(colors[i]);      // 设置颜色  
			r.a(styles[i]);      // 设置风格  
			r.a(fillPoint);      // 填充数据点  
			renderer.a(r);  
		}  
		return renderer; 
	}
	/**
	 * Applies one fixed look to the renderer: 50-px margins, white and gray colours, and the given
	 * axis ranges; labelTextSize and axisTextSize are not used.
	 */
	public static void applyStyle(org.achartengine.c.d renderer, String title, String xAxis, String yAxis, double minx, double maxx, double miny, double maxy, int labelTextSize, int axisTextSize) {
			   
		Log.i("lee======",minx+"---"+maxx);
 
		renderer.a(title);  // 设置标题
		renderer.b(xAxis);  // 设置X轴描述  
		renderer.c(yAxis);  // 设置Y轴描述 
		renderer.a(new int[] { 50, 50, 50, 50 });// 边距 
		renderer.a(true);
		renderer.b(Color.WHITE);
		renderer.e(25.0F);
		renderer.a(30.0F);
		renderer.b(22.0F);
		renderer.e(false);
		renderer.g(5f);
		// 调整X轴的范围  
		renderer.a(minx);  
		renderer.b(maxx);
		renderer.c(miny);//设置Y轴的起始刻度
		renderer.d(maxy);//设置Y轴的最大刻度 
		renderer.c(Color.GRAY);
		renderer.d(Color.GRAY);
		renderer.p(10);
		renderer.r(10);
		renderer.c(false);
		renderer.b(true);
		renderer.t(Color.GRAY);
		renderer.a(Paint.Align.CENTER);
		renderer.b(Paint.Align.RIGHT);
 
		renderer.e(true);
		renderer.a(true, true);
		renderer.d(true);
		renderer.c(20f);
		renderer.s(Color.WHITE);
		renderer.f(0f);
	}

}
