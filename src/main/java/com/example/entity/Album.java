/*
 * Immutable value for one image folder, set once through the constructor; the count is kept as a
 * String so AlbumListAdapter can hand it straight to setText.
 */
package com.example.entity;

/**
 * One folder of the device's images: its path, the first image as cover and the image count.
 */
public class Album {
    private String name;
    private String coverPath;
    private String count;

    public Album(String name, String coverPath, String count)
    {
        this.name = name;
        this.coverPath = coverPath;
        this.count = count;
    }
    public String getName()
    {
        return name;
    }
    public String getCoverPath()
    {
        return coverPath;
    }
    public String getCount()
    {
        return count;
    }
}
