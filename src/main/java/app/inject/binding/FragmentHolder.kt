/*
 * Wraps one Fragment reference, fixed at construction and exposed read-only.
 */
package app.inject.binding

import androidx.fragment.app.Fragment

class FragmentHolder(val fragment: Fragment)
