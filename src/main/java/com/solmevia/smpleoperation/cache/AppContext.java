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
	private  List projectList;
	private  String[] titles;
	private  List deviceList;
	private  ArrayList nodeList;
	public String anyLabel = "Any";
	private String account;
	private String userId;
	private String projectId;
	public static SharedPreferences preferences;
	private int sortMode = 1;
	//分页
	private int page = 0;
	private int pageSize = 60;

    public synchronized static AppContext getInstance(){
        if(instance == null){
            instance = new AppContext();
        }
        return instance;
    }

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
    public void setQueryState(String[] queryState,List projectList,List deviceList,int page,int pageSize ) {
        this.projectList = projectList;
        this.deviceList = deviceList;
        this.titles = queryState;
        this.page = page;
        this.pageSize = pageSize;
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
    public List getProjectList() {
    	return projectList;
    }
    public List getDeviceList() {
    	return deviceList;
    }
    public int getPage() {
    	return page;
    }
    public int getPageSize() {
    	return pageSize;
    }
    public String[] getTitles() {
    	return titles;
    }
    @Override
    public void onCreate(){
        super.onCreate();
        initImageLoader(this);
        preferences = PreferenceManager.getDefaultSharedPreferences(this);
    }
}
