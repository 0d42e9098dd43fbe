/*
 * Holds one major; the picker reads only its name.
 */
package com.example.entity;

/**
 * A major the user can choose.
 */
public class Subject {
    private String subjectId;
    private String subjectName;
    public String getSubjectName()
    {
        return subjectName;
    }
}
