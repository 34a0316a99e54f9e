package session

import Hc.d_2
import Q1.e0_2
import Q1.z_2

import app.coroutines.i_2

import android.view.View

import com.google.android.material.snackbar.BaseTransientBottomBar

import x.F_2
import x.I_2
import x.u_2

// The held object is, depending on use, a snackbar to apply insets to,
// a delegate to forward calls to, or a single spring animation.
class SnackbarInsetsListener(
    val target: Any?,
) : u_2, z_2 {
    /**
     * Target must be a BaseTransientBottomBar; the insets are returned unchanged.
     */
    override fun a(view: View, e: e0_2): e0_2 {
        val bottom = e.a()
        val bar = target as BaseTransientBottomBar<*>
        bar.h = bottom
        bar.i = e.b()
        bar.j = e.c()
        bar.f()
        return e
    }

    fun forward(time: Long, context: i_2): Any? = (target as d_2).n0(time, context)

    /**
     * Every index returns the same I_2, so all components share one animation.
     */
    override fun get(i: Int): F_2 = target as I_2

    /**
     * Wraps a single I_2 built with 4 as its third argument.
     */
    constructor(dampingRatio: Float, stiffness: Float) : this(I_2(dampingRatio, stiffness, 4))
}
