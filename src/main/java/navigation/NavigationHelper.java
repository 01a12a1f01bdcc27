package navigation;

import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.navigation.NavController;
import androidx.navigation.NavDestination;
import androidx.navigation.NavOptions;

/**
 * Navigates only from the screen the tap came from, so a second tap during a transition (or a late
 * ad callback) can't navigate twice or from the wrong screen.
 */
public final class NavigationHelper {

    private NavigationHelper() {
    }

    /**
     * destination may be an action id or a destination id. NavController.navigate accepts either.
     */
    public static void navigate(NavController navController, int destination, int origin,
                                @Nullable Bundle bundle, @Nullable NavOptions navOptions) {
        NavDestination current = navController.getCurrentDestination();
        // A null current destination counts as not being on origin, so nothing happens.
        if (current != null && current.getId() == origin) {
            navController.navigate(destination, bundle, navOptions);
        }
    }
}
