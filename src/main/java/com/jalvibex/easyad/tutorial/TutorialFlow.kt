/*
 * Decides whether the tutorial opens, from a remote value and a seen flag in shared preferences,
 * and draws the tutorial screen. The screen holds only the pager state, and from the current page
 * it works out whether Next scrolls on or finishes. The caller owns the ad state through
 * showLoading, onNextClicked and loadNativeAd. The Next button's colour and position come from
 * remote values read under the key names passed in, which nextButtonColors and nextButtonAlignment
 * turn into layout.
 */
package com.jalvibex.easyad.tutorial

import ads.remote.RemoteConfigManager
import android.app.Activity
import android.content.Context
import android.view.LayoutInflater
import android.widget.LinearLayout
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Button
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.dp
import androidx.compose.ui.viewinterop.AndroidView
import com.airbnb.lottie.compose.LottieAnimation
import com.airbnb.lottie.compose.LottieCompositionSpec
import com.airbnb.lottie.compose.LottieConstants
import com.airbnb.lottie.compose.rememberLottieComposition
import com.google.accompanist.pager.ExperimentalPagerApi
import com.google.accompanist.pager.HorizontalPager
import com.google.accompanist.pager.rememberPagerState
import kotlinx.coroutines.launch

/**
 * The tutorial screen (slides in a pager, dots, Next button, native ad slot) and the splash's check
 * whether the tutorial opens at all.
 */
object TutorialFlow {

    /**
     * `tutorial_frequency`: "tutorial_always" opens it on every start, "tutorial_once" on the first start
     * only, anything else ("tutorial_never") never.
     */
    fun checkTutorial(activity: Activity, onResult: (Boolean) -> Unit) {
        val prefs = activity.getSharedPreferences("easyad_tutorial", Context.MODE_PRIVATE)
        // An unset or unknown value falls to the else branch, so the tutorial stays closed.
        val enabled = when (RemoteConfigManager.getString("tutorial_frequency")) {
            "tutorial_always" -> true
            "tutorial_once" -> !prefs.getBoolean("tutorial_seen", false)
            else -> false
        }
        // The flag is set whenever the tutorial opens, in "tutorial_always" mode too, so a later
        // switch to "tutorial_once" won't open it again on that device.
        if (enabled) prefs.edit().putBoolean("tutorial_seen", true).apply()
        // The result is handed back synchronously, before this function returns.
        onResult(enabled)
    }

    /**
     * Next scrolls to the following slide; on the last one it calls [onNextClicked] once [showLoading]
     * says the tutorial inters has settled (ready, failed, timed out or absent), with a spinner until then.
     */
    @OptIn(ExperimentalPagerApi::class)
    @Composable
    operator fun invoke(
        tutorialFormation: AdLayoutType,
        iconRes: Int?,
        slides: List<Slide>,
        titleTextSize: TextUnit,
        titleTextColor: Color,
        titleFontFamily: FontFamily,
        descriptionTextSize: TextUnit,
        descriptionTextColor: Color,
        descriptionFontFamily: FontFamily,
        showLoading: Boolean,
        onNextClicked: () -> Unit,
        nextTextId: Int,
        nextButtonColorIdentifier: String,
        nextButtonColor: Color,
        nextButtonTextColor: Color?,
        nextButtonBackgroundColor: Color?,
        nextButtonWidth: Dp?,
        paddingEnd: Dp?,
        cornerRadius: Dp,
        nextButtonPosition: String,
        borderColor: Color?,
        nextButtonTextFontFamily: FontFamily,
        hasDots: Boolean,
        isSplitScreen: Boolean,
        loadNativeAd: (Context, LinearLayout) -> Unit,
    ) {
        val pagerState = rememberPagerState(pageCount = slides.size)
        val scope = rememberCoroutineScope()
        // Keyed on the pager state, so one scroller is reused across recompositions and a new one
        // is made only for a new pager state.
        val scroller = remember(pagerState) { NextPageScroller(pagerState) }
        val title = TextStyle(color = titleTextColor, fontSize = titleTextSize, fontFamily = titleFontFamily, textAlign = TextAlign.Center)
        val description = TextStyle(
            color = descriptionTextColor, fontSize = descriptionTextSize, fontFamily = descriptionFontFamily,
            textAlign = TextAlign.Center
        )
        // With one slide the first page is already the last, so Next goes straight to the
        // finishing branch.
        val last = pagerState.currentPage == slides.size - 1
        Column(Modifier.fillMaxSize()) {
            iconRes?.let {
                Image(painterResource(it), null, Modifier.padding(16.dp).size(40.dp).align(Alignment.CenterHorizontally))
            }
            // The pager takes all the height left after the icon, dots, button and ad slot.
            HorizontalPager(pagerState, Modifier.weight(1f).fillMaxWidth()) { page ->
                SlidePage(slides[page], tutorialFormation, isSplitScreen, title, description)
            }
            // Dots appear only when both the caller and the layout type allow them.
            if (hasDots && tutorialFormation.hasDots) {
                // Built with the current page, so a page change recomposes it, and the same value
                // then draws each index.
                val dot = DotItemContent(pagerState.currentPage, nextButtonColor, Color.LightGray, slides.size)
                LazyRow(Modifier.padding(8.dp).align(Alignment.CenterHorizontally).testTag("tutorial_dots")) {
                    items(slides.size) { index -> dot(this, index) }
                }
            }
            // The identifier's remote value picks the pair: "next_button_color_option_2" gives the
            // background colour (white when null) behind text in nextButtonColor, and any other
            // value gives nextButtonColor behind the text colour, white when null.
            val (background, content) = nextButtonColors(
                RemoteConfigManager.getString(nextButtonColorIdentifier), nextButtonColor,
                nextButtonTextColor ?: Color.White, nextButtonBackgroundColor ?: Color.White
            )
            // End padding defaults to 16 dp like the start, and the remote value under
            // nextButtonPosition picks left, centre or right alignment.
            Box(
                Modifier.fillMaxWidth().padding(start = 16.dp, end = paddingEnd ?: 16.dp, bottom = 8.dp),
                contentAlignment = nextButtonAlignment(RemoteConfigManager.getString(nextButtonPosition))
            ) {
                // Before the last page Next scrolls on; on the last page it calls onNextClicked
                // only while showLoading is true, so taps during the spinner do nothing.
                Button(
                    onClick = {
                        if (!last) scope.launch { scroller() } else if (showLoading) onNextClicked()
                    },
                    modifier = Modifier.widthIn(min = nextButtonWidth ?: 64.dp).testTag("tutorial_next"),
                    shape = RoundedCornerShape(cornerRadius),
                    border = borderColor?.let { BorderStroke(1.dp, it) },
                    colors = ButtonDefaults.buttonColors(backgroundColor = background, contentColor = content)
                ) {
                    // The spinner replaces the label only on the last page while showLoading is
                    // false, drawn in the button's content colour.
                    if (last && !showLoading) CircularProgressIndicator(Modifier.size(20.dp), content, 2.dp)
                    else Text(stringResource(nextTextId), fontFamily = nextButtonTextFontFamily)
                }
            }
            // The factory runs when the view is first created, so the ad container is inflated and
            // loadNativeAd called once, not on each recomposition.
            AndroidView(
                factory = { context ->
                    val binding = AdContainerBindingInflater.inflate(LayoutInflater.from(context), null, false)
                    loadNativeAd(context, binding.adContainer)
                    binding.root
                },
                modifier = Modifier.fillMaxWidth()
            )
        }
    }

