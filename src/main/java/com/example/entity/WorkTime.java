/*
 * Holds one weekly schedule record: an id plus twenty-one string slots, one for each morning,
 * afternoon and evening of the seven days from Monday to Sunday. Every field has a plain getter
 * and setter with no checks, so any string or null is accepted. It is Serializable and is the
 * entity carried by GetWorkDetailResult.
 */
package com.example.entity;

import java.io.Serializable;

public class WorkTime implements Serializable{
    /**
     * Identifies the record; nothing in this class checks it for null or for format.
     */
    private String workId;
    //周一
    private String monAm;//周一上午
    private String monPm;//周一下午
    private String monEve;//周一晚上
    //周二
    private String tueAm;
    /**
     * Tuesday through Sunday repeat Monday's pattern of morning, afternoon and evening slots, in
     * that order.
     */
    private String tuePm;
    private String tueEve;
    //周三
    private String wedAm;
    private String wedPm;
    private String wedEve;
    //周四
    private String thuAm;
    private String thuPm;
    private String thuEve;
    //周五
    private String friAm;
    private String friPm;
    private String friEve;
    //周六
    private String satAm;
    private String satPm;
    private String satEve;
    //周日
    private String sunAm;
    /**
     * Sunday is the last day, completing seven groups of three slots, twenty-one in all.
     */
    private String sunPm;
    private String sunEve;
    /**
     * Accessors follow the field order, one getter and setter per field; each setter overwrites
     * the stored value with no copying or validation, so passing null clears a slot.
     */
    public String getWorkId()
    {
        return workId;
    }
    public void setWorkId(String workId)
    {
        this.workId = workId;
    }
    /**
     * Monday morning slot; returns whatever was last set or deserialized, or null if neither
     * happened.
     */
    public String getMonAm()
    {
        return monAm;
    }
    public void setMonAm(String monAm)
    {
        this.monAm = monAm;
    }
    public String getMonPm()
    {
        return monPm;
    }
    public void setMonPm(String monPm)
    {
        this.monPm = monPm;
    }
    public String getMonEve()
    {
        return monEve;
    }
    public void setMonEve(String monEve)
    {
        this.monEve = monEve;
    }
    public String getTueAm()
    {
        return tueAm;
    }
    public void setTueAm(String tueAm)
    {
        this.tueAm = tueAm;
    }
    public String getTuePm()
    {
        return tuePm;
    }
    public void setTuePm(String tuePm)
    {
        this.tuePm = tuePm;
    }
    public String getTueEve()
    {
        return tueEve;
    }
    public void setTueEve(String tueEve)
    {
        this.tueEve = tueEve;
    }
    /**
     * Wednesday accessors; like all the others they only read or write the matching field.
     */
    public String getWedAm()
    {
        return wedAm;
    }
    public void setWedAm(String wedAm)
    {
        this.wedAm = wedAm;
    }
    public String getWedPm()
    {
        return wedPm;
    }
    public void setWedPm(String wedPm)
    {
        this.wedPm = wedPm;
    }
    public String getWedEve()
    {
        return wedEve;
    }
    public void setWedEve(String wedEve)
    {
        this.wedEve = wedEve;
    }
    public String getThuAm()
    {
        return thuAm;
    }
    public void setThuAm(String thuAm)
    {
        this.thuAm = thuAm;
    }
    public String getThuPm()
    {
        return thuPm;
    }
    public void setThuPm(String thuPm)
    {
        this.thuPm = thuPm;
    }
    public String getThuEve()
    {
        return thuEve;
    }
    public void setThuEve(String thuEve)
    {
        this.thuEve = thuEve;
    }
    /**
     * Friday accessors, following the same Am, Pm, Eve order as the fields.
     */
    public String getFriAm()
    {
        return friAm;
    }
    public void setFriAm(String friAm)
    {
        this.friAm = friAm;
    }
    public String getFriPm()
    {
        return friPm;
    }
    public void setFriPm(String friPm)
    {
        this.friPm = friPm;
    }
    public String getFriEve()
    {
        return friEve;
    }
    public void setFriEve(String friEve)
    {
        this.friEve = friEve;
    }
    public String getSatAm()
    {
        return satAm;
    }
    public void setSatAm(String satAm)
    {
        this.satAm = satAm;
    }
    public String getSatPm()
    {
        return satPm;
    }
    public void setSatPm(String satPm)
    {
        this.satPm = satPm;
    }
    public String getSatEve()
    {
        return satEve;
    }
    public void setSatEve(String satEve)
    {
        this.satEve = satEve;
    }
    /**
     * Sunday accessors, the last of the seven day groups.
     */
    public String getSunAm()
    {
        return sunAm;
    }
    public void setSunAm(String sunAm)
    {
        this.sunAm = sunAm;
    }
    public String getSunPm()
    {
        return sunPm;
    }
    public void setSunPm(String sunPm)
    {
        this.sunPm = sunPm;
    }
    public String getSunEve()
    {
        return sunEve;
    }
    public void setSunEve(String sunEve)
    {
        this.sunEve = sunEve;
    }
    
}
