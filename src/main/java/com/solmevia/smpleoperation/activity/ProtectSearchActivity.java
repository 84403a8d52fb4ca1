/*
 * Searches records by text. loadData sends the search box text with page 0 and page size 100, and
 * the reply goes to a callback holding this activity. Results are shown through a SimpleAdapter
 * bound to the results list, which maps each entry's desc and name keys to two text views.
 * filterItems builds results from allItems by matching part of the name, so allItems is the full
 * set and results the subset on screen. Text changes in the box go to a watcher, and the clear
 * icon goes to its own listener; both hold this activity.
 */
package com.solmevia.smpleoperation.activity;

import android.app.Activity;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.SimpleAdapter;

import com.solmevia.smpleoperation.R;
import com.solmevia.smpleoperation.cache.AppContext;
import com.solmevia.smpleoperation.network.ApiRequests;
import com.solmevia.smpleoperation.common.LoadingDialog;
import com.solmevia.smpleoperation.common.NetworkUtil;
import com.solmevia.smpleoperation.common.ToastUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ProtectSearchActivity extends Activity implements View.OnClickListener {
    private ImageButton btnLeft;

    private Button searchButton;

    private ListView listView;
    SimpleAdapter adapter;
    EditText searchEdit;
    ImageView clearIv;
    AppContext userManager;
    private SharedPreferences prefs;
    /**
     * Entries on screen; the SimpleAdapter keeps a reference to this same list, so it must be
     * changed in place rather than replaced.
     */
    List<Map<String, String>> results = new ArrayList<Map<String, String>>();
    List allItems = new ArrayList();

    Handler delayHandler = new Handler();

    /**
     * Every loadData call sends page 0 and page size "100" unchanged.
     */
    private int page = 0;
    private String pageSize = "100";

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.protect_search);
        initViews();
        // initViews must run first, because loadData, called from initList, reads searchEdit and
        // prefs.
        initList();
    }

    private void initViews() {

        // 初始化返回按钮
        btnLeft = (ImageButton) findViewById(R.id.btn_left);
        btnLeft.setOnClickListener(this);

        // 初始化编辑器
        initSearchEdit();
        initClear();

        listView = (ListView) findViewById(R.id.mSearchListView);
        // 用户信息
        prefs = getSharedPreferences("user", MODE_PRIVATE);
        // 系统信息
        userManager = AppContext.getInstance();

        searchButton = (Button) findViewById(R.id.btnSearch);
        searchButton.setOnClickListener(this);
    }

    Handler uiHandler = new ProtectSearchHandler(this);

    /**
     * Appends to results and never clears it, so calling it twice with the same text lists every
     * match twice. Matching uses case-sensitive String.contains on name; an empty searchString
     * matches everything, e.g. 5 items in allItems all get copied. Every item needs a non-null
     * name, or contains throws.
     */
    final void filterItems(String searchString) {
        int count = allItems.size();
        Log.i("filter=========", String.valueOf(count) + "--");
        for (int i = 0; i < count; i++) {
            String itemName = (String) ((Map) allItems.get(i)).get("name");
            if (itemName.contains(searchString)) {
                // The new map holds only desc and name; adding it before filling it works because
                // the list stores the reference.
                Map m = new HashMap();
                results.add(m);
                // 填写信息
                m.put("desc", (String) ((Map) allItems.get(i)).get("desc"));
                m.put("name", (String) ((Map) allItems.get(i)).get("name"));
            }
        }
    }

    Runnable searchRunnable = new ProtectSearchRefreshTask(this);

    // 添加Item
    @SuppressWarnings("unchecked")
    private void initList() {
        // 初始化
        loadData();

        // Binds the keys desc and name, in that order, to protect_desc_tx and protect_name_tx.
        adapter = new SimpleAdapter(ProtectSearchActivity.this, results,
                R.layout.protect_search_lv_item, new String[] { "desc", "name" },
                new int[] { R.id.protect_desc_tx, R.id.protect_name_tx });
        listView.setAdapter(adapter);

        listView.setOnItemClickListener(new ProtectSearchItemClickListener(
                this));
    }

    private void loadData() {
        // 查询数据
        if (!NetworkUtil.isNetworkAvailable(getApplicationContext())) {
            ToastUtil.showToast(getApplicationContext(),
                    getString(R.string.toast_lost_connection));
        } else {
            // 网络连接
            LoadingDialog.showProgress(this, "",
                    getString(R.string.tip_loading));
            ApiRequests restservice = new ApiRequests(
                    getApplicationContext());

            // Arguments: stored login name, current search text, page, page size, an empty string
            // and the client key.
            restservice.getProjectAssignList(prefs.getString(
                    "login.name", ""), searchEdit.getText()
                    .toString(), String.valueOf(page), pageSize, "",
                    prefs.getString("user.clientkey", ""),
                    new ProtectSearchCallback(this));
        }
    }

    /**
     * 创建搜索文本框输入监听
     * 
     * @Title: initSearchEdit
     */
    private void initSearchEdit() {
        searchEdit = (EditText) findViewById(R.id.etSearch);
        searchEdit.addTextChangedListener(new SearchTextWatcher(this));
    }

    private void initClear() {
        // 搜索框的清除按钮
        clearIv = (ImageView) findViewById(R.id.ivDeleteText);
        clearIv.setOnClickListener(new ProtectSearchClearListener(this));
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
        // 返回
        case R.id.btn_left:
            finish();
            break;
        case R.id.btnSearch:
            loadData();
            break;
        default:
            break;
        }
    }
}
