package app.model.entry;

import java.io.Serializable;
import java.util.Date;
import java.util.List;

/**
 * Represents a summary with timestamp, average, minimum and maximum values, count, title, comment and items.
 */
public class Summary implements Serializable {
    /**
     * No serialVersionUID is declared, so changing fields can break reading previously serialized
     * instances.
     */
    private long timeMillis;

    /**
     * Average, minimum and maximum are set independently. Nothing keeps min <= avg <= max or ties
     * them to count.
     */
    private float avgValue;
    private float minValue;
    private float maxValue;

    private String comment;

    private boolean complete;

    private Date date;

    private int count;

    private String title;

    /**
     * The items list is stored and returned by reference, not copied.
     */
    private List<Label> items;

    public long getTimeMillis() {
        return timeMillis;
    }

    public float getAvgValue() {
        return avgValue;
    }

    public int getCount() {
        return count;
    }

    public String getTitle() {
        return title;
    }

    public float getMaxValue() {
        return maxValue;
    }

    public float getMinValue() {
        return minValue;
    }

    public List<Label> getItems() { return items; }

    public String getComment() {
        return comment;
    }

    public Date getDate() { return date; }

    public boolean isComplete() {
        return complete;
    }

    public void setTimeMillis(long timeMillis) {
        this.timeMillis = timeMillis;
    }

    public void setAvgValue(float avgValue) {
        this.avgValue = avgValue;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setMaxValue(float maxValue) {
        this.maxValue = maxValue;
    }

    public void setComplete(boolean complete) {
        this.complete = complete;
    }

    public void setMinValue(float minValue) {
        this.minValue = minValue;
    }

    public void setItems(List<Label> items) {
        this.items = items;
    }

    public void setComment(String comment) {
        this.comment = comment;
    }

    public void setDate(Date date) {
        this.date = date;
    }
}
