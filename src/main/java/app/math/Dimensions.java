/*
 * Reports a height and a width, both as doubles.
 */
package app.math;

public interface Dimensions {
    double getHeight();
    double getWidth();
}
