package com.jalvibex.easyad.tutorial

import android.app.Activity
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getAllSemanticsNodes
import androidx.compose.ui.semantics.getOrNull
import org.robolectric.Shadows.shadowOf

/** Reads a Compose screen under Robolectric through its semantics tree (no ui-test library here). */
object ComposeTree {
    fun idle() = shadowOf(Looper.getMainLooper()).idle()

    private fun root(view: View): ViewRootForTest? = view as? ViewRootForTest
        ?: (view as? ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { root(g.getChildAt(it)) } }

    fun nodes(activity: Activity): List<SemanticsNode> =
        root(activity.window.decorView)!!.semanticsOwner.getAllSemanticsNodes(true)

    fun width(activity: Activity) = activity.window.decorView.width

    /** The texts on screen (nodes inside the window's width), in layout order. */
    fun texts(activity: Activity): List<String> = nodes(activity)
        .filter { it.boundsInRoot.left >= 0 && it.boundsInRoot.right <= width(activity) }
        .flatMap { n -> n.config.getOrNull(SemanticsProperties.Text)?.map { it.text }.orEmpty() }

    fun tagged(activity: Activity, tag: String): SemanticsNode? =
        nodes(activity).firstOrNull { it.config.getOrNull(SemanticsProperties.TestTag) == tag }

    fun bounds(activity: Activity, tag: String): Rect = tagged(activity, tag)!!.boundsInRoot

    fun click(activity: Activity, tag: String) {
        tagged(activity, tag)!!.config[SemanticsActions.OnClick].action!!.invoke()
        idle()
    }
}
