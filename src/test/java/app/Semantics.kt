package app

import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.node.RootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull

/** Finds the compose root under [view] and returns every semantics node of its unmerged tree. */
fun semanticsNodes(view: View): List<SemanticsNode> {
    fun root(v: View): RootForTest? = v as? RootForTest
        ?: (v as? ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { root(g.getChildAt(it)) } }
    val out = mutableListOf<SemanticsNode>()
    fun walk(n: SemanticsNode) { out += n; n.children.forEach(::walk) }
    walk(root(view)!!.semanticsOwner.unmergedRootSemanticsNode)
    return out
}

/** Performs the click action of the node whose text is [text], or of the first clickable node. */
fun click(view: View, text: String? = null) {
    semanticsNodes(view).first { n ->
        n.config.getOrNull(SemanticsActions.OnClick) != null &&
            (text == null || n.config.getOrNull(SemanticsProperties.Text)?.any { it.text == text } == true)
    }.config[SemanticsActions.OnClick].action!!.invoke()
}

/** Every semantics node of every compose root under [view], in their merged trees (as a click sees them). */
fun mergedSemanticsNodes(view: View): List<SemanticsNode> {
    val out = mutableListOf<SemanticsNode>()
    fun walkSemantics(node: SemanticsNode) { out += node; node.children.forEach(::walkSemantics) }
    fun walk(v: View) {
        if (v is RootForTest) walkSemantics(v.semanticsOwner.rootSemanticsNode)
        if (v is ViewGroup) for (i in 0 until v.childCount) walk(v.getChildAt(i))
    }
    walk(view)
    return out
}

/** The root views of every window (the activity's and its popups'), the newest last. */
fun windowRoots(): List<View> {
    val global = Class.forName("android.view.WindowManagerGlobal")
    val instance = global.getMethod("getInstance").invoke(null)
    return (global.getDeclaredField("mViews").apply { isAccessible = true }.get(instance) as List<*>).filterIsInstance<View>()
}
