package app.model.entry;

import java.io.Serializable;

/**
 * A tag that entries can carry: id, name, icon, whether it is selected on screen (not stored) and
 * its active status.
 */
public class Tag implements Serializable {
    /**
     * The id is not checked for uniqueness. Because equals and hashCode are not overridden, two
     * tags with equal ids still compare unequal.
     */
    private long id;
    private String name;
    private String icon;
    private boolean selected;

    private boolean active;

    public String getName() {
        return name;
    }

    public String getIcon() {
        return icon;
    }

    public long getId() {
        return id;
    }

    public boolean isSelected() {
        return selected;
    }

    public boolean isActive() {
        return active;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    public void setActive(boolean active) {
        this.active = active;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public void setId(long id) {
        this.id = id;
    }
}
