package app.model.entry;

import java.io.Serializable;
import java.util.Date;
import java.util.List;

/**
 * One A1c test: id, average sugar concentration, measurement type and unit (positions in their
 * lists), date, note, tag codes and the tags themselves, and its active status.
 */
public class AcTest implements Serializable {
    /**
     * No serialVersionUID is declared, so changing fields can break reading previously serialized
     * instances.
     */
    private long id;
    private float averageConcentration;
    private int measurementTypePos;
    private int measurementUnitPos;
    private String note;

    private boolean active;

    /**
     * The list is stored and returned by reference, so edits through either side show in both.
     */
    private List<Tag> tagList;

    /**
     * Nothing here keeps date and id in agreement; each is set separately.
     */
    private Date date;
    private String tags;

    public long getId() {
        return id;
    }

    public float getAverageConcentration() {
        return averageConcentration;
    }

    public int getMeasurementTypePos() {
        return measurementTypePos;
    }

    public int getMeasurementUnitPos() {
        return measurementUnitPos;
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

    public Date getDate() { return date; }

    public boolean isActive() {
        return active;
    }

    public void setId(long id) {
        this.id = id;
    }

    public void setAverageConcentration(float averageConcentration) {
        this.averageConcentration = averageConcentration;
    }

    public void setMeasurementTypePos(int measurementTypePos) {
        this.measurementTypePos = measurementTypePos;
    }

    public void setMeasurementUnitPos(int measurementUnitPos) {
        this.measurementUnitPos = measurementUnitPos;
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
