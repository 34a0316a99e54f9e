/*
 * Mutable pair of a float data point and its Long time.
 */
package chart.data

internal data class DataPointAtTime(
    var time: Long,
    var dataPoint: Float
)
