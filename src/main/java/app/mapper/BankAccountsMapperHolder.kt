package app.mapper

/**
 * Holds one BankAccountMapper as the read-only bankAccountsMapper property.
 */
class BankAccountsMapperHolder(
    val bankAccountsMapper: BankAccountMapper,
)
