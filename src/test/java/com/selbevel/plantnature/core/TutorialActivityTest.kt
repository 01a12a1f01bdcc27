/*
 * Runs TutorialActivity after fetching remote values as the splash does, pages through its three
 * slides and checks where the tutorial interstitial's close leads. endsIn writes the remote text
 * to a temporary properties file, points FirebaseRemoteConfig at it and fetches through
 * RemoteConfigManager. It then builds the activity and clicks tutorial_next three times,
 * collecting each slide's texts. tearDown unpauses ShadowChoreographer, whose paused state is
 * static and would otherwise carry into later tests.
 */
package com.selbevel.plantnature.core

import ads.remote.RemoteConfigManager
import android.content.Intent
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.jalvibex.easyad.tutorial.ComposeTree
import org.junit.After
import org.junit.Before
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowChoreographer
import org.robolectric.shadows.ShadowDialog
import java.io.File

/** The tutorial as the splash opens it, with the remote values the splash fetched. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h891dp-xxhdpi")
class TutorialActivityTest {
    @Before
    fun setUp() {
        ComposeTree.resetDispatcher()
        ComposeTree.pauseFrames()
    }

    @After
    fun tearDown() {
        System.clearProperty(FirebaseRemoteConfig.CONFIG_FILE_PROPERTY)
        ShadowChoreographer.setPaused(false)
    }

    private fun endsIn(remote: String, expected: Class<*>) {
        val file = File.createTempFile("remote", ".properties").apply { writeText(remote); deleteOnExit() }
        System.setProperty(FirebaseRemoteConfig.CONFIG_FILE_PROPERTY, file.path)
        // Fetched before the activity exists, matching the order in which the splash fetches and
        // then opens the tutorial.
        RemoteConfigManager.fetch(RuntimeEnvironment.getApplication(), null)
        val app = RuntimeEnvironment.getApplication()
        val controller = Robolectric.buildActivity(TutorialActivity::class.java, Intent(app, TutorialActivity::class.java))
        val tutorial = controller.setup().get()
        ComposeTree.idle()
        val slides = mutableListOf<List<String>>()
        repeat(3) {
            // The Next label is dropped so each entry holds only that slide's own texts, in the
            // order ComposeTree reports them.
            slides += ComposeTree.texts(tutorial).filter { it != "Next" }
            ComposeTree.click(tutorial, "tutorial_next")
        }
        assertEquals(
            listOf(
                listOf("Plant Identifier", "Take a photo of any plant and find out what it is in seconds"),
                listOf("Identify mushrooms, insects and plant diseases as well", "Plant Identifier"),
                listOf("Plant Identifier", "Keep your plants healthy with watering reminders"),
            ), slides
        )
        // the last Next showed the tutorial inters; its close opens the next activity
        assertTrue(ShadowDialog.getLatestDialog().isShowing)
        // Nothing has started while the interstitial shows; only its dismiss moves on.
        assertNull(shadowOf(tutorial).nextStartedActivity)
        ShadowDialog.getLatestDialog().dismiss()
        ComposeTree.idle()
        assertEquals(expected.name, shadowOf(tutorial).nextStartedActivity.component!!.className)
        // The tutorial must finish itself after starting the next screen.
        assertTrue(tutorial.isFinishing)
        // its looping animation must not outlive the test
        controller.pause().stop().destroy()
    }

    @Test
    fun threeSlidesThenTheTutorialIntersThenThePaywallOrMain() {
        // An empty remote text keeps the paywall on, so the tutorial ends at SubscriptionActivity.
        // With paywall_enable=false it ends at MainActivity instead. Both runs share one test and
        // each overwrites the property.
        endsIn("", SubscriptionActivity::class.java)
        endsIn("paywall_enable=false\n", MainActivity::class.java)
    }
}
