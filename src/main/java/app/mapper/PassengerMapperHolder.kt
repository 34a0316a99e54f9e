/*
 * Wraps one PassengerMapper, exposed as the read-only passengerMapper property.
 */
package app.mapper

class PassengerMapperHolder(
    val passengerMapper: PassengerMapper,
)
