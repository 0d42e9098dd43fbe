/*
 * Collects free text for a resume section and hands it back to the activity that started this one.
 * onCreate hides the soft keyboard, reads the "type" extra and then sets up views, where type 1
 * picks the work-experience title, type 2 the self-introduction title, and any other value leaves
 * the title unset. Submitting returns the text and type with RESULT_SUCSESS, while the left
 * action-bar button returns RESULT_CANCLE with no data.
 */
package com.example.xindf;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;

public class ResumeInputActivity extends BaseActivity implements
		View.OnClickListener {
	Button btnSubmit;
	EditText editText;
	int type;
	public static final int RESULT_CANCLE=17;
	public static final int RESULT_SUCSESS=18;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		getWindow().setSoftInputMode(
				WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
		setContentView(R.layout.activity_resume_input);
		// Must run before findViewws, because the title chosen there depends on type.
		getData();
		findViewws();

	}

	public void findViewws() {
		super.findViews();
		editText = (EditText) findViewById(R.id.resume_msgEt);
		btnSubmit = (Button) findViewById(R.id.resume_summitBtn);

		actionbar_btn_left.setOnClickListener(this);
		btnSubmit.setOnClickListener(this);
		if (type == 1) {
			setTitle(R.string.txt_workexperienc_tittle);
		} else if (type == 2) {
			setTitle(R.string.txt_self_introduce_tittle);
		}
	}

	@Override
	public void onClick(View v) {
		int id = v.getId();
		switch (id) {
		case R.id.leftImgBtn:
			setResult(RESULT_CANCLE);
			finish();
			break;
		case R.id.resume_summitBtn:
			// Reusing the launching intent means its original extras go back to the caller
			// alongside "resume_input" and "type".
			Intent intent = getIntent();
			String msg="";
			// A null text yields the empty string, so the caller always receives a non-null extra.
			if (editText.getText()!=null) {
				msg = editText.getText().toString();	
			}
			intent.putExtra("resume_input", msg);
			intent.putExtra("type", type);
			setResult(RESULT_SUCSESS, intent);
			finish();
			break;
		default:
			break;
		}
	}

	private void getData() {
		Intent intent = getIntent();
		// Without a "type" extra this defaults to 1, the work-experience title.
		type = intent.getIntExtra("type", 1);
	}

}
