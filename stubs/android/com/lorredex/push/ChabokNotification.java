package com.lorredex.push;

/**
 * Stand-in for the second push SDK's notification model (its own file is not in the tree and no
 * registry serves the SDK): the type that NotificationHandler's hooks take.
 */
public class ChabokNotification {
}
