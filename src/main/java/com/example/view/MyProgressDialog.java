/*
 * Loading dialog styled with R.style.mydialog, whose layout holds a message label; BaseActivity
 * creates one per activity and shows or hides it around network requests.
 */
package com.example.view;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.example.xindf.R;

public class MyProgressDialog extends Dialog {

	TextView messageTxt;

	public MyProgressDialog(Context context) {
		super(context, R.style.mydialog);
		// 加载布局文件
		this.setContentView(R.layout.myprogressdialog);
		messageTxt = (TextView) this.findViewById(R.id.progressMessage);
	}

	public void setMessage(String msg) {
		// Null or empty text skips the visibility change, so the label keeps whatever visibility
		// it had and only its text is cleared.
		if (null != msg && !msg.equals("")) {
			messageTxt.setVisibility(View.VISIBLE);
		}
		messageTxt.setText(msg);
	}

	/**
	 * A resource id always makes the label visible, with no empty check.
	 */
	public void setMessage(int msgID) {
		messageTxt.setVisibility(View.VISIBLE);
		messageTxt.setText(msgID);
	}
}
