package app.model.entry;

import java.io.Serializable;
import java.util.Date;
import java.util.List;

/**
 * Represents an activity entry with timestamp, title, active, amount, duration, description, and attachments.
 */
public class Activity2 implements Serializable {
    /**
     * No serialVersionUID is declared, so changing fields can break reading previously serialized
     * instances.
     */
    private long timeMillis;
    private String title;
    private boolean active;
    private float amount;
    /**
     * The setter stores any int, including zero or negative values.
     */
    private int durationMinutes;
    private String description;

    private Date date;

    /**
     * The attachments list is stored and returned by reference, so outside edits show here.
     */
    private List<Label> attachments;

    public long getTimeMillis() {
        return timeMillis;
    }

    public String getTitle() {
        return title;
    }

    public float getAmount() {
        return amount;
    }

    public int getDurationMinutes() {
        return durationMinutes;
    }

    public List<Label> getAttachments() {
        return attachments;
    }

    public String getDescription() {
        return description;
    }

    public Date getDate() { return date; }

    public boolean isActive() {
        return active;
    }

    public void setTimeMillis(long timeMillis) {
        this.timeMillis = timeMillis;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setActive(boolean active) {
        this.active = active;
    }

    public void setAmount(float amount) {
        this.amount = amount;
    }

    public void setDurationMinutes(int durationMinutes) {
        this.durationMinutes = durationMinutes;
    }

    public void setAttachments(List<Label> attachments) {
        this.attachments = attachments;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setDate(Date date) {
        this.date = date;
    }
}
