package amenity

/**
 * Written (it stands nowhere): the amenities of the registration's extra amenities step, by group,
 * each bound to a checkbox by its place in its list. The groups whose amenities take a
 * description (their hint) once picked are all but heating and sport.
 */
object AmenityGroups {
    val heating: List<Amenity> = listOf(Amenity(501, "Heater"), Amenity(502, "Radiator"), Amenity(503, "Underfloor heating"), Amenity(504, "Fireplace"), Amenity(505, "Gas stove"), Amenity(506, "Electric heater"), Amenity(507, "Central heating"))
    val cooling: List<Amenity> = listOf(Amenity(521, "Air conditioner", hasHint = true), Amenity(522, "Evaporative cooler", hasHint = true), Amenity(523, "Ceiling fan", hasHint = true))
    val cooking: List<Amenity> = listOf(Amenity(541, "Stove", hasHint = true), Amenity(542, "Oven", hasHint = true), Amenity(543, "Microwave", hasHint = true), Amenity(544, "Refrigerator", hasHint = true), Amenity(545, "Freezer", hasHint = true), Amenity(546, "Dishes", hasHint = true), Amenity(547, "Samovar", hasHint = true), Amenity(548, "Kettle", hasHint = true), Amenity(549, "Coffee maker", hasHint = true))
    val living: List<Amenity> = listOf(Amenity(561, "Television", hasHint = true), Amenity(562, "Sofa", hasHint = true), Amenity(563, "Dining table", hasHint = true))
    val sport: List<Amenity> = listOf(Amenity(581, "Pool"), Amenity(582, "Gym"), Amenity(583, "Table tennis"), Amenity(584, "Football field"), Amenity(585, "Volleyball court"), Amenity(586, "Billiards"), Amenity(587, "Bicycle"), Amenity(588, "Sauna"))
    val welfare: List<Amenity> = listOf(Amenity(601, "Washing machine", hasHint = true), Amenity(602, "Iron", hasHint = true), Amenity(603, "Hair dryer", hasHint = true), Amenity(604, "Wi-Fi", hasHint = true), Amenity(605, "Parking", hasHint = true), Amenity(606, "Elevator", hasHint = true), Amenity(607, "Barbecue", hasHint = true), Amenity(608, "Yard", hasHint = true), Amenity(609, "Balcony", hasHint = true))
    val security: List<Amenity> = listOf(Amenity(621, "CCTV camera", hasHint = true), Amenity(622, "Guard", hasHint = true), Amenity(623, "First aid kit", hasHint = true))
    val food: List<Amenity> = listOf(Amenity(641, "Breakfast", hasHint = true), Amenity(642, "Lunch", hasHint = true), Amenity(643, "Dinner", hasHint = true))
}
