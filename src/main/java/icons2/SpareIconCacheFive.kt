package icons2

public object SpareIconCacheFive {
    /**
     * Starts null and changes only when a caller assigns it.
     */
    @JvmField
    public var icon: x0.d_2? = null
}
