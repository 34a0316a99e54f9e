package app.theme

import D.B0_2

class TextContentWrapper(
val content: g0.a_2,
val scope: B0_2,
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
            // content always receives 0, not o1.
            content.b(scope, composer, 0)
        }
        return Uf.D_2.a
    }
}
