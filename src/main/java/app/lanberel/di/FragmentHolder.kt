package app.lanberel.di

import androidx.fragment.app.d_2

/**
 * Holds a d_2 privately and exposes no members.
 */
class FragmentHolder(
    private val fragment: d_2,
)
