/*
 * Edits the user's resume: the form is loaded from the resume extra, changed through text fields,
 * bottom popup pickers and three child screens, and posted as JSON on submit. Age and salary
 * pickers use local lists, while city, area, school and major lists come from server requests
 * whose callbacks open the same popup. Picker choices arrive in onPopItemSelected, child screen
 * results in onActivityResult, and submitResume copies every view back into resume before posting.
 * cityId and areaId are read from shared preferences that the picker adapter writes, so a row must
 * be chosen before they are set.
 */
package com.example.xindf;

import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.example.adapter.CreateResumeSelectListAdapter;
import com.example.entity.AddUserResumeResult;
import com.example.entity.CityOrArea;
import com.example.entity.GetCityOrAreaListResult;
import com.example.entity.GetUnivsListResult;
import com.example.entity.GetUserSubjectResult;
import com.example.entity.GetWorkDetailResult;
import com.example.entity.Resume;
import com.example.entity.Subject;
import com.example.entity.University;
import com.example.entity.WorkTime;
import com.example.utils.GlobalParams;
import com.example.utils.GsonUtil;
import com.example.utils.PreferencesKey;
import com.example.utils.PreferencesUtil;
import com.example.utils.TuJiaDiskCache;
import com.example.view.CreateResumePopItemSelectedListener;
import com.example.view.CreateResumePopType;
import com.vcyber.afinal.VcyberAfinal;

import net.tsz.afinal.http.AjaxParams;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * 编辑简历
 */
