/*
 * Holds an insertion-ordered map from string keys to string values.
 */
package autofill

class AutofillIdCache {
    private val entries = LinkedHashMap<String, String>()
}
