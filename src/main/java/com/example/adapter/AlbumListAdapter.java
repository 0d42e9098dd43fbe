/*
 * Feeds a ListView with one row per Album: a cover thumbnail decoded from the cover path, the last
 * segment of the album's path as its name, and its image count. Rows are reused through
 * convertView, so every call must set all three views again or a recycled row would show another
 * album's data.
 */
package com.example.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.example.entity.Album;
import com.example.utils.TuJiaDiskCache;
import com.example.xindf.R;

import java.io.File;
import java.util.List;

/**
 * 相册列表：封面、文件夹名和图片数
 */
public class AlbumListAdapter extends BaseAdapter {
	List<Album> data;
	LayoutInflater inflater;

	public AlbumListAdapter(Context context, List<Album> data) {
		this.inflater = LayoutInflater.from(context);
		this.data = data;
	}

	@Override
	public int getCount() {
		return data.size();
	}

	@Override
	public Object getItem(int position) {
		return data.get(position);
	}

	@Override
	public long getItemId(int position) {
		// Ids are just positions, so they change if the list is reordered.
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		if (convertView == null) {
			convertView = inflater.inflate(R.layout.album_item_layout, null);
		}
		Album album = data.get(position);
		((ImageView) convertView.findViewById(R.id.itemImage)).setImageBitmap(
				TuJiaDiskCache.decodeBitmap(album.getCoverPath(), -1, 100 * 100));
		((TextView) convertView.findViewById(R.id.albumName)).setText(new File(album.getName()).getName());
		((TextView) convertView.findViewById(R.id.count)).setText(album.getCount());
		return convertView;
	}
}