    /**
     * Text above the media for TEXT_IMAGE_AD_DOT, under it otherwise; the media takes half the page on
     * a split screen. A slide without titleOnTop puts its title under the description.
     */
    @Composable
    private fun SlidePage(slide: Slide, formation: AdLayoutType, isSplitScreen: Boolean, title: TextStyle, description: TextStyle) {
        Column(Modifier.fillMaxSize().padding(16.dp), horizontalAlignment = Alignment.CenterHorizontally) {
            // Only TEXT_IMAGE_AD_DOT puts the texts first; every other layout type puts them under
            // the media.
            val textFirst = formation == AdLayoutType.TEXT_IMAGE_AD_DOT
            if (textFirst) SlideTexts(slide, title, description)
            // On a split screen the media gets the weighted remainder of the page; otherwise it
            // gets a fixed 240 dp.
            val media = if (isSplitScreen) Modifier.weight(1f).fillMaxWidth() else Modifier.fillMaxWidth().height(240.dp)
            SlideMedia(slide, media)
            if (!textFirst) SlideTexts(slide, title, description)
        }
    }

    @Composable
    private fun ColumnScope.SlideTexts(slide: Slide, title: TextStyle, description: TextStyle) {
        val texts = listOf(stringResource(slide.textResourceId) to title, stringResource(slide.descriptionText) to description)
        // When titleOnTop is false the pair is reversed, so the description is drawn above the
        // title.
        for ((text, style) in if (slide.titleOnTop) texts else texts.reversed()) {
            Text(text, Modifier.padding(8.dp).align(Alignment.CenterHorizontally), style = style)
        }
    }

    @Composable
    private fun SlideMedia(slide: Slide, modifier: Modifier) {
        val animation = slide.lottieAnimationId
        // A Lottie animation wins over an image when a slide has both, and a slide with neither
        // shows no media.
        if (animation != null) {
            val composition by rememberLottieComposition(LottieCompositionSpec.RawRes(animation))
            // The animation loops for as long as the page stays in the composition.
            LottieAnimation(composition, modifier, iterations = LottieConstants.IterateForever)
        } else if (slide.imageResourceId != null) {
            Image(painterResource(slide.imageResourceId), null, modifier)
        }
    }
}

/**
 * `next_button_position`: "next_button_position_left" or "_center"; anything else is right.
 */
fun nextButtonAlignment(position: String): Alignment = when (position) {
    "next_button_position_left" -> Alignment.CenterStart
    "next_button_position_center" -> Alignment.Center
    else -> Alignment.CenterEnd
}

/**
 * `next_button_color` → (background, text): "next_button_color_option_2" is the light button (background
 * colour, text in the button colour); anything else, option 1, is the filled one (button colour, text colour).
 */
fun nextButtonColors(option: String, buttonColor: Color, textColor: Color, backgroundColor: Color): Pair<Color, Color> =
    if (option == "next_button_color_option_2") backgroundColor to buttonColor else buttonColor to textColor
