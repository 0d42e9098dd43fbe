package com.example.xindf;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.widget.EditText;
import android.widget.TextView;

import com.google.gson.JsonObject;

import org.junit.BeforeClass;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.Paths;

import standin.StandInServer;

@RunWith(RobolectricTestRunner.class)
public class VKLaunchVideoActivityTest {
	@Rule
	public TemporaryFolder folder = new TemporaryFolder();

	@BeforeClass
	public static void server() throws Exception {
		TestSupport.startServer();
	}

	/** An imported video and a description are uploaded for the stored user. */
	@Test
	public void uploadsImportedVideo() throws Exception {
		MainActivity main = Robolectric.setupActivity(MainActivity.class);
		VKLaunchVideoActivity launch = Robolectric.buildActivity(VKLaunchVideoActivity.class,
				MainActivityTest.open(main, "1002", "updateVideo")).setup().get();
		// Drops earlier starts, so the next start read below is the picker.
		TestSupport.dropStarts(launch);
		launch.findViewById(R.id.video_import_btn).performClick();
		Intent picker = shadowOf(launch).getNextStartedActivityForResult().intent;
		assertEquals(Intent.ACTION_GET_CONTENT, picker.getAction());
		File video = folder.newFile("clip.mp4");
		// The bytes include 0xff and CRLF, so a body changed by text decoding or line-ending
		// handling would not match.
		byte[] bytes = { 0, 1, 2, (byte) 0xff, '\r', '\n', 'x' };
		Files.write(video.toPath(), bytes);
		// The picker answers with a file URI, and the screen is expected to show that file's name.
		shadowOf(launch).receiveResult(picker, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(video)));
		assertEquals("clip.mp4", ((TextView) launch.findViewById(R.id.video_name)).getText().toString());

		((EditText) launch.findViewById(R.id.video_content_et)).setText("我的自我介绍");
		launch.findViewById(R.id.video_launch_btn).performClick();
		TestSupport.await(launch::isFinishing);

		// The last upload is this test's own; its path is expected to hold the bytes that were
		// received.
		JsonObject upload = StandInServer.uploads.get(StandInServer.uploads.size() - 1).getAsJsonObject();
		assertEquals("1002", upload.get("userId").getAsString());
		assertEquals("我的自我介绍", upload.get("content").getAsString());
		assertArrayEquals(bytes, Files.readAllBytes(Paths.get(upload.get("path").getAsString())));
	}
}
