package com.example.xindf;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.example.entity.Resume;
import com.example.utils.GsonUtil;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class CreateResumeTest {

	@BeforeClass
	public static void server() throws Exception {
		TestSupport.startServer();
	}

	private static void pick(CreateResume resume, int viewId, int row) throws Exception {
		// Clearing popupWindow first lets await tell a new popup apart from the one left by the
		// previous pick.
		resume.popupWindow = null;
		resume.findViewById(viewId).performClick();
		TestSupport.await(() -> resume.popupWindow != null);
		ListView list = (ListView) resume.popupWindow.getContentView().findViewById(R.id.createresumepop_listView);
		// The click goes to the row layout of a view freshly inflated by the adapter, not through
		// the ListView's item click.
		list.getAdapter().getView(row, null, list).findViewById(R.id.resume_list_item_rl).performClick();
	}

	/** Pick a city and one of its areas, set work time and experience, submit, read it back. */
	@Test
	public void editsAndSubmitsResume() throws Exception {
		MainActivity main = Robolectric.setupActivity(MainActivity.class);
		CreateResume resume = Robolectric.buildActivity(CreateResume.class,
				MainActivityTest.open(main, "1001", "update")).setup().get();
		assertEquals("小林", ((EditText) resume.findViewById(R.id.edit_name)).getText().toString());
		// Drops earlier starts, so the next start for a result read below is this screen's own.
		TestSupport.dropStarts(resume);

		// Row 1 of the city list is expected to be 上海 (id 2), and row 0 of its areas 浦东新区 (id 21).
		pick(resume, R.id.txt_city_ly, 1);
		pick(resume, R.id.txt_area_ly, 0);
		assertEquals("浦东新区", ((TextView) resume.findViewById(R.id.txt_area)).getText().toString());

		resume.findViewById(R.id.txt_work_time_ly).performClick();
		// The work-time screen opens only after posted work runs, so the test waits for the start.
		TestSupport.await(() -> shadowOf(resume).peekNextStartedActivityForResult() != null);
		Intent toWorkTime = shadowOf(resume).getNextStartedActivityForResult().intent;
		ActivityController<WorkTimeActivity> workTime = Robolectric.buildActivity(WorkTimeActivity.class, toWorkTime).setup();
		// The work time is submitted with no slot changed.
		workTime.get().findViewById(R.id.btn_submit).performClick();
		TestSupport.returnResult(resume, toWorkTime, workTime);

		resume.findViewById(R.id.txt_work_experience_ly).performClick();
		Intent toInput = shadowOf(resume).getNextStartedActivityForResult().intent;
		ActivityController<ResumeInputActivity> input = Robolectric.buildActivity(ResumeInputActivity.class, toInput).setup();
		((EditText) input.get().findViewById(R.id.resume_msgEt)).setText("三年家教");
		input.get().findViewById(R.id.resume_summitBtn).performClick();
		TestSupport.returnResult(resume, toInput, input);

		resume.findViewById(R.id.btn_submitResume).performClick();
		// Submitting posts to the server, and the success toast marks the answer.
		TestSupport.await(() -> "简历保存成功".equals(ShadowToast.getTextOfLatestToast()));

		Resume stored = GsonUtil.jsonToObject(Resume.class,
				MainActivityTest.open(main, "1001", "update").getStringExtra("resume"));
		assertEquals("上海", stored.getCity());
		assertEquals("2", stored.getCityId());
		assertEquals("浦东新区", stored.getArea());
		assertEquals("21", stored.getAreaId());
		assertEquals("1", stored.getWorkTime().getSatPm());
		assertEquals("0", stored.getWorkTime().getSunPm());
		assertEquals("三年家教", stored.getWorkExperience());
		// Runs whatever is still queued on the main looper before the test ends.
		shadowOf(Looper.getMainLooper()).idle();
	}
}
