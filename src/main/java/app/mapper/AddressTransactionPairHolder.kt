/*
 * Pairs an ImageUrlProvider with a TransactionMapper as read-only properties, adding no behaviour.
 */
package app.mapper

import image.url.ImageUrlProvider

class AddressTransactionPairHolder(
    val addressMapper: ImageUrlProvider,
    val transactionMapper: TransactionMapper,
)
