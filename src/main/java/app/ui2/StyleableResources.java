/*
 * Holds seven fixed arrays of Android attribute resource IDs, built once in the static
 * initializer. Each array keeps its IDs in a set order, so reordering an array changes the
 * position at which each attribute sits.
 */
package app.ui2;

public final class StyleableResources {
    public static final int[] itemAttrs;
    public static final int[] buttonAttrs;
    public static final int[] switchAttrs;
    public static final int[] chipAttrs;
    public static final int[] themeAttrs;
    public static final int[] badgeAttrs;
    public static final int[] progressAttrs;

    static {
        itemAttrs = new int[]{0x7F030128, 0x7F030129, 0x7F03012A, 0x7F03012B};
        buttonAttrs = new int[]{0x7F0301AB, 0x7F0301AC, 0x7F0301AD, 0x7F0301AE};
        switchAttrs = new int[]{0x7F030165, 0x7F030166};
        chipAttrs = new int[]{0x7F0301CE, 0x7F0301CF};
        themeAttrs = new int[]{0x1010106, 0x101014F, 0x7F03004D, 0x7F0301CB, 0x7F0301CC};
        badgeAttrs = new int[]{0x7F0302BC};
        progressAttrs = new int[]{0x7F0302FD, 0x7F0302FE};
    }
}
