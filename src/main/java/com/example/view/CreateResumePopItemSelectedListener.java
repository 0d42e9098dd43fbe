/*
 * Reports a resume popup pick: the popup type, the chosen text and its position.
 */
package com.example.view;

/**
 * 切换简历弹窗按钮监听
 */
public interface CreateResumePopItemSelectedListener {
    public void onPopItemSelected(final CreateResumePopType popType, final String name, final int index);
}
