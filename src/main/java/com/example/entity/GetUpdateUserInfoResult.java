/*
 * Carries the reply to a user info update: a message, a success flag and a UserInfo, loaded from a
 * JSON body by parser, which copies fields from a freshly decoded instance.
 */
package com.example.entity;

import android.text.TextUtils;

import com.example.utils.GsonUtil;
import com.vcyber.afinal.BaseClass;

public class GetUpdateUserInfoResult extends BaseClass{
    String message;
    boolean success;
    UserInfo entity;
    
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
    public UserInfo getEntity()
    {
        return entity;
    }
    public void setEntity(UserInfo entity)
    {
        this.entity = entity;
    }
    
    /**
     * Always yields null.
     */
    @Override
    public Object getMsg()
    {
        return null;
    }
    
    @Override
    public void parser(String body)
    {
        // An empty or null body leaves message, success and entity unchanged.
        if(!TextUtils.isEmpty(body))
        {
            GetUpdateUserInfoResult result = GsonUtil.jsonToObject(GetUpdateUserInfoResult.class, body);
            // With a null decode result nothing is copied, so a failed parse keeps the defaults or
            // earlier values.
            if(result != null)
            {
                setMessage(result.getMessage());
                setSuccess(result.isSuccess());
                setEntity(result.getEntity());
            }
        }
    }
}
