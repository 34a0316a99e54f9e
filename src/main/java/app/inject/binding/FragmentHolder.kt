package app.inject.binding

import androidx.fragment.app.d_2

/**
 * Holds the fragment reference, fixed at construction and never reassigned.
 */
class FragmentHolder(val fragment: d_2)
