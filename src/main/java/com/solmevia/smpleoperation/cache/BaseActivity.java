/*
 * Gives every screen a common frame: setContentView wraps the screen's own layout inside
 * base_layout, which adds a title bar with a left image button, a right button and a title. The
 * setters below then change that bar. The same call also fetches the shared AppContext, builds the
 * loading dialog and builds the image display options. Subclasses can therefore use app,
 * loadingDialog, imageOptions and the bar setters only after calling setContentView(int).
 */
package com.solmevia.smpleoperation.cache;

import android.app.Activity;
import android.app.ProgressDialog;
import android.graphics.Bitmap;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.solmevia.smpleoperation.R;
import com.solmevia.smpleoperation.dialog.DialogFactory;

public class BaseActivity extends Activity{
	protected DisplayImageOptions imageOptions;
	protected  ImageLoader imageLoader = ImageLoader.getInstance();
	private ImageButton leftButton;
	private Button rightButton;
	private TextView titleView;
	private RelativeLayout barLayout;
	private Button rightButton2;
	public AppContext app;
	public LinearLayout contentContainer;
	public ProgressDialog loadingDialog;
	
	/** 左键监听器*/
	public void setLeftClickListener(View.OnClickListener leftClickListener){
		// Like every bar setter, this throws NullPointerException if it is called before
		// setContentView(int) has looked up the bar views.
		leftButton.setOnClickListener(leftClickListener);
	}
	
	/**
	 * A null or empty title leaves the text that is already shown.
	 */
	public void setTitleText(String title) {
		if(!TextUtils.isEmpty(title)){
			titleView.setText(title);
		}
	}
	
	/**
	 * GONE, unlike INVISIBLE, also frees the bar's space for the content below it.
	 */
	public void setBarVisible(boolean visible) {
		if(visible){
			barLayout.setVisibility(View.VISIBLE);
		}else{
			barLayout.setVisibility(View.GONE);
		}
	}
	
	/** 右键监听器*/
	public void setRightClickListener(View.OnClickListener rightClickListener){
		rightButton.setOnClickListener(rightClickListener);
	}
	
	public void setRightText(String text){
		rightButton.setText(text);
	}

	/** 左键可见性设定，GONE or VISIBLE*/
	public void setLeftVisible(boolean visible){
		if(visible){
			leftButton.setVisibility(View.VISIBLE);
		}else{
			leftButton.setVisibility(View.GONE);
		}
	}
	
	/** 右键可见性设定，GONE or VISIBLE*/
	public void setRightVisible(boolean visible){
		if(visible){
			rightButton.setVisibility(View.VISIBLE);
		}else{
			rightButton.setVisibility(View.GONE);
		}
	}
	
	@Override
	protected void onDestroy() {
		super.onDestroy();
		if(loadingDialog != null){
			loadingDialog = null;
		}
	}
	
	@Override
	protected void onResume() {
		super.onResume();
	}
	
	/**
     * 在指定的LinearLayout中置入Child View
     */
	@Override
    public final void setContentView(int layoutResID) {    	
    	// Because this method is final, every screen that passes a layout id gets the frame.
    	// Passing a View to another setContentView overload skips the frame and leaves the bar
    	// fields null.
    	LayoutInflater inflater = LayoutInflater.from(this);
         LinearLayout baseLayout = (LinearLayout) inflater.inflate(R.layout.base_layout, null);
		 contentContainer = (LinearLayout)baseLayout.findViewById(R.id.standardView_abstract);
        // Inflating with a null parent drops the layout root's own layout params. The child is
        // therefore added with explicit MATCH_PARENT width and height so that it fills the
        // container.
        View childView = inflater.inflate(layoutResID, null);
        contentContainer.addView(childView, new LinearLayout.LayoutParams(
        		LinearLayout.LayoutParams.MATCH_PARENT,
        		LinearLayout.LayoutParams.MATCH_PARENT));
        
        leftButton = (ImageButton) baseLayout.findViewById(R.id.btn_left);
        rightButton = (Button) baseLayout.findViewById(R.id.btn_right);
        rightButton2 = (Button) baseLayout.findViewById(R.id.btn_right2);
        titleView = (TextView) baseLayout.findViewById(R.id.tv_title);
        barLayout = (RelativeLayout) baseLayout.findViewById(R.id.layout_bar);
        
        super.setContentView(baseLayout);
        app = AppContext.getInstance();
        // The dialog is only created here, not shown.
        loadingDialog = DialogFactory.createProgressDialog(this, R.string.tip_loading);
        // RGB_565 uses two bytes per pixel and no alpha, half the memory of ARGB_8888. Loaded
        // images are kept in both the memory cache and the disk cache.
        imageOptions = new DisplayImageOptions.Builder().cacheInMemory().cacheOnDisc()
				.bitmapConfig(Bitmap.Config.RGB_565).build();
    }
}
