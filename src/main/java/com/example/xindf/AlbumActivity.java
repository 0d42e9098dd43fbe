/*
 * Shows the image paths passed in the list extra as a grid and lets the user pick some of them.
 * The selection lives in dataList, which starts from the caller's dataList extra; taps toggle
 * paths in it and each redraw colors the selected cells. OK returns dataList with RESULT_OK, while
 * the other button finishes with no result.
 */
package com.example.xindf;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.GridView;
import android.widget.ImageView;

import com.example.utils.TuJiaDiskCache;

import java.util.ArrayList;
import java.util.List;

/**
 * @Description 一个相册的图片，选中后返回 dataList
 */
public class AlbumActivity extends BaseActivity implements View.OnClickListener {
	private GridView myGrid;
	private ArrayList<String> dataList;
	/**
	 * When true, choosing a new path first clears the list, so at most one path stays selected.
	 */
	private boolean isOne;

	@SuppressWarnings("unchecked")
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_album);
		Intent intent = getIntent();
		isOne = intent.getBooleanExtra("isOne", false);
		dataList = (ArrayList<String>) intent.getSerializableExtra("dataList");
		// Callers may omit dataList; the grid then starts with nothing selected.
		if (dataList == null) {
			dataList = new ArrayList<String>();
		}
		final List<String> list = (List<String>) intent.getSerializableExtra("list");
		findViewById(R.id.topLeft).setOnClickListener(this);
		findViewById(R.id.ok_button).setOnClickListener(this);
		myGrid = (GridView) findViewById(R.id.myGrid);
		final ArrayAdapter<String> adapter = new ArrayAdapter<String>(this, R.layout.select_imageview, list) {
			@Override
			public View getView(int position, View convertView, ViewGroup parent) {
				if (convertView == null) {
					convertView = getLayoutInflater().inflate(R.layout.select_imageview, null);
				}
				ImageView image = (ImageView) convertView.findViewById(R.id.image_view);
				image.setImageBitmap(TuJiaDiskCache.decodeBitmap(getItem(position), -1, 100 * 100));
				// Selection matches by path equality, so a path listed twice highlights both
				// cells.
				image.setBackgroundResource(dataList.contains(getItem(position)) ? R.color.color_33bf9f
						: R.color.transparent);
				return convertView;
			}
		};
		myGrid.setAdapter(adapter);
		myGrid.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				String path = list.get(position);
				if (dataList.contains(path)) {
					dataList.remove(path);
				} else {
					// Example with isOne: from [a], tapping b gives [b]; tapping b again gives [],
					// so single mode can still end empty.
					if (isOne) {
						dataList.clear();
					}
					dataList.add(path);
				}
				adapter.notifyDataSetChanged();
			}
		});
	}

	@Override
	public void onClick(View v) {
		if (v.getId() == R.id.ok_button) {
			Intent intent = new Intent();
			intent.putExtra("dataList", dataList);
			setResult(RESULT_OK, intent);
		}
		// topLeft reaches here without setResult, so the caller gets RESULT_CANCELED.
		finish();
	}
}
