/*
 * Holds one blood pressure reading as a serializable bean. Each field has one getter and one
 * setter, with no validation and no derived values. The save and list listeners in
 * app.api.bloodpressure receive instances of it.
 */
package app.model.entry;

import java.io.Serializable;
import java.util.Date;
import java.util.List;

/**
 * One blood pressure reading: id, systolic and diastolic pressure, pulse, measured arm, date, note,
 * tag codes and the tags themselves, and its active status.
 */
public class BloodPressure implements Serializable {
    /**
     * Zero in a new instance, and only setId changes it.
     */
    private long id;
    private float diastolic;
    /**
     * Each pressure setter stores its value as given; nothing ties systolic to diastolic or checks
     * a range.
     */
    private float systolic;
    private float pulse;

    private String tags;

    /**
     * False in a new instance until setActive is called.
     */
    private boolean active;

    /**
     * Stored and returned by reference, so later changes to the Date object passed in show here.
     */
    private Date date;

    /**
     * A plain int stored unchanged; no range is checked here.
     */
    private int measuredArm;

    private String note;

    /**
     * The tagList list is stored and returned by reference, not copied.
     */
    private List<Tag> tagList;

    public long getId() {
        return id;
    }

    public float getDiastolic() {
        return diastolic;
    }

    public int getMeasuredArm() {
        return measuredArm;
    }

    public String getNote() {
        return note;
    }

    public float getPulse() {
        return pulse;
    }

    public float getSystolic() {
        return systolic;
    }

    public List<Tag> getTagList() { return tagList; }

    public String getTags() {
        return tags;
    }

    public Date getDate() { return date; }

    public boolean isActive() {
        return active;
    }

    public void setId(long id) {
        this.id = id;
    }

    public void setDiastolic(float diastolic) {
        this.diastolic = diastolic;
    }

    public void setMeasuredArm(int measuredArm) {
        this.measuredArm = measuredArm;
    }

    public void setNote(String note) {
        this.note = note;
    }

    public void setPulse(float pulse) {
        this.pulse = pulse;
    }

    public void setActive(boolean active) {
        this.active = active;
    }

    public void setSystolic(float systolic) {
        this.systolic = systolic;
    }

    public void setTagList(List<Tag> tagList) {
        this.tagList = tagList;
    }

    public void setTags(String tags) {
        this.tags = tags;
    }

    public void setDate(Date date) {
        this.date = date;
    }
}
