package app.model;

import android.content.res.TypedArray;

/**
 * One row of the navigation drawer: its label and the typed array of the drawer's icons.
 */
public class NavDrawerItem {
    /**
     * The array is kept as passed in, and this class never recycles it.
     */
    private TypedArray icons;

    public TypedArray getIcons() {
        return icons;
    }

    public String getLabel() {
        return label;
    }

    public void setIcons(TypedArray icons) {
        this.icons = icons;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    private String label;
}
