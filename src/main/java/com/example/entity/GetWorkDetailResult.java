/*
 * Holds the reply for one work schedule: a message, a success flag and a WorkTime entity, filled
 * from a JSON body by parser.
 */
package com.example.entity;

import android.text.TextUtils;

import com.example.utils.GsonUtil;
import com.vcyber.afinal.BaseClass;

public class GetWorkDetailResult extends BaseClass{
    String message;
    boolean success;
    WorkTime entity;
    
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
    public WorkTime getEntity()
    {
        return entity;
    }
    public void setEntity(WorkTime entity)
    {
        this.entity = entity;
    }
    
    /**
     * Null is returned whatever the state.
     */
    @Override
    public Object getMsg()
    {
        return null;
    }
    
    @Override
    public void parser(String body)
    {
        // Empty or null bodies skip decoding and keep the current values.
        if(!TextUtils.isEmpty(body))
        {
           // A decoded copy supplies the fields; when decoding returns null, nothing is
           // overwritten.
           GetWorkDetailResult result = GsonUtil.jsonToObject(GetWorkDetailResult.class, body);
            if(result != null)
            {
                setMessage(result.getMessage());
                setSuccess(result.isSuccess());
                setEntity(result.getEntity());
            }
        }
    }
}
