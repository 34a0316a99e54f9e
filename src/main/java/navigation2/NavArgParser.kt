/*
 * Lazily decodes a navigation argument from the "extraData" string of a Bundle. That string is
 * URL-safe Base64 without line wraps. It holds either a marshalled Parcel for Parcelable classes
 * or Java-serialized bytes for Serializable ones. The Bundle is fetched only on the first read of
 * value, and the result is cached so later reads skip decoding. A missing or blank string, or an
 * unsupported class, throws.
 */
package navigation2

import android.os.Bundle
import android.os.Parcel
import android.os.Parcelable
import android.util.Base64
import java.io.ByteArrayInputStream
import java.io.InvalidClassException
import java.io.ObjectInputStream
import java.io.ObjectStreamClass
import java.io.Serializable
import kotlin.reflect.KClass

class NavArgParser<Arg>(
    private val argClass: KClass<*>,
    private val bundleProvider: () -> Bundle,
) : Lazy<Arg> {

    /**
     * Null means not yet decoded, for both value and isInitialized.
     */
    private var cachedValue: Arg? = null

    @Suppress("DEPRECATION", "UNCHECKED_CAST")
    override val value: Arg
        get() {
            if (cachedValue == null) {
                val bundle = bundleProvider()
                run {
                    // Only the "extraData" key is read; any other keys in the bundle are ignored.
                    if (bundle.containsKey("extraData")) {
                        val extraData = bundle.getString("extraData")
                        if (extraData.isNullOrBlank()) throw IllegalArgumentException("\"extraData\" value is empty or null.")
                        // Parcelable is tested first, so a class implementing both interfaces is
                        // read from a Parcel.
                        if (Parcelable::class.java.isAssignableFrom(argClass.java)) {
                            // parcelable
                            val creatorField = ArgFieldCache.fieldsByClass.getOrPut(argClass) {
                                // Looked up once per class and kept in the shared ArgFieldCache.
                                // getField finds only public fields and throws
                                // NoSuchFieldException when there is no CREATOR.
                                argClass.java.getField("CREATOR")
                            }
                            // CREATOR is static, so the field is read with a null receiver.
                            val creator = creatorField[null] as? Parcelable.Creator<*>
                            checkNotNull(creator) { "${argClass.java} must have CREATOR field of Parcelable implementation" }
                            // These flags must match the encoder;
                            // NavigationHelper.navigateToCustomerOnboarding encodes with URL_SAFE
                            // or NO_WRAP.
                            val bytes = Base64.decode(extraData, (Base64.URL_SAFE or Base64.NO_WRAP))
                            val parcel = Parcel.obtain().apply {
                                unmarshall(bytes, 0, bytes.size)
                                // unmarshall leaves the position at the end of the data, so it is
                                // rewound to let the creator read from the start.
                                setDataPosition(0)
                            }
                            cachedValue = creator.createFromParcel(parcel) as Arg
                            parcel.recycle()
                        }
                        else if (Serializable::class.java.isAssignableFrom(argClass.java)) {
                            // serializable
                            val bytes = Base64.decode(extraData, (Base64.URL_SAFE or Base64.NO_WRAP))
                            cachedValue = ByteArrayInputStream(bytes).use { input ->
                                object : ObjectInputStream(input) {
                                    // Set by the first resolved class, which is the root object's,
                                    // so only that class is checked and nested field classes pass
                                    // unchecked.
                                    private var rootResolved = false

                                    // For example, with argClass Foo and a stream whose root is
                                    // Bar, this throws InvalidClassException before any Bar
                                    // instance is built.
                                    private fun checkRoot(name: String, resolved: Class<*>): Class<*> {
                                        if (!rootResolved) {
                                            rootResolved = true
                                            if (!argClass.java.isAssignableFrom(resolved)) {
                                                throw InvalidClassException(name, "expected ${argClass.java.name}")
                                            }
                                        }
                                        return resolved
                                    }

                                    override fun resolveClass(desc: ObjectStreamClass): Class<*> =
                                        checkRoot(desc.name, super.resolveClass(desc))

                                    // Proxy classes go through the same root check, named by their
                                    // comma-joined interface list.
                                    override fun resolveProxyClass(interfaces: Array<out String>): Class<*> =
                                        checkRoot(interfaces.joinToString(), super.resolveProxyClass(interfaces))
                                }.use {
                                    it.readObject() as Serializable
                                }
                            } as Arg
                        }
                        else error("${argClass.java} must implement Parcelable or Serializable")
                        // Leaves run after decoding so control falls through to the shared return
                        // below.
                        return@run
                    }
                    else throw IllegalArgumentException("\"extraData\" was not found in argument. navArgParser only able to process \"extraData\" argument.")
                }
            }
            // Every branch above either assigns cachedValue or throws before reaching this point.
            return cachedValue!!
        }

    /**
     * Never calls bundleProvider; it only reports whether value has already decoded.
     */
    override fun isInitialized() = cachedValue != null
}
