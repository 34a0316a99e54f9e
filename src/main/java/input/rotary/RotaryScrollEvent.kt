/*
 * Holds one rotary scroll sample, made of vertical and horizontal pixel deltas, a device id and an
 * uptime, with value equality, a hash and a readable string form.
 */
package input.rotary


class RotaryScrollEvent(
    @JvmField val verticalScrollPixels: Float,
    @JvmField val horizontalScrollPixels: Float,
    @JvmField val deviceId: Int,
    @JvmField val uptimeMillis: Long
) {
    override fun equals(other: Any?): Boolean {
        if (other is RotaryScrollEvent) {
            // All four fields must match, and any other type, including null, falls through to
            // false.
            if (other.verticalScrollPixels == verticalScrollPixels &&
                other.horizontalScrollPixels == horizontalScrollPixels &&
                other.uptimeMillis == uptimeMillis &&
                other.deviceId == deviceId
            ) {
                return true
            }
        }
        return false
    }

    override fun hashCode(): Int {
        val hash = verticalScrollPixels.toBits() * 31
        val withHorizontal = (hash + horizontalScrollPixels.hashCode()) * 31
        // The Long uptime is folded to an Int by xoring its high 32 bits into the low ones, then
        // the result is multiplied by 31 and deviceId is added.
        return (withHorizontal + (uptimeMillis xor (uptimeMillis ushr 32)).toInt()) * 31 + deviceId
    }

    override fun toString(): String =
        (
            StringBuilder("RotaryScrollEvent(verticalScrollPixels=").append(verticalScrollPixels)
                .append(",horizontalScrollPixels=").append(horizontalScrollPixels)
                .append(",uptimeMillis=").append(uptimeMillis).append(",deviceId=")
                .append(deviceId).append(')')
        ).toString()
}
