/*
 * Application subclass that, at process start, installs the global crash handler, resolves a data
 * directory on external storage, caches this package's info and initializes the Frontia library.
 * The constructor stores the framework-created object in a static field, so getInstance hands back
 * that same object. Activities register through addActivity and removeActivity so that exit, which
 * ExceptionEx calls before ending the process, can finish each one. getDirPath creates named
 * subdirectories under the external data root, or falls back to an app-private directory when
 * storage is not mounted.
 */
package com.example.utils;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Environment;
import android.util.Log;

import com.baidu.frontia.FrontiaApplication;

import java.io.File;
import java.util.LinkedList;
import java.util.List;

public class ApplicationEx extends Application {

	public static final String OPLAYER_CACHE_BASE = Environment.getExternalStorageDirectory() + "/oplayer";
	public static final String OPLAYER_VIDEO_THUMB = OPLAYER_CACHE_BASE + "/thumb/";
	
	public PackageInfo pkgInfo;
	public PackageManager pkgMgr;

	@Override
	public void onCreate() {
		super.onCreate();
		Log.i("DEMOAPP", "application onCreate");
		// 全局异常捕获
		ExceptionEx mException = ExceptionEx.getInstance();
		// Leaves mSdcardDataDir null if external storage is not mounted or the directory cannot be
		// created, so readers of that field must handle null.
		initAppPath();
		
		if (mException == null)
			Log.i("DEMOAPP", "ExceptionEx.getInstance == null");
		else{
			try {
				// The context is kept by ExceptionEx for its crash toasts; init also makes it the
				// default handler for every thread.
				Context context = getApplicationContext();
				if (context == null)
					Log.i("DEMOAPP", "getApplicationContext == null");
				else
					mException.init(context);
				
			} catch (Exception e) {
				Log.i("DEMOAPP", "ApplicationEx onCreate error " + e.toString());
			}
		}

		
		try {
			pkgMgr = getPackageManager();
			// If the lookup throws, pkgInfo stays null, so any reader has to check it.
			pkgInfo = pkgMgr.getPackageInfo(getPackageName(), PackageManager.GET_CONFIGURATIONS);
		} catch (Exception e) {
			e.printStackTrace();
		}
		
		// By this point the constructor has already set instance, so getInstance returns this
		// object.
		FrontiaApplication.initFrontiaApplication(getInstance());
	}

	@Override
	public void onLowMemory() {
		super.onLowMemory();
	}

	@Override
	public void onTerminate() {
		super.onTerminate();
	}

	private static ApplicationEx instance;
	
	private List<Activity> activityList = new LinkedList<Activity>();

    
	/**
	 * Android builds the Application once per process, and recording it here is what lets static
	 * callers reach it.
	 */
	public ApplicationEx() {
		instance = this;
	}

	public static ApplicationEx getInstance() {
		if (null == instance) {
			instance = new ApplicationEx();
		}
		return instance;
	}

	/**
	 * No duplicate check is made, so adding the same activity twice needs two removeActivity
	 * calls, since remove drops only the first match.
	 */
	public void addActivity(Activity activity) {
		if(activityList != null){
			activityList.add(activity);}
	}

	public void removeActivity(Activity activity) {
		if(activityList != null){
			activityList.remove(activity);
		}
	}
	
	/**
	 * Finishes activities but neither clears the list nor ends the process; the crash path follows
	 * this with System.exit.
	 */
	public void exit() {
		if (activityList != null){
			Log.i("DEMOAPP", "activity 个数：" + activityList.size());
			for (Activity activity : activityList) {
				Log.i("DEMOAPP", "close activity ：" + activity.toString());
				activity.finish();
			}
		}
	}
	
	private void init() {
		
		FileUtils.createIfNoExists(OPLAYER_CACHE_BASE);
		FileUtils.createIfNoExists(OPLAYER_VIDEO_THUMB);
		
	}
	

	/**
	 * Clears the static reference, so a later getInstance call constructs a new object.
	 */
	public void destory() {
		instance = null;
	}
	
	 public  static String mSdcardDataDir; 
	 
	 
	private void initAppPath(){
		if (Environment.getExternalStorageState().equals(
				Environment.MEDIA_MOUNTED)) {
			File dirStudyApp = new File(Environment.getExternalStorageDirectory()
					.getPath() + "/demoapp/");
			if (!dirStudyApp.exists()) {
				if (dirStudyApp.mkdirs()) {
					mSdcardDataDir = dirStudyApp.getAbsolutePath();
				}
			} else {
				mSdcardDataDir = dirStudyApp.getAbsolutePath();
			}
		}
	}
	
	/**
	 * 根据传入的目录名称在缓存目录下创建目录
	 */
	public String getDirPath(String dirName) {
		// Returns an empty string when external storage is mounted but a directory cannot be
		// created.
		String path = "";
		// main path
		if (Environment.getExternalStorageState().equals(
				Environment.MEDIA_MOUNTED)) {
			
			File dirStudyApp = new File(Environment.getExternalStorageDirectory()
					.getPath() + "/demoapp/");
			boolean canRun = false;
			if (dirStudyApp.exists()) {
				canRun = true;
			} else {
				if (dirStudyApp.mkdirs()) {
					canRun = true;
		 		}
			}
			
			if (canRun) {
				// Example: with dirName "cache", the result is the external storage root followed
				// by /demoapp/cache.
				File dir = new File(Environment.getExternalStorageDirectory()
						.getPath() + "/demoapp/" + dirName);
				if (!dir.exists()) {
					if (dir.mkdirs()) {
						path = dir.getAbsolutePath();
					}
				} else {
					path = dir.getAbsolutePath();
				}
			}
		} else { // sub path
			// Without mounted external storage, falls back to getDir, which creates the directory
			// if it is missing, private to the app.
			File dir = getDir(dirName, Context.MODE_PRIVATE);
			path = dir.getAbsolutePath();
		}
		return path;
	}

}
