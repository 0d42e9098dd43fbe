/*
 * Plain Gson record for a disk cache index: an item list, an int count and a long space total.
 */
package com.example.utils;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class DiskCacheIndex {
	
	@SerializedName("items")
	public List<String> items;
	
	@SerializedName("currentItemSize")
	public int currentItemSize;
	
	@SerializedName("currentItemSpace")
	public long currentItemSpace;
	
}
