/*
 * Shows the user's profile from the userinfo extra in editable fields and posts all of them back
 * on confirm. The phone is shown in a TextView and sent unchanged; the screen closes when back is
 * pressed or the update succeeds.
 */
package com.example.xindf;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.example.entity.GetUpdateUserInfoResult;
import com.example.entity.UserInfo;
import com.example.utils.GlobalParams;
import com.example.utils.GsonUtil;
import com.example.utils.VKTipsMessage;
import com.vcyber.afinal.VcyberAfinal;

import net.tsz.afinal.http.AjaxParams;

/**
 * 个人信息：显示并保存昵称、年龄、手机、学校、地址和邮箱
 */
public class PersonalInfoActivity extends BaseActivity implements View.OnClickListener {
	EditText edit_name, edit_age, edit_school, edit_address, edit_email;
	TextView txt_phone;
	UserInfo userInfo;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_personal_info);
		// Without a usable extra an empty UserInfo is used, so the fields start empty and id is
		// null.
		userInfo = GsonUtil.jsonToObject(UserInfo.class, getIntent().getStringExtra("userinfo"));
		if (userInfo == null) {
			userInfo = new UserInfo();
		}
		super.findViews();
		setTitle(R.string.mysetting_personal);
		edit_name = (EditText) findViewById(R.id.edit_name);
		// The age input has id txt_age but is an EditText.
		edit_age = (EditText) findViewById(R.id.txt_age);
		txt_phone = (TextView) findViewById(R.id.txt_phone);
		edit_school = (EditText) findViewById(R.id.edit_school);
		edit_address = (EditText) findViewById(R.id.edit_addressa);
		edit_email = (EditText) findViewById(R.id.edit_email);
		actionbar_btn_left.setOnClickListener(this);
		findViewById(R.id.btn_confirm).setOnClickListener(this);
		edit_name.setText(userInfo.getNickName());
		edit_age.setText(userInfo.getAge());
		txt_phone.setText(userInfo.getPhone());
		edit_school.setText(userInfo.getSchool());
		edit_address.setText(userInfo.getAddress());
		edit_email.setText(userInfo.getEmail());
	}

	@Override
	public void onClick(View v) {
		// Every other click is treated as confirm.
		if (v.getId() == R.id.leftImgBtn) {
			finish();
			return;
		}
		String nickName = edit_name.getText().toString();
		// Nickname is the only required field; an empty one stops with a hint before any request.
		if (nickName.equals("")) {
			showHintMessage(VKTipsMessage.NICKNAME_NULL_ERROR);
			return;
		}
		AjaxParams params = new AjaxParams();
		// The id from the loaded profile tells the server whose info to update.
		params.put("id", userInfo.getId());
		params.put("nickName", nickName);
		params.put("age", edit_age.getText().toString());
		params.put("phone", txt_phone.getText().toString());
		params.put("school", edit_school.getText().toString());
		params.put("address", edit_address.getText().toString());
		params.put("email", edit_email.getText().toString());
		VcyberAfinal.post(this, GetUpdateUserInfoResult.class, GlobalParams.UPDATE_USER_INFO_ADDR,
				params, new LoadingCallBack<GetUpdateUserInfoResult>() {
					@Override
					public void onResult(GetUpdateUserInfoResult t) {
						showHintMessage(t.getMessage());
						// The server message shows either way; on failure the screen stays open so
						// the user can retry.
						if (t.isSuccess()) {
							finish();
						}
					}
				});
	}
}
