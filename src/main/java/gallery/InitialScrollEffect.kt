package gallery

import H.U_2
import H.b_2

suspend fun InitialScrollEffect(
    index: Int,
    items: List<GalleryImage>,
    listState: b_2
) {

    // An index of 0 or an empty list skips the scroll.
    if (index > 0 && items.isNotEmpty()) {

        U_2.t(listState, index)

    }
}
