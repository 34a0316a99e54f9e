/*
 * Wraps one Fragment, exposed through @JvmField as a plain public field.
 */
package app.lanberel.di

import androidx.fragment.app.Fragment

class FragmentHolder(
    @JvmField val fragment: Fragment,
)
