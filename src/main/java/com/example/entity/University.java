/*
 * Serializable pair of a university id and its name, both held as strings; GetUnivsListResult
 * carries a list of these as its entity.
 */
package com.example.entity;

import java.io.Serializable;

public class University implements Serializable{
    private String univsId;
    private String univsName;
    public String getUnivsId()
    {
        return univsId;
    }
    public void setUnivsId(String univsId)
    {
        this.univsId = univsId;
    }
    public String getUnivsName()
    {
        return univsName;
    }
    public void setUnivsName(String univsName)
    {
        this.univsName = univsName;
    }
    
}
