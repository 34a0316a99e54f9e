package building.facilities

/**
 * A stateless object, so one instance serves every use.
 */
object ConstrainAsBaseline : (m1.c_2) -> Unit {
    override fun invoke(constrainScope: m1.c_2) = constrainScope.run {
        // links anchor g to c.f; the mask keeps the default margins
        H5.h_2.a(g, c.f, 0f, 6)
    }
}
