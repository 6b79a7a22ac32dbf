package app.model.entry;

import java.io.Serializable;
import java.util.Date;
import java.util.List;

/**
 * One weight reading: id, weight, date, note, tag codes and the tags themselves, and its active
 * status.
 */
public class Weight implements Serializable {
    /**
     * No serialVersionUID is declared, so changing fields can break reading previously serialized
     * instances.
     */
    private long id;
    private float weight;
    private String note;
    private String tags;
    /**
     * This is false in a new instance until setActive is called.
     */
    private boolean active;
    /**
     * Nothing here keeps date and id in agreement; each is set separately.
     */
    private Date date;

    /**
     * The tagList list is stored and returned by reference, so outside edits show here.
     */
    private List<Tag> tagList;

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

    public float getWeight() {
        return weight;
    }

    public long getId() {
        return id;
    }

    public boolean isActive() {
        return active;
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

    public void setWeight(float weight) {
        this.weight = weight;
    }

    public void setId(long id) {
        this.id = id;
    }
}
