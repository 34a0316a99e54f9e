/*
 * Immutable stay listing carrying prices, discounts, capacity, coordinates, flags and media; only
 * city name, rate, feature icons, media titles, tag codes and video or tour links may be null.
 */
package app.filter

data class Room2(
	val afterDiscount: Int,
	val afterDiscountAverage: Int,
	val averagePrice: Int,
	val basePrice: Int,
	val bedRoomCount: Int,
	val cityFaName: String?,
	val commentsCount: Int,
	val extraPersonCapacity: Int,
	val isInstantBook: Boolean,
	val isNew: Boolean,
	val isNightly: Boolean,
	val isPrimeRoom: Boolean,
	val latitude: Double,
	val longitude: Double,
	val personCapacity: Int,
	val rate: Double?,
	val roomFeatureIcons: List<Any>?,
	val roomId: Long,
	val roomMediaTitles: RoomMediaTitles?,
	val roomName: String,
	val tagCodes: List<String>?,
	val totalDiscountValue: Int,
	val totalNights: Int,
	val totalPrice: Int,
	val videoUrl: String?,
	val virtualTourUrl: String?
) {

	/**
	 * Both title fields are non-null, so any media-title object has a main title and a gallery
	 * list, which may be empty.
	 */
	data class RoomMediaTitles(
		val galleryImagesTitles: List<String>,
		val mainImageTitle: String,
	)
}
