/*
 * Phone verification screen shared by registration and other flows; the "fromtype" extra chooses
 * verifyType, with "reg" giving "1" and anything else "2". Tapping the verify image sends
 * username, mobile and verifyType through sendSmsMessage, with the reply going to
 * GetMobileVerifyCallback. Tapping next sends the typed code with verifyType and smsToken through
 * checkSmsCode, with the reply going to VerifyCodeCallback. A countdown runnable built from
 * CountdownTask is posted on timerHandler elsewhere; it is removed when next is tapped, when the
 * back control is tapped and when back is pressed.
 */
package com.solmevia.smpleoperation.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.solmevia.smpleoperation.R;
import com.solmevia.smpleoperation.common.NetworkUtil;
import com.solmevia.smpleoperation.common.ToastUtil;
import com.solmevia.smpleoperation.network.ApiRequests;

public class GetMobileVerifyActivity extends Activity implements View.OnClickListener{
	Handler handler = new GetMobileVerifyHandler(this);

	EditText usernameEdit;
	EditText mobileEdit;
	private EditText verifyCodeEdit;
	private Button nextButton;
	TextView verifyShowText;
	ImageView verifyImage;
	private LinearLayout backLayout;


	String fromType;
	private String verifyType;
	/**
	 * Token of the SMS-code reply, stored by GetMobileVerifyCallback; requestVerifyCode sends it with
	 * the typed code. Empty until a code request succeeds.
	 */
	String smsToken = "";
	@Override
	public void onBackPressed() {
		super.onBackPressed();
		// Removes any queued countdown tick so none runs after the screen closes.
		timerHandler.removeCallbacks(timerRunnable);
		finish();
	}
	private void initViews(){
		verifyShowText = (TextView)findViewById(R.id.tx_verifyshow);
		usernameEdit = (EditText)findViewById(R.id.ed_username);
		verifyCodeEdit = (EditText)findViewById(R.id.ed_verify);
		mobileEdit = (EditText)findViewById(R.id.ed_mobile);
		verifyImage= (ImageView)findViewById(R.id.iv_verify);
		verifyImage.setOnClickListener(this);
		nextButton = (Button)findViewById(R.id.btn_next);
		nextButton.setOnClickListener(this);
		backLayout = (LinearLayout)findViewById(R.id.ll_back);
		backLayout.setOnClickListener(this);

	}

	/**
	 * The launching intent must carry "fromtype"; if the extra is absent, getStringExtra returns
	 * null and the equals call throws a NullPointerException during onCreate.
	 */
	public void readFromType(){
		Intent intent = getIntent();
		fromType = intent.getStringExtra("fromtype");
		if(fromType.equals("reg"))
			verifyType = "1";
		else
			verifyType = "2";
		Log.i("dev=====",fromType);
	}

	/**
	 * When offline it only shows a toast; otherwise it asks for the SMS with the verifyType chosen
	 * in readFromType.
	 */
	private void verifyAccount(String username,String mobile){
		if (!NetworkUtil.isNetworkAvailable(getApplicationContext())) {
			ToastUtil.showToast(getApplicationContext(),
					getString(R.string.toast_lost_connection));
		} else {
			ApiRequests.sendSmsMessage(
					username,
					mobile,
					verifyType,
					new GetMobileVerifyCallback(this));
		}
	}
	/**
	 * When offline it only shows a toast; otherwise it sends the code together with verifyType and
	 * smsToken.
	 */
	private void requestVerifyCode(String code){
		if (!NetworkUtil.isNetworkAvailable(getApplicationContext())) {
			ToastUtil.showToast(getApplicationContext(),
					getString(R.string.toast_lost_connection));
		} else {
			ApiRequests.checkSmsCode(
					code,
					verifyType,
					smsToken,
					new VerifyCodeCallback(this));
		}
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.get_mobile_verify);
		initViews();
		readFromType();
	}
	@Override
	public void onClick(View view) {
		String username = usernameEdit.getText().toString();
		String mobile = mobileEdit.getText().toString();
		switch (view.getId()) {
		case R.id.btn_next:
			// Next always stops the countdown and swaps the countdown text back to the image, even
			// when the validation below fails.
			timerHandler.removeCallbacks(timerRunnable);
			verifyImage.setVisibility(View.VISIBLE);
			verifyShowText.setVisibility(View.GONE);
			String number = mobileEdit.getText().toString();
			// number is read from the same field as mobile. Checks run in order: account, phone
			// number, then code, and the first empty one shows its toast and stops.
			if(username.equals(""))
				ToastUtil.showToast(getApplicationContext(), "登录账号不能为空!");
			else if(number.equals(""))
				ToastUtil.showToast(getApplicationContext(), "手机号码不能为空!");
			else if(verifyCodeEdit.getText().toString().equals(""))
				ToastUtil.showToast(getApplicationContext(), "验证码不能为空!");
			else
				requestVerifyCode(verifyCodeEdit.getText().toString());
			break;
		case R.id.iv_verify:
			// Requesting a code needs only the account and phone number, not the code field.
			if(username.equals(""))
				ToastUtil.showToast(getApplicationContext(), "登录账号不能为空!");
			else if(mobile.equals(""))
				ToastUtil.showToast(getApplicationContext(), "手机号码不能为空!");
			else
				verifyAccount(username,mobile);
			break;
		case R.id.ll_back:
			timerHandler.removeCallbacks(timerRunnable);
			finish();
			break;
		}

	}


	/**
	 * Created while the activity is constructed on the main thread, so runnables posted to it run
	 * on the UI thread.
	 */
	Handler timerHandler = new Handler();
	Runnable timerRunnable = new CountdownTask(this);
	int intervalMillis = 1000;

	int totalSeconds = 300;
}
