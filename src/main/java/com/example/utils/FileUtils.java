/*
 * Ensures a directory exists, returning false only when mkdirs fails.
 */
package com.example.utils;

import java.io.File;

public class FileUtils {

	/** 目录不存在时创建 */
	public static boolean createIfNoExists(String path) {
		File dir = new File(path);
		return dir.exists() || dir.mkdirs();
	}
}
