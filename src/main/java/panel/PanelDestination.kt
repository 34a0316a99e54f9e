package panel

/** Written (it stands nowhere): the host panel's destinations that a screen names. */
sealed class PanelDestination {
    class Rooms : PanelDestination()
}
