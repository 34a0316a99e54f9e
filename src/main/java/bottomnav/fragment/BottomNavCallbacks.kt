package bottomnav.fragment

import v2.p_2

/**
 * Declares no members of its own. It is passed to each host during setup.
 */
interface BottomNavCallbacks : p_2.b_2 {
}
