package app.profile.ui

/**
 * The profile screen's clicks, which the list controller routes to the screen. Implementers must
 * provide all eleven handlers, since none has a default body.
 */
interface ProfileEventHandler {

    fun onHeaderClick()
    fun onLoginClick()
    fun onTermsClick()
    fun onHostTermsClick()
    fun onCreditClick()
    fun onNotificationClick()
    fun onHelpClick()
    fun onSwitchRoleClick()
    fun onContactUsClick()
    fun onSignOutClick()
    fun onEditClick()
}
