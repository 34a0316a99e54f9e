package com.lorredex.push;

/**
 * Stand-in for the second push SDK's event status (its own file is not in the tree and no registry
 * serves the SDK): the statuses that the SDK's client files name.
 */
public enum ChabokCommunicateStatus {
    GotDeepLink,
    PublishInBackground,
    UpdatingInstallation,
    ClickedNotification,
    DismissedNotification,
    ShownNotification
}
