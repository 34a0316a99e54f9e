package app.profile.ui

/**
 * Implementers must provide all eleven handlers, since none has a default body.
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
}
