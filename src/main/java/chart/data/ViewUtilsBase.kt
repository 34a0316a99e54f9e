/*
 * Collects node and numeric helpers in the companion, plus two View hooks that work through
 * reflection. The companion runs a node's show effect, validates line limits, feeds touch points
 * into the two trackers of a RemoteSourceImpl, and fits a least-squares polynomial, with dot
 * supplying every inner product of the fit. The instance methods reach View's hidden setFrame
 * method and mViewFlags field. The result of each lookup, even a failed one, is cached in the
 * companion so it is not retried.
 */
package chart.data

import action.ScopeAction
import android.util.Log
import android.view.View
import common.Failures
import effect.CheckPhoneEffect
import effect.EffectKeys
import effect.ShowEffect
import geometry.ScopeState
import geometry.TimeUtils
import io.sentry.hints.m_2
import java.lang.reflect.Field
import java.lang.reflect.InvocationTargetException
import java.lang.reflect.Method
import kotlin.math.min
import kotlin.math.sqrt
import lookup.ModifierNodeLookup
import node.ModifierNode
import node.ModifierNodeScopes
import pointer.StateItem
import pointer.StateItemUtils

open class ViewUtilsBase : m_2 {

    companion object {
        private var setFrameMethod: Method? = null
        private var setFrameMethodFetched = false
        private var viewFlagsField: Field? = null
        private var viewFlagsFieldFetched = false

        /**
         * Returns at once for an unattached node. Otherwise it runs the ShowEffect found under
         * showKey, or a new CheckPhoneEffect when there is none, in the node's coroutine scope.
         */
        internal suspend fun ModifierNode.showWhenEnabled(scope: ScopeState) {
            // Guard against the case where contextual action is called on an unattached node
            if (!coordinator.isAttached) {
                return
            }
            val itemScope = ModifierNodeScopes.coroutineScope(this)
            val showModifier = if (!coordinator.isAttached) {
                null
            } else {
                ModifierNodeLookup.findNodeById(this, EffectKeys.showKey) as ShowEffect?
                    ?: CheckPhoneEffect(this)
            }
            showModifier?.runEffect(itemScope, ScopeAction(scope, 1, itemScope))
        }

        /**
         * Throws IllegalArgumentException on bad limits: (0, 3) fails the positivity check, (2, 1)
         * fails the ordering check, and (1, 1) passes.
         */
        internal fun checkLineLimits(minLines: Int, maxLines: Int) {
            require(minLines > 0 && maxLines > 0) {
                "both minLines $minLines and maxLines $maxLines must be greater than zero"
            }
            require(minLines <= maxLines) {
                "minLines $minLines must be less than or equal to maxLines $maxLines"
            }
        }

        /**
         * Loops over a's length only, so b must be at least as long; for example [1, 2]·[3, 4] =
         * 1·3 + 2·4 = 11.
         */
        internal fun dot(a: FloatArray, b: FloatArray): Float {
            var sum = 0f
            val n = a.size
            for (i in 0 until n) {
                sum += a[i] * b[i]
            }
            return sum
        }

        /**
         * A reset event empties both trackers first. A non-skipped event then adds each historical
         * point and then the current one, putting the lower time bound into first and the upper
         * into second.
         */
        fun updatePoints(signal: RemoteSourceImpl, touchEvent: StateItem) {
            val min = signal.first
            val max = signal.second

            // Start over when the event resets tracking
            if (StateItemUtils.isReset(touchEvent)) {
                min.values.fill(null)
                min.size = 0
                max.values.fill(null)
                max.size = 0
                signal.lastTime = 0L
            }

            if (!StateItemUtils.isSkipped(touchEvent)) {

                // Historical points
                val points = touchEvent.points ?: emptyList()
                for (i in points.indices) {
                    val point = points[i]
                    val value = point.from
                    val position = point.to

                    min.add(TimeUtils.lowerBound(position), value)
                    max.add(TimeUtils.upperBound(position), value)
                }

                // Current point
                val target = touchEvent.endTime
                val value = touchEvent.timestamp

                min.add(TimeUtils.lowerBound(target), value)
                max.add(TimeUtils.upperBound(target), value)
            }

            // Clear both trackers when a skipped event comes more than 40 after the last one
            if (StateItemUtils.isSkipped(touchEvent)) {
                // With lastTime 100, a skipped event at timestamp 141 clears both trackers, while
                // one at 140 keeps them.
                if (((touchEvent.timestamp - signal.lastTime)) > 40L) {
                    min.values.fill(null)
                    min.size = 0

                    max.values.fill(null)
                    max.size = 0
                    signal.lastTime = 0L
                }
            }

            // Remember the time of this event
            signal.lastTime = touchEvent.timestamp
        }

        /**
         * Writes least-squares coefficients into beta, where beta[i] multiplies x^i, for a
         * polynomial of order min(n − 1, 2): one point gives a constant, two give a line, and
         * three or more give a quadratic. x and y need n values and beta needs m + 1 slots. The
         * rows of X are powers of x; Gram-Schmidt turns them into orthonormal rows of Q with an
         * upper-triangular Rt, and back substitution solves Rt·beta = Q·y.
         */
        fun fitPolynomial(x: FloatArray, y: FloatArray, n: Int, beta: FloatArray) {

            if (n == 0) {
                Failures.fail("At least one point must be provided")
            }

            // Maximum polynomial order allowed is 2;
            val m = min(n - 1, 2)

            // Initialize X matrix of dimensions (m+1) x n
            val X = Array(m + 1) { FloatArray(n) }
            // For x = [2, 3] and m = 1, X becomes [[1, 1], [2, 3]].
            for (r in 0 until n) {
                X[0][r] = 1f // First row is all ones
                for (i in 1..m) {
                    X[i][r] = X[i - 1][r] * x[r] // Fill in values
                }
            }

            // Perform QR decomposition using the modified Gram-Schmidt algorithm

            val Q = Array(m + 1) { FloatArray(n) }  // Initialize Q matrix
            val Rt = Array(m + 1) { FloatArray(m + 1) } // Initialize R matrix

            // Decompose X into Q and R
            for (j in 0..m) {
                val Qj = Q[j]
                val Xj = X[j]
                Xj.copyInto(Qj, destinationOffset = 0, startIndex = 0, endIndex = n)
                // Remove the projections onto the earlier columns
                for (k in 0 until j) {
                    val Qk = Q[k]
                    val r = dot(Qj, Qk)
                    for (i in 0 until n) {
                        Qj[i] = Qj[i] - Qk[i] * r.toFloat()
                    }
                }

                // Normalize column
                val sqrt = sqrt(dot(Qj, Qj))

                // Prevent extreme values from causing errors in calculations
                val norm = 1f / (if (sqrt < 0.000001f) 0.000001f else sqrt)
                // With fewer distinct x values than m + 1 a row reduces to zero here, for example
                // x = [2, 2] with m = 1. The floor then scales it by 1e6 instead of dividing by
                // zero.
                for (i in 0 until n) {
                    Qj[i] *= norm
                }

                // Fill row j of R
                val Rtj = Rt[j]
                for (i in 0..m) {
                    Rtj[i] = if (i < j) 0f else dot(Qj, X[i])
                }
            }

            // Solve Rb = Q^T y

            for (j in m downTo 0) {
                // Solves from the highest order down, so each beta[k] with k > j is already known
                // when beta[j] is computed. With m = 0 this gives beta[0] = sum(y) / n, the mean
                // of y.
                var s = dot(Q[j], y)
                val Rtj = Rt[j]
                for (k in m downTo j + 1) {
                    s -= Rtj[k] * beta[k]
                }
                beta[j] = s / Rtj[j]
            }
        }
    }

