/*
 * Checks TuJiaDiskCache's file index and its sample-size arithmetic, using files in a JUnit
 * temporary folder under Robolectric. The cached helper writes a zero-filled file of the given
 * size and registers it with writeFileIndex. The tests then read the folder's state back through
 * isFileIndexExit and getImageSize, and by checking which files still exist on disk.
 */
package com.example.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.graphics.BitmapFactory;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.nio.file.Files;

@RunWith(RobolectricTestRunner.class)
public class TuJiaDiskCacheTest {
	@Rule
	public TemporaryFolder folder = new TemporaryFolder();

	private File cached(String name, int bytes) throws Exception {
		File file = new File(folder.getRoot(), name);
		Files.write(file.toPath(), new byte[bytes]);
		TuJiaDiskCache.writeFileIndex(file);
		return file;
	}

	@Test
	public void indexCountsSavedFilesAndGivesTheirSize() throws Exception {
		cached("a", 1024 * 1024);
		cached("b", 512 * 1024);
		// Writing "a" a second time must not count twice: the expected 1.5 is 1 MB for "a" plus
		// 0.5 MB for "b", so getImageSize reports megabytes.
		cached("a", 1024 * 1024);
		assertTrue(TuJiaDiskCache.isFileIndexExit(folder.getRoot().getPath()));
		assertEquals(1.5, TuJiaDiskCache.getImageSize(folder.getRoot().getPath()), 1e-9);
	}

	@Test
	public void evictionDropsTheOldestPastTheLimit() throws Exception {
		File first = cached("0", 1);
		File second = cached("1", 1);
		for (int i = 2; i < 200; i++) {
			cached(String.valueOf(i), 1);
		}
		assertTrue(first.exists());
		// Files "0" to "199" are 200 entries and all survive. The 201st is expected to push out
		// the two oldest, "0" and "1", leaving 199 one-byte files, which is 199/1024/1024 MB.
		cached("200", 1);
		assertFalse(first.exists());
		assertFalse(second.exists());
		assertTrue(new File(folder.getRoot(), "2").exists());
		assertEquals(199 / 1024d / 1024d, TuJiaDiskCache.getImageSize(folder.getRoot().getPath()), 1e-12);
	}

	private static int sampleSize(int width, int height, int maxNumOfPixels) {
		BitmapFactory.Options options = new BitmapFactory.Options();
		options.outWidth = width;
		options.outHeight = height;
		// The second argument is always -1 here; the first case passes -1 as maxNumOfPixels too.
		return TuJiaDiskCache.computeSampleSize(options, -1, maxNumOfPixels);
	}

	@Test
	public void sampleSizePowersOfTwoUpToEightThenMultiplesOfEight() {
		assertEquals(1, sampleSize(100, 100, -1));
		assertEquals(1, sampleSize(100, 100, 100 * 100));
		// The expected values follow the test's name. 300x300 over 100x100 pixels is a ratio of 9,
		// root 3, rounded up to the power of two 4. 800x800 gives root 8, so 8. 1000x1000 gives
		// root 10, which is past eight and rounds up to the multiple of eight, 16.
		assertEquals(4, sampleSize(300, 300, 100 * 100));
		assertEquals(8, sampleSize(800, 800, 100 * 100));
		assertEquals(16, sampleSize(1000, 1000, 100 * 100));
	}
}
