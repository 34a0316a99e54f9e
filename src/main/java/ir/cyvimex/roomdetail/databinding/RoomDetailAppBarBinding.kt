package ir.cyvimex.roomdetail.databinding

import android.view.View
import androidx.viewbinding.ViewBinding
import com.google.android.material.appbar.AppBarLayout
import ir.cyvimex.widget.toolbar.Toolbar

/** View binding of res/layout/room_detail_app_bar.xml: the room map's app bar and its toolbar. */
class RoomDetailAppBarBinding(
    val appBar: AppBarLayout,
    val toolbar: Toolbar,
) : ViewBinding {
    override fun getRoot(): View = appBar
}
