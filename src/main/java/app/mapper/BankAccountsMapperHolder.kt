package app.mapper

/**
 * Holds one BankAccountsMapper as the read-only bankAccountsMapper property.
 */
class BankAccountsMapperHolder(
    val bankAccountsMapper: BankAccountsMapper,
)
