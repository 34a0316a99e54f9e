/*
 * A closed set of singleton variants: six top-level objects and two nested sealed groups of three
 * objects each. Because of this, a when over Variant is exhaustive once every top-level object is
 * handled and each group is matched whole or member by member.
 */
package app.model

sealed class Variant {
    object Second : Variant()
    object Third : Variant()
    object Fifth : Variant()
    object Sixth : Variant()
    object Seventh : Variant()
    object Eighth : Variant()

    /**
     * Matching LeadingGroup covers all three Leading objects in one branch.
     */
    sealed class LeadingGroup : Variant() {
        object LeadingPrimary : LeadingGroup()
        object LeadingSecondary : LeadingGroup()
        object LeadingTertiary : LeadingGroup()
    }

    sealed class MiddleGroup : Variant() {
        object MiddlePrimary : MiddleGroup()
        object MiddleSecondary : MiddleGroup()
        object MiddleTertiary : MiddleGroup()
    }
}
