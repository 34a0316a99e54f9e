package app.theme

import Bg.A_2
import X0.n_2
import X0.t_2
import X0.u_2
import Y.q1_2

/**
 * Display styles use shapeMedium, header and button styles use shapeSmall, and body and caption
 * styles use shapeLarge.
 */
object ThemeDefaults
{
    // Font families, each made of a single bundled font
    val shapeSmall  = u_2 (A_2.b(arrayOf<n_2>(t_2.b(R.drawable.corners_small))))
    val shapeMedium = u_2 (A_2.b(arrayOf<n_2>(t_2.b(R.drawable.corners_medium))))
    val shapeLarge  = u_2 (A_2.b(arrayOf<n_2>(t_2.b(R.drawable.corners_large))))

    // Local Compositions --------------------------------------------------------------------------
    val LocalTypography = q1_2<Typography>(TypographyFactory())
}
