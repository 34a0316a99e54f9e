/*
 * Navigation action toward the friends destination. Each read of arguments builds a new Bundle
 * that holds friendNumber under the key "friendNumber".
 */
package app.ui.listeners

import android.os.Bundle
import ir.cyvimex.app.R
import androidx.navigation.NavDirections

data class ActionReferralToFriends(
    val friendNumber: Int
) : NavDirections {
    override val actionId: Int
        get() = R.id.action_referral_to_friends

    override val arguments: Bundle
        get() {
            val result = Bundle()
            result.putInt("friendNumber", this.friendNumber)
            return result
        }
}
