package app.model.entry;

import java.io.Serializable;

/**
 * Represents a label attached to an entry.
 */
public class Label implements Serializable {
    /**
     * Code is not checked for uniqueness. Because equals and hashCode are not overridden, two
     * labels with equal codes still compare unequal.
     */
    private long code;
    private String name;
    private String value;
    private boolean required;

    private boolean hidden;

    public String getName() {
        return name;
    }

    public String getValue() {
        return value;
    }

    public long getCode() {
        return code;
    }

    public boolean isRequired() {
        return required;
    }

    public boolean isHidden() {
        return hidden;
    }

    public void setRequired(boolean required) {
        this.required = required;
    }

    public void setHidden(boolean hidden) {
        this.hidden = hidden;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setValue(String value) {
        this.value = value;
    }

    public void setCode(long code) {
        this.code = code;
    }
}
