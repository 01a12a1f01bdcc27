/*
 * Tests TutorialFlow against a config map that each test edits. setUp registers a fallback
 * ValueProvider that reads the map, seeded from DefaultConfig.defaults, and tearDown removes it.
 * checkTutorial is called directly to see whether a tutorial_frequency value leads to showing the
 * tutorial. flow() composes a two-slide TutorialFlow on a new activity, and its semantics tree is
 * read through ComposeTree to check where the next button sits and whether dots exist.
 */
package com.jalvibex.easyad.tutorial

import ads.provider.ValueProvider
import ads.remote.RemoteConfigManager
import android.app.Application
import android.content.Context
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.config.DefaultConfig
import com.selbevel.plantnature.R
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class, qualifiers = "w411dp-h891dp-xxhdpi")
class TutorialFlowTest {
    /**
     * The map is a copy, so the puts in these tests leave DefaultConfig.defaults unchanged.
     */
    private val values = HashMap<String, Any>(DefaultConfig.defaults)

    @Before
    fun setUp() {
        RemoteConfigManager.registerFallback(object : ValueProvider("test") {
            // A value of the wrong type reads as null, not as an error.
            override fun getBoolean(key: String) = values[key] as? Boolean
            // Any Number is accepted and widened to Long.
            override fun getLong(key: String) = (values[key] as? Number)?.toLong()
            override fun getString(key: String) = values[key] as? String
        })
    }

    @After
    fun tearDown() = RemoteConfigManager.registerFallback(null)

    /**
     * Each call composes on a new activity, so it picks up whatever the map holds at that moment.
     */
    private fun flow(hasDots: Boolean): ComponentActivity {
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        // The same slide is used twice, which gives the pager two pages.
        val slide = Slide(R.string.app_name, R.string.app_description, R.drawable.onboarding_image, null, true)
        activity.setContent {
            TutorialFlow(
                AdLayoutType.IMAGE_TEXT_AD_DOT, null, listOf(slide, slide), 20.sp, Color.Black, FontFamily.Default,
                16.sp, Color.Black, FontFamily.Default, true, {}, R.string.next, "next_button_color", Color.Green,
                Color.White, Color.Yellow, 64.dp, null, 10.dp, "next_button_position", null, FontFamily.Default,
                hasDots, false, { _, _ -> }
            )
        }
        // The composition is idled before returning, so callers can read bounds and tags at once.
        ComposeTree.idle()
        return activity
    }

    @Test
    fun tutorialFrequencyAlwaysOnceOrNever() {
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).get()
        val seen = mutableListOf<Boolean>()
        // Trace: "always" gives true twice. "once" then gives false, because the earlier shows
        // already left the shown mark. "never" gives false.
        for (frequency in listOf("tutorial_always", "tutorial_always", "tutorial_once", "tutorial_never")) {
            values["tutorial_frequency"] = frequency
            TutorialFlow.checkTutorial(activity) { seen += it }
        }
        assertEquals(listOf(true, true, false, false), seen)
        // Clearing the "easyad_tutorial" preferences removes that mark. commit() writes it
        // synchronously.
        activity.getSharedPreferences("easyad_tutorial", Context.MODE_PRIVATE).edit().clear().commit()
        values["tutorial_frequency"] = "tutorial_once"
        TutorialFlow.checkTutorial(activity) { seen += it }
        TutorialFlow.checkTutorial(activity) { seen += it }
        // Only the two new answers are checked: "once" shows the first time and not the second.
        assertEquals(listOf(true, false), seen.takeLast(2))
    }

    @Test
    fun nextButtonPositionAndColourComeFromTheKeysTheStyleNames() {
        // At w411dp and xxhdpi, the width is about 1233 px.
        val width = ComposeTree.width(flow(true)).toFloat()
        values["next_button_position"] = "next_button_position_left"
        // With that width, left means the left edge is under about 308 px.
        assertTrue(ComposeTree.bounds(flow(true), "tutorial_next").left < width / 4)
        values["next_button_position"] = "next_button_position_center"
        val center = ComposeTree.bounds(flow(true), "tutorial_next")
        // Center means the button's midpoint is within 2 px of about 616.5 px.
        assertEquals(width / 2, (center.left + center.right) / 2, 2f)
        values["next_button_position"] = "next_button_position_right"
        // Right means the right edge is past about 925 px.
        assertTrue(ComposeTree.bounds(flow(true), "tutorial_next").right > width * 3 / 4)

        // "option_1" keeps the first two colours in order. "option_2" pairs the third colour with
        // the first.
        assertEquals(Color.Green to Color.White, nextButtonColors("next_button_color_option_1", Color.Green, Color.White, Color.Yellow))
        assertEquals(Color.Yellow to Color.Green, nextButtonColors("next_button_color_option_2", Color.Green, Color.White, Color.Yellow))
    }

    @Test
    fun dotsOnlyWhenTheStyleHasThem() {
        assertNotNull(ComposeTree.tagged(flow(true), "tutorial_dots"))
        // tagged() returns null when no semantics node carries the tag.
        assertNull(ComposeTree.tagged(flow(false), "tutorial_dots"))
    }
}
