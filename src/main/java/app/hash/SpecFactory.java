/*
 * Static helpers plus P.v_2's method a, which delegates to P.y_2.a.
 */
package app.hash;

public final class SpecFactory implements P.v_2 {
    public static int combineHash(int hash, int multiplier, Object value) {
        // Hash 1, multiplier 31 and a value hashing to 2 give (2 + 1) * 31 = 93; a null value
        // throws.
        return (value.hashCode() + hash) * multiplier;
    }

    public static x0.e_2 createPath(float x, float y) {
        x0.e_2 path = new x0.e_2();
        path.j(x, y);
        return path;
    }

    @Override
    public P.s_2 a(P.V_2 value) {
        return P.y_2.a(value, P.v_2.a_2.b.a);
    }
}
