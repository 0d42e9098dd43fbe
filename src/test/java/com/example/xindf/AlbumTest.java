/*
 * Drives the photo picker end to end. Images are inserted into Robolectric's MediaStore, then
 * CreateResume's image view opens AlbumListActivity, and a chosen album opens AlbumActivity. The
 * chosen image's path travels back through two activity results into the resume. Robolectric does
 * not deliver one activity's result to another, so each result is handed back with
 * TestSupport.returnResult. The test asserts the stored preference and a bitmap in the image view.
 */
package com.example.xindf;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.provider.MediaStore;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.example.utils.PreferencesKey;
import com.example.utils.PreferencesUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.awt.image.BufferedImage;
import java.io.File;

import javax.imageio.ImageIO;

@RunWith(RobolectricTestRunner.class)
public class AlbumTest {
	/** Adds a real image to MediaStore as the device's camera or a download would, and returns its path. */
	private static String image(String dir, String name) throws Exception {
		ContentResolver resolver = RuntimeEnvironment.getApplication().getContentResolver();
		ContentValues row = new ContentValues();
		row.put(MediaStore.Images.Media.DISPLAY_NAME, name);
		row.put(MediaStore.Images.Media.MIME_TYPE, "image/png");
		// The relative folder is what the album list is expected to group by: DCIM holds two
		// images and Download holds one.
		row.put(MediaStore.Images.Media.RELATIVE_PATH, dir + "/");
		Uri uri = resolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, row);
		// The DATA column gives the file path MediaStore assigned to the row. No file exists there
		// yet, so one is written.
		try (Cursor cursor = resolver.query(uri, new String[] { MediaStore.Images.Media.DATA }, null, null, null)) {
			cursor.moveToFirst();
			File file = new File(cursor.getString(0));
			file.getParentFile().mkdirs();
			// A real 40x30 PNG is written so that decoding it in the app yields a bitmap.
			ImageIO.write(new BufferedImage(40, 30, BufferedImage.TYPE_INT_RGB), "png", file);
			return file.getPath();
		}
	}

	private static Intent startedBy(Activity activity) {
		// Takes and removes the next start recorded for a result, so each call sees the following
		// start.
		return shadowOf(activity).getNextStartedActivityForResult().intent;
	}

	/** Two folders as MediaStore rows; choosing an image returns its path to the resume. */
	@Test
	public void listsAlbumsAndReturnsChosenImage() throws Exception {
		// Only a.png's path is kept because it is the one expected to come back.
		String chosen = image("DCIM", "a.png");
		image("DCIM", "b.png");
		image("Download", "c.png");

		// The resume extra is the text "null", not a missing extra.
		CreateResume resume = Robolectric.buildActivity(CreateResume.class,
				new Intent().putExtra("userId", "1001").putExtra("resume", "null")).setup().get();
		resume.findViewById(R.id.imageshow).performClick();
		Intent toList = startedBy(resume);
		ActivityController<AlbumListActivity> list = Robolectric.buildActivity(AlbumListActivity.class, toList).setup();
		ListView albums = (ListView) list.get().findViewById(R.id.albumList);
		// The album list is filled after background work; await runs the looper until the adapter
		// is set.
		TestSupport.await(() -> albums.getAdapter() != null);
		assertEquals(2, albums.getAdapter().getCount());
		android.view.View row = albums.getAdapter().getView(0, null, albums);
		assertEquals("DCIM", ((TextView) row.findViewById(R.id.albumName)).getText().toString());
		// The first row is DCIM with its two images, and the second row counts the single Download
		// image.
		assertEquals("2", ((TextView) row.findViewById(R.id.count)).getText().toString());
		assertEquals("1", ((TextView) albums.getAdapter().getView(1, null, albums).findViewById(R.id.count)).getText().toString());

		albums.performItemClick(row, 0, 0);
		Intent toAlbum = startedBy(list.get());
		ActivityController<AlbumActivity> album = Robolectric.buildActivity(AlbumActivity.class, toAlbum).setup();
		// Two taps are made and then OK is pressed; a.png's path is the one expected back.
		album.get().<android.widget.GridView>findViewById(R.id.myGrid).performItemClick(null, 1, 1);
		album.get().<android.widget.GridView>findViewById(R.id.myGrid).performItemClick(null, 0, 0);
		album.get().findViewById(R.id.ok_button).performClick();
		// Results return innermost first: the album's result goes to the list, then the list's
		// result goes to the resume.
		TestSupport.returnResult(list.get(), toAlbum, album);
		assertEquals(Activity.RESULT_OK, shadowOf(list.get()).getResultCode());
		TestSupport.returnResult(resume, toList, list);

		assertEquals(chosen, PreferencesUtil.getPreference(PreferencesKey.KEY_RESUME_LOCAL_ICON));
		assertTrue(((ImageView) resume.findViewById(R.id.imageshow)).getDrawable() instanceof BitmapDrawable);
	}
}
