package icons2

public object SpareIconCacheSeven {
    @JvmField
    public var icon: x0.d_2? = null
}
