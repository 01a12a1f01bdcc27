/*
 * Holds a fixed map of fallback settings keyed by name: ad unit ids and enable switches for each
 * ad type, a menu inters frequency, default and periodic notification texts with an hour value,
 * tutorial and button style choices, and paywall and update flags.
 */
package app.config

object DefaultConfig {
    /**
     * Values are typed Any, so a reader must cast each one: Boolean for the enable and
     * paywall/update flags, Int for the frequency and hour, String for the rest.
     */
    val defaults: Map<String, Any> = mapOf(
        "admost_app_id" to "YOUR_ADMOST_APP_ID",
        "admost_app_open_inters_zone_id" to "YOUR_ADMOST_APP_OPEN_INTERS_ZONE_ID",
        "admost_inters_zone_id" to "YOUR_ADMOST_INTERS_ZONE_ID",
        "admost_banner_zone_id" to "",
        "admost_native_zone_id" to "YOUR_ADMOST_NATIVE_ZONE_ID",
        "admost_native_banner_zone_id" to "",
        "admost_app_open_inters_enable" to true,
        "admost_tutorial_inters_enable" to true,
        "admost_menu_inters_enable" to true,
        "admost_banner_enable" to true,
        "admost_native_enable" to true,
        "admost_native_banner_enable" to true,

        "menu_inters_frequency" to 3,

        "default_notification_enable" to true,
        "default_notification_title" to "Plant Identification",
        "default_notification_message" to "Explore all kinds of plants",

        "periodic_notification_enable" to true,
        "periodic_notification_title" to "\uD83C\uDF40 Discover the natural world.",
        "periodic_notification_message" to "\uD83D\uDD75\uFE0F Do you want to be a nature expert?",
        "periodic_notification_hour" to 24,

        "tutorial_frequency" to "tutorial_always",
        "next_button_color" to "next_button_color_option_1",
        "next_button_position" to "next_button_position_right",
        "native_button_color" to "next_button_color_option_1",

        "paywall_enable" to true,
        "update_published" to false
    )
}
