/*
 * Result of the video upload request: parser fills message and success from the response body,
 * which the launch screen then shows and checks.
 */
package com.example.entity;

import android.text.TextUtils;

import com.example.utils.GsonUtil;
import com.vcyber.afinal.BaseClass;

/**
 * Wraps the parsed answer to a video upload: message and success flag.
 */
public class UploadVideoResult extends BaseClass{
    String message;
    boolean success;
    
    public String getMessage()
    {
        return message;
    }
    public boolean isSuccess()
    {
        return success;
    }
    
    @Override
    public Object getMsg()
    {
        return null;
    }
    
    @Override
    public void parser(String body)
    {
        // An empty body, or JSON that yields no object, leaves the previous message and success
        // untouched.
        if(!TextUtils.isEmpty(body))
        {
            UploadVideoResult result = GsonUtil.jsonToObject(UploadVideoResult.class, body);
            if(result != null)
            {
                // Both fields are copied from the parsed object, so a key absent from the JSON
                // overwrites the old value with that object's default.
                message = result.getMessage();
                success = result.isSuccess();
            }
        }
    }
}
