package data

/** Written (it stands nowhere): the amenities steps' repository; its callers keep it only. */
class AmenitiesRepository
