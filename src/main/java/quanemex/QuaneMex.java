/*
 * Holds one public static array, attrs, of nine fixed int values.
 */
package quanemex;

public final class QuaneMex {
    public static final int[] attrs = {2130903351, 2130903354, 2130903355, 2130903357, 2130903358, 2130903361, 2130903364,
            2130903366, 2130903368};
}
