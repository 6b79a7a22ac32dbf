package app.model.entry;

import java.io.Serializable;
import java.util.Date;
import java.util.List;

/**
 * One medication dose: id, name, dosage, measurement unit (a position in the units list), date,
 * note, tag codes and the tags themselves, and its active status.
 */
public class Medication implements Serializable {
    /**
     * No serialVersionUID is declared, so changing fields can break reading previously serialized
     * instances.
     */
    private long id;
    private float dosage;
    private String name;

    private String note;
    private boolean active;
    private Date date;

    /**
     * The tagList list is stored and returned by reference, so outside edits show here.
     */
    private List<Tag> tagList;
    /**
     * Any int is accepted, including negatives; no ordering or range is enforced.
     */
    private int measurementUnit;
    private String tags;

    public float getDosage() {
        return dosage;
    }

    public long getId() {
        return id;
    }

    public int getMeasurementUnit() {
        return measurementUnit;
    }

    public String getName() {
        return name;
    }

    public String getNote() {
        return note;
    }

    public List<Tag> getTagList() {
        return tagList;
    }

    public String getTags() {
        return tags;
    }

    public Date getDate() {
        return date;
    }

    public boolean isActive() {
        return active;
    }

    public void setDosage(float dosage) {
        this.dosage = dosage;
    }

    public void setId(long id) {
        this.id = id;
    }

    public void setMeasurementUnit(int measurementUnit) {
        this.measurementUnit = measurementUnit;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setNote(String note) {
        this.note = note;
    }

    public void setActive(boolean active) {
        this.active = active;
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
