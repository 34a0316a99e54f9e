/*
 * Wraps a single DiscountListMapper in a read-only constructor property and adds nothing else.
 */
package app.mapper

class DiscountMapperHolder(val discountMapper: DiscountListMapper)
