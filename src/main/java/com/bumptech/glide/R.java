package com.bumptech.glide;

public final class R {
    private R() {
    }

    public static final class string {
        public static final int abc_action_bar_home_description = 2131886154;
        public static final int abc_action_bar_up_description = 2131886155;
        public static final int abc_action_menu_overflow_description = 2131886156;
        public static final int abc_action_mode_done = 2131886157;
        public static final int abc_activity_chooser_view_see_all = 2131886158;
        public static final int abc_activitychooserview_choose_application = 2131886159;
        public static final int abc_capital_off = 2131886160;
        public static final int abc_capital_on = 2131886161;
        public static final int abc_menu_alt_shortcut_label = 2131886162;
        public static final int abc_menu_ctrl_shortcut_label = 2131886163;
        public static final int abc_menu_delete_shortcut_label = 2131886164;
        public static final int abc_menu_enter_shortcut_label = 2131886165;
        public static final int abc_menu_function_shortcut_label = 2131886166;
        public static final int abc_menu_meta_shortcut_label = 2131886167;
        public static final int abc_menu_shift_shortcut_label = 2131886168;
        public static final int abc_menu_space_shortcut_label = 2131886169;
        public static final int abc_menu_sym_shortcut_label = 2131886170;
        public static final int abc_prepend_shortcut_label = 2131886171;
        public static final int abc_search_hint = 2131886172;
        public static final int abc_searchview_description_clear = 2131886173;
        public static final int abc_searchview_description_query = 2131886174;
        public static final int abc_searchview_description_search = 2131886175;
        public static final int abc_searchview_description_submit = 2131886176;
        public static final int abc_searchview_description_voice = 2131886177;
        public static final int abc_shareactionprovider_share_with = 2131886178;
        public static final int abc_shareactionprovider_share_with_application = 2131886179;
        public static final int abc_toolbar_collapse_description = 2131886180;
        public static final int search_menu_title = 2131886513;
        public static final int status_bar_notification_info_overflow = 2131886522;

        private string() {
        }
    }
}
