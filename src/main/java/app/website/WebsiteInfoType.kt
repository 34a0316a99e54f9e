package app.website

/**
 * The pages of the website's info section. The profile screen turns a type into the page's article
 * slug by its position (booking-conditions, room-registration-conditions, terms-and-conditions,
 * host-terms-and-conditions, contact-us, about-us), so the order is the slugs' order.
 */
enum class WebsiteInfoType {
    BookingCondition,
    RoomRegistrationCondition,
    TermsAndCondition,
    HostTermsAndCondition,
    ContactUs,
    AboutUs,
}
