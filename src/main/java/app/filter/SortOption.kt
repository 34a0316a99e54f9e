/*
 * Lists the sort choices for search results, each with a fixed Persian display label; declaration
 * order sets ordinal and values() order.
 */
package app.filter

enum class SortOption(
    val label: String
) {
    CyvimexSuggestions(label = "پیشنهاد نمونه"),
    MinPricePriority(label = "کمترین قیمت"),
    MaxPricePriority(label = "بیشترین قیمت"),
    ImprovementPriority(label = "بهترین های اخیر"),
    MostRecent(label = "جدید ترین"),
    MostDiscounted(label = "بیشترین تخفیف"),
    MostRated(label = "بیشترین امتیاز")
}
