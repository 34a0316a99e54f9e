package app.core

/**
 * The holder whose command flag `app/dictionary/ui/ClickAction` raises when it toggles its state
 * (any kind but 0): showCommand tells that the command is to be shown.
 */
class AppCore {
    var showCommand: Boolean = false
}
