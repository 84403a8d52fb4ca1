/*
 * Shows a paged list of message settings filtered by one of three levels, which the user picks
 * through three tab-like text views. Every load goes through reload, which turns typeId into the
 * tag passed to loadMessages. loadMessages checks connectivity, shows a progress dialog and sends
 * the current page, a page size of 15 and the stored client key, and a callback bound to this
 * activity receives the reply. page, typeId and messages are shared state: every level switch and
 * every onResume resets page to 1 and empties messages before reloading. The add button opens
 * MessageSettingAddActivity with the current level, and returning from it runs onResume, so the
 * list is fetched again.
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
import com.solmevia.smpleoperation.adapter.MessageSettingAdapter;
import com.solmevia.smpleoperation.cache.AppContext;
import com.solmevia.smpleoperation.network.ApiRequests;
import com.solmevia.smpleoperation.network.ContactItem;
import com.solmevia.smpleoperation.common.LoadingDialog;
import com.solmevia.smpleoperation.common.NetworkUtil;
import com.solmevia.smpleoperation.common.ToastUtil;
import com.solmevia.smpleoperation.view.MessageSettingListView;

import java.util.ArrayList;

public class MessageSettingActivity extends Activity implements View.OnClickListener {

    // 当前选中的级别: 0,1,2
    private int typeId = 0;
    
    // 控件组
    private ImageButton btnLeft;
    
    /**
     * TextView 标题
     */
    private TextView tvTitle;
    
    // 添加通讯
    private ImageView addIv;

    MessageSettingListView listView;
    MessageSettingAdapter adapter;
    /**
     * Rows shown by the list; emptied before every fresh load so rows from different levels never
     * mix.
     */
    ArrayList<ContactItem> messages = new ArrayList<ContactItem>();

    private TextView tvOneLevel;
    private TextView tvTwoLevel;
    private TextView tvThreeLevel;

    private AppContext userManager;
    private SharedPreferences prefs;

    /**
     * Page number sent with each request; reset to 1 whenever the level changes or the activity
     * resumes.
     */
    int page = 1;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.message_setting);
        initViews();

        initList();
    }

    Handler handler = new MessageSettingHandler(this);

    @Override
    protected void onResume() {
        super.onResume();
        // onResume runs after onCreate and again after returning from another screen, so the first
        // load and every refresh after an add happen here; page and the list are reset first so
        // loading restarts from the top.
        page = 1;

        if (messages.size() > 0) {
            messages.clear();
            adapter.notifyDataSetChanged();
        }

        reload();
    }

    /**
     * initViews(布局控件初始化)
     * 
     * @Title: initViews
     */
    private void initViews() {
        // 初始化返回按钮
        btnLeft = (ImageButton) findViewById(R.id.btn_left);
        btnLeft.setOnClickListener(this);

        // 标题
        tvTitle = (TextView) findViewById(R.id.tv_title);
        tvTitle.setText("通讯设置");
        
        addIv = (ImageView) findViewById(R.id.add_iv);
        addIv.setOnClickListener(this);

        tvOneLevel = (TextView) findViewById(R.id.tx_one_level);
        tvOneLevel.setOnClickListener(this);

        tvTwoLevel = (TextView) findViewById(R.id.tx_two_level);
        tvTwoLevel.setOnClickListener(this);

        tvThreeLevel = (TextView) findViewById(R.id.tx_three_level);
        tvThreeLevel.setOnClickListener(this);

        userManager = AppContext.getInstance();

        // 用户信息
        prefs = getSharedPreferences("user", MODE_PRIVATE);
    }

    private void loadMessages(int tag) {
       
        // Without a connection only a toast appears: no dialog, no request, and the list stays as
        // it was (empty right after a reset).
        if (!NetworkUtil.isNetworkAvailable(getApplicationContext())) {
            ToastUtil.showToast(getApplicationContext(),
                    getString(R.string.toast_lost_connection));
        } else {
            // 网络连接
            LoadingDialog.showProgress(this, "",
                    getString(R.string.tip_loading));

            ApiRequests restservice = new ApiRequests(
                    getApplicationContext());

            // 获取列表
            restservice.getDeviceContact(userManager.getProjectId(),
                    String.valueOf(page), "15", "0", String.valueOf(tag),
                    prefs.getString("user.clientkey", ""),
                    new MessageSettingListCallback(this));
        }
    }

    private void initList() {
        listView = (MessageSettingListView) findViewById(R.id.lv);

        if (messages != null)
            messages.clear();

        // Both the pull-to-refresh and delete-button listeners receive this activity so they can
        // act on its state.
        listView.setonRefreshListener(new MessageSettingRefreshListener(
                this));

        listView.setDelButtonClickListener(new MessageSettingItemClickListener(
                this));

    }

    private void reload() {
        // Maps typeId to the request tag: 0 gives 0, 1 gives 1, and any other value gives 2.
        if (typeId == 0) {
            loadMessages(0);
        } else if (typeId == 1) {
            loadMessages(1);
        } else {
            loadMessages(2);
        }

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
        // 添加按钮
        case R.id.add_iv:
            if (typeId == 0) {

            } else {

            }
            // The current level travels as the string extra TypeID, e.g. typeId 1 becomes "1";
            // MessageSettingAddActivity reads it back with getStringExtra.
            Intent i = new Intent(getApplicationContext(), MessageSettingAddActivity.class);
            i.putExtra("TypeID", String.valueOf(typeId));
            startActivity(i);
            
            break;
        // 返回
        case R.id.btn_left:
            finish();
            break;
        // 一级
        case R.id.tx_one_level:
            // Switching level resets paging and empties the list before reloading, then marks this
            // tab selected and the other two unselected so exactly one shows as active; the two
            // cases below follow the same steps.
            typeId = 0;
            page = 1;
            if (messages.size() > 0) {
                messages.clear();
                adapter.notifyDataSetChanged();
            }
            reload();

            tvOneLevel.setBackgroundResource(R.drawable.recruit_select);
            tvTwoLevel.setBackgroundResource(R.drawable.recruit_noselect);
            tvThreeLevel.setBackgroundResource(R.drawable.recruit_noselect);
            break;
        // 二级
        case R.id.tx_two_level:
            typeId = 1;
            page = 1;
            if (messages.size() > 0) {
                messages.clear();
                adapter.notifyDataSetChanged();
            }
            reload();

            tvOneLevel.setBackgroundResource(R.drawable.recruit_noselect);
            tvTwoLevel.setBackgroundResource(R.drawable.recruit_select);
            tvThreeLevel.setBackgroundResource(R.drawable.recruit_noselect);
            break;
        // 三级
        case R.id.tx_three_level:
            typeId = 2;
            page = 1;
            if (messages.size() > 0) {
                messages.clear();
                adapter.notifyDataSetChanged();
            }
            reload();

            tvOneLevel.setBackgroundResource(R.drawable.recruit_noselect);
            tvTwoLevel.setBackgroundResource(R.drawable.recruit_noselect);
            tvThreeLevel.setBackgroundResource(R.drawable.recruit_select);
            break;
        default:
            break;
        }
    }
}
