package app.model.entry;

import java.io.Serializable;
import java.util.Date;
import java.util.List;

/**
 * Represents a record with timestamp, reading, title, note and links.
 */
public class Record implements Serializable {
    /**
     * No serialVersionUID is declared, so changing fields can break reading previously serialized
     * instances.
     */
    private long timeMillis;
    private float reading;
    private String title;
    private String note;
    /**
     * This is false in a new instance until setVerified is called.
     */
    private boolean verified;
    /**
     * Nothing here keeps date and timeMillis in agreement; each is set separately.
     */
    private Date date;

    /**
     * The links list is stored and returned by reference, so outside edits show here.
     */
    private List<Label> links;

    public String getTitle() {
        return title;
    }

    public List<Label> getLinks() {
        return links;
    }

    public String getNote() {
        return note;
    }

    public Date getDate() { return date; }

    public float getReading() {
        return reading;
    }

    public long getTimeMillis() {
        return timeMillis;
    }

    public boolean isVerified() {
        return verified;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setVerified(boolean verified) {
        this.verified = verified;
    }

    public void setLinks(List<Label> links) {
        this.links = links;
    }

    public void setNote(String note) {
        this.note = note;
    }

    public void setDate(Date date) {
        this.date = date;
    }

    public void setReading(float reading) {
        this.reading = reading;
    }

    public void setTimeMillis(long timeMillis) {
        this.timeMillis = timeMillis;
    }
}
