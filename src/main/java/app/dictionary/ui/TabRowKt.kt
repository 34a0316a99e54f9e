package app.dictionary.ui

import Q.U4
import Y.t1_2
import androidx.compose.ui.Modifier
import com.google.android.gms.internal.measurement.S1_2
import common.DensityStateLambda
import app.theme.AppColors
import theme.AppTypography
import theme.ColorLocals
import theme.TypographyLocals

/**
 * 两个标签的 TabRow：点击标签时回调其下标，选中项文字下方显示宽度带动画的下划线。
 * 布局不使用 [modifier]，它只在跳过时原样交给重组。
 */
fun TabRow(
    selectedIndex: Int,
    onTabSelected: (Int) -> Unit,
    modifier: Modifier,
    composer: Y.j_2,
    changed: Int,
) {
    // changed packs bits per parameter: selectedIndex in 0x6, onTabSelected in 0x30, modifier in
    // 0x1C0.
    val restartComposer = composer.q(1856502362)
    // When the caller left the index bits empty, the stored value decides them: 4 means changed, 2
    // means the same.
    val indexDirty = if ((changed and 6) == 0) {
        (if (restartComposer.j(selectedIndex)) 4 else 2) or changed
    } else {
        changed
    }
    val dirty = (if ((changed and 0x30) == 0) {
        indexDirty or (if (restartComposer.m(onTabSelected)) 32 else 16)
    } else {
        indexDirty
    }) or 0x180
    val restartModifier: Modifier
    // 0x93 keeps bit 0 plus each slot's low bit. 146 is 2 + 16 + 128, so skipping needs all three
    // slots to read unchanged and bit 0 to be clear.
    if ((dirty and 0x93) == 146 && restartComposer.t()) {
        // 参数未变，跳过本次组合
        restartComposer.y()
        restartModifier = modifier
    } else {
        val base: Modifier = Modifier
        // There are exactly two tabs. Positions 0 and 1 are what onTabSelected receives and what
        // selectedIndex is matched against. Any other selectedIndex selects no tab and leaves
        // every underline at width 0.
        val tabs = listOf(Tg.a_2.g(2131887745, restartComposer), Tg.a_2.g(2131888407, restartComposer))
        val rowModifier = androidx.compose.foundation.layout.g_2.g(
            androidx.compose.foundation.layout.g_2.e(base, 1.0f),
            48f
        )
        val rowPolicy = D.x0_2.b(D.c_2.a, k0.b_2.a_2.j, restartComposer, 0)
        val rowKeyHash = restartComposer.P
        val rowLocals = restartComposer.S()
        val rowMaterialized = androidx.compose.ui.c_2.c(restartComposer, rowModifier)
        val rowFactory = J0.g_2.a_2.b_5
        restartComposer.s()
        if (restartComposer.O) {
            restartComposer.x(rowFactory)
        } else {
            restartComposer.C()
        }
        t1_2.a(restartComposer, J0.g_2.a_2.g_4, rowPolicy)
        t1_2.a(restartComposer, J0.g_2.a_2.f_4, rowLocals)
        val rowSetKeyHash = J0.g_2.a_2.j
        // The key hash is written when the node is new or when the stored hash differs.
        if (restartComposer.O || restartComposer.g() != rowKeyHash) {
            io.sentry.e_2.a(rowKeyHash, restartComposer, rowKeyHash, rowSetKeyHash)
        }
        t1_2.a(restartComposer, J0.g_2.a_2.d_4, rowMaterialized)
        val rowScope = D.C0_2.a
        restartComposer.M(1371297006)
        tabs.forEachIndexed { index, title ->
            val isSelected = selectedIndex == index

            // 记住的宽度状态，初始为 0
            restartComposer.M(1277330549)
            var remembered = restartComposer.g()
            val empty = Y.j_2.a_2.a
            if (remembered == empty) {
                // The width starts at 0, so the selected underline stays zero-wide until a width
                // is written into this state.
                remembered = D.t0_2.o(g1.e_2(0f), Y.s1_2.a)
                restartComposer.E(remembered)
            }
            val textWidth: Y.p1_2 = remembered as Y.o0_2
            restartComposer.W(false)
            val density = restartComposer.z(K0.N0_2.f_4) as g1.b_2
            // 下划线宽度动画：选中时取记住的宽度，未选中为 0
            val underlineWidth = x.h_2.a(
                if (isSelected) (textWidth.value as g1.e_2).a else 0f,
                x.n_2.d(300, 0, x.D_2.a, 2),
                "underline_width",
                restartComposer,
                384,
                8
            )
            val cellModifier = androidx.compose.foundation.layout.g_2.c(rowScope.a(base, 1.0f, true), 1.0f)

            // 点击回调，下标或回调变化时重建
            restartComposer.M(1277346572)
            // The 0x70 slot reads 32 only when onTabSelected was reported changed. A value of 16
            // means unchanged and keeps the cached lambda.
            val callbackChanged = (dirty and 0x70) == 32
            val invalid = restartComposer.j(index) or callbackChanged
            var onClick = restartComposer.g()
            // The lambda is also built on first composition, when nothing has been stored yet.
            if (invalid || onClick == empty) {
                onClick = TabClickAction(index, onTabSelected)
                restartComposer.E(onClick)
            }
            val clickAction = onClick as Function0<*>
            restartComposer.W(false)
            val clickableModifier = androidx.compose.foundation.d_2.b(7, cellModifier, clickAction, null, false)

            val boxPolicy = D.h_2.e(k0.b_2.a_2.e, false)
            val boxKeyHash = restartComposer.P
            val boxLocals = restartComposer.S()
            val boxMaterialized = androidx.compose.ui.c_2.c(restartComposer, clickableModifier)
            val nodeFactory = J0.g_2.a_2.b_5
            restartComposer.s()
            if (restartComposer.O) {
                restartComposer.x(nodeFactory)
            } else {
                restartComposer.C()
            }
            val setPolicy = J0.g_2.a_2.g_4
            t1_2.a(restartComposer, setPolicy, boxPolicy)
            val setLocals = J0.g_2.a_2.f_4
            t1_2.a(restartComposer, setLocals, boxLocals)
            val setKeyHash = J0.g_2.a_2.j
            if (restartComposer.O || restartComposer.g() != boxKeyHash) {
                io.sentry.e_2.a(boxKeyHash, restartComposer, boxKeyHash, setKeyHash)
            }
            val setModifier = J0.g_2.a_2.d_4
            t1_2.a(restartComposer, setModifier, boxMaterialized)

            val horizontalAlignment = k0.b_2.a_2.n
            val columnModifier = androidx.compose.foundation.layout.g_2.c(base, 1.0f)
            val arrangement = D.c_2.g
            val outerPolicy = D.q_2.a(arrangement, horizontalAlignment, restartComposer, 54)
            val outerKeyHash = restartComposer.P
            val outerLocals = restartComposer.S()
            val outerMaterialized = androidx.compose.ui.c_2.c(restartComposer, columnModifier)
            restartComposer.s()
            if (restartComposer.O) {
                restartComposer.x(nodeFactory)
            } else {
                restartComposer.C()
            }
            t1_2.a(restartComposer, setPolicy, outerPolicy)
            t1_2.a(restartComposer, setLocals, outerLocals)
            if (restartComposer.O || restartComposer.g() != outerKeyHash) {
                io.sentry.e_2.a(outerKeyHash, restartComposer, outerKeyHash, setKeyHash)
            }
            t1_2.a(restartComposer, setModifier, outerMaterialized)
            S1_2.a(restartComposer, D.t_2.e(base))

            val innerPolicy = D.q_2.a(arrangement, horizontalAlignment, restartComposer, 54)
            val innerKeyHash = restartComposer.P
            val innerLocals = restartComposer.S()
            val innerMaterialized = androidx.compose.ui.c_2.c(restartComposer, base)
            restartComposer.s()
            if (restartComposer.O) {
                restartComposer.x(nodeFactory)
            } else {
                restartComposer.C()
            }
            t1_2.a(restartComposer, setPolicy, innerPolicy)
            t1_2.a(restartComposer, setLocals, innerLocals)
            if (restartComposer.O || restartComposer.g() != innerKeyHash) {
                io.sentry.e_2.a(innerKeyHash, restartComposer, innerKeyHash, setKeyHash)
            }
            t1_2.a(restartComposer, setModifier, innerMaterialized)
            S1_2.a(restartComposer, D.t_2.e(base))

            val labelModifier = androidx.compose.foundation.layout.f_2.h(base, 0.0f, 8f, 1)
            val labelStyle: S0.J_2
            if (isSelected) {
                restartComposer.M(1626605751)
                labelStyle = (restartComposer.z(TypographyLocals.LocalAppTypography) as AppTypography).selectedTabLabel
            } else {
                restartComposer.M(1626606775)
                labelStyle = (restartComposer.z(TypographyLocals.LocalAppTypography) as AppTypography).tabLabel
            }
            restartComposer.W(false)
            val labelColor: Long
            if (isSelected) {
                restartComposer.M(1626610233)
                labelColor = (restartComposer.z(ColorLocals.LocalAppColors) as AppColors).accent()
                restartComposer.W(false)
            } else {
                restartComposer.M(1626613112)
                labelColor = (restartComposer.z(ColorLocals.LocalAppColors) as AppColors).inactiveText()
                restartComposer.W(false)
            }

            // 文字回调，密度变化时重建
            restartComposer.M(1626614897)
            // The callback captures density together with the width state the underline reads, so
            // a density change must rebuild it.
            val densityChanged = restartComposer.L(density)
            var onTextLayout = restartComposer.g()
            if (densityChanged || onTextLayout == empty) {
                onTextLayout = DensityStateLambda(density, 1, textWidth)
                restartComposer.E(onTextLayout)
            }
            val textLayoutCallback = onTextLayout as Function1<*, *>
            restartComposer.W(false)
            U4.b(
                title, labelModifier, labelColor, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0,
                textLayoutCallback, labelStyle, restartComposer, 48, 0, 32760
            )
            // 选中下划线，高 2
            D.h_2.a(
                androidx.compose.foundation.a_2.a(
                    androidx.compose.foundation.layout.g_2.g(
                        androidx.compose.foundation.layout.g_2.r(base, (underlineWidth.value as g1.e_2).a),
                        2f
                    ),
                    (restartComposer.z(ColorLocals.LocalAppColors) as AppColors).accent(),
                    r0.m0_2.a
                ),
                restartComposer,
                0
            )
            // These three closings match the inner column, outer column and box opened for this
            // tab, innermost first. Their count must stay equal to the openings.
            restartComposer.W(true)
            S1_2.a(restartComposer, D.t_2.e(base))
            restartComposer.W(true)
            restartComposer.W(true)
        }
        // After a full composition the restart receives the plain Modifier rather than the
        // caller's. Layout reads neither.
        restartModifier = base
        restartComposer.W(false)
        restartComposer.W(true)
    }
    val updateScope = restartComposer.Y()
    if (updateScope != null) {
        // The restart is built from the original changed bits, not from dirty.
        updateScope.d = TabRowRestart(selectedIndex, onTabSelected, restartModifier, changed)
    }
}
