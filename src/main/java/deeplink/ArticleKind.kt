package deeplink

/**
 * The app's articles that a screen can open (each has its own page slug).
 */
enum class ArticleKind {
    BookingCondition,
    BradaDorConditions,
    TermsAndConditions,
    HostTermsAndConditions,
    ContactUs,
    AboutUs,
}
