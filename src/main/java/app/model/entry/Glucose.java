package app.model.entry;

import java.io.Serializable;
import java.util.Date;
import java.util.List;

/**
 * Represents a glucose measurement tagged with source and priority.
 */
public class Glucose implements Serializable {
    /**
     * No serialVersionUID is declared, so changing fields can break reading previously serialized
     * instances.
     */
    private long timeMillis;
    private float value;
    private String source;

    private String note;
    private boolean synced;
    private Date date;

    /**
     * The flags list is stored and returned by reference, so outside edits show here.
     */
    private List<Label> flags;
    /**
     * Any int is accepted, including negatives; no ordering or range is enforced.
     */
    private int priority;
    private String tag;

    public float getValue() {
        return value;
    }

    public long getTimeMillis() {
        return timeMillis;
    }

    public int getPriority() {
        return priority;
    }

    public String getSource() {
        return source;
    }

    public String getNote() {
        return note;
    }

    public List<Label> getFlags() {
        return flags;
    }

    public String getTag() {
        return tag;
    }

    public Date getDate() {
        return date;
    }

    public boolean isSynced() {
        return synced;
    }

    public void setValue(float value) {
        this.value = value;
    }

    public void setTimeMillis(long timeMillis) {
        this.timeMillis = timeMillis;
    }

    public void setPriority(int priority) {
        this.priority = priority;
    }

    public void setSource(String source) {
        this.source = source;
    }

    public void setNote(String note) {
        this.note = note;
    }

    public void setSynced(boolean synced) {
        this.synced = synced;
    }

    public void setFlags(List<Label> flags) {
        this.flags = flags;
    }

    public void setTag(String tag) {
        this.tag = tag;
    }

    public void setDate(Date date) {
        this.date = date;
    }
}
