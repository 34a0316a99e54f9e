package hostdi

import app.shared2.AppScope
import app.shared2.CountProvider
import com.squareup.anvil.annotations.ContributesMultibinding
import ir.cyvimex.app.R

/** The host's rooms tab's graph (root room_list_nav_graph), in the AppScope set of CountProvider bindings. */
@ContributesMultibinding(scope = AppScope::class)
object RoomListGraphProvider : CountProvider {
    override fun getCount(): Int = R.navigation.s25_host_rooms_graph
}

/** The host's room registration tab's graph (root room_registration_nav_graph). */
@ContributesMultibinding(scope = AppScope::class)
object RegistrationGraphProvider : CountProvider {
    override fun getCount(): Int = R.navigation.s25_host_registration_graph
}

/** The host's home tab's graph, the dashboard (root conversation_nav_graph). */
@ContributesMultibinding(scope = AppScope::class)
object DashboardGraphProvider : CountProvider {
    override fun getCount(): Int = R.navigation.s25_host_dashboard_graph
}

/** The host's account tab's graph (root account_nav_graph). */
@ContributesMultibinding(scope = AppScope::class)
object AccountGraphProvider : CountProvider {
    override fun getCount(): Int = R.navigation.s25_host_account_graph
}

/** The host's wallet tab's graph (root wallet_nav_graph). */
@ContributesMultibinding(scope = AppScope::class)
object WalletGraphProvider : CountProvider {
    override fun getCount(): Int = R.navigation.s25_host_wallet_graph
}