    /**
     * Passes the bounds to View's hidden setFrame. It does nothing if the method was not found,
     * ignores IllegalAccessException, and rethrows an exception thrown inside setFrame wrapped in
     * RuntimeException.
     */
    open fun setFrameCompat(view: View, left: Int, top: Int, right: Int, bottom: Int) {
        if (!setFrameMethodFetched) {
            try {
                setFrameMethod = View::class.java.getDeclaredMethod(
                    "setFrame", Int::class.java, Int::class.java, Int::class.java,
                    Int::class.java
                ).also { it.isAccessible = true }
            } catch (e: NoSuchMethodException) {
                Log.i("ViewUtilsBase", "Failed to retrieve setFrame method", e)
            }
            setFrameMethodFetched = true
        }
        if (setFrameMethod != null) {
            try {
                setFrameMethod!!.invoke(view, left, top, right, bottom)
            } catch (e: IllegalAccessException) {
            } catch (e: InvocationTargetException) {
                throw RuntimeException(e.cause)
            }
        }
    }

    /**
     * Only the mViewFlags field changes, and no other View method runs. Bits of visibility outside
     * 0xC are ORed in as well. For example, flags 0x4 with visibility 0x8 become 0x8, not 0xC.
     */
    open fun setVisibilityFlags(view: View, visibility: Int) {
        if (!viewFlagsFieldFetched) {
            try {
                viewFlagsField = View::class.java.getDeclaredField("mViewFlags").also {
                    it.isAccessible = true
                }
            } catch (e: NoSuchFieldException) {
                Log.i("ViewUtilsBase", "fetchViewFlagsField: ")
            }
            viewFlagsFieldFetched = true
        }
        if (viewFlagsField != null) {
            try {
                var viewFlags = viewFlagsField!!.getInt(view)
                // Replace the visibility bits (0xC) with the new value
                viewFlags = viewFlags and 0xC.inv() or visibility
                viewFlagsField!!.setInt(view, viewFlags)
            } catch (e: IllegalAccessException) {
            }
        }
    }
}
