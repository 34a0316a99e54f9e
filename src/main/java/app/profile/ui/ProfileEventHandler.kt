package app.profile.ui

/**
 * The profile screen's clicks, which the list controller routes to the screen. Implementers must
 * provide every handler, since none has a default body.
 */
interface ProfileEventHandler {

    fun onHeaderClick()
    fun onBackClick()
    fun onVersionClick()
    fun onNotificationClick()
    fun onCreditClick()
    fun onSwitchRoleClick()
    fun onEditClick()
    fun onLoginClick()
    fun onLogoutClick()
    fun onSettingsClick()
    fun onHelpClick()
    fun onTermsClick()
    fun onHostTermsClick()
    fun onContactUsClick()
    fun onSignOutClick()
    fun onEnterClick()
    fun onWalletClick()
    fun onSwitchToHostClick()
}
