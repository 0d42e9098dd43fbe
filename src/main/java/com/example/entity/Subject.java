package com.example.entity;

/**
 * A major the user can choose.
 */
public class Subject {
    private String subjectId;
    private String subjectName;
    public String getSubjectId()
    {
        return subjectId;
    }
    public void setSubjectId(String subjectId)
    {
        this.subjectId = subjectId;
    }
    public String getSubjectName()
    {
        return subjectName;
    }
    public void setSubjectName(String subjectName)
    {
        this.subjectName = subjectName;
    }
}
