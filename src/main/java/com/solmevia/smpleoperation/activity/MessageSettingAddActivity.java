/*
 * Form for adding a message setting. On start it reads the level passed as the TypeID extra and
 * loads the list of user names, whose rows are chosen through an item listener. The names sit in a
 * panel that a tap on the user-name row toggles and that any touch reaching the activity hides.
 * The right title button (完成) goes to a save listener, and submit sends the project id, the
 * username field, email, mobile, level and client key to addDeviceContact, with the reply going
 * to a callback bound to this activity. Both network calls show a progress dialog only when a
 * connection is available and otherwise just show a toast.
 */
package com.solmevia.smpleoperation.activity;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.solmevia.smpleoperation.R;
import com.solmevia.smpleoperation.adapter.CommonFittingAddAdapter;
import com.solmevia.smpleoperation.cache.AppContext;
import com.solmevia.smpleoperation.cache.BaseActivity;
import com.solmevia.smpleoperation.network.ApiRequests;
import com.solmevia.smpleoperation.network.DeviceRecord;
import com.solmevia.smpleoperation.common.LoadingDialog;
import com.solmevia.smpleoperation.common.NetworkUtil;
import com.solmevia.smpleoperation.common.ToastUtil;

import java.util.ArrayList;

public class MessageSettingAddActivity extends BaseActivity implements
        View.OnClickListener {
    // 控件组
    private LinearLayout usernameLayout;
    
    LinearLayout usernameListLayout;
    ListView usernameList;
    CommonFittingAddAdapter adapter;
    
    TextView serverNameTx;//服务商
    EditText mobileEdit;//手机号码
    EditText emailEdit;//邮箱
    
    private AppContext userManager;
    private SharedPreferences prefs;
    String displayName;
    /**
     * Level received from MessageSettingActivity as a string such as "0", "1" or "2"; it is null
     * if the extra is absent.
     */
    private String typeId;
    String username;

    ArrayList<DeviceRecord> users = new ArrayList<DeviceRecord>();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.message_setting_add);
        
        initViews();
        initData();
    }

    /**
     * initViews(布局控件初始化)
     * 
     * @Title: initViews
     */
    private void initViews() {
        // 自定义标题栏
        setTitleText("通讯设置");
        setLeftVisible(true);
        // The left button cancels and the right button labelled 完成 saves, each through a listener
        // that holds this activity.
        setLeftClickListener(new MessageSettingAddCancelListener(this));
        setRightVisible(true);
        setRightText("完成");
        setRightClickListener(new MessageSettingAddSaveListener(this));
        
        // 初始化用户名
        usernameLayout = (LinearLayout) findViewById(R.id.layout_username);
        usernameLayout.setOnClickListener(this);
        
        usernameListLayout = (LinearLayout) findViewById(R.id.layout_username_list);
        usernameList = (ListView) findViewById(R.id.list_username);
        mobileEdit = (EditText) findViewById(R.id.ed_user_mobile);
        emailEdit = (EditText) findViewById(R.id.ed_user_email);
        serverNameTx = (TextView) findViewById(R.id.server_name_tx);

        userManager = AppContext.getInstance();
        // 用户信息
        prefs = getSharedPreferences("user", MODE_PRIVATE);

    }

    private int page = 1;

    Handler handler = new MessageSettingAddHandler(this);


    /**
     * Package-private so listener classes in this package can call it.
     */
    final void submit(String name, String mobile, String email) {
        if (!NetworkUtil.isNetworkAvailable(getApplicationContext())) {
            ToastUtil.showToast(getApplicationContext(),
                    getString(R.string.toast_lost_connection));
        } else {
            // 网络连接
            LoadingDialog.showProgress(this, "",
                    getString(R.string.tip_loading));

            ApiRequests restservice = new ApiRequests(
                    getApplicationContext());

            // The username field, not the name parameter, is what goes into the request, so the
            // selection must already be stored in username when submit runs.
            restservice.addDeviceContact(
                    AppContext.getInstance().getProjectId(), username,
                    email, mobile, typeId, prefs.getString("user.clientkey", ""),
                    new MessageSettingSaveCallback(this));
        }
    }

    private void initData() {
        Intent i = getIntent();
        // Must run before anything reads typeId; the value arrives as a string, e.g. "1" when the
        // second level was selected.
        typeId = i.getStringExtra("TypeID");
        
        // 加载数据
        loadUsernames();
        
        // 设置监听
        usernameList
                .setOnItemClickListener(new MessageSettingUserSelectListener(
                        this));
    }

    private void loadUsernames() {
        if (!NetworkUtil.isNetworkAvailable(getApplicationContext())) {
            ToastUtil.showToast(getApplicationContext(),
                    getString(R.string.toast_lost_connection));
        } else {
            // 网络连接
            LoadingDialog.showProgress(this, "",
                    getString(R.string.tip_loading));

            ApiRequests restservice = new ApiRequests(
                    getApplicationContext());

            // Only the project id and the client key are sent; the reply goes to a callback
            // holding this activity.
            restservice.getDeviceContactUser(userManager.getProjectId(), prefs
                    .getString("user.clientkey", ""),
                    new MessageSettingLoadCallback(this));
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        finish();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
        case R.id.layout_username:
            // A tap toggles the panel: VISIBLE becomes INVISIBLE and any other state becomes
            // VISIBLE; INVISIBLE still keeps the panel's space in the layout, unlike GONE.
            if (usernameListLayout != null
                    && usernameListLayout.getVisibility() == View.VISIBLE) {
                usernameListLayout.setVisibility(View.INVISIBLE);
            } else {
                usernameListLayout.setVisibility(View.VISIBLE);
            }
            
            break;
        default:
            break;
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Only touches that no child view consumed reach here; the result still comes from super,
        // so the press is not marked as handled.
        switch (event.getAction()) {
        // 按下时隐藏用户名列表
        case MotionEvent.ACTION_DOWN:
            usernameListLayout.setVisibility(View.INVISIBLE);
            break;
        default:
            break;
        }
        return super.onTouchEvent(event);
    }

    @Override
    protected void onPause() {
        super.onPause();
    }
}
