package com.lorredex.push;

import l0.h.d.i;

/**
 * Default hooks: both callbacks return true and no activity class is given.
 */
public class NotificationHandler {
	public boolean buildNotification(ChabokNotification message, i builder) {
		return true;
	}
	public boolean notificationOpened(ChabokNotification message, ChabokNotificationAction action) {
		return true;
	}
	public Class getActivityClass(ChabokNotification message) {
		return null;
	}
}
