/*
 * Province id paired with its title. Equality compares both, so the same id with different titles
 * gives unequal objects.
 */
package app.model

data class ProvinceEntity(val provinceId: Long, val title: String)
