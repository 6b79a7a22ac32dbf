package app.model;

import android.content.res.TypedArray;

/**
 * Holds a label together with a typed attribute array.
 */
public class ThemeHolder {
    /**
     * The array is kept as passed in, and this class never recycles it.
     */
    private TypedArray attributes;

    public TypedArray getAttributes() {
        return attributes;
    }

    public String getLabel() {
        return label;
    }

    public void setAttributes(TypedArray attributes) {
        this.attributes = attributes;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    private String label;
}
