/*
 * Subclass of b_2 that adds no members of its own.
 */
package renvanex;

import com.google.android.material.floatingactionbutton.b_2;

public final class BaseFab extends b_2 {
}
