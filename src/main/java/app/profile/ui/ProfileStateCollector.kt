/*
 * Applies each profile state to the fragment by handing it to the list controller, then shows the
 * top action button only while logged in.
 */
package app.profile.ui

import android.view.View
import ir.cyvimex.profile.ProfileFragment

class ProfileStateCollector(
    private val fragment: ProfileFragment
) {

    suspend fun collect(data: ProfileState) {
        fragment.controller.setData(data)
        val visibility = if (data.isLoggedIn) View.VISIBLE else View.GONE
        fragment.topActionBinding.button.visibility = visibility
    }
}
