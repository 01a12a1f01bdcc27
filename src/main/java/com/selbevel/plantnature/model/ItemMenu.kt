/*
 * Fixed set of menu entries, each pairing a label string resource, an icon drawable, a destination
 * id and an event name.
 */
package com.selbevel.plantnature.model

import androidx.annotation.Keep
import com.selbevel.plantnature.R
import com.selbevel.plantnature.core.MainActivity

@Keep
enum class ItemMenu(
    @JvmField val text: Int,
    @JvmField val icon: Int,
    @JvmField val destination: Int,
    @JvmField val event: String,
) {
    HOME(R.string.home, R.drawable.ic_tab_home, R.id.tab_home, "home_menu_clicked_home"),
    PLANT_IDENTIFIER(R.string.plant_identifier, R.drawable.ic_taskbar_plant, R.id.tab_identify, "home_menu_clicked_plant_identifier"),
    /**
     * Plant identifier, mushroom, insect and health share tab_identify, so only text, icon and
     * event tell these entries apart.
     */
    MUSHROOM(R.string.mushroom, R.drawable.ic_taskbar_mush, R.id.tab_identify, "home_menu_clicked_mushroom"),
    INSECT(R.string.insect, R.drawable.ic_taskbar_insect, R.id.tab_identify, "home_menu_clicked_insect"),
    HEALTH(R.string.detect_plant_disease, R.drawable.ic_disease, R.id.tab_identify, "home_menu_clicked_health"),
    REMINDER(R.string.reminder, R.drawable.ic_tab_reminder, R.id.tab_reminder, "home_menu_clicked_reminder"),
    HISTORY(R.string.history, R.drawable.ic_tab_history, R.id.tab_history, "home_menu_clicked_history"),
    /**
     * There is no tab to open for this entry.
     */
    SHARE(R.string.share, R.drawable.ic_drawer_share, MainActivity.NO_DESTINATION, "home_menu_clicked_share"),
    SETTINGS(R.string.settings, R.drawable.ic_taskbar_setting, R.id.tab_setting, "home_menu_clicked_settings")
}
