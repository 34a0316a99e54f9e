package app.theme

import D.B0_2
import Q.U4

class ButtonContent(
val content: hg.q_2<in B0_2, in Y.j_2, in Int, Uf.D_2>
) : hg.q_2<Any?, Any?, Any?, Any?>
{
    // Composition Function -------------------------------------------------------------------------
    // Shows the content with the small button text style
    override fun b(o: Any?, o1: Any?, o2: Any?): Any?
    {
        val scope       = o as B0_2
        val composer    = o1 as Y.j_2
        val changed     = (o2 as Number).toInt()
        // When changed and 6 is 0, adds 4 if composer.L(scope) is true, else 2.
        val dirty       = if ((changed and 6) == 0) changed or (if (composer.L(scope)) 4 else 2) else changed

        // 0x13 keeps bits 0, 1 and 4; 18 means bits 1 and 4 set and bit 0 clear.
        if ((dirty and 0x13) == 18 && composer.t())
        {
            composer.y()
        }
        else
        {
            U4.a(
                (composer.z(ThemeDefaults.LocalTypography) as Typography).buttonSm,
                g0.c_2.b(118394844, ContentWrapper(content, scope), composer),
                composer,
                48
            )
        }
        return Uf.D_2.a
    }
}
