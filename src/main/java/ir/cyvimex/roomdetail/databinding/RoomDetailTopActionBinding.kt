/*
 * Inflates a single toolbar action button that is its own root.
 */
package ir.cyvimex.roomdetail.databinding

import android.view.LayoutInflater
import android.view.View
import androidx.viewbinding.ViewBinding
import com.google.android.material.button.MaterialButton
import ir.cyvimex.app.R

/** View binding of res/layout/room_detail_top_action.xml: a toolbar action's icon button. */
class RoomDetailTopActionBinding(val action: MaterialButton) : ViewBinding {
    override fun getRoot(): View = action

    companion object {
        /**
         * With a null parent, the XML root's layout_ attributes are ignored and nothing is
         * attached; the layout's root must be a MaterialButton.
         */
        fun inflate(inflater: LayoutInflater): RoomDetailTopActionBinding =
            RoomDetailTopActionBinding(inflater.inflate(R.layout.room_detail_top_action, null, false) as MaterialButton)
    }
}
