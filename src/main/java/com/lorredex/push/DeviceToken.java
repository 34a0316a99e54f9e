/*
 * Holds a token's label, value, enabled flag, status and attempt count for a TokenClient; the
 * three-argument constructor starts the status as ERR.
 */
package com.lorredex.push;

import internal.push.core.TokenClient;

public class DeviceToken {

	public String label;
	public String token;
	public boolean enabled;
	public String status;
	public int attempts;
	public TokenClient client;

	public DeviceToken(TokenClient client) {
		this.client = client;
	}
	public DeviceToken(TokenClient client, String label, int attempts) {
		this.client = client;
		this.status = "ERR";
		this.attempts = attempts;
		this.label = label;
	}
}
