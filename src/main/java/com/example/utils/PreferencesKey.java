/*
 * Gathers the string names under which PreferencesUtil stores user, login, notice, push and
 * upgrade values, so every reader and writer uses the same key.
 */
package com.example.utils;

/**
 * The string values are what is stored, not the field names, so changing a value orphans data
 * already saved under the old one.
 */
public class PreferencesKey {

	public final static String KEY_USER_ID = "user_id";

	public final static String KEY_USER_PSW = "user_psw";

	public final static String KEY_USER_PHONE_NUMBER = "user_phone_number";

	public final static String KEY_USER_NICKNAME = "user_nickname";

	public final static String KEY_USER_LOCAL_ICON = "user_local_icon_key";

	public final static String KEY_RESUME_LOCAL_ICON = "resume_local_icon_key";
	
	public final static String KEY_ISFIRST_USE = "KEY_ISFIRST_USE";
	
	public final static String KEY_ISLOGIN = "KEY_ISLOGIN";
	
	public final static String KEY_NOTICE_MODE = "KEY_NOTICE_MODE";
	
	public final static String KEY_BAIDUPUSH_BIND_REG = "baidu_push_bind_reg";
	
	public final static String KEY_BAIDU_PUSH_BIND = "baidu_push_bind";
	
	public final static String KEY_MESSAGE_TYPE = "message_type";
	
	public final static String KEY_UPGRADE_INFO = "upgrade_info";
}
