/*
 * Lets the user edit a WorkTime on a grid and returns the edited value as JSON. The value arrives
 * as a JSON string in the "worktime" extra, is parsed by GsonUtil in getData, and is handed to
 * WorkTimeGridViewAdapter as its initial state in init. On submit the adapter's current WorkTime
 * is serialized back into the same extra and returned with RESULT_SUCSESS (14), and the back
 * button returns RESULT_CANCLE (13) without data.
 */
package com.example.xindf;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;

import com.example.adapter.WorkTimeGridViewAdapter;
import com.example.entity.WorkTime;
import com.example.utils.GsonUtil;
import com.example.view.WorkTimeGridView;

public class WorkTimeActivity extends BaseActivity implements View.OnClickListener {
	/**
	 * Declared here and looked up directly in findViewws rather than filled in through
	 * super.findViews, as ResumeInputActivity does.
	 */
	ImageButton actionbar_btn_left;
	WorkTimeGridView gridView;
	WorkTime workTime;
	Button btnSubmit;
	WorkTimeGridViewAdapter workTimeGridViewAdapter;
	public static final int RESULT_SUCSESS = 14;
	public static final int RESULT_CANCLE = 13;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_worktime);
		getData();
		// Order matters: init needs workTime from getData and gridView from findViewws.
		findViewws();
		init();

	}

	@Override
	protected void onResume() {
		super.onResume();
	}

	public void findViewws() {
		actionbar_btn_left = (ImageButton) findViewById(R.id.leftImgBtn);
		gridView = (WorkTimeGridView) findViewById(R.id.gridview);
		btnSubmit = (Button) findViewById(R.id.btn_submit);
		actionbar_btn_left.setOnClickListener(this);
		btnSubmit.setOnClickListener(this);
		setTitle(R.string.txt_work_time_tittle);
	}

	private void getData() {
		String workTimeStr = getIntent().getStringExtra("worktime");
		workTime = GsonUtil.jsonToObject(WorkTime.class, workTimeStr);
	}

	private void init() {

		workTimeGridViewAdapter = new WorkTimeGridViewAdapter(this);
		workTimeGridViewAdapter.setInitWorkTime(workTime);

		gridView.setSelector(R.drawable.selector_gridview);
		gridView.setAdapter(workTimeGridViewAdapter);
	}

	@Override
	public void onClick(View v) {
		int id = v.getId();
		switch (id) {
		case R.id.leftImgBtn:
			setResult(RESULT_CANCLE);
			finish();
			break;
		case R.id.btn_submit:
			Intent intent = getIntent();
			// This local shadows the field and holds the adapter's edited state, not the WorkTime
			// parsed on entry.
			WorkTime workTime = workTimeGridViewAdapter.getWorkTimeInstatnce();
			String worktimeStr = GsonUtil.objectToJson(workTime);
			// Overwrites the incoming "worktime" extra, so the caller reads the edited JSON under
			// the key it sent.
			intent.putExtra("worktime", worktimeStr);
			setResult(RESULT_SUCSESS, intent);
			finish();
			break;
		default:
			break;
		}
	}

}
