/*
 * Mutable holder for the resume CreateResume edits: it is parsed from the incoming JSON, filled
 * from the form fields on submit, and sent whole as JSON. Display names and their ids are kept
 * apart: city and area texts come from the views, while cityId and areaId are set only when a
 * picker row is chosen.
 */
package com.example.entity;

/**
 * One user's resume as the server keeps it; workTime is the weekly grid.
 */
public class Resume {
    private String userId;
    private String name;
    /**
     * Holds 男 or 女 as written by CreateResume, or null when neither box is checked.
     */
    private String sex;
    /**
     * Stored as text; the picker offers 16 to 60.
     */
    private String age;
    private String stature;
    /**
     * Set from the cityId preference when a city is picked; picking a city also clears areaId.
     */
    private String cityId;
    private String city;
    private String areaId;
    private String area;
    private String school;
    private String major;
    private String phone;
    private String qq;
    private String email;
    /**
     * Kept as an object; its JSON is what WorkTimeActivity receives and what the count of selected
     * slots is read from.
     */
    private WorkTime workTime;
    private String workExperience;
    private String selfIntroduction;
    /**
     * One of the fixed salary labels offered by the picker.
     */
    private String expectedSalary;
    public String getName()
    {
        return name;
    }
    public void setName(String name)
    {
        this.name = name;
    }
    public String getSex()
    {
        return sex;
    }
    public void setSex(String sex)
    {
        this.sex = sex;
    }
    public String getAge()
    {
        return age;
    }
    public void setAge(String age)
    {
        this.age = age;
    }
    public String getStature()
    {
        return stature;
    }
    public void setStature(String stature)
    {
        this.stature = stature;
    }
    public String getCityId()
    {
        return cityId;
    }
    public void setCityId(String cityId)
    {
        this.cityId = cityId;
    }
    public String getCity()
    {
        return city;
    }
    public void setCity(String city)
    {
        this.city = city;
    }
    public String getAreaId()
    {
        return areaId;
    }
    public void setAreaId(String areaId)
    {
        this.areaId = areaId;
    }
    public String getArea()
    {
        return area;
    }
    public void setArea(String area)
    {
        this.area = area;
    }
    public String getSchool()
    {
        return school;
    }
    public void setSchool(String school)
    {
        this.school = school;
    }
    public String getMajor()
    {
        return major;
    }
    public void setMajor(String major)
    {
        this.major = major;
    }
    public String getPhone()
    {
        return phone;
    }
    public void setPhone(String phone)
    {
        this.phone = phone;
    }
    public String getQq()
    {
        return qq;
    }
    public void setQq(String qq)
    {
        this.qq = qq;
    }
    public String getEmail()
    {
        return email;
    }
    public void setEmail(String email)
    {
        this.email = email;
    }
    public WorkTime getWorkTime()
    {
        return workTime;
    }
    public void setWorkTime(WorkTime workTime)
    {
        this.workTime = workTime;
    }
    public String getWorkExperience()
    {
        return workExperience;
    }
    public void setWorkExperience(String workExperience)
    {
        this.workExperience = workExperience;
    }
    public String getSelfIntroduction()
    {
        return selfIntroduction;
    }
    public void setSelfIntroduction(String selfIntroduction)
    {
        this.selfIntroduction = selfIntroduction;
    }
    public String getExpectedSalary()
    {
        return expectedSalary;
    }
    public void setExpectedSalary(String expectedSalary)
    {
        this.expectedSalary = expectedSalary;
    }
}
