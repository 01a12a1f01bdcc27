package com.jalvibex.easyad.tutorial

import android.app.Activity
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.platform.AndroidUiDispatcher
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getAllSemanticsNodes
import androidx.compose.ui.semantics.getOrNull
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowChoreographer
import java.time.Duration
import kotlin.coroutines.ContinuationInterceptor

/**
 * Reads a Compose screen under Robolectric through its semantics tree (no ui-test library here). A screen with
 * a looping Lottie animation runs its frames only as the clock moves ([pauseFrames]), else idle() never ends.
 */
object ComposeTree {
    /**
     * With frames paused, the looper clock drives the Choreographer and idle() moves it by a fixed
     * step.
     */
    fun pauseFrames() = ShadowChoreographer.setPaused(true)

    /**
     * Compose's main-thread dispatcher outlives a test, but the looper messages it had scheduled don't: clear its
     * "already scheduled" marks so that the next test's state changes recompose.
     */
    fun resetDispatcher() {
        for (context in listOf(AndroidUiDispatcher.Main, AndroidUiDispatcher.CurrentThread)) {
            // The interceptor element of each context is the AndroidUiDispatcher instance whose
            // private flags are cleared.
            val dispatcher = context[ContinuationInterceptor]
            for (name in listOf("scheduledTrampolineDispatch", "scheduledFrameDispatch")) {
                // Private fields reached by reflection; a renamed field throws
                // NoSuchFieldException.
                AndroidUiDispatcher::class.java.getDeclaredField(name).apply { isAccessible = true }.setBoolean(dispatcher, false)
            }
        }
    }

    fun idle() = shadowOf(Looper.getMainLooper()).run {
        // A looping animation always posts another frame, so full idling never ends; 300 ms of
        // clock runs a bounded number.
        if (ShadowChoreographer.isPaused()) idleFor(Duration.ofMillis(300)) else idle()
    }

    /**
     * Depth-first, the first Compose root under the view wins; null if there is none, and callers
     * then fail on !!.
     */
    private fun root(view: View): ViewRootForTest? = view as? ViewRootForTest
        ?: (view as? ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { root(g.getChildAt(it)) } }

    /**
     * Merged nodes, so a clickable carries its children's text and actions.
     */
    fun nodes(activity: Activity): List<SemanticsNode> =
        root(activity.window.decorView)!!.semanticsOwner.getAllSemanticsNodes(true)

    fun width(activity: Activity) = activity.window.decorView.width

    /** The texts on screen in layout order, leaving out the pager's pages that aren't the current one. */
    fun texts(activity: Activity): List<String> = shown(root(activity.window.decorView)!!.semanticsOwner.rootSemanticsNode)

    /**
     * Selected false hides the whole subtree; a node with no Selected property is kept. One node
     * may add several texts.
     */
    private fun shown(node: SemanticsNode): List<String> =
        if (node.config.getOrNull(SemanticsProperties.Selected) == false) emptyList()
        else node.config.getOrNull(SemanticsProperties.Text)?.map { it.text }.orEmpty() + node.children.flatMap { shown(it) }

    /**
     * When several nodes share a tag, the first in tree order is returned.
     */
    fun tagged(activity: Activity, tag: String): SemanticsNode? =
        nodes(activity).firstOrNull { it.config.getOrNull(SemanticsProperties.TestTag) == tag }

    fun bounds(activity: Activity, tag: String): Rect = tagged(activity, tag)!!.boundsInRoot

    fun click(activity: Activity, tag: String) {
        // The click action is called directly, with no touch event; it throws if the tag or the
        // action is absent.
        tagged(activity, tag)!!.config[SemanticsActions.OnClick].action!!.invoke()
        idle()
    }
}
