package app.mapper

/**
 * The last part of BookingMapperBundle; it keeps no state.
 */
class CashbackMapper
