package app.theme

import C.m_2
import D.q0_2
import Q.F_2
import Q.M_2
import Q.o0_2
import r0.r0_2
import y.t_2

/**
 * Holds the arguments forwarded to M_2.c in the same order. content is always wrapped in
 * TextButtonContent, so it gets the buttonSm style whatever colors or border are passed.
 */
class ButtonLayout(
                    val  onClick            : hg.a_2<Uf.D_2>                ,
                    val  modifier           : androidx.compose.ui.e_2       ,
                    val  enabled            : Boolean                       ,
                    val  interactionSource  : m_2                           ,
                    val  elevation          : o0_2?                         ,
                    val  shape              : r0_2                          ,
                    val  border             : t_2?                          ,
                    val  colors             : F_2                           ,
                    val  contentPadding     : q0_2                          ,
                    val  content            : g0.a_2
) : hg.p_2<Any?, Any?, Any?>
{
    // Composition Function -------------------------------------------------------------------------
    override fun i(o: Any?, o1: Any?): Any?
    {
        val composer = o as Y.j_2
        // Only a low-two-bit value of 2 lets composer.t() decide to skip.
        if (((o1 as Number).toInt() and 3) == 2 && composer.t())
        {
            composer.y()
        }
        else
        {
            // Width and height both come from mediumSize (40f by 40f) and go to g_2.a together
            // with modifier, whatever size the caller wanted.
            val size            = ButtonDefaults.mediumSize
            val width           = g1.g_2.b(size)
            val height          = g1.g_2.a(size)
            val sizeModifier    = androidx.compose.foundation.layout.g_2.a(modifier, width, height)
            val wrappedContent  = g0.c_2.b(1441167303, TextButtonContent(content), composer)

            M_2.c(
                onClick,
                sizeModifier,
                enabled,
                interactionSource,
                elevation,
                shape,
                border,
                colors,
                contentPadding,
                wrappedContent,
                composer,
                805306368,
                0
            )
        }
        return Uf.D_2.a
    }
}
