package app.mapper

/**
 * The last part of SearchResultMapper; it keeps no state.
 */
class FilterMapper
