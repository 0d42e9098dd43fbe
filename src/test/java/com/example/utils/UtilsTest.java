/*
 * Checks GlobalFuns' size formatting, its bind flag and its version fallback, PreferencesUtil's
 * JSON storage and ApplicationEx's choice of directory. Every check runs against Robolectric's
 * application and its preferences.
 */
package com.example.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Environment;

import com.example.entity.University;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowEnvironment;

import java.io.File;

@RunWith(RobolectricTestRunner.class)
public class UtilsTest {

	@Test
	public void fileSizesInMegabytesToTwoPlaces() {
		// 3 * MB_SIZE / 2 is one and a half megabytes, expected as "1.5M".
		assertEquals("1.5M", GlobalFuns.getFileSize(3 * GlobalFuns.MB_SIZE / 2));
		// 1300000 / 1048576 is about 1.2398, which is expected to round to 1.24 exactly.
		assertEquals(1.24, GlobalFuns.getFileSizeToDouble(1300000), 0);
	}

	@Test
	public void hasBindOnlyWhenBothFlagsAreOk() {
		// Neither flag is stored yet, and with only the first one set the answer is still false.
		assertFalse(GlobalFuns.hasBind());
		PreferencesUtil.savePreference(PreferencesKey.KEY_BAIDU_PUSH_BIND, "OK");
		assertFalse(GlobalFuns.hasBind());
		// The second flag is stored in lower case while the first is upper case, so the check is
		// expected to ignore case.
		PreferencesUtil.savePreference(PreferencesKey.KEY_BAIDUPUSH_BIND_REG, "ok");
		assertTrue(GlobalFuns.hasBind());
	}

	@Test
	public void appVersionFallsBackWhenEmpty() {
		ApplicationEx app = (ApplicationEx) RuntimeEnvironment.getApplication();
		assertEquals("1.0", GlobalFuns.getAppVersion(app));
		// Clearing the package's versionName makes getAppVersion fall back to "1.0.1".
		shadowOf(app.getPackageManager()).getInternalMutablePackageInfo(app.getPackageName()).versionName = null;
		assertEquals("1.0.1", GlobalFuns.getAppVersion(app));
	}

	@Test
	public void preferencesKeepObjectsAsJson() {
		University university = new University();
		university.setUnivsName("复旦大学");
		PreferencesUtil.saveByJson("univs", university);
		University read = PreferencesUtil.getByJson("univs", University.class);
		assertEquals("复旦大学", read.getUnivsName());
		// Saving null is expected to make the stored object read back as null.
		PreferencesUtil.saveByJson("univs", null);
		assertEquals(null, PreferencesUtil.getByJson("univs", University.class));
	}

	@Test
	public void dirPathOnExternalStorageOrAppDir() {
		ApplicationEx app = (ApplicationEx) RuntimeEnvironment.getApplication();
		// With storage mounted the path is demoapp/<name> under the external storage directory.
		ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
		assertEquals(new File(Environment.getExternalStorageDirectory(), "demoapp/img").getAbsolutePath(),
				app.getDirPath("img"));
		// Unmounted storage gives the app's private getDir folder instead, and that folder must
		// exist as a directory.
		ShadowEnvironment.setExternalStorageState(Environment.MEDIA_UNMOUNTED);
		String path = app.getDirPath("img");
		assertEquals(app.getDir("img", 0).getAbsolutePath(), path);
		assertTrue(new File(path).isDirectory());
	}
}
