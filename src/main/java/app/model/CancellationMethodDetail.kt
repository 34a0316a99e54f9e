package app.model

/**
 * The cancellation method that a booking preview ([BookingPreviewEntity.cancellationMethodDetail])
 * carries. No screen reads its details yet.
 */
class CancellationMethodDetail
