/*
 * Holds an attribute's optional name, description and icon as strings.
 */
package search.attributes

data class Attribute(val description: String?, val icon: String?, val name: String?)
