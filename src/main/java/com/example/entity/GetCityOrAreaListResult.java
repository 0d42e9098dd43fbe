/*
 * Wraps a server reply holding a message, a success flag and a list of CityOrArea entries, and
 * fills itself from a JSON body through parser.
 */
package com.example.entity;

import android.text.TextUtils;

import com.example.utils.GsonUtil;
import com.vcyber.afinal.BaseClass;

import java.util.List;

public class GetCityOrAreaListResult extends BaseClass{
    String message;
    boolean success;
    List<CityOrArea> entity;
    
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
    public List<CityOrArea> getEntity()
    {
        return entity;
    }
    /**
     * Stores the list reference itself, so changes made to that list elsewhere show up through
     * getEntity.
     */
    public void setEntity(List<CityOrArea> entity)
    {
        this.entity = entity;
    }
    
    /**
     * Always returns null for this reply type.
     */
    @Override
    public Object getMsg()
    {
        return null;
    }
    
    @Override
    public void parser(String body)
    {
        if(!TextUtils.isEmpty(body))
        {
           // A temporary instance is decoded and its three fields copied here; an empty body or a
           // null result leaves the prior values.
           GetCityOrAreaListResult result = GsonUtil.jsonToObject(GetCityOrAreaListResult.class, body);
            if(result != null)
            {
                setMessage(result.getMessage());
                setSuccess(result.isSuccess());
                setEntity(result.getEntity());
            }
        }
    }
}
