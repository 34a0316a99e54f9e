package app.model

/**
 * The cancellation method that a booking preview ([PriroDorEntity.cancellationMethodDetail])
 * carries. No screen reads its details yet.
 */
class CancellationMethodDetail
