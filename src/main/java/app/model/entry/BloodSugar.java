package app.model.entry;

import java.io.Serializable;
import java.util.Date;
import java.util.List;

/**
 * One blood sugar reading: id, concentration, when it was measured (a position in the
 * measured list), date, note, tag codes and the tags themselves, and its active status.
 */
public class BloodSugar implements Serializable {
    /**
     * No serialVersionUID is declared, so changing fields can break reading previously serialized
     * instances.
     */
    private long id;
    private String note;
    private boolean active;
    private float concentration;
    /**
     * The setter stores any int, including zero or negative values.
     */
    private int measuredPos;
    private String tags;

    private Date date;

    /**
     * The tagList list is stored and returned by reference, so outside edits show here.
     */
    private List<Tag> tagList;

    public long getId() {
        return id;
    }

    public String getNote() {
        return note;
    }

    public float getConcentration() {
        return concentration;
    }

    public int getMeasuredPos() {
        return measuredPos;
    }

    public List<Tag> getTagList() {
        return tagList;
    }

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

    public void setNote(String note) {
        this.note = note;
    }

    public void setActive(boolean active) {
        this.active = active;
    }

    public void setConcentration(float concentration) {
        this.concentration = concentration;
    }

    public void setMeasuredPos(int measuredPos) {
        this.measuredPos = measuredPos;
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
