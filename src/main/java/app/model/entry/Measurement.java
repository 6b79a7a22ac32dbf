package app.model.entry;

import java.io.Serializable;
import java.util.Date;
import java.util.List;

/**
 * Represents a measurement entry with timestamp, value, unit, tags and note.
 */
public class Measurement implements Serializable {
    /**
     * No serialVersionUID is declared, so changing fields can break reading previously serialized
     * instances.
     */
    private long timeMillis;
    private float value;
    private int unit;
    private int kind;
    private String note;

    private boolean synced;

    /**
     * The list is stored and returned by reference, so edits through either side show in both.
     */
    private List<Label> tags;

    /**
     * Nothing here keeps date and timeMillis in agreement; each is set separately.
     */
    private Date date;
    private String label;

    public long getTimeMillis() {
        return timeMillis;
    }

    public float getValue() {
        return value;
    }

    public int getUnit() {
        return unit;
    }

    public int getKind() {
        return kind;
    }

    public String getNote() {
        return note;
    }

    public List<Label> getTags() {
        return tags;
    }

    public String getLabel() {
        return label;
    }

    public Date getDate() { return date; }

    public boolean isSynced() {
        return synced;
    }

    public void setTimeMillis(long timeMillis) {
        this.timeMillis = timeMillis;
    }

    public void setValue(float value) {
        this.value = value;
    }

    public void setUnit(int unit) {
        this.unit = unit;
    }

    public void setKind(int kind) {
        this.kind = kind;
    }

    public void setNote(String note) {
        this.note = note;
    }

    public void setSynced(boolean synced) {
        this.synced = synced;
    }

    public void setTags(List<Label> tags) {
        this.tags = tags;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    public void setDate(Date date) {
        this.date = date;
    }
}
