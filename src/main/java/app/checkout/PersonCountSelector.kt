package app.checkout

import D.t0_2
import D.x0_2
import K0.m1_2
import L.T0_2
import Q.M1_2
import Q.U4
import Y.j_2
import Y.o0_2
import Y.s1_2
import Y.t1_2
import android.content.res.Configuration
import androidx.compose.ui.e_2
import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt
import com.google.android.gms.internal.measurement.S1_2
import icons.AppIcons
import theme.AppTheme
import theme.Dimens

object PersonCountSelector {
    fun PersonCountSelectorContent(
        modifier: e_2,
        basinetFieldsMax: Int,
        bassinetsSelected: Int,
        adults: Int,
        childrenOver2: Int,
        onPersonCountSelect: (Int, Int) -> Unit,
        composer: j_2,
        changed: Int,
    ) {
        val restarting = composer.q(2058313620)
        // Each parameter owns two bits of changed, three bits apart: modifier uses 6,
        // basinetFieldsMax 0x30, and so on up to 0x30000. A field the caller left at 0 is filled
        // from the composer's check: true sets the upper bit (for example 32), false the lower one
        // (16).
        var dirty = if ((changed and 6) == 0) {
            (if (restarting.L(modifier)) 4 else 2) or changed
        } else {
            changed
        }
        if ((changed and 0x30) == 0) {
            dirty = dirty or (if (restarting.j(basinetFieldsMax)) 32 else 16)
        }
        if ((changed and 0x180) == 0) {
            dirty = dirty or (if (restarting.j(bassinetsSelected)) 256 else 128)
        }
        if ((changed and 0xc00) == 0) {
            dirty = dirty or (if (restarting.j(adults)) 2048 else 1024)
        }
        if ((changed and 0x6000) == 0) {
            dirty = dirty or (if (restarting.j(childrenOver2)) 16384 else 8192)
        }
        if ((changed and 0x30000) == 0) {
            dirty = dirty or (if (restarting.m(onPersonCountSelect)) 131072 else 65536)
        }
        // 0x12493 is bit 0 plus the lower bit of each field, and 74898 is 0x12492. The body is
        // skipped only when every field holds its lower bit, bit 0 is clear and restarting.t() is
        // true. A single upper-bit field forces the body to run.
        if ((dirty and 0x12493) == 74898 && restarting.t()) {
            restarting.y()
        } else {
            val companion = e_2.a_2.a
            val columnAlignment = k0.b_2.a_2.m
            val columnPolicy = D.q_2.a(D.c_2.c, columnAlignment, restarting, 48)
            val columnHash = restarting.P
            val columnLocals = restarting.S()
            val columnModifier = androidx.compose.ui.c_2.c(restarting, modifier)
            val constructor = J0.g_2.a_2.b_5
            restarting.s()
            if (restarting.O) {
                restarting.x(constructor)
            } else {
                restarting.C()
            }
            val setMeasurePolicy = J0.g_2.a_2.g_4
            t1_2.a(restarting, setMeasurePolicy, columnPolicy)
            val setLocals = J0.g_2.a_2.f_4
            t1_2.a(restarting, setLocals, columnLocals)
            val setHash = J0.g_2.a_2.j
            // The hash setter runs only for a new node or a changed stored value. The box and row
            // below follow the same rule.
            if (restarting.O || restarting.g() != columnHash) {
                io.sentry.e_2.a(columnHash, restarting, columnHash, setHash)
            }
            val setModifier = J0.g_2.a_2.d_4
            t1_2.a(restarting, setModifier, columnModifier)

            // Title
            val title = Tg.a_2.g(R.string.person_count_dropdown_title, restarting)
            val titleStyle = AppTheme.typography(restarting).body
            U4.b(
                title, null, AppTheme.colors(restarting).text(), 0L, null, null, null, 0L, null, null, 0L, 0, false,
                0, 0, null, titleStyle, restarting, 0, 0, 65530
            )
            // The same 8f gap is used above the dropdown and above the information label.
            val spacing = 8f
            S1_2.a(restarting, androidx.compose.foundation.layout.g_2.g(companion, spacing))

            // Dropdown
            val boxPolicy = D.h_2.e(k0.b_2.a_2.a, false)
            val boxHash = restarting.P
            val boxLocals = restarting.S()
            val boxModifier = androidx.compose.ui.c_2.c(restarting, companion)
            restarting.s()
            if (restarting.O) {
                restarting.x(constructor)
            } else {
                restarting.C()
            }
            t1_2.a(restarting, setMeasurePolicy, boxPolicy)
            t1_2.a(restarting, setLocals, boxLocals)
            if (restarting.O || restarting.g() != boxHash) {
                io.sentry.e_2.a(boxHash, restarting, boxHash, setHash)
            }
            t1_2.a(restarting, setModifier, boxModifier)

            // Controls popup visibility
            restarting.M(1780421709)
            // The state is stored with E only while the slot holds j_2.a_2.a. Later compositions
            // read back the same object, so visibility starts false and keeps its value across
            // recompositions.
            var visibleState = restarting.g()
            val empty = j_2.a_2.a
            if (visibleState == empty) {
                visibleState = t0_2.o(false, s1_2.a)
                restarting.E(visibleState)
            }
            @Suppress("UNCHECKED_CAST")
            val isPopupVisible = visibleState as o0_2<Boolean>
            restarting.W(false)

            // Half the screen height bounds the menu height
            val screenHeight =
                (restarting.z(AndroidCompositionLocals_androidKt.a_7) as Configuration)
                    .screenHeightDp
            val expanded = isPopupVisible.value
            val menuModifier =
                androidx.compose.foundation.layout.g_2.i(companion, 0f, screenHeight.toFloat() / 2, 1)
            restarting.M(1780432295)
            // It is safe to cache this only once, because isPopupVisible is the same object in
            // every composition. The lambda only ever closes the popup.
            var dismiss = restarting.g()
            if (dismiss == empty) {
                dismiss = {
                    isPopupVisible.value = false
                }
                restarting.E(dismiss)
            }
            @Suppress("UNCHECKED_CAST")
            val onDismissRequest = dismiss as () -> Unit
            restarting.W(false)
            Q.s_2.a(
                expanded,
                onDismissRequest,
                menuModifier,
                0L,
                null,
                null,
                g0.c_2.c(
                    -42860411,
                    PersonCountMenuContent(basinetFieldsMax, bassinetsSelected, isPopupVisible, onPersonCountSelect),
                    restarting
                ),
                restarting,
                1572912
            )

            // Selector
            val rowAlignment = k0.b_2.a_2.k
            val rowArrangement = D.c_2.g
            val rowBase = T0_2.d(
                y.m_2.a(
                    androidx.compose.foundation.layout.g_2.e(companion, 1f),
                    1f,
                    AppTheme.colors(restarting).border(),
                    AppTheme.shapes(restarting).medium
                ),
                AppTheme.shapes(restarting).medium
            )
            restarting.M(1780527571)
            // Flips the current value, so tapping the row opens a closed menu and closes an open
            // one.
            var toggle = restarting.g()
            if (toggle == empty) {
                toggle = {
                    isPopupVisible.value = !isPopupVisible.value
                }
                restarting.E(toggle)
            }
            @Suppress("UNCHECKED_CAST")
            val onClick = toggle as () -> Unit
            restarting.W(false)
            val clickableModifier = androidx.compose.foundation.d_2.b(7, rowBase, onClick, null, false)
            val rowPadding = 12f
            val rowModifier = androidx.compose.foundation.layout.f_2.g(clickableModifier, rowPadding, rowPadding)
            val rowPolicy = x0_2.b(rowArrangement, rowAlignment, restarting, 54)
            val rowHash = restarting.P
            val rowLocals = restarting.S()
            val rowMaterialized = androidx.compose.ui.c_2.c(restarting, rowModifier)
            restarting.s()
            if (restarting.O) {
                restarting.x(constructor)
            } else {
                restarting.C()
            }
            t1_2.a(restarting, setMeasurePolicy, rowPolicy)
            t1_2.a(restarting, setLocals, rowLocals)
            if (restarting.O || restarting.g() != rowHash) {
                io.sentry.e_2.a(rowHash, restarting, rowHash, setHash)
            }
            t1_2.a(restarting, setModifier, rowMaterialized)
            // The hint is shown only when both adults and childrenOver2 are 0. bassinetsSelected
            // never affects which text appears.
            if (adults == 0 && childrenOver2 == 0) {
                restarting.M(-1757514822)
                val text = Tg.a_2.g(R.string.person_count_dropdown_empty_field, restarting)
                val style = AppTheme.typography(restarting).body
                U4.b(
                    text, null, AppTheme.colors(restarting).hint(), 0L, null, null, null, 0L, null, null, 0L, 0, false,
                    0, 0, null, style, restarting, 0, 0, 65530
                )
                restarting.W(false)
            } else {
                restarting.M(-1757241402)
                val text: String
                // With no children over two the adults-only string is used: 2 adults and 0
                // children pass a single argument.
                if (childrenOver2 == 0) {
                    restarting.M(-1580703201)
                    text = Tg.a_2.h(
                        R.string.person_count_dropdown_display_field_adults,
                        arrayOf<Any>(N5.w_2.k(adults)),
                        restarting
                    )
                    restarting.W(false)
                } else {
                    restarting.M(-1580695614)
                    text = Tg.a_2.h(
                        R.string.person_count_dropdown_display_field,
                        arrayOf<Any>(N5.w_2.k(adults), N5.w_2.k(childrenOver2)),
                        restarting
                    )
                    restarting.W(false)
                }
                val style = AppTheme.typography(restarting).body
                U4.b(
                    text, null, AppTheme.colors(restarting).text(), 0L, null, null, null, 0L, null, null, 0L, 0, false,
                    0, 0, null, style, restarting, 0, 0, 65530
                )
                restarting.W(false)
            }
            // The target is 180f while the popup is visible and 0f otherwise. The icon is rotated
            // by the returned value.
            val rotation = (
                x.h_2.b(
                    if (isPopupVisible.value) 180f else 0f,
                    null,
                    "Rotation animation",
                    null,
                    restarting,
                    3072,
                    22
                ).value as Number
                ).toFloat()
            val rotatedModifier = m1_2.b(companion, rotation)
            val iconModifier = androidx.compose.foundation.layout.g_2.n(Dimens.iconSize, rotatedModifier)
            M1_2.b(AppIcons.dropdownIcon(), null, iconModifier, 0L, restarting, 48, 8)
            // These two calls end the row and then the box, so the spacer and label below belong
            // to the column.
            restarting.W(true)
            restarting.W(true)
            S1_2.a(restarting, androidx.compose.foundation.layout.g_2.g(companion, spacing))
            val information = Tg.a_2.g(R.string.person_count_dropdown_information_label, restarting)
            val informationStyle = AppTheme.typography(restarting).caption
            U4.b(
                information, null, AppTheme.colors(restarting).hint(), 0L, null, null, null, 0L, null, null, 0L, 0,
                false, 0, 0, null, informationStyle, restarting, 0, 0, 65530
            )
            restarting.W(true)
        }
        // Y() can return null. Otherwise the replay lambda receives the caller's original changed,
        // not dirty.
        val scope = restarting.Y()
        if (scope != null) {
            scope.d = PersonCountSelectorLambda(
                modifier,
                basinetFieldsMax,
                bassinetsSelected,
                adults,
                childrenOver2,
                onPersonCountSelect,
                changed
            )
        }
    }
}
