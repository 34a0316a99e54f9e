package com.lorredex.push;

/**
 * Stand-in for the second push SDK's notification action (its own file is not in the tree and no
 * registry serves the SDK): what the user did with a notification, the
 * id of the action button tapped and the URL that it or the notification opens.
 */
public class ChabokNotificationAction {
    public enum ActionType { Opened, Dismissed, ActionTaken }

    public ActionType type;
    public String actionID;
    public String actionUrl;
}
