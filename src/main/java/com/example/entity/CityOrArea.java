/*
 * Read-only id and display name; CreateResume splits entries into parallel name and id lists.
 */
package com.example.entity;

/**
 * A city, or an area of one city.
 */
public class CityOrArea {
    private String id;
    private String name;
    public String getId()
    {
        return id;
    }
    public String getName()
    {
        return name;
    }
}
