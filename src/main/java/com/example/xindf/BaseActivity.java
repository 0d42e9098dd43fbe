/*
 * Base for the app's screens: supplies a non-cancelable loading dialog, a toast helper and a
 * request callback that ties both to a request's lifecycle. Subclasses call show/hide around their
 * work, or extend LoadingCallBack to receive only the successful result.
 */
package com.example.xindf;

import android.app.Activity;
import android.os.Bundle;
import android.widget.ImageButton;
import android.widget.Toast;

import com.example.utils.VKTipsMessage;
import com.example.view.MyProgressDialog;

import net.tsz.afinal.http.AjaxCallBack;

public class BaseActivity extends Activity {

	/**
	 * 加载框
	 */
	public MyProgressDialog loading_dialog = null;

	/**
	 * 标题栏
	 */
	ImageButton actionbar_btn_left;


	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Runs before subclasses call setContentView, so the button is null at this point;
		// subclasses call findViews again after setting their layout.
		this.findViews();
		initLoadingDialog();
	}

	/**
	 * 绑定控件
	 */
	public void findViews() {
		actionbar_btn_left = (ImageButton) findViewById(R.id.leftImgBtn);
	}

	// 创建加载框
	private void initLoadingDialog() {
		loading_dialog = new MyProgressDialog(this);
		// Back cannot dismiss it, so every show needs a matching hideLoadingDialog.
		loading_dialog.setCancelable(false);
	}

	public void showLoadingDialog() {
		if (loading_dialog != null && !loading_dialog.isShowing()) {
			loading_dialog.show();
		}
	}

	public void showLoadingDialog(String msg) {
		if (loading_dialog != null && !loading_dialog.isShowing()) {
			// The message is applied only when the dialog is not already showing.
			loading_dialog.setMessage(msg);
			loading_dialog.show();
		}
	}

	public void hideLoadingDialog() {
		if (loading_dialog != null && loading_dialog.isShowing()) {
			loading_dialog.dismiss();
		}
	}

	/**
	 * 屏幕底部显示提示框
	 * 
	 * @param msg
	 */
	public void showHintMessage(String msg) {
		if (null != msg && !msg.equals("")) {
			Toast.makeText(BaseActivity.this, msg, Toast.LENGTH_SHORT).show();
		}
	}

	/**
	 * 请求回调：请求时显示加载框，无应答时提示网络错误，有应答时交给onResult
	 */
	public abstract class LoadingCallBack<T> extends AjaxCallBack<T> {
		@Override
		public void onStart() {
			super.onStart();
			showLoadingDialog();
		}

		@Override
		public void onFailure(Throwable t, int errorNo, String strMsg) {
			super.onFailure(t, errorNo, strMsg);
			hideLoadingDialog();
			showHintMessage(VKTipsMessage.NetWork_ERROR);
		}

		@Override
		public void onSuccess(T t) {
			super.onSuccess(t);
			hideLoadingDialog();
			// Called after the dialog is hidden; failures never reach onResult.
			onResult(t);
		}

		public abstract void onResult(T t);
	}
	
}
