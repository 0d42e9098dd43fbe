/*
 * Checks that choosing a row in the resume picker adapter writes the chosen id to shared
 * preferences, reports type, name and index to the listener, and moves the check mark to that row.
 */
package com.example.adapter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.view.View;
import android.widget.CheckBox;
import android.widget.FrameLayout;

import com.example.view.CreateResumePopType;
import com.example.xindf.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class CreateResumeSelectListAdapterTest {
	private final Context context = RuntimeEnvironment.getApplication();
	private final FrameLayout parent = new FrameLayout(context);

	private View row(CreateResumeSelectListAdapter adapter, int position) {
		// Builds a fresh row with no recycled view, so each call reflects the adapter's current
		// selection.
		return adapter.getView(position, null, parent);
	}

	private String stored(String name, String key) {
		return context.getSharedPreferences(name, Context.MODE_PRIVATE).getString(key, null);
	}

	@Test
	public void choosingRowsStoresIdsAndChecksOnlyTheChosen() {
		final List<String> chosen = new ArrayList<String>();
		CreateResumeSelectListAdapter cities = new CreateResumeSelectListAdapter(context,
				Arrays.asList("北京", "上海"), Arrays.asList("1", "2"), CreateResumePopType.City, "北京");
		// Records each callback as type:name:index.
		cities.setListItemSelectedListener((type, name, index) -> chosen.add(type + ":" + name + ":" + index));
		row(cities, 1).findViewById(R.id.resume_list_item_rl).performClick();
		// City rows store the id under preferences City and the name under cityName.
		assertEquals("2", stored("City", "cityId"));
		assertEquals("上海", stored("cityName", "name"));
		assertEquals(Arrays.asList("City:上海:1"), chosen);
		// The initial value 北京 loses its check once 上海 is chosen.
		assertFalse(((CheckBox) row(cities, 0).findViewById(R.id.check_box_product)).isChecked());
		assertTrue(((CheckBox) row(cities, 1).findViewById(R.id.check_box_product)).isChecked());

		CreateResumeSelectListAdapter areas = new CreateResumeSelectListAdapter(context,
				Arrays.asList("浦东新区", "杨浦区"), Arrays.asList("21", "22"), CreateResumePopType.Area, null);
		row(areas, 1).findViewById(R.id.resume_list_item_rl).performClick();
		assertEquals("22", stored("areaId", "areaId"));
		// Choosing an area writes areaId and leaves the stored cityId alone.
		assertEquals("2", stored("City", "cityId"));
	}
}
