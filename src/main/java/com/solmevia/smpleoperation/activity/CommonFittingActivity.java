/*
 * Lists the common fittings of the current project, with pull-to-refresh, long-press and a button
 * that opens the add screen. onResume always resets to page 1, clears the loaded and selected
 * items, and calls loadItems. Coming back from CommonFittingAddActivity therefore reloads the list
 * from the start. loadItems asks getPartsList for 15 items per page, and the reply goes to
 * CommonFittingListResponseHandler. deleteFitting sends the current fittingId through
 * deleteDevicePart, and its reply goes to CommonFittingResponseHandler. The delete prompt is built
 * on first use and reused after that. Both requests need a network, show a loading dialog and
 * carry the client key from the "user" preferences.
 */
package com.solmevia.smpleoperation.activity;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import com.solmevia.smpleoperation.R;
import com.solmevia.smpleoperation.adapter.CommonFittingAdapter;
import com.solmevia.smpleoperation.cache.AppContext;
import com.solmevia.smpleoperation.common.CustomDialog;
import com.solmevia.smpleoperation.common.DialogBuilder;
import com.solmevia.smpleoperation.common.LoadingDialog;
import com.solmevia.smpleoperation.common.NetworkUtil;
import com.solmevia.smpleoperation.common.ToastUtil;
import com.solmevia.smpleoperation.network.ApiRequests;
import com.solmevia.smpleoperation.network.ItemRecord;
import com.solmevia.smpleoperation.view.CommonFittingListView;

import java.util.ArrayList;

public class CommonFittingActivity extends Activity implements View.OnClickListener {
	CustomDialog fittingDialog;
	CommonFittingListView listView;
	CommonFittingAdapter fittingAdapter;
	private ImageButton backButton;
	private TextView titleText;
	private ImageView addImage;
	private AppContext userManager;
	/**
	 * Sent as fittingId + "", so a null id is sent as the text "null".
	 */
	String fittingId;
	private SharedPreferences preferences;

	/**
	 * itemList holds the loaded groups and contactList their children. onResume empties both
	 * together.
	 */
	ArrayList<ItemRecord> itemList = new ArrayList<ItemRecord>();
	ArrayList contactList = new ArrayList();
	int pageNo = 1;

	Handler handler = new CommonFittingHandler(this);

	private void initViews() {

		backButton = (ImageButton) findViewById(R.id.btn_left);
		backButton.setOnClickListener(this);
		titleText = (TextView) findViewById(R.id.tv_title);
		titleText.setText((String) getText(R.string.main_right_common_fittings));
		addImage = (ImageView) findViewById(R.id.add_iv);
		addImage.setOnClickListener(this);
		userManager = AppContext.getInstance();
		preferences = getSharedPreferences("user", MODE_PRIVATE);
	}

	/**
	 * Attaches the pull-to-refresh and long-press listeners. This must run after setContentView
	 * has supplied the list view.
	 */
	private void initListView() {
		listView = (CommonFittingListView) findViewById(R.id.lv);
		listView.setonRefreshListener(new CommonFittingRefreshListener(this));
		listView.setOnItemLongClickListener(new CommonFittingItemLongClickListener(this));
	}

	final void deleteFitting() {
		if (!NetworkUtil.isNetworkAvailable(getApplicationContext())) {
			ToastUtil.showToast(getApplicationContext(),
					getString(R.string.toast_lost_connection));
		} else {
			LoadingDialog.showProgress(this, "",
					getString(R.string.tip_loading));
			// An ApiRequests instance is built with the application context before each static
			// call, and the object itself is not kept.
			new ApiRequests(getApplicationContext());
			ApiRequests.deleteDevicePart(fittingId + "",
							preferences.getString("user.clientkey", ""),
							new CommonFittingResponseHandler(this));
		}

	}

	final void loadItems() {
		if (!NetworkUtil.isNetworkAvailable(getApplicationContext())) {
			ToastUtil.showToast(getApplicationContext(),
					getString(R.string.toast_lost_connection));
		} else {
			LoadingDialog.showProgress(this, "",
					getString(R.string.tip_loading));
			new ApiRequests(getApplicationContext());
			// Page number pageNo, page size "15" and "0" are sent with the project id of the
			// shared AppContext.
			ApiRequests.getPartsList(userManager.getProjectId(),
							String.valueOf(pageNo), "15", "0",
							preferences.getString("user.clientkey", ""),
							new CommonFittingListResponseHandler(this));
		}
	}

	/**
	 * The dialog is built only on the first call. Later calls show the same instance with the same
	 * confirm and cancel listeners.
	 */
	final void showDeleteDialog() {
		if (fittingDialog == null) {
			fittingDialog = new DialogBuilder(this)
					.setTitle(getString(R.string.prompt))
					.setMessage("你确认要删除此条记录吗?")
					.setPositiveButton(getString(R.string.sure),
							new CommonFittingDeleteConfirmListener(this))
					.setNegativeButton(getString(R.string.canle),
							new DialogCancelListener(this)).create();
		}
		fittingDialog.show();
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.btn_left:
			finish();
			break;
		// The add screen is started without waiting for a result. The list refreshes anyway,
		// because onResume reloads it on return.
		case R.id.add_iv:
			Intent intent = new Intent(getApplicationContext(),
					CommonFittingAddActivity.class);
			startActivity(intent);
			break;
		}
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.common_fitting);
		initViews();
		initListView();
	}

	@Override
	protected void onResume() {
		super.onResume();
		// On the first resume itemList is still empty, so the unset adapter field is not touched.
		// Later resumes clear the old rows and redraw before page 1 is requested again.
		pageNo = 1;
		if (itemList.size() > 0) {
			itemList.clear();
			contactList.clear();
			fittingAdapter.notifyDataSetChanged();
		}
		loadItems();
	}
}
