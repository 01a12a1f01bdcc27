package com.selbevel.plantnature

import android.app.Activity
import android.app.Service
import android.content.ComponentName
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.os.Handler
import android.os.Looper
import android.view.PixelCopy
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.fragment.app.FragmentActivity
import androidx.navigation.fragment.NavHostFragment
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowChoreographer
import java.io.File
import java.time.Duration

/**
 * The host's start: runs the app on Robolectric from the manifest's launcher activity, starts each activity that
 * the app starts, as the system would, and for each screen prints the activity, the destination and the visible
 * texts and saves a PNG in app/target/screens. Nothing of the app's own logic lives here.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w411dp-h891dp-xxhdpi")
class AppStart {
    @Test
    fun start() {
        val context = RuntimeEnvironment.getApplication()
        // The run starts from the manifest's launcher activity; the loop stops once a screen
        // starts nothing.
        var intent: Intent? = context.packageManager.getLaunchIntentForPackage(context.packageName)
        // as the system would, a bound service answers with the binder that its onBind gives
        context.packageManager.getPackageInfo(context.packageName, PackageManager.GET_SERVICES).services?.forEach {
            @Suppress("UNCHECKED_CAST")
            val type = Class.forName(it.name) as Class<Service>
            val service = Robolectric.buildService(type).create().get()
            val name = ComponentName(context, type)
            shadowOf(context).setComponentNameAndServiceForBindService(name, service.onBind(Intent().setComponent(name)))
        }
        val screens = File("target/screens").apply { mkdirs() }
        // a frame every 250 ms of the screens' own time, as the clock moves, keeps endless animations cheap to run
        ShadowChoreographer.setPaused(true)
        ShadowChoreographer.setFrameDelay(Duration.ofMillis(250))
        var count = 0
        // At most 10 screens, so a chain of activities that leads back to itself still ends.
        while (intent != null && count < 10) {
            @Suppress("UNCHECKED_CAST")
            val type = Class.forName(intent.component!!.className) as Class<Activity>
            // setup() takes the activity through create, start, resume and visible, as a launch
            // would.
            val activity = Robolectric.buildActivity(type, intent).setup().get()
            // the screen runs on for up to 10 s of its own time, or until it starts another activity; its own threads
            // (Lottie loads its files on one) get a little real time for each second
            var next: Intent? = null
            for (step in 0 until 10) {
                Thread.sleep(100)
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
                // Only the first activity that the screen starts is followed; any later ones it
                // starts are left unvisited.
                next = shadowOf(activity).nextStartedActivity
                if (next != null) break
            }
            count++
            report(activity, File(screens, "%02d-%s.png".format(count, type.simpleName)))
            intent = next
        }
    }

    private fun report(activity: Activity, png: File) {
        val root = activity.window.decorView
        // This is null for an activity without a NavHostFragment, and then only the class name is
        // printed.
        val destination = (activity as? FragmentActivity)?.supportFragmentManager?.fragments
            ?.filterIsInstance<NavHostFragment>()?.firstOrNull()?.navController?.currentDestination
        println("Screen: ${activity.javaClass.name}" + (destination?.let {
            " / " + activity.resources.getResourceEntryName(it.id)
        } ?: ""))
        texts(root).forEach { println("  text: $it") }
        // A view that was never laid out has a width or height of 0, and createBitmap throws on 0,
        // so each side is at least 1.
        val bitmap = Bitmap.createBitmap(root.width.coerceAtLeast(1), root.height.coerceAtLeast(1), Bitmap.Config.ARGB_8888)
        // drawn as the window shows it, through Robolectric's renderer
        PixelCopy.request(activity.window, bitmap, { check(it == PixelCopy.SUCCESS) }, Handler(Looper.getMainLooper()))
        png.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        println("  png: ${png.absolutePath}")
    }

    private fun texts(view: View): List<String> {
        // Hidden views and everything under them give no text.
        if (!view.isShown) return emptyList()
        val own = when (view) {
            is ViewRootForTest -> semanticTexts(view.semanticsOwner.unmergedRootSemanticsNode)
            is TextView -> listOf(view.text.toString()).filter { it.isNotBlank() }
            else -> emptyList()
        }
        val children = (view as? ViewGroup)?.let { group -> (0 until group.childCount).flatMap { texts(group.getChildAt(it)) } }
        return own + (children ?: emptyList())
    }

    private fun semanticTexts(node: SemanticsNode): List<String> {
        // A node without a Text property gives nothing; one node can carry several texts.
        val own = node.config.getOrElseNullable(SemanticsProperties.Text) { null }?.map { it.text } ?: emptyList()
        return own + node.children.flatMap { semanticTexts(it) }
    }
}
