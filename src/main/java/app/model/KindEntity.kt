package app.model

/**
 * Holds the kinds of discount the API names under "kind" (see KindJsonAdapter).
 */
class KindEntity {
    enum class Kind {
        Host,
        Cyvimex,
        Company,
        Coupon,
        LastSecond,
    }
}
