/*
 * Lets the user pick a province and then a city from two drop-down panels, and searches records
 * for the chosen city. initList starts loading provinces, and choices in the province list go to a
 * listener that holds this activity. loadCities fetches the cities under parentId. The search
 * button requires a non-empty city name, resets paging and the results list, and calls search,
 * which sends the login name, city, page and a page size of 15 with the client key. Every request
 * first checks connectivity and shows a progress dialog, and every reply reaches a callback that
 * holds this activity; the result list's pull-to-refresh and item-click listeners hold it too.
 */
package com.solmevia.smpleoperation.activity;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.solmevia.smpleoperation.R;
import com.solmevia.smpleoperation.adapter.NameAdapter;
import com.solmevia.smpleoperation.adapter.ProtectAdapter;
import com.solmevia.smpleoperation.adapter.ServerItemAdapter;
import com.solmevia.smpleoperation.cache.BaseActivity;
import com.solmevia.smpleoperation.network.ApiRequests;
import com.solmevia.smpleoperation.network.LabelValue;
import com.solmevia.smpleoperation.network.StringPair;
import com.solmevia.smpleoperation.common.LoadingDialog;
import com.solmevia.smpleoperation.common.NetworkUtil;
import com.solmevia.smpleoperation.common.ToastUtil;
import com.solmevia.smpleoperation.view.ProrecrAddListView;

import java.util.ArrayList;

public class ProtectAddActivity extends BaseActivity implements View.OnClickListener {
    LinearLayout cityListLayout;
    LinearLayout provinceListLayout;

    TextView cityNameTx;
    TextView provinceNameTx;

    ProrecrAddListView listView;
    ProtectAdapter protectAdapter;

    private LinearLayout provinceLayout;
    private LinearLayout cityLayout;

    ListView provinceList;
    ListView cityList;

    ServerItemAdapter serverAdapter;
    NameAdapter nameAdapter;

    private Button searchButton;

    /**
     * Sent to getCity as the parent id, so it must be set before loadCities is called.
     */
    String parentId;
    /**
     * City text captured when search is pressed; checked for emptiness before any request is made.
     */
    String cityName;

    private SharedPreferences prefs;

    /**
     * Entries for the province and city lists; names is emptied at each city load so choices from
     * a previous selection do not remain.
     */
    ArrayList<StringPair> servers = new ArrayList<StringPair>();
    ArrayList<LabelValue> names = new ArrayList<LabelValue>();

    // 分页码
    int page = 1;
    // 条目
    ArrayList alarmItems = new ArrayList();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // requestWindowFeature has to come before setContentView; Android throws if a window
        // feature is requested after content is added.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.protect_add);
        initViews();

