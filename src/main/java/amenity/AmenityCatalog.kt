package amenity

/** Written (it stands nowhere): an amenity that the registration's amenities step lists. */
data class Amenity(val id: Long, val title: String, val hasHint: Boolean = false)

/**
 * Written (it stands nowhere): the amenities of the registration's amenities step, each bound to a
 * view by its place in its list: the sleeping amenities are counted, a toilet takes a description
 * (its hint) once it is picked, a bath is picked or not.
 */
object AmenityCatalog {
    val sleepingAmenities: List<Amenity> = listOf(
        Amenity(401, "Single bed"), Amenity(402, "Double bed"), Amenity(403, "Sofa bed"), Amenity(404, "Mattress"),
        Amenity(405, "Bunk bed"), Amenity(406, "Baby cot"), Amenity(407, "Extra blanket"), Amenity(408, "Extra pillow"),
    )
    val toiletAmenities: List<Amenity> = listOf(
        Amenity(411, "Western toilet", hasHint = true), Amenity(412, "Squat toilet", hasHint = true),
        Amenity(413, "Shared toilet", hasHint = true),
    )
    val bathAmenities: List<Amenity> = listOf(Amenity(421, "Shower"), Amenity(422, "Bathtub"), Amenity(423, "Jacuzzi"))
}
