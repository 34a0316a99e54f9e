package app.geo

import org.osmdroid.util.GeoPoint

/** A point on the map (latitude, longitude): osmdroid's [GeoPoint], which the map takes as it is. */
typealias Coordinates = GeoPoint
