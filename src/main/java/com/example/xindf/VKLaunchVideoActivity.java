/*
 * Lets the user record or import one video, shows its file name, and posts it with a text
 * description. The chosen path lives in videoPath, set only through showVideo, and the launch
 * button reads it when building the request. Both pickers return through onActivityResult, which
 * turns the returned Uri into a file path.
 */
package com.example.xindf;

import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.example.entity.UploadVideoResult;
import com.example.utils.GlobalParams;
import com.vcyber.afinal.VcyberAfinal;

import net.tsz.afinal.http.AjaxParams;

import java.io.File;

/**
 * 发布视频：录制或导入一个视频，连同描述上传
 */
public class VKLaunchVideoActivity extends BaseActivity implements View.OnClickListener {
	EditText video_content_et;
	View video_path_layout;
	TextView video_name;
	String videoPath;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_launch_video);
		super.findViews();
		setTitle(R.string.video_title);
		video_content_et = (EditText) findViewById(R.id.video_content_et);
		video_path_layout = findViewById(R.id.video_path_layout);
		video_name = (TextView) findViewById(R.id.video_name);
		for (int id : new int[] { R.id.leftImgBtn, R.id.video_record_btn, R.id.video_import_btn,
				R.id.video_delete, R.id.video_launch_btn }) {
			findViewById(id).setOnClickListener(this);
		}
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.leftImgBtn:
			finish();
			break;
		case R.id.video_record_btn:
			// Request codes 1 and 2 are not checked later; both results are handled the same way.
			startActivityForResult(new Intent(MediaStore.ACTION_VIDEO_CAPTURE), 1);
			break;
		case R.id.video_import_btn:
			startActivityForResult(new Intent(Intent.ACTION_GET_CONTENT).setType("video/*"), 2);
			break;
		case R.id.video_delete:
			showVideo(null);
			break;
		case R.id.video_launch_btn:
			AjaxParams params = new AjaxParams();
			// The user id comes from preferences user_id, empty when never stored.
			params.put("userId", getSharedPreferences("user_id", MODE_PRIVATE).getString("user_id", ""));
			params.put("content", video_content_et.getText().toString());
			// Without a chosen video only the user id and text are sent.
			if (videoPath != null) {
				params.put("video", new File(videoPath));
			}
			VcyberAfinal.post(this, UploadVideoResult.class, GlobalParams.UPLOAD_VIDEO_ADDR, params,
					new LoadingCallBack<UploadVideoResult>() {
						@Override
						public void onResult(UploadVideoResult t) {
							showHintMessage(t.getMessage());
							if (t.isSuccess()) {
								finish();
							}
						}
					});
			break;
		default:
			break;
		}
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// A cancelled pick or a result without a Uri changes nothing.
		if (resultCode == RESULT_OK && data != null && data.getData() != null) {
			Uri uri = data.getData();
			// The Uri path is the fallback; the DATA column replaces it when the query returns a
			// row.
			String path = uri.getPath();
			Cursor cursor = getContentResolver().query(uri,
					new String[] { MediaStore.Video.Media.DATA }, null, null, null);
			if (cursor != null) {
				if (cursor.moveToFirst()) {
					path = cursor.getString(0);
				}
				// Closed whenever the query returned a cursor, whether or not it had a row.
				cursor.close();
			}
			showVideo(path);
		}
	}

	/** 显示所选视频的文件名，null 时隐藏 */
	private void showVideo(String path) {
		videoPath = path;
		// Null hides the row and clears the name, which is how delete resets the screen.
		video_path_layout.setVisibility(path == null ? View.GONE : View.VISIBLE);
		video_name.setText(path == null ? "" : new File(path).getName());
	}
}
