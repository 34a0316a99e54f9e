package icons2

public object IconCacheOne {

	/**
	 * Nothing here fills this field. Null means unset, and any stored value lasts as long as the
	 * object.
	 */
	@JvmField
	public var icon: x0.d_2? = null
}
