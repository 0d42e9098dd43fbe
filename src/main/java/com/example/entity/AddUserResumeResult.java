/*
 * Models one server reply carrying a message, a success flag and a Resume, and fills itself from a
 * JSON body through parser; until parser succeeds the getters return null, false and null.
 */
package com.example.entity;

import android.text.TextUtils;

import com.example.utils.GsonUtil;
import com.vcyber.afinal.BaseClass;

public class AddUserResumeResult extends BaseClass{
    String message;
    boolean success;
    Resume entity;
    
    public String getMessage()
    {
        return message;
    }
    public void setMessage(String message)
    {
        this.message = message;
    }
    public boolean isSuccess()
    {
        return success;
    }
    public void setSuccess(boolean success)
    {
        this.success = success;
    }
    public Resume getEntity()
    {
        return entity;
    }
    public void setEntity(Resume entity)
    {
        this.entity = entity;
    }
    
    /**
     * Always returns null; the decoded text is read through getMessage.
     */
    @Override
    public Object getMsg()
    {
        return null;
    }
    
    @Override
    public void parser(String body)
    {
        // A null or empty body returns at once and leaves all fields as they were.
        if(!TextUtils.isEmpty(body))
        {
            // Decoding yields a second instance whose fields are copied into this one; a null
            // result changes nothing.
            AddUserResumeResult result = GsonUtil.jsonToObject(AddUserResumeResult.class, body);
            if(result != null)
            {
                setMessage(result.getMessage());
                setSuccess(result.isSuccess());
                setEntity(result.getEntity());
            }
        }
    }
}
