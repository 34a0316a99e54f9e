package app.model

/**
 * Groups the kinds of discount that a booking's bill lists under "discountType".
 */
class Discounts {
    /**
     * The invoice maps these by ordinal (0 Host, 1 Cyvimex, 2 Company, 3 Coupon), so keep the order.
     */
    enum class DiscountType {
        Host,
        Cyvimex,
        Company,
        Coupon,
    }
}
