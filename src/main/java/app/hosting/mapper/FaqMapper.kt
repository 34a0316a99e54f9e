package app.hosting.mapper

/**
 * Holds the FaqItemMapper it was built with.
 */
class FaqMapper(val faqItemMapper: FaqItemMapper)
