/*
 * Default notification callbacks: building and opening both return true and getActivityClass
 * returns null; subclasses can override each one.
 */
package com.lorredex.push;

import androidx.core.app.NotificationCompat;

public class NotificationHandler {
	public boolean buildNotification(ChabokNotification message, NotificationCompat.Builder builder) {
		return true;
	}
	public boolean notificationOpened(ChabokNotification message, ChabokNotificationAction action) {
		return true;
	}
	public Class getActivityClass(ChabokNotification message) {
		return null;
	}
}
