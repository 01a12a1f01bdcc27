package utils;

import androidx.navigation.NavOptions;

import com.selbevel.plantnature.R;

/**
 * The navigation options the screens use, built on the platform's stock animations.
 */
public final class NavAnimations {

    private NavAnimations() {
    }

    /** Fades between screens, as the menu does. */
    public static NavOptions defaultAnimations() {
        return build(android.R.anim.fade_in, android.R.anim.fade_out);
    }

    /** Slides in from the left, the way back. */
    public static NavOptions backAnimations() {
        return build(android.R.anim.slide_in_left, android.R.anim.slide_out_right);
    }

    /** Opens a form over the list, fading. */
    public static NavOptions standard() {
        // The same options as defaultAnimations.
        return defaultAnimations();
    }

    public static NavOptions menuOpenOptions() {
        // Single top keeps repeated menu taps from stacking the menu.
        return new NavOptions.Builder()
                .setEnterAnim(android.R.anim.slide_in_left)
                .setPopExitAnim(android.R.anim.slide_out_right)
                .setLaunchSingleTop(true)
                .build();
    }

    /** Closing the menu without a screen behind it lands on a fresh home. */
    public static NavOptions menuCloseOptions() {
        // Pops up to and including homeFragment, so reaching home creates it anew.
        return new NavOptions.Builder()
                .setExitAnim(android.R.anim.slide_out_right)
                .setPopUpTo(R.id.homeFragment, true)
                .build();
    }

    /**
     * The same enter and exit for push and pop, so going back plays the same animation as going
     * forward.
     */
    private static NavOptions build(int enter, int exit) {
        return new NavOptions.Builder()
                .setEnterAnim(enter).setExitAnim(exit)
                .setPopEnterAnim(enter).setPopExitAnim(exit)
                .build();
    }
}
