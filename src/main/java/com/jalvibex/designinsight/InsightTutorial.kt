package com.jalvibex.designinsight

import com.jalvibex.easyad.tutorial.AdLayoutType
import com.jalvibex.easyad.tutorial.TutorialActivity

/**
 * The design-insight tutorial: each slide's media above its texts, the native ad slot and the dots below.
 */
abstract class InsightTutorial : TutorialActivity(AdLayoutType.IMAGE_TEXT_AD_DOT)
