/*
 * Five Measure subclasses each carry one Double. They are plain classes, not data classes, so two
 * instances holding equal values are still unequal.
 */
package app.model

sealed class Measure(val value: Double) {
    class FirstMeasure(value: Double) : Measure(value)
    class SecondMeasure(value: Double) : Measure(value)
    class ThirdMeasure(value: Double) : Measure(value)
    class FourthMeasure(value: Double) : Measure(value)
    class FifthMeasure(value: Double) : Measure(value)
}
