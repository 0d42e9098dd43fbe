/*
 * Lists the resume popup kinds. Each code (0–7) comes from its constructor argument, so getValue
 * stays the same even if the constants are reordered.
 */
package com.example.view;

/**
 * 简历类型
 */
public enum CreateResumePopType {
    None(0),
    Age(1),
    City(2),
    Area(3),
    Major(4),
    School(5),
    ExpectedSalary(6),
    Subject(7);

    private final int value;

    private CreateResumePopType(int pValue) {
        this.value = pValue;
    }

    public int getValue() {
        return this.value;
    }
}
