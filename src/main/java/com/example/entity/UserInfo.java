/*
 * Read-only user profile parsed from JSON; PersonalInfoActivity shows it and posts edited values
 * back under the same id.
 */
package com.example.entity;

/**
 * A user's personal info as the server keeps it.
 */
public class UserInfo {
    /**
     * Sent back as the id parameter so the update targets this user.
     */
    private String id;
    private String nickName;
    private String age;
    private String phone;
    private String school;
    private String address;
    private String email;
    public String getId()
    {
        return id;
    }
    public String getNickName()
    {
        return nickName;
    }
    public String getAge()
    {
        return age;
    }
    public String getPhone()
    {
        return phone;
    }
    public String getSchool()
    {
        return school;
    }
    public String getAddress()
    {
        return address;
    }
    public String getEmail()
    {
        return email;
    }
}
