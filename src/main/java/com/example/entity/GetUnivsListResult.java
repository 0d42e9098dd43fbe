/*
 * Holds a reply listing universities together with a message and a success flag; parser decodes a
 * JSON body and copies the values into this object.
 */
package com.example.entity;

import android.text.TextUtils;

import com.example.utils.GsonUtil;
import com.vcyber.afinal.BaseClass;

import java.util.List;

public class GetUnivsListResult extends BaseClass{
    String message;
    boolean success;
    List<University> entity;
    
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

    public List<University> getEntity()
    {
        return entity;
    }

    /**
     * Keeps the given list by reference; passing null clears the entity.
     */
    public void setEntity(List<University> entity)
    {
        this.entity = entity;
    }

    /**
     * Returns null in every case.
     */
    @Override
    public Object getMsg()
    {
        return null;
    }
    
    @Override
    public void parser(String body)
    {
        // Skips decoding for a null or empty body, keeping existing field values.
        if(!TextUtils.isEmpty(body))
        {
            GetUnivsListResult result = GsonUtil.jsonToObject(GetUnivsListResult.class, body);
            // Fields are copied only when decoding produced an object.
            if(result != null)
            {
                setMessage(result.getMessage());
                setSuccess(result.isSuccess());
                setEntity(result.getEntity());
            }
        }
    }
}
