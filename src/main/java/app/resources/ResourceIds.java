/*
 * Holds a fixed table of thirteen int resource ids and two positions into it.
 */
package app.resources;

public final class ResourceIds {
    /**
     * Both indexes fall inside ICON_IDS, whose valid positions run from 0 to 12.
     */
    public static final int PRIMARY_INDEX = 7;
    public static final int SECONDARY_INDEX = 8;

    public static final int[] ICON_IDS = {
        2130969286,
        2130969287,
        2130969288,
        2130969289,
        2130969290,
        2130969291,
        2130969292,
        2130969293,
        2130969294,
        2130969295,
        2130969296,
        2130969297,
        2130969298
    };
}
