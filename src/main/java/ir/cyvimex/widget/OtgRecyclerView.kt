/*
 * Epoxy RecyclerView subclass with overloaded constructors for use from XML and code.
 */
package ir.cyvimex.widget

import android.content.Context
import android.util.AttributeSet
import com.airbnb.epoxy.EpoxyRecyclerView

open class OtgRecyclerView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : EpoxyRecyclerView(context, attrs, 0)
