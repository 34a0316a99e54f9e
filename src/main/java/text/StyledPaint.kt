/*
 * TextPaint subclass that keeps the last applied decoration, shadow, draw style, filter quality
 * and brush, so each setter changes the paint only when the value differs. The property setters
 * ignore null. Styling that needs the n_2 wrapper goes through getNativePaint, which creates the
 * wrapper on first use and reuses it afterwards.
 */
package text

import android.graphics.Paint
import android.graphics.Shader
import android.text.TextPaint
import C.l_2
import D.t0_2
import Nc.B0_2
import Y.J_2
import r0.B_2
import r0.i0_2
import r0.n_2
import r0.p0_2
import r0.q0_2
import r0.u0_2
import r0.w_2

class StyledPaint(flags: Int) : TextPaint(flags) {
    @JvmField
    var nativePaint: n_2? = null
    var textDecoration: d1.i_2? = null
    set(value) {
        if (value == null) return
        if (field != value) {
            field = value
            // The flags are bits of value.a: bit 1 gives underline and bit 2 gives strike-through,
            // so a = 3 sets both and a = 2 sets only strike-through.
            isUnderlineText = (value.a or 1) == value.a
            isStrikeThruText = (value.a or 2) == value.a
        }
    }
    @JvmField
    var filterQuality: Int = 0
    var shadow: q0_2? = null
    set(value) {
        if (value == null) return
        if (field != value) {
            field = value
            if (value == q0_2.d) {
                clearShadowLayer()
            } else {
                // A zero radius would clear the shadow layer.
                setShadowLayer(
                    if (value.c == 0f) Float.MIN_VALUE else value.c,
                    q0.c_2.e(value.b),
                    q0.c_2.f(value.b),
                    K3.e_2.j(value.a)
                )
            }
        }
    }
    @JvmField
    var brush: B_2? = null
    @JvmField
    var shaderState: J_2<*>? = null
    @JvmField
    var shaderSize: q0.f_2? = null
    var drawStyle: t0.e_2? = null
    set(value) {
        if (value == null) return
        if (field != value) {
            field = value
            // A draw style that is neither t0.g_2.a nor a t0.h_2 is stored but changes nothing on
            // the paint.
            if (value == t0.g_2.a) {
                setStyle(Paint.Style.FILL)
            } else if (value is t0.h_2) {
                (getNativePaint() as n_2).r(1)
                (getNativePaint() as n_2).q(value.a)
                (getNativePaint() as n_2).p(value.b)
                (getNativePaint() as n_2).o(value.d)
                (getNativePaint() as n_2).n(value.c)
                (getNativePaint() as n_2).m(value.e)
            }
        }
    }

    fun getNativePaint(): i0_2 {
        return nativePaint ?: n_2(this).also {
            nativePaint = it
        }
    }

    fun setFilterQuality(value: Int) {
        if (!w_2.a(value, filterQuality)) {
            (getNativePaint() as n_2).j(value)
            filterQuality = value
        }
    }

    fun applyColor(color: Long) {
        // Setting a color also drops the current shader.
        if (color != 16L) {
            setColor(K3.e_2.j(color))
            shaderState = null
            brush = null
            shaderSize = null
            setShader(null)
        }
    }

    fun setBrush(brush: B_2?, size: Long, alpha: Float) {
        when (brush) {
            // The cached shader, its size and the paint's shader are cleared together, so the next
            // p0_2 brush rebuilds its shader.
            null -> {
                shaderState = null
                this@StyledPaint.brush = null
                shaderSize = null
                setShader(null)
            }
            is u0_2 -> {
                applyColor(l_2.g(alpha, brush.a))
            }
            is p0_2 -> {
                // Only rebuild the shader when the brush or its size changed.
                val currentSize = shaderSize
                // The shader is rebuilt when the brush differs, when no size was recorded, or when
                // q0.f_2.a(recorded, size) is false.
                if (brush != this@StyledPaint.brush || currentSize == null || !q0.f_2.a(currentSize.a, size)) {
                    // With size 9205357640488583168L nothing is rebuilt, and the earlier
                    // shaderState, possibly null, is applied below.
                    if (size != 9205357640488583168L) {
                        this@StyledPaint.brush = brush
                        shaderSize = q0.f_2(size)
                        shaderState = t0_2.f { brush.b(size) }
                    }
                }
                (getNativePaint() as n_2).e(shaderState?.value as Shader?)
                B0_2.c(this, alpha)
            }
        }
    }
}
