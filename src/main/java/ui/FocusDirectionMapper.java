package ui;

public final class FocusDirectionMapper {

    // Widens an int to the double that the number formatters take.
    public static double map(int value) {
        return value;
    }
}
