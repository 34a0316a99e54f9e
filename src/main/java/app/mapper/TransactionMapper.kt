package app.mapper

/**
 * Paired with an ImageUrlProvider in AddressTransactionHolder and AddressTransactionPairHolder.
 */
class TransactionMapper
