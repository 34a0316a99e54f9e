package app.local.mapper

/**
 * Handed to LocalSourceImpl by RepositoryProvider; LocalSourceImpl maps the search items itself.
 */
class SearchItemMapper
