/*
 * Holds one room's listing details as nested in RoomDetail, from host and room ids through
 * capacity, ratings and house rules to location names. It has no behaviour beyond what a data
 * class provides: equality, copy and toString.
 */
package app.model.pdp

/**
 * Every field may be null except isActive, which must always be supplied when an instance is
 * constructed.
 */
data class RoomInfo(
        val description:String?,
        val descriptionTitle:String?,
        val hostId: Long?,
        val isActive:Boolean,
        val isFavorite:Boolean?,
        val roomId:Long?,
        val roomName:String?,
        val personCount:Int?,
        val extraPersonCount:Int?,
        val area:Int?,
        val bedRoomCount:Int?,
        val commentCount:Int?,
        val isInstant:Boolean?,
        val isLastSecondDiscount:Boolean?,
        val isPetAllowed:Boolean?,
        val isPrime:Boolean?,
        val isSmokingAllowed:Boolean?,
        val rate:Double?,
        val rateCount:Int?,
        val rentType:String?,
        val successfulBookingCount:Int?,
        val cityEnName:String?,
        val cityName:String?,
        val roomType:String?,
        val provinceName:String?,
        val virtualTourUrl:String?

)
