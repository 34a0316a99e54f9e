package app.referral

/**
 * Handed to HostRoomRepository by the DI graph; it keeps no state.
 */
class ReferralInfoMapper