public class CreateResume extends BaseActivity implements View.OnClickListener,
		CreateResumePopItemSelectedListener {
	/**
	 * Fixed labels for the salary picker; no ids go with them.
	 */
	private static final List<String> SALARYS = Arrays.asList("面议", "2000以下", "2000-3000",
			"3000-5000", "5000-8000", "8000以上");
	ImageView imageshow;
	EditText edit_name, edit_stature, edit_school, edit_phone, edit_qq, edit_email;
	CheckBox checkbox_boy, checkbox_girl;
	TextView txt_age, txt_city, txt_area, txt_major, txt_work_time, txt_work_experience,
			txt_self_introduction, txt_expected_salarys;
	/**
	 * Holds the popup last opened by showPop so onPopItemSelected can dismiss it.
	 */
	PopupWindow popupWindow;
	Resume resume;
	String userId;
	/**
	 * Selected icon path for the album screen; at most one path, since the album is opened in
	 * single mode.
	 */
	ArrayList<String> dataList = new ArrayList<String>();

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_create_resume);
		userId = getIntent().getStringExtra("userId");
		// A missing or unparsable resume extra falls back to an empty Resume, so later getters
		// return null instead of resume itself being null.
		resume = GsonUtil.jsonToObject(Resume.class, getIntent().getStringExtra("resume"));
		if (resume == null) {
			resume = new Resume();
		}
		// Views must be bound before showResume writes into them.
		findViewws();
		showResume();
	}

	public void findViewws() {
		super.findViews();
		setTitle(R.string.txt_creat_resume_tittle);
		imageshow = (ImageView) findViewById(R.id.imageshow);
		edit_name = (EditText) findViewById(R.id.edit_name);
		checkbox_boy = (CheckBox) findViewById(R.id.checkbox_boy);
		checkbox_girl = (CheckBox) findViewById(R.id.checkbox_girl);
		txt_age = (TextView) findViewById(R.id.txt_age);
		edit_stature = (EditText) findViewById(R.id.edit_stature);
		txt_city = (TextView) findViewById(R.id.txt_city);
		txt_area = (TextView) findViewById(R.id.txt_area);
		edit_school = (EditText) findViewById(R.id.edit_school);
		txt_major = (TextView) findViewById(R.id.txt_major);
		edit_phone = (EditText) findViewById(R.id.edit_phone);
		edit_qq = (EditText) findViewById(R.id.edit_qq);
		edit_email = (EditText) findViewById(R.id.edit_email);
		txt_work_time = (TextView) findViewById(R.id.txt_work_time);
		txt_work_experience = (TextView) findViewById(R.id.txt_work_experience);
		txt_self_introduction = (TextView) findViewById(R.id.txt_self_introduction);
		txt_expected_salarys = (TextView) findViewById(R.id.txt_expected_salarys);
		// All these views share this activity as listener and are told apart by id in onClick.
		for (int id : new int[] { R.id.leftImgBtn, R.id.imageshow, R.id.checkbox_boy,
				R.id.checkbox_girl, R.id.txt_age_ly, R.id.txt_city_ly, R.id.txt_area_ly,
				R.id.iv_search, R.id.txt_major_ly, R.id.txt_work_time_ly,
				R.id.txt_work_experience_ly, R.id.txt_self_introduction_ly,
				R.id.txt_expected_salarys_ly, R.id.btn_submitResume }) {
			findViewById(id).setOnClickListener(this);
		}
	}

	private void showResume() {
		String icon = PreferencesUtil.getPreference(PreferencesKey.KEY_RESUME_LOCAL_ICON);
		// A saved icon path is added to dataList so the album screen opens with it already
		// selected.
		if (!icon.equals("")) {
			dataList.add(icon);
			showPhoto(icon);
		}
		edit_name.setText(resume.getName());
		// Any sex value other than 男 or 女 leaves both boxes unchecked.
		checkbox_boy.setChecked("男".equals(resume.getSex()));
		checkbox_girl.setChecked("女".equals(resume.getSex()));
		txt_age.setText(resume.getAge());
		edit_stature.setText(resume.getStature());
		txt_city.setText(resume.getCity());
		txt_area.setText(resume.getArea());
		edit_school.setText(resume.getSchool());
		txt_major.setText(resume.getMajor());
		edit_phone.setText(resume.getPhone());
		edit_qq.setText(resume.getQq());
		edit_email.setText(resume.getEmail());
		showWorkTime(resume.getWorkTime());
		txt_work_experience.setText(resume.getWorkExperience());
		txt_self_introduction.setText(resume.getSelfIntroduction());
		txt_expected_salarys.setText(resume.getExpectedSalary());
	}

	private void showPhoto(String path) {
		imageshow.setImageBitmap(TuJiaDiskCache.decodeBitmap(path, -1, 200 * 200));
	}

	/** 显示已选的工作时段数 */
	private void showWorkTime(WorkTime workTime) {
		if (workTime != null) {
			int count = 0;
			// Counts keys ending in Am, Pm or Eve whose value is the string "1" in the compact
			// JSON; for example ..."Am":"1",..."Pm":"0",..."Eve":"1" counts 2 and shows 已选2个时段. A
			// numeric 1 or spaces around the colon would not match.
			Matcher m = Pattern.compile("(Am|Pm|Eve)\":\"1\"").matcher(GsonUtil.objectToJson(workTime));
			while (m.find()) {
				count++;
			}
			txt_work_time.setText("已选" + count + "个时段");
		}
	}

	@Override
	public void onClick(View v) {
		// One params object per click, filled only by the branch that sends a request.
		AjaxParams params = new AjaxParams();
		switch (v.getId()) {
		case R.id.leftImgBtn:
			finish();
			break;
		case R.id.imageshow:
			Intent album = new Intent(this, AlbumListActivity.class);
			album.putExtra("isOne", true);
			album.putExtra("dataList", dataList);
			// All child screens use request code 0; onActivityResult tells them apart by result
			// code only.
			startActivityForResult(album, 0);
			break;
		case R.id.checkbox_boy:
			// A CheckBox toggles itself before this runs, so clicking the checked box leaves both
			// unchecked and sex is submitted as null.
			checkbox_girl.setChecked(false);
			break;
		case R.id.checkbox_girl:
			checkbox_boy.setChecked(false);
			break;
		case R.id.txt_age_ly:
			List<String> ages = new ArrayList<String>();
			// Ages 16 to 60 inclusive, 45 entries.
			for (int age = 16; age <= 60; age++) {
				ages.add(String.valueOf(age));
			}
			showPop(CreateResumePopType.Age, ages, null, txt_age);
			break;
		case R.id.txt_expected_salarys_ly:
			showPop(CreateResumePopType.ExpectedSalary, SALARYS, null, txt_expected_salarys);
			break;
		case R.id.txt_city_ly:
			getCityOrArea(CreateResumePopType.City, params, txt_city);
			break;
		case R.id.txt_area_ly:
			// The area request uses the cityId the picker stored under preferences City; it is
			// empty when no city has been chosen yet.
			params.put("cityId", getSharedPreferences("City", MODE_PRIVATE).getString("cityId", ""));
			getCityOrArea(CreateResumePopType.Area, params, txt_area);
			break;
		case R.id.iv_search:
			params.put("univsName", edit_school.getText().toString());
			VcyberAfinal.post(this, GetUnivsListResult.class, GlobalParams.GET_UNIVERSCITY_ADDR, params,
					new LoadingCallBack<GetUnivsListResult>() {
						@Override
						public void onResult(GetUnivsListResult t) {
							// A failed or empty answer shows the server message instead of a
							// picker.
							if (t.isSuccess() && t.getEntity() != null) {
								List<String> names = new ArrayList<String>();
								for (University university : t.getEntity()) {
									names.add(university.getUnivsName());
								}
								// The school result fills the editable field, so a picked name can
								// still be changed by hand.
								showPop(CreateResumePopType.School, names, null, edit_school);
							} else {
								showHintMessage(t.getMessage());
							}
						}
					});
			break;
		case R.id.txt_major_ly:
			params.put("userId", userId);
			VcyberAfinal.post(this, GetUserSubjectResult.class, GlobalParams.GET_USER_SUBJECT_ADDR, params,
					new LoadingCallBack<GetUserSubjectResult>() {
						@Override
						public void onResult(GetUserSubjectResult t) {
							if (t.isSuccess() && t.getEntity() != null) {
								List<String> names = new ArrayList<String>();
								for (Subject subject : t.getEntity()) {
									names.add(subject.getSubjectName());
								}
								showPop(CreateResumePopType.Major, names, null, txt_major);
							} else {
								showHintMessage(t.getMessage());
							}
						}
					});
			break;
		case R.id.txt_work_time_ly:
			// A WorkTime already on the resume is reused; only the first visit fetches it from the
			// server.
			if (resume.getWorkTime() != null) {
				startWorkTime(resume.getWorkTime());
				break;
			}
			params.put("userId", userId);
			VcyberAfinal.post(this, GetWorkDetailResult.class, GlobalParams.GET_WORK_DETAIL_ADDR, params,
					new LoadingCallBack<GetWorkDetailResult>() {
						@Override
						public void onResult(GetWorkDetailResult t) {
							// The entity is passed on without checking success.
							startWorkTime(t.getEntity());
						}
					});
			break;
		case R.id.txt_work_experience_ly:
			// Type 1 is work experience and 2 is self introduction, the same codes read back in
			// onActivityResult.
			startResumeInput(1);
			break;
		case R.id.txt_self_introduction_ly:
			startResumeInput(2);
			break;
		case R.id.btn_submitResume:
			submitResume(params);
			break;
		default:
			break;
		}
	}

	/**
	 * Builds name and id lists in the same order, so index i of one matches index i of the other
	 * when the adapter stores an id.
	 */
	private void getCityOrArea(final CreateResumePopType popType, AjaxParams params, final TextView current) {
		VcyberAfinal.post(this, GetCityOrAreaListResult.class, GlobalParams.GET_CITYORAREA_ADDR, params,
				new LoadingCallBack<GetCityOrAreaListResult>() {
					@Override
					public void onResult(GetCityOrAreaListResult t) {
						if (t.isSuccess() && t.getEntity() != null) {
							List<String> names = new ArrayList<String>();
							List<String> ids = new ArrayList<String>();
							for (CityOrArea cityOrArea : t.getEntity()) {
								names.add(cityOrArea.getName());
								ids.add(cityOrArea.getId());
							}
							showPop(popType, names, ids, current);
						} else {
							showHintMessage(t.getMessage());
						}
					}
				});
	}

	/**
	 * The target view's current text goes to the adapter so it can mark the value already shown.
	 */
	private void showPop(CreateResumePopType popType, List<String> data, List<String> ids, TextView current) {
		View view = getLayoutInflater().inflate(R.layout.createresumepop, null);
		ListView listView = (ListView) view.findViewById(R.id.createresumepop_listView);
		CreateResumeSelectListAdapter adapter = new CreateResumeSelectListAdapter(this, data, ids,
				popType, current.getText().toString());
		adapter.setListItemSelectedListener(this);
		listView.setAdapter(adapter);
		// Focusable popup, full width, shown at the bottom of the window.
		popupWindow = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT,
				ViewGroup.LayoutParams.WRAP_CONTENT, true);
		popupWindow.showAtLocation(getWindow().getDecorView(), Gravity.BOTTOM, 0, 0);
	}

	@Override
	public void onPopItemSelected(CreateResumePopType popType, String name, int index) {
		switch (popType) {
		case Age:
			txt_age.setText(name);
			break;
		case ExpectedSalary:
			txt_expected_salarys.setText(name);
			break;
		case City:
			txt_city.setText(name);
			// The adapter stored the chosen id under preferences City before calling back; picking
			// 上海 with id 2 sets cityId to 2. The old area belongs to another city, so its text and
			// id are cleared.
			resume.setCityId(getSharedPreferences("City", MODE_PRIVATE).getString("cityId", ""));
			txt_area.setText("");
			resume.setAreaId(null);
			break;
		case Area:
			txt_area.setText(name);
			// areaId comes from preferences areaId, written by the adapter for Area rows.
			resume.setAreaId(getSharedPreferences("areaId", MODE_PRIVATE).getString("areaId", ""));
			break;
		case School:
			edit_school.setText(name);
			break;
		case Major:
			txt_major.setText(name);
			break;
		default:
			break;
		}
		// Every choice closes the popup, including types with no branch.
		popupWindow.dismiss();
	}

	private void startWorkTime(WorkTime workTime) {
		Intent intent = new Intent(this, WorkTimeActivity.class);
		// Passed as JSON under worktime, the same key read back from the result.
		intent.putExtra("worktime", GsonUtil.objectToJson(workTime));
		startActivityForResult(intent, 0);
	}

	private void startResumeInput(int type) {
		Intent intent = new Intent(this, ResumeInputActivity.class);
		intent.putExtra("type", type);
		startActivityForResult(intent, 0);
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Branches are chosen by result code in this order, so if two of these codes were equal
		// the earlier branch would win; the first two read their values from data, so those
		// screens return an Intent.
		if (resultCode == WorkTimeActivity.RESULT_SUCSESS) {
			resume.setWorkTime(GsonUtil.jsonToObject(WorkTime.class, data.getStringExtra("worktime")));
			// Recounts the slots for the label.
			showWorkTime(resume.getWorkTime());
		} else if (resultCode == ResumeInputActivity.RESULT_SUCSESS) {
			// A missing type defaults to 1, so the text goes to work experience.
			TextView target = data.getIntExtra("type", 1) == 1 ? txt_work_experience : txt_self_introduction;
			target.setText(data.getStringExtra("resume_input"));
		} else if (resultCode == RESULT_OK) {
			// The album's list replaces dataList; its first path is saved and shown, while an
			// empty list keeps the old icon and saved path.
			dataList = data.getStringArrayListExtra("dataList");
			if (!dataList.isEmpty()) {
				PreferencesUtil.savePreference(PreferencesKey.KEY_RESUME_LOCAL_ICON, dataList.get(0));
				showPhoto(dataList.get(0));
			}
		}
	}

	/** 提交简历 */
	private void submitResume(AjaxParams params) {
		// Every text field is copied from the views, while cityId, areaId and workTime keep the
		// values set by pickers and child screens.
		resume.setName(edit_name.getText().toString());
		// Boy wins if both boxes are checked; null when neither is.
		resume.setSex(checkbox_boy.isChecked() ? "男" : checkbox_girl.isChecked() ? "女" : null);
		resume.setAge(txt_age.getText().toString());
		resume.setStature(edit_stature.getText().toString());
		resume.setCity(txt_city.getText().toString());
		resume.setArea(txt_area.getText().toString());
		resume.setSchool(edit_school.getText().toString());
		resume.setMajor(txt_major.getText().toString());
		resume.setPhone(edit_phone.getText().toString());
		resume.setQq(edit_qq.getText().toString());
		resume.setEmail(edit_email.getText().toString());
		resume.setWorkExperience(txt_work_experience.getText().toString());
		resume.setSelfIntroduction(txt_self_introduction.getText().toString());
		resume.setExpectedSalary(txt_expected_salarys.getText().toString());
		params.put("userId", userId);
		// The whole resume goes as one JSON string.
		params.put("resume", GsonUtil.objectToJson(resume));
		VcyberAfinal.post(this, AddUserResumeResult.class, GlobalParams.UPDATE_RESUME_ADDR, params,
				new LoadingCallBack<AddUserResumeResult>() {
					@Override
					public void onResult(AddUserResumeResult t) {
						// Only the message is shown; the screen stays open whether or not the
						// update succeeded.
						showHintMessage(t.getMessage());
					}
				});
	}
}
