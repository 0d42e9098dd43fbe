/*
 * Wraps a reply holding a message, a success flag and a list of Subject items, populated by parser
 * from a JSON body.
 */
package com.example.entity;

import android.text.TextUtils;

import com.example.utils.GsonUtil;
import com.vcyber.afinal.BaseClass;

import java.util.List;

public class GetUserSubjectResult extends BaseClass{
    String message;
    boolean success;
    List<Subject> entity;
    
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
    public List<Subject> getEntity()
    {
        return entity;
    }
    /**
     * The list is stored as given, not copied, so callers share it with this object.
     */
    public void setEntity(List<Subject> entity)
    {
        this.entity = entity;
    }
    
    /**
     * Returns null always.
     */
    @Override
    public Object getMsg()
    {
        return null;
    }
    
    @Override
    public void parser(String body)
    {
        // Returns without change when the body is null or empty.
        if(!TextUtils.isEmpty(body))
        {
           GetUserSubjectResult result = GsonUtil.jsonToObject(GetUserSubjectResult.class, body);
            // Only a non-null decode result overwrites the three fields.
            if(result != null)
            {
                setMessage(result.getMessage());
                setSuccess(result.isSuccess());
                setEntity(result.getEntity());
            }
        }
    }
}