        initList();
    }

    private void initViews() {
        setTitleText((String) getText(R.string.main_protect_add));

        setLeftVisible(true);
        setLeftClickListener(new ProtectAddCloseListener(this));

        provinceLayout = (LinearLayout) findViewById(R.id.layout_province);
        provinceLayout.setOnClickListener(this);
        provinceListLayout = (LinearLayout) findViewById(R.id.layout_province_list);
        provinceList = (ListView) findViewById(R.id.list_province);

        cityLayout = (LinearLayout) findViewById(R.id.layout_city);
        cityLayout.setOnClickListener(this);
        cityListLayout = (LinearLayout) findViewById(R.id.layout_city_list);
        cityList = (ListView) findViewById(R.id.list_city);

        cityNameTx = (TextView) findViewById(R.id.city_name_tx);
        provinceNameTx = (TextView) findViewById(R.id.province_name_tx);

        searchButton = (Button) findViewById(R.id.btn_area_search);
        searchButton.setOnClickListener(this);

        // 用户信息
        prefs = getSharedPreferences("user", MODE_PRIVATE);
    }

    Handler handler = new ProtectAddHandler(this);

    private void initList() {
        // Province loading is started before the list views and listeners are set up.
        loadProvinces();

        listView = (ProrecrAddListView) findViewById(R.id.lv);

        // 下拉刷新
        listView.setonRefreshListener(new ProtectAddActionListener(this));

        // 子项响应
        listView.setOnItemClickListener(new ProtectAddItemToastListener(this));

        // 省份
        provinceList
                .setOnItemClickListener(new ProtectAddServerSelectListener(
                        this));

        // 设置选择
        cityList.setOnItemClickListener(new ProtectAddNameSelectListener(this));
    }

    /**
     * Only the client key is sent; the reply goes to a callback holding this activity.
     */
    private void loadProvinces() {
        if (!NetworkUtil.isNetworkAvailable(getApplicationContext())) {
            ToastUtil.showToast(getApplicationContext(),
                    getString(R.string.toast_lost_connection));
        } else {
            // 网络连接
            LoadingDialog.showProgress(this, "",
                    getString(R.string.tip_loading));

            ApiRequests restservice = new ApiRequests(
                    getApplicationContext());

            // 获取数据
            restservice.getProvince(
                    prefs.getString("user.clientkey", ""),
                    new ProtectAddServerCallback(this));
        }
    }

    final void loadCities() {
        if (!NetworkUtil.isNetworkAvailable(getApplicationContext())) {
            ToastUtil.showToast(getApplicationContext(),
                    getString(R.string.toast_lost_connection));
        } else {
            // Cleared only when a request is actually sent; with no connection the previous cities
            // stay.
            names.clear();
            // 网络连接
            LoadingDialog.showProgress(this, "",
                    getString(R.string.tip_loading));

            ApiRequests restservice = new ApiRequests(
                    getApplicationContext());

            // 获取数据
            restservice.getCity(parentId,
                    prefs.getString("user.clientkey", ""),
                    new ProtectAddNameCallback(this));
        }
    }

    /**
     * Package-private so listeners in this package can call it; it reads the city from the text
     * view again rather than from cityName, and both hold the same text when the search button
     * triggers it.
     */
    final void search() {
        if (!NetworkUtil.isNetworkAvailable(getApplicationContext())) {
            ToastUtil.showToast(getApplicationContext(),
                    getString(R.string.toast_lost_connection));
        } else {
            // 网络连接
            LoadingDialog.showProgress(this, "",
                    getString(R.string.tip_loading));

            String name = cityNameTx.getText().toString();
            ApiRequests restservice = new ApiRequests(
                    getApplicationContext());

            // 获取数据
            restservice.getAllProjects(prefs.getString(
                    "login.name", ""), name, "",
                    String.valueOf(page), "15", "0",
                    prefs.getString("user.clientkey", ""),
                    new ProtectAddListCallback(this));
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
        // 返回
        case R.id.btn_left:
            finish();
            break;

        case R.id.layout_province:
            // Toggles the province panel between VISIBLE and INVISIBLE; the city panel below works
            // the same way, and opening one does not close the other.
            if (provinceListLayout != null
                    && provinceListLayout.getVisibility() == View.VISIBLE) {
                provinceListLayout.setVisibility(View.INVISIBLE);
            } else {
                provinceListLayout.setVisibility(View.VISIBLE);
            }

            break;

        case R.id.layout_city:
            if (cityListLayout != null
                    && cityListLayout.getVisibility() == View.VISIBLE) {
                cityListLayout.setVisibility(View.INVISIBLE);
            } else {
                cityListLayout.setVisibility(View.VISIBLE);
            }

            break;

        case R.id.btn_area_search:
            cityName = cityNameTx.getText().toString();
            // An empty name shows a toast and sends nothing; a name made only of spaces is not
            // empty and is searched. Otherwise page goes back to 1 and alarmItems is cleared so a new
            // search never appends to the previous one.
            if (!cityName.equals("")) {
                page = 1;
                alarmItems.clear();
                search();
            } else {
                ToastUtil.showToast(getApplicationContext(), "城市名不能为空!");
            }
            break;
        default:
            break;
        }
    }
}
