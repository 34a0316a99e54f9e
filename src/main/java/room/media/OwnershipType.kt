/*
 * Three ownership kinds, each pairing a numeric value with a display label.
 */
package room.media

enum class OwnershipType(val value: Long, val label: String) {
    IsOwner(1, "مالک اقامتگاه هستم"),
    HasAdvocacy(2, "اقامتگاه برای دیگری است (وکالت دارم)"),
    Rental(3, "اقامتگاه استیجاری است (مستأجر هستم)")
}
