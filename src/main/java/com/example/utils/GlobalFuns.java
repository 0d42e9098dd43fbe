/*
 * Static helpers: formatting byte counts as megabytes, reading the version name, building a share
 * link, reading manifest meta-data and checking the push-bind flags saved in preferences.
 */
package com.example.utils;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.text.TextUtils;

import java.math.BigDecimal;

public class GlobalFuns {
	
	public static final int MB_SIZE = 1024 * 1024;
	
	/** 获取文件大小 */
	public static String getFileSize(int size) {
		// Example: 1000000 bytes gives 0.9537, rounded half-up to 0.95, giving "0.95M"; 1048576
		// gives "1.0M" because double printing keeps one decimal place.
		double doubleSize = size/ (double)(MB_SIZE);
		BigDecimal bd = new BigDecimal(doubleSize);
		double fileSize = bd.setScale(2, BigDecimal.ROUND_HALF_UP).doubleValue();
		return fileSize + "M";
	}
	
	/** 获取当前软件版本号 */
	public static String getAppVersion(Context mContext) {
		String versionName = "";
		PackageManager packageManager = mContext.getPackageManager();
		try {
			PackageInfo packInfo = packageManager.getPackageInfo(mContext.getPackageName(), 0);
			versionName = packInfo.versionName;
		} catch (PackageManager.NameNotFoundException e) {
			e.printStackTrace();
		}
		// This default is used both when the package lookup fails and when versionName is null or
		// empty.
		if (TextUtils.isEmpty(versionName)) {
			versionName = "1.0.1";
		}
		return versionName;
	}
	
	/** 获取文件大小:MB,返回文件的double值 */
	public static double getFileSizeToDouble(int size) {
		double doubleSize = size/ (double)(MB_SIZE);
		BigDecimal bd = new BigDecimal(doubleSize);
		return bd.setScale(2, BigDecimal.ROUND_HALF_UP).doubleValue();

	}
	
	//分享的url
	public static String getShareUrl(String id, String type){
	return	"http://share.demoapp.example/api/ICourseController/share?id="+id +"&type="+type;
	}
	
	/**
	 * Returns null when the context or key is null, the package is not found, there is no
	 * meta-data bundle, or the key is missing or holds a non-string value, since getString returns
	 * null for those.
	 */
	public static String getMetaValue(Context context, String metaKey) {
		Bundle metaData = null;
		String apiKey = null;
		if (context == null || metaKey == null) {
			return null;
		}
		try {
			ApplicationInfo ai = context.getPackageManager()
					.getApplicationInfo(context.getPackageName(),
							PackageManager.GET_META_DATA);
			if (null != ai) {
				metaData = ai.metaData;
			}
			if (null != metaData) {
				apiKey = metaData.getString(metaKey);
			}
		} catch (PackageManager.NameNotFoundException e) {

		}
		return apiKey;
	}
	
	
	
	public static boolean hasBind(){
		String flag = PreferencesUtil.getPreference(PreferencesKey.KEY_BAIDU_PUSH_BIND);
		String isReg = PreferencesUtil.getPreference(PreferencesKey.KEY_BAIDUPUSH_BIND_REG);
		
		// Both stored flags must equal "ok" ignoring case; a missing (null) value makes the result
		// false.
		return "ok".equalsIgnoreCase(flag) && "ok".equalsIgnoreCase(isReg);
	}
	
	
}
