package icons2

public object SpareIconCacheSix {
    /**
     * Starts null; callers may set it or clear it to null.
     */
    @JvmField
    public var icon: x0.d_2? = null
}
