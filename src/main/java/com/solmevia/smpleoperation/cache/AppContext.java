/*
 * Holds application-wide shared state. onCreate sets up the image loader and the default
 * SharedPreferences. A single AppContext, reached through getInstance, keeps the login session
 * (account, user id, project id and token), the last update info, a node list and the data of the
 * last run-state chart. Screens write these fields through setters and later screens read them
 * back through getters. Nothing here saves them anywhere, so they last only as long as the
 * process.
 */
package com.solmevia.smpleoperation.cache;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import com.nostra13.universalimageloader.cache.disc.naming.Md5FileNameGenerator;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.nostra13.universalimageloader.core.assist.QueueProcessingType;
import com.solmevia.smpleoperation.upgrade.VersionInfo;

import java.util.ArrayList;
import java.util.List;

public class AppContext extends Application
{
    private  boolean flag = true;
	private static AppContext instance;
    private VersionInfo updateInfo;
	private  String token;
	private  List chartXValues;
	private  String[] chartTitles;
	private  List chartYValues;
	private  ArrayList nodeList;
	public String anyLabel = "Any";
	private String account;
	private String userId;
	private String projectId;
	public static SharedPreferences preferences;
	private int sortMode = 1;
	// The range of the last run-state chart
	private int chartStart = 0;
	private int chartLimit = 60;

    /**
     * Builds the shared object with the plain constructor on the first call and returns that same
     * object afterwards. The method is synchronized, so two threads racing on the first call
     * cannot build two objects. onCreate never assigns instance, so the state kept through
     * getInstance lives on this object.
     */
    public synchronized static AppContext getInstance(){
        if(instance == null){
            instance = new AppContext();
        }
        return instance;
    }

    /**
     * This has to run before any image is displayed through ImageLoader, which is why onCreate
     * calls it first. LIFO makes the most recently queued load start first. The memory cache is
     * capped at 1500000 bytes and keeps one size per image.
     */
    public static void initImageLoader(Context context) {
    // 配置并全局初始化图片加载器
    ImageLoaderConfiguration config = new ImageLoaderConfiguration.Builder(context)
		  .threadPriority(3)
	      .memoryCacheSize(1500000)
	      .denyCacheImageMultipleSizesInMemory()  
	      .diskCacheFileNameGenerator(new Md5FileNameGenerator())
	      .tasksProcessingOrder(QueueProcessingType.LIFO)  
	     .build();
    ImageLoader.getInstance().init(config);
    }
    
    public void setUpdateInfo(VersionInfo versionInfo){
        this.updateInfo = versionInfo;
    }

    public void setToken(String token) {
        this.token = token;
    }
    public void setNodeList(ArrayList nodeList) {
        this.nodeList = nodeList;
    }
    /**
     * Stores the given lists and array by reference, so later changes the caller makes to them
     * show through the chart getters.
     */
    public void setChartState(String[] chartTitles,List chartXValues,List chartYValues,int chartStart,int chartLimit ) {
        this.chartXValues = chartXValues;
        this.chartYValues = chartYValues;
        this.chartTitles = chartTitles;
        this.chartStart = chartStart;
        this.chartLimit = chartLimit;
    }
    public String getAccount() {
    	return account;
    }
    public void setAccount(String account) {
    	this.account = account;
    }
    public String getToken() {
    	return token;
    }
    public void setUserId(String userId) {
    	this.userId = userId;
    }
    public String getAppUserId() {
    	return userId;
    }
    public void setProjectId(String projectId) {
    	this.projectId = projectId;
    }
    public String getProjectId() {
    	return projectId;
    }
    public VersionInfo getUpdateInfo(){
		return updateInfo;
		
	}
    public ArrayList getNodeList(){
  		return nodeList;
  		
  	 }
    public List getChartXValues() {
    	return chartXValues;
    }
    public List getChartYValues() {
    	return chartYValues;
    }
    public int getChartStart() {
    	return chartStart;
    }
    public int getChartLimit() {
    	return chartLimit;
    }
    public String[] getChartTitles() {
    	return chartTitles;
    }
    @Override
    public void onCreate(){
        super.onCreate();
        initImageLoader(this);
        // The static preferences field stays null until this line has run.
        preferences = PreferenceManager.getDefaultSharedPreferences(this);
    }
}
