package pelnolia

/**
 * The attribute ids of the pool and parking areas that the sheets read back from a saved area; each
 * constant's name is the attribute id (the names that PoolAndParkingViewModel sends).
 */
enum class PoolAndParkingViewModel1 {
    PoolType,
    PoolWaterTemperature,
    PoolMaximumDepth,
    PoolMinimumDepth,
    PoolWidth,
    PoolLength,
    PoolDescription,
    IsIntrusiveParking,
    IsSmallParking,
    ParkingDescription,
}
