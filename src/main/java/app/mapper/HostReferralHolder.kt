/*
 * Wraps a single HostReferralUserMapper in a property and adds no behavior.
 */
package app.mapper

class HostReferralHolder(val hostReferralUserMapper: HostReferralUserMapper)
