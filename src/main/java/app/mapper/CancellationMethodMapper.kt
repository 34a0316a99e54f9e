package app.mapper

/**
 * Reads a room's or booking's cancellation method; the room detail and booking mappers hold it.
 */
class CancellationMethodMapper
