/*
 * Shows the device's images grouped into one row per folder and lets the user open a folder.
 * onCreate reads the passed selection state; a background thread then queries MediaStore and hands
 * the folder map to the main-thread handler, which builds the list and wires up clicks. A click
 * opens AlbumActivity with that folder's paths, and an OK result is passed straight back to this
 * screen's caller.
 */
package com.example.xindf;

import android.content.Intent;
import android.database.Cursor;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.provider.MediaStore;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import com.example.adapter.AlbumListAdapter;
import com.example.entity.Album;

import java.io.File;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * @Description 相册列表
 */
public class AlbumListActivity extends BaseActivity {
	private ListView albumList;
	private ArrayList<String> dataList = new ArrayList<String>();
	/**
	 * Set from the "isOne" extra, false by default, and passed unchanged to AlbumActivity.
	 */
	private boolean isOne = false;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.album_list_layout);
		init();
		new Thread() {
			public void run() {
				HashMap<String, List<String>> allMap = getAllPic();
				// With no images no message is sent, so the list simply stays empty.
				if (!allMap.isEmpty()) {
					Message msg = handler.obtainMessage();
					msg.obj = allMap;
					handler.sendMessage(msg);
				}
			};
		}.start();
	}

	private void init() {
		super.findViews();
		actionbar_btn_left.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				AlbumListActivity.this.finish();
			}
		});
		this.setTitle(R.string.txt_camera);
		albumList = (ListView) findViewById(R.id.albumList);
		Bundle bundle = this.getIntent().getExtras();
		// Requires the launching Intent to carry extras; getExtras() returns null otherwise, and
		// this line throws.
		dataList = (ArrayList<String>) bundle.getSerializable("dataList");
		isOne = bundle.getBoolean("isOne", false);
	}

	private HashMap<String, List<String>> getAllPic() {
		// LinkedHashMap keeps folders in first-seen cursor order. The handler casts msg.obj back
		// to LinkedHashMap, so this type must stay.
		LinkedHashMap<String, List<String>> pathMap = new LinkedHashMap<String, List<String>>();
		String[] projection = { MediaStore.Images.Media.DATA };
		Cursor cursor = getContentResolver().query(
				MediaStore.Images.Media.EXTERNAL_CONTENT_URI, projection, null,
				null, null);
		while (cursor.moveToNext()) {
			String path = cursor.getString(0);
			// The key is the folder including its trailing separator, e.g. "/sdcard/DCIM/a.jpg"
			// gives "/sdcard/DCIM/".
			String partPath = path.substring(0,
					path.lastIndexOf(File.separator) + 1);
			if (pathMap.get(partPath) == null) {
				List<String> list = new ArrayList<String>();
				list.add(path);
				pathMap.put(partPath, list);
			} else {
				pathMap.get(partPath).add(path);
			}
		}
		cursor.close();
		return pathMap;
	}

	/**
	 * Created in a field initializer on the main thread, so handleMessage runs on the UI thread
	 * and may touch albumList.
	 */
	Handler handler = new Handler() {
		public void handleMessage(Message msg) {
			final List<Album> list = new ArrayList<Album>();
			final LinkedHashMap<String, List<String>> map = (LinkedHashMap<String, List<String>>) msg.obj;
			Iterator<Map.Entry<String, List<String>>> it = map.entrySet()
					.iterator();
			while (it.hasNext()) {
				Map.Entry<String, List<String>> entry = it.next();
				// get(0) cannot fail, because every list is created holding its first path. Each
				// album gets the folder key, its first image as cover and its image count as text.
				Album album = new Album(entry.getKey(), entry.getValue().get(0),
						String.valueOf(entry.getValue().size()));
				list.add(album);
			}
			AlbumListAdapter albumAdapter = new AlbumListAdapter(
					AlbumListActivity.this, list);
			albumList.setAdapter(albumAdapter);
			albumList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
				@Override
				public void onItemClick(AdapterView<?> parent, View view,
						int position, long id) {
					Intent intent = new Intent(AlbumListActivity.this,
							AlbumActivity.class);
					intent.putExtra("isOne", isOne);
					intent.putExtra("dataList", dataList);
					intent.putExtra("path", list.get(position).getName());
					intent.putExtra("list",
							(Serializable) map.get(list.get(position).getName()));
					// Request code 123 is not checked in onActivityResult; any OK result is
					// forwarded.
					startActivityForResult(intent, 123);
				}
			});
		};
	};

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		// On cancel this screen stays open so another folder can be picked.
		if (resultCode == RESULT_OK) {
			@SuppressWarnings("unchecked")
			ArrayList<String> tDataList = (ArrayList<String>) data.getExtras()
					.getSerializable("dataList");
			Intent intent = new Intent();
			Bundle sbundle = new Bundle();
			sbundle.putStringArrayList("dataList", tDataList);
			intent.putExtras(sbundle);
			setResult(RESULT_OK, intent);
			finish();
		}
	}
}
