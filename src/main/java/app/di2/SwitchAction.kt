/*
 * Function object whose result depends on switchCase and the matching cast of target. Case 0 runs
 * a callback and returns Unit. Case 1 returns an opacity from a bottom sheet's progress. Case 2
 * saves a view hierarchy's state into a new SparseArray. Any other case reports whether a popup
 * host is shown and the popup's content size is known.
 */
package app.di2

import android.util.SparseArray
import android.os.Parcelable
import popup.PopupState
import sheet.BottomSheetState
import viewholder.ViewHolderState

        internal class SwitchAction(val switchCase: Int, val target: Any) : () -> Any? {
            override operator fun invoke(): Any? {
                when (switchCase) {
                    0 -> {
                        (target as () -> Unit)()
                        return Unit
                    }
                    1 -> {
                        val target_ = (target as BottomSheetState)
                        // Fully opaque only once the ratio reaches 1, dimmed otherwise
                        return if ((target_.progress / target_.layoutInfo.scale) >= 1f) 1f else 0.3f
                    }
                    2 -> {
                        val target_ = (target as ViewHolderState)
                        return SparseArray<Parcelable>().apply { target_.view.saveHierarchyState(this) }
                    }
                }
                // Reached for any switchCase above 2 or below 0.
                val target_ = (target as PopupState)
                return PopupState.host(target_)?.takeIf { it.isShown } != null && target_.popupContentSize != null
            }
        }
