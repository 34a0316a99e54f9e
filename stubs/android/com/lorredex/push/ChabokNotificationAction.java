package com.lorredex.push;

/**
 * Stand-in for the second push SDK's notification action (its own file is not in the tree and no
 * registry serves the SDK): what the user did with a notification.
 */
public class ChabokNotificationAction {
    public enum ActionType { Opened, Dismissed, ActionTaken }

    public ActionType type;
}
