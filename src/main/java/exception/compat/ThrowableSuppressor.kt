/*
 * Attaches a suppressed exception to its cause, choosing by the Android SDK level, which is read
 * through reflection. Off Android the lookup fails, leaving the level null, and
 * Throwable.addSuppressed is used.
 */
package exception.compat

import suppression.BaseSuppressor

open class ThrowableSuppressor : BaseSuppressor(){
    override fun addSuppressed(cause: Throwable, exception: Throwable) {
        // Below API 19 the base implementation is used instead of Throwable.addSuppressed.
        when (val sdkInt = SdkIntHolder.SDK_INT) {
            // Null when the level could not be read or was not positive.
            null -> cause.addSuppressed(exception)
            else -> if (sdkInt < 19) super.addSuppressed(cause, exception)
            else cause.addSuppressed(exception)
        }
    }

    private object SdkIntHolder {
        /**
         * takeIf drops zero or negative readings, treating them as unknown.
         */
        val SDK_INT: Int? = try {
            val clazz = Class.forName("android.os.Build\$VERSION")
            val field = clazz.getField("SDK_INT")
            val value = field.get(null)
            value as? Int
        } catch (t: Throwable) {
            null
        }.takeIf { it != null && it > 0 }
    }
}
