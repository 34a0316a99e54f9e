/*
 * Describes a bank by its string id, name and icon string.
 */
package app.model

data class BankEntity(
    val bankId: String,
    val bankName: String,
    val icon: String,
)
