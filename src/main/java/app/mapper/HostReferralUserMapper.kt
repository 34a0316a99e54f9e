package app.mapper

/**
 * Held by HostReferralHolder; both builders create it with kind 0.
 */
class HostReferralUserMapper(val kind: Int)
