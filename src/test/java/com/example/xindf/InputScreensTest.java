/*
 * Checks the two input screens on their own, each started by a plain intent. ResumeInputActivity
 * is checked for its title by type and its result codes. WorkTimeActivity is checked for its
 * checkbox grid: seeded from a WorkTime JSON, toggled by taps and returned as JSON. Results are
 * read from the activities' shadows, so no calling activity is involved.
 */
package com.example.xindf;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.GridView;

import com.example.entity.WorkTime;
import com.example.utils.GsonUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class InputScreensTest {

	@Test
	public void resumeInputTitleByTypeAndResults() {
		// With no type extra the title is the work-experience one; type 2 gives the
		// self-introduction title.
		assertEquals("工作经历", Robolectric.buildActivity(ResumeInputActivity.class, new Intent()).setup().get()
				.getTitle().toString());
		ResumeInputActivity input = Robolectric.buildActivity(ResumeInputActivity.class,
				new Intent().putExtra("type", 2)).setup().get();
		assertEquals("自我介绍", input.getTitle().toString());
		((EditText) input.findViewById(R.id.resume_msgEt)).setText("爱笑");
		input.findViewById(R.id.resume_summitBtn).performClick();
		assertEquals(ResumeInputActivity.RESULT_SUCSESS, shadowOf(input).getResultCode());
		assertEquals("爱笑", shadowOf(input).getResultIntent().getStringExtra("resume_input"));
		// The type comes back in the result along with the text.
		assertEquals(2, shadowOf(input).getResultIntent().getIntExtra("type", 0));

		ResumeInputActivity back = Robolectric.buildActivity(ResumeInputActivity.class, new Intent()).setup().get();
		// The title bar's back button ends the screen with RESULT_CANCLE instead.
		back.findViewById(R.id.leftImgBtn).performClick();
		assertEquals(ResumeInputActivity.RESULT_CANCLE, shadowOf(back).getResultCode());
	}

	private static CheckBox slot(GridView grid, int position) {
		return (CheckBox) grid.getChildAt(position).findViewById(R.id.check_box_gridview);
	}

	/** Grid positions: 9-15 mornings, 17-23 afternoons, 25-31 evenings, Monday first. */
	@Test
	public void workTimeSeedsTogglesAndReturnsSlots() {
		String seed = "{\"monAm\":\"1\",\"tueAm\":\"0\",\"wedAm\":\"0\",\"thuAm\":\"0\",\"friAm\":\"0\",\"satAm\":\"0\","
				+ "\"sunAm\":\"0\",\"monPm\":\"0\",\"tuePm\":\"1\",\"wedPm\":\"0\",\"thuPm\":\"0\",\"friPm\":\"0\","
				+ "\"satPm\":\"0\",\"sunPm\":\"0\",\"monEve\":\"0\",\"tueEve\":\"0\",\"wedEve\":\"0\",\"thuEve\":\"0\","
				+ "\"friEve\":\"0\",\"satEve\":\"0\",\"sunEve\":\"1\"}";
		WorkTimeActivity activity = Robolectric.buildActivity(WorkTimeActivity.class,
				new Intent().putExtra("worktime", seed)).setup().get();
		GridView grid = (GridView) activity.findViewById(R.id.gridview);
		// By the layout in the comment above, cells 16 and 24 head the afternoon and evening rows
		// and hold no slot.
		for (int position = 9; position < 32; position++) {
			if (position != 16 && position != 24) {
				// monAm is cell 9 (9+0), tuePm is cell 18 (17+1) and sunEve is cell 31 (25+6);
				// every other slot must be unchecked.
				assertEquals("slot " + position, position == 9 || position == 18 || position == 31,
						slot(grid, position).isChecked());
			}
		}
		// Tapping cell 9 clears Monday morning.
		grid.getChildAt(9).findViewById(R.id.worktime_grid_ly).performClick();
		// A redraw inflates new slot cells; the taps before and after it both count.
		((BaseAdapter) grid.getAdapter()).notifyDataSetChanged();
		shadowOf(Looper.getMainLooper()).idle();
		// Cell 20 is 17+3, Thursday afternoon, and this tap comes after the redraw.
		grid.getChildAt(20).findViewById(R.id.worktime_grid_ly).performClick();
		activity.findViewById(R.id.btn_submit).performClick();

		assertEquals(WorkTimeActivity.RESULT_SUCSESS, shadowOf(activity).getResultCode());
		WorkTime result = GsonUtil.jsonToObject(WorkTime.class,
				shadowOf(activity).getResultIntent().getStringExtra("worktime"));
		// Monday morning was cleared and Thursday afternoon was set, while the untouched seeds
		// tuePm and sunEve stay at 1.
		assertEquals("0", result.getMonAm());
		assertEquals("1", result.getThuPm());
		assertEquals("1", result.getTuePm());
		assertEquals("1", result.getSunEve());
		assertEquals("0", result.getTueAm());
		assertEquals("0", result.getSatEve());

		WorkTimeActivity back = Robolectric.buildActivity(WorkTimeActivity.class, new Intent()).setup().get();
		back.findViewById(R.id.leftImgBtn).performClick();
		// A screen with no worktime extra still opens, and back cancels it.
		assertEquals(WorkTimeActivity.RESULT_CANCLE, shadowOf(back).getResultCode());
	}
}
