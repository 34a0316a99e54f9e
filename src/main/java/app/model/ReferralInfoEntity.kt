/*
 * Referral details for one id: a link, a referrer user count and a user name, none of them
 * nullable.
 */
package app.model

data class ReferralInfoEntity(
    val id: Long,
    val referralLink: String,
    val referrerUserCount: Int,
    val userName: String
)
