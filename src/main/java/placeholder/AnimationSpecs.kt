package placeholder

import x.c0_2
import x.n_2

/**
 * Repeating animation specs, one reversing and one restarting.
 */
public object AnimationSpecs {
    public const val DEFAULT_INDEX: Int = 0

    init {
        // The two specs differ only in 600 versus 1700 and in Reverse versus Restart.
        B.d_2.j {
            n_2.a(n_2.d(600, 200, null, 4), c0_2.Reverse, 4)
        }
        B.d_2.j {
            n_2.a(n_2.d(1700, 200, null, 4), c0_2.Restart, 4)
        }
    }
}
