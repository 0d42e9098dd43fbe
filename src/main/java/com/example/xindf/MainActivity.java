/*
 * Hosts a web page in a WebView and exposes itself to the page's JavaScript as "login"; the page
 * calls startFunction with a user id and an action type. That call moves to the UI thread and
 * stores the id in the "user_id" preferences. It then either opens the video screen directly or
 * posts a request whose success opens the resume or personal-info screen, passing the result as
 * JSON. The back key asks for confirmation before finishing.
 */
package com.example.xindf;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.util.Log;
import android.view.KeyEvent;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.example.entity.AddUserResumeResult;
import com.example.entity.GetUserInfoResult;
import com.example.entity.Resume;
import com.example.entity.UserInfo;
import com.example.utils.GsonUtil;
import com.example.utils.VKTipsMessage;
import com.example.view.MyProgressDialog;
import com.vcyber.afinal.VcyberAfinal;

import net.tsz.afinal.http.AjaxCallBack;
import net.tsz.afinal.http.AjaxParams;

public class MainActivity extends BaseActivity {
	private WebView webview;
	/**
	 * Shadows the inherited loading_dialog; the inherited show/hide helpers use the base class
	 * field, not this one.
	 */
	public MyProgressDialog loading_dialog = null;
	UserInfo currentUserInfo;
	Resume currentResume;
	String playStr;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The layout is set after super.onCreate, so views must be looked up here rather than by
		// the base findViews.
		setContentView(R.layout.activity_main);
		webview = (WebView) findViewById(R.id.webview);
		webview.getSettings().setJavaScriptEnabled(true);
		webview.setWebViewClient(new WebViewClient());
		webview.loadUrl("http://host.example/");
		// Only methods annotated @JavascriptInterface, such as startFunction, can be called from
		// the page under this name.
		webview.addJavascriptInterface(this, "login");
	}

	@JavascriptInterface
	public void startFunction(final String userId,final String type) {
		Log.i("lala", type+".......");
		// WebView delivers JavaScript calls on a background thread, so the preference write and
		// activity starts are posted to the UI thread.
		runOnUiThread(new Runnable() {
			
			@Override
			public void run() {
				
				SharedPreferences.Editor loginSharedata = getSharedPreferences(
						"user_id", Context.MODE_PRIVATE).edit();
				loginSharedata.putString("user_id", userId);
				// commit writes synchronously, so the id is stored before the action below starts.
				loginSharedata.commit();
				Intent inten = new Intent();
				// A null type throws here; an unrecognised type only stores the id.
				if(type.equals("updateVideo")){
					inten.setClass(MainActivity.this, VKLaunchVideoActivity.class);
					startActivity(inten);
				}else if(type.equals("update")){
					getResumeInfoTask(userId);
				}else if(type.equals("updateP")){
					getUserInfo(userId);
				}
			}
		});
	
	}
	
	/**
	 * 查询简历信息
	 * 
	 */
	public void getResumeInfoTask(final String userId) {

		AjaxParams aparams = new AjaxParams();
		aparams.put("userId", userId);
		VcyberAfinal.post(this, AddUserResumeResult.class,
				"http://host.example/api/IUserResume/addUserResume",
				aparams, new AjaxCallBack<AddUserResumeResult>() {
					@Override
					public void onFailure(Throwable t, int errorNo,
							String strMsg) {
						super.onFailure(t, errorNo, strMsg);
						hideLoadingDialog();
						showHintMessage(VKTipsMessage.NetWork_ERROR);
					}

					@Override
					public void onStart() {
						super.onStart();
						showLoadingDialog();
					}

					@Override
					public void onSuccess(AddUserResumeResult t) {
						super.onSuccess(t);
						hideLoadingDialog();
						if (t != null) {
							currentResume = t.getEntity();
							// Both outcomes start CreateResume the same way with type "1", so an
							// unsuccessful lookup still opens the editor with whatever entity was
							// returned.
							if (t.isSuccess()) {
								Intent intent = new Intent(
										MainActivity.this,
										CreateResume.class);
								String resumeStr = GsonUtil
										.objectToJson(currentResume);
								intent.putExtra("type", "1");
								intent.putExtra("resume", resumeStr);
								intent.putExtra("userId", userId);
								startActivity(intent);
							} else {
								Intent intent = new Intent(
										MainActivity.this,
										CreateResume.class);
								String resumeStr = GsonUtil
										.objectToJson(currentResume);
								intent.putExtra("type", "1");
								intent.putExtra("resume", resumeStr);
								intent.putExtra("userId", userId);
								startActivity(intent);
							}

						} else {
							// A null parsed result is reported as a network error.
							showHintMessage(VKTipsMessage.NetWork_ERROR);
						}

					}

				});

	}
	
	private void getUserInfo(final String userId){
		AjaxParams params = new AjaxParams();
		params.put("id", userId);
		VcyberAfinal.post(this, GetUserInfoResult.class,
				"http://host.example/api/IUserController/userInfo", params,
				new AjaxCallBack<GetUserInfoResult>() {
					@Override
					public void onFailure(Throwable t, int errorNo,
							String strMsg) {
						super.onFailure(t, errorNo, strMsg);
						hideLoadingDialog();
						showHintMessage(VKTipsMessage.NetWork_ERROR);
					}

					@Override
					public void onStart() {
						super.onStart();
					}

					@Override
					public void onSuccess(GetUserInfoResult t) {
						super.onSuccess(t);
						hideLoadingDialog();

						if (t != null) {
							if (t.isSuccess()) {
								currentUserInfo = t.getEntity();

								Intent intent = new Intent(
										MainActivity.this,
										PersonalInfoActivity.class);
								// A missing entity is sent as an empty string rather than JSON.
								String userinfo = "";
								if (currentUserInfo != null) {
									userinfo = GsonUtil
											.objectToJson(currentUserInfo);
								}
								intent.putExtra("userinfo", userinfo);

								startActivity(intent);

							} else {
								// Shows the server's failure message; showHintMessage skips it if
								// it is null or empty.
								showHintMessage(t.getMessage());
							}
						} else {
							showHintMessage(VKTipsMessage.NetWork_ERROR);
						}

					}

				});
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// A repeat count of 0 ignores auto-repeat while the key is held, so only one dialog opens
		// per press.
		if (keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {
			AlertDialog.Builder dialog = new AlertDialog.Builder(this);
			dialog.setMessage("确定退出吗？");
			dialog.setPositiveButton("确定",
					new DialogInterface.OnClickListener() {
						@Override
						public void onClick(DialogInterface dialog, int which) {
							finish();
						}
					});
			dialog.setNegativeButton("取消",
					new DialogInterface.OnClickListener() {
						@Override
						public void onClick(DialogInterface dialog, int which) {
							dialog.dismiss();
						}
					});
			dialog.show();
		}
		// Returns false for every key without calling super.
		return false;
	}
}
