package app.resources;

/**
 * A class defining symbolic name to resource identifier mappings for
 * drawables.
 */
public final class DrawableResources {

    /**
     * The {@code abc_ab_share_pack_mtrl_alpha} resource identifier.
     */
    public static final int abc_ab_share_pack_mtrl_alpha = 2131165197;

    /**
     * The {@code abc_action_bar_item_background_material} resource identifier.
     */
    public static final int abc_action_bar_item_background_material = 2131165198;

    /**
     * The {@code abc_btn_borderless_material} resource identifier.
     */
    public static final int abc_btn_borderless_material = 2131165199;

    /**
     * The {@code abc_btn_check_material} resource identifier.
     */
    public static final int abc_btn_check_material = 2131165200;

    /**
     * The {@code abc_btn_check_material_anim} resource identifier.
     */
    public static final int abc_btn_check_material_anim = 2131165201;

    /**
     * The {@code abc_btn_check_to_on_mtrl_000} resource identifier.
     */
    public static final int abc_btn_check_to_on_mtrl_000 = 2131165202;

    /**
     * The {@code abc_btn_check_to_on_mtrl_015} resource identifier.
     */
    public static final int abc_btn_check_to_on_mtrl_015 = 2131165203;

    /**
     * The {@code abc_btn_colored_material} resource identifier.
     */
    public static final int abc_btn_colored_material = 2131165204;

    /**
     * The {@code abc_btn_default_mtrl_shape} resource identifier.
     */
    public static final int abc_btn_default_mtrl_shape = 2131165205;

    /**
     * The {@code abc_btn_radio_material} resource identifier.
     */
    public static final int abc_btn_radio_material = 2131165206;

    /**
     * The {@code abc_btn_radio_material_anim} resource identifier.
     */
    public static final int abc_btn_radio_material_anim = 2131165207;

    /**
     * The {@code abc_btn_radio_to_on_mtrl_000} resource identifier.
     */
    public static final int abc_btn_radio_to_on_mtrl_000 = 2131165208;

    /**
     * The {@code abc_btn_radio_to_on_mtrl_015} resource identifier.
     */
    public static final int abc_btn_radio_to_on_mtrl_015 = 2131165209;

    /**
     * The {@code abc_btn_switch_to_on_mtrl_00001} resource identifier.
     */
    public static final int abc_btn_switch_to_on_mtrl_00001 = 2131165210;

    /**
     * The {@code abc_btn_switch_to_on_mtrl_00012} resource identifier.
     */
    public static final int abc_btn_switch_to_on_mtrl_00012 = 2131165211;

    /**
     * The {@code abc_cab_background_internal_bg} resource identifier.
     */
    public static final int abc_cab_background_internal_bg = 2131165212;

    /**
     * The {@code abc_cab_background_top_material} resource identifier.
     */
    public static final int abc_cab_background_top_material = 2131165213;

    /**
     * The {@code abc_cab_background_top_mtrl_alpha} resource identifier.
     */
    public static final int abc_cab_background_top_mtrl_alpha = 2131165214;

    /**
     * The {@code abc_control_background_material} resource identifier.
     */
    public static final int abc_control_background_material = 2131165215;

    /**
     * The {@code abc_dialog_material_background} resource identifier.
     */
    public static final int abc_dialog_material_background = 2131165216;

    /**
     * The {@code abc_edit_text_material} resource identifier.
     */
    public static final int abc_edit_text_material = 2131165217;

    /**
     * The {@code abc_ic_ab_back_material} resource identifier.
     */
    public static final int abc_ic_ab_back_material = 2131165218;

    /**
     * The {@code abc_ic_arrow_drop_right_black_24dp} resource identifier.
     */
    public static final int abc_ic_arrow_drop_right_black_24dp = 2131165219;

    /**
     * The {@code abc_ic_clear_material} resource identifier.
     */
    public static final int abc_ic_clear_material = 2131165220;

    /**
     * The {@code abc_ic_commit_search_api_mtrl_alpha} resource identifier.
     */
    public static final int abc_ic_commit_search_api_mtrl_alpha = 2131165221;

    /**
     * The {@code abc_ic_go_search_api_material} resource identifier.
     */
    public static final int abc_ic_go_search_api_material = 2131165222;

    /**
     * The {@code abc_ic_menu_copy_mtrl_am_alpha} resource identifier.
     */
    public static final int abc_ic_menu_copy_mtrl_am_alpha = 2131165223;

    /**
     * The {@code abc_ic_menu_cut_mtrl_alpha} resource identifier.
     */
    public static final int abc_ic_menu_cut_mtrl_alpha = 2131165224;

    /**
     * The {@code abc_ic_menu_overflow_material} resource identifier.
     */
    public static final int abc_ic_menu_overflow_material = 2131165225;

    /**
     * The {@code abc_ic_menu_paste_mtrl_am_alpha} resource identifier.
     */
    public static final int abc_ic_menu_paste_mtrl_am_alpha = 2131165226;

    /**
     * The {@code abc_ic_menu_selectall_mtrl_alpha} resource identifier.
     */
    public static final int abc_ic_menu_selectall_mtrl_alpha = 2131165227;

    /**
     * The {@code abc_ic_menu_share_mtrl_alpha} resource identifier.
     */
    public static final int abc_ic_menu_share_mtrl_alpha = 2131165228;

    /**
     * The {@code abc_ic_search_api_material} resource identifier.
     */
    public static final int abc_ic_search_api_material = 2131165229;

    /**
     * The {@code abc_ic_star_black_16dp} resource identifier.
     */
    public static final int abc_ic_star_black_16dp = 2131165230;

    /**
     * The {@code abc_ic_star_black_36dp} resource identifier.
     */
    public static final int abc_ic_star_black_36dp = 2131165231;

    /**
     * The {@code abc_ic_star_black_48dp} resource identifier.
     */
    public static final int abc_ic_star_black_48dp = 2131165232;

    /**
     * The {@code abc_ic_star_half_black_16dp} resource identifier.
     */
    public static final int abc_ic_star_half_black_16dp = 2131165233;

    /**
     * The {@code abc_ic_star_half_black_36dp} resource identifier.
     */
    public static final int abc_ic_star_half_black_36dp = 2131165234;

    /**
     * The {@code abc_ic_star_half_black_48dp} resource identifier.
     */
    public static final int abc_ic_star_half_black_48dp = 2131165235;

    /**
     * The {@code abc_ic_voice_search_api_material} resource identifier.
     */
    public static final int abc_ic_voice_search_api_material = 2131165236;

    /**
     * The {@code abc_item_background_holo_dark} resource identifier.
     */
    public static final int abc_item_background_holo_dark = 2131165237;

    /**
     * The {@code abc_item_background_holo_light} resource identifier.
     */
    public static final int abc_item_background_holo_light = 2131165238;

    /**
     * The {@code abc_list_divider_material} resource identifier.
     */
    public static final int abc_list_divider_material = 2131165239;

    /**
     * The {@code abc_list_divider_mtrl_alpha} resource identifier.
     */
    public static final int abc_list_divider_mtrl_alpha = 2131165240;

    /**
     * The {@code abc_list_focused_holo} resource identifier.
     */
    public static final int abc_list_focused_holo = 2131165241;

    /**
     * The {@code abc_list_longpressed_holo} resource identifier.
     */
    public static final int abc_list_longpressed_holo = 2131165242;

    /**
     * The {@code abc_list_pressed_holo_dark} resource identifier.
     */
    public static final int abc_list_pressed_holo_dark = 2131165243;

    /**
     * The {@code abc_list_pressed_holo_light} resource identifier.
     */
    public static final int abc_list_pressed_holo_light = 2131165244;

    /**
     * The {@code abc_list_selector_background_transition_holo_dark} resource identifier.
     */
    public static final int abc_list_selector_background_transition_holo_dark = 2131165245;

    /**
     * The {@code abc_list_selector_background_transition_holo_light} resource identifier.
     */
    public static final int abc_list_selector_background_transition_holo_light = 2131165246;

    /**
     * The {@code abc_list_selector_disabled_holo_dark} resource identifier.
     */
    public static final int abc_list_selector_disabled_holo_dark = 2131165247;

    /**
     * The {@code abc_list_selector_disabled_holo_light} resource identifier.
     */
    public static final int abc_list_selector_disabled_holo_light = 2131165248;

    /**
     * The {@code abc_list_selector_holo_dark} resource identifier.
     */
    public static final int abc_list_selector_holo_dark = 2131165249;

    /**
     * The {@code abc_list_selector_holo_light} resource identifier.
     */
    public static final int abc_list_selector_holo_light = 2131165250;

    /**
     * The {@code abc_menu_hardkey_panel_mtrl_mult} resource identifier.
     */
    public static final int abc_menu_hardkey_panel_mtrl_mult = 2131165251;

    /**
     * The {@code abc_popup_background_mtrl_mult} resource identifier.
     */
    public static final int abc_popup_background_mtrl_mult = 2131165252;

    /**
     * The {@code abc_ratingbar_indicator_material} resource identifier.
     */
    public static final int abc_ratingbar_indicator_material = 2131165253;

    /**
     * The {@code abc_ratingbar_material} resource identifier.
     */
    public static final int abc_ratingbar_material = 2131165254;

    /**
     * The {@code abc_ratingbar_small_material} resource identifier.
     */
    public static final int abc_ratingbar_small_material = 2131165255;

    /**
     * The {@code abc_scrubber_control_off_mtrl_alpha} resource identifier.
     */
    public static final int abc_scrubber_control_off_mtrl_alpha = 2131165256;

    /**
     * The {@code abc_scrubber_control_to_pressed_mtrl_000} resource identifier.
     */
    public static final int abc_scrubber_control_to_pressed_mtrl_000 = 2131165257;

    /**
     * The {@code abc_scrubber_control_to_pressed_mtrl_005} resource identifier.
     */
    public static final int abc_scrubber_control_to_pressed_mtrl_005 = 2131165258;

    /**
     * The {@code abc_scrubber_primary_mtrl_alpha} resource identifier.
     */
    public static final int abc_scrubber_primary_mtrl_alpha = 2131165259;

    /**
     * The {@code abc_scrubber_track_mtrl_alpha} resource identifier.
     */
    public static final int abc_scrubber_track_mtrl_alpha = 2131165260;

    /**
     * The {@code abc_seekbar_thumb_material} resource identifier.
     */
    public static final int abc_seekbar_thumb_material = 2131165261;

    /**
     * The {@code abc_seekbar_tick_mark_material} resource identifier.
     */
    public static final int abc_seekbar_tick_mark_material = 2131165262;

    /**
     * The {@code abc_seekbar_track_material} resource identifier.
     */
    public static final int abc_seekbar_track_material = 2131165263;

    /**
     * The {@code abc_spinner_mtrl_am_alpha} resource identifier.
     */
    public static final int abc_spinner_mtrl_am_alpha = 2131165264;

    /**
     * The {@code abc_spinner_textfield_background_material} resource identifier.
     */
    public static final int abc_spinner_textfield_background_material = 2131165265;

    /**
     * The {@code abc_switch_thumb_material} resource identifier.
     */
    public static final int abc_switch_thumb_material = 2131165266;

    /**
     * The {@code abc_switch_track_mtrl_alpha} resource identifier.
     */
    public static final int abc_switch_track_mtrl_alpha = 2131165267;

    /**
     * The {@code abc_tab_indicator_material} resource identifier.
     */
    public static final int abc_tab_indicator_material = 2131165268;

    /**
     * The {@code abc_tab_indicator_mtrl_alpha} resource identifier.
     */
    public static final int abc_tab_indicator_mtrl_alpha = 2131165269;

    /**
     * The {@code abc_text_cursor_material} resource identifier.
     */
    public static final int abc_text_cursor_material = 2131165270;

    /**
     * The {@code abc_text_select_handle_left_mtrl_dark} resource identifier.
     */
    public static final int abc_text_select_handle_left_mtrl_dark = 2131165271;

    /**
     * The {@code abc_text_select_handle_left_mtrl_light} resource identifier.
     */
    public static final int abc_text_select_handle_left_mtrl_light = 2131165272;

    /**
     * The {@code abc_text_select_handle_middle_mtrl_dark} resource identifier.
     */
    public static final int abc_text_select_handle_middle_mtrl_dark = 2131165273;

    /**
     * The {@code abc_text_select_handle_middle_mtrl_light} resource identifier.
     */
    public static final int abc_text_select_handle_middle_mtrl_light = 2131165274;

    /**
     * The {@code abc_text_select_handle_right_mtrl_dark} resource identifier.
     */
    public static final int abc_text_select_handle_right_mtrl_dark = 2131165275;

    /**
     * The {@code abc_text_select_handle_right_mtrl_light} resource identifier.
     */
    public static final int abc_text_select_handle_right_mtrl_light = 2131165276;

    /**
     * The {@code abc_textfield_activated_mtrl_alpha} resource identifier.
     */
    public static final int abc_textfield_activated_mtrl_alpha = 2131165277;

    /**
     * The {@code abc_textfield_default_mtrl_alpha} resource identifier.
     */
    public static final int abc_textfield_default_mtrl_alpha = 2131165278;

    /**
     * The {@code abc_textfield_search_activated_mtrl_alpha} resource identifier.
     */
    public static final int abc_textfield_search_activated_mtrl_alpha = 2131165279;

    /**
     * The {@code abc_textfield_search_default_mtrl_alpha} resource identifier.
     */
    public static final int abc_textfield_search_default_mtrl_alpha = 2131165280;

    /**
     * The {@code abc_textfield_search_material} resource identifier.
     */
    public static final int abc_textfield_search_material = 2131165281;

    /**
     * The {@code abc_vector_test} resource identifier.
     */
    public static final int abc_vector_test = 2131165282;

    /**
     * The {@code avd_hide_password} resource identifier.
     */
    public static final int avd_hide_password = 2131165289;

    /**
     * The {@code avd_show_password} resource identifier.
     */
    public static final int avd_show_password = 2131165290;

    /**
     * The {@code btn_checkbox_checked_mtrl} resource identifier.
     */
    public static final int btn_checkbox_checked_mtrl = 2131165297;

    /**
     * The {@code btn_checkbox_checked_to_unchecked_mtrl_animation} resource identifier.
     */
    public static final int btn_checkbox_checked_to_unchecked_mtrl_animation = 2131165298;

    /**
     * The {@code btn_checkbox_unchecked_mtrl} resource identifier.
     */
    public static final int btn_checkbox_unchecked_mtrl = 2131165299;

    /**
     * The {@code btn_checkbox_unchecked_to_checked_mtrl_animation} resource identifier.
     */
    public static final int btn_checkbox_unchecked_to_checked_mtrl_animation = 2131165300;

    /**
     * The {@code btn_radio_off_mtrl} resource identifier.
     */
    public static final int btn_radio_off_mtrl = 2131165301;

    /**
     * The {@code btn_radio_off_to_on_mtrl_animation} resource identifier.
     */
    public static final int btn_radio_off_to_on_mtrl_animation = 2131165302;

    /**
     * The {@code btn_radio_on_mtrl} resource identifier.
     */
    public static final int btn_radio_on_mtrl = 2131165303;

    /**
     * The {@code btn_radio_on_to_off_mtrl_animation} resource identifier.
     */
    public static final int btn_radio_on_to_off_mtrl_animation = 2131165304;

    /**
     * The {@code design_bottom_navigation_item_background} resource identifier.
     */
    public static final int design_bottom_navigation_item_background = 2131165534;

    /**
     * The {@code design_fab_background} resource identifier.
     */
    public static final int design_fab_background = 2131165535;

    /**
     * The {@code design_ic_visibility} resource identifier.
     */
    public static final int design_ic_visibility = 2131165536;

    /**
     * The {@code design_ic_visibility_off} resource identifier.
     */
    public static final int design_ic_visibility_off = 2131165537;

    /**
     * The {@code design_password_eye} resource identifier.
     */
    public static final int design_password_eye;

    /**
     * The {@code design_snackbar_background} resource identifier.
     */
    public static final int design_snackbar_background = 2131165539;

    /**
     * The {@code ic_mtrl_checked_circle} resource identifier.
     */
    public static final int ic_mtrl_checked_circle = 2131165582;

    /**
     * The {@code ic_mtrl_chip_checked_black} resource identifier.
     */
    public static final int ic_mtrl_chip_checked_black = 2131165583;

    /**
     * The {@code ic_mtrl_chip_checked_circle} resource identifier.
     */
    public static final int ic_mtrl_chip_checked_circle = 2131165584;

    /**
     * The {@code ic_mtrl_chip_close_circle} resource identifier.
     */
    public static final int ic_mtrl_chip_close_circle = 2131165585;

    /**
     * The {@code material_ic_calendar_black_24dp} resource identifier.
     */
    public static final int material_ic_calendar_black_24dp;

    /**
     * The {@code material_ic_clear_black_24dp} resource identifier.
     */
    public static final int material_ic_clear_black_24dp = 2131165593;

    /**
     * The {@code material_ic_edit_black_24dp} resource identifier.
     */
    public static final int material_ic_edit_black_24dp;

    /**
     * The {@code material_ic_keyboard_arrow_left_black_24dp} resource identifier.
     */
    public static final int material_ic_keyboard_arrow_left_black_24dp = 2131165595;

    /**
     * The {@code material_ic_keyboard_arrow_right_black_24dp} resource identifier.
     */
    public static final int material_ic_keyboard_arrow_right_black_24dp = 2131165596;

    /**
     * The {@code material_ic_menu_arrow_down_black_24dp} resource identifier.
     */
    public static final int material_ic_menu_arrow_down_black_24dp = 2131165597;

    /**
     * The {@code material_ic_menu_arrow_up_black_24dp} resource identifier.
     */
    public static final int material_ic_menu_arrow_up_black_24dp = 2131165598;

    /**
     * The {@code mtrl_dialog_background} resource identifier.
     */
    public static final int mtrl_dialog_background = 2131165599;

    /**
     * The {@code mtrl_dropdown_arrow} resource identifier.
     */
    public static final int mtrl_dropdown_arrow;

    /**
     * The {@code mtrl_ic_arrow_drop_down} resource identifier.
     */
    public static final int mtrl_ic_arrow_drop_down;

    /**
     * The {@code mtrl_ic_arrow_drop_up} resource identifier.
     */
    public static final int mtrl_ic_arrow_drop_up = 2131165602;

    /**
     * The {@code mtrl_ic_cancel} resource identifier.
     */
    public static final int mtrl_ic_cancel;

    /**
     * The {@code mtrl_ic_error} resource identifier.
     */
    public static final int mtrl_ic_error = 2131165604;

    /**
     * The {@code mtrl_popupmenu_background} resource identifier.
     */
    public static final int mtrl_popupmenu_background = 2131165605;

    /**
     * The {@code mtrl_popupmenu_background_dark} resource identifier.
     */
    public static final int mtrl_popupmenu_background_dark = 2131165606;

    /**
     * The {@code mtrl_tabs_default_indicator} resource identifier.
     */
    public static final int mtrl_tabs_default_indicator = 2131165607;

    /**
     * The {@code navigation_empty_icon} resource identifier.
     */
    public static final int navigation_empty_icon;

    /**
     * The {@code notification_action_background} resource identifier.
     */
    public static final int notification_action_background = 2131165609;

    /**
     * The {@code notification_bg} resource identifier.
     */
    public static final int notification_bg = 2131165610;

    /**
     * The {@code notification_bg_low} resource identifier.
     */
    public static final int notification_bg_low = 2131165611;

    /**
     * The {@code notification_bg_low_normal} resource identifier.
     */
    public static final int notification_bg_low_normal = 2131165612;

    /**
     * The {@code notification_bg_low_pressed} resource identifier.
     */
    public static final int notification_bg_low_pressed = 2131165613;

    /**
     * The {@code notification_bg_normal} resource identifier.
     */
    public static final int notification_bg_normal = 2131165614;

    /**
     * The {@code notification_bg_normal_pressed} resource identifier.
     */
    public static final int notification_bg_normal_pressed = 2131165615;

    /**
     * The {@code notification_icon_background} resource identifier.
     */
    public static final int notification_icon_background = 2131165616;

    /**
     * The {@code notification_template_icon_bg} resource identifier.
     */
    public static final int notification_template_icon_bg = 2131165617;

    /**
     * The {@code notification_template_icon_low_bg} resource identifier.
     */
    public static final int notification_template_icon_low_bg = 2131165618;

    /**
     * The {@code notification_tile_bg} resource identifier.
     */
    public static final int notification_tile_bg = 2131165619;

    /**
     * The {@code notify_panel_notification_icon_bg} resource identifier.
     */
    public static final int notify_panel_notification_icon_bg = 2131165620;

    /**
     * The {@code test_custom_background} resource identifier.
     */
    public static final int test_custom_background = 2131165631;

    /**
     * The {@code tooltip_frame_dark} resource identifier.
     */
    public static final int tooltip_frame_dark = 2131165633;

    /**
     * The {@code tooltip_frame_light} resource identifier.
     */
    public static final int tooltip_frame_light = 2131165634;

    static {
        // Each blank final field of this class gets its single assignment here, and the order of
        // the lines does not change any value. Unlike the fields initialized at their declaration,
        // these are not constant variables, so code in other classes reads the current value at
        // run time rather than a copy fixed at its own compile time. Reading one of them also
        // triggers initialization of this class, which reading a constant field does not. None of
        // them can be used as a switch case label or in another constant expression.
        design_password_eye = 2131165538;
        // 2131165592 sits just before material_ic_clear_black_24dp (2131165593), and the next
        // line's 2131165594 sits just after it. The whole run stays one step apart with no value
        // shared.
        material_ic_calendar_black_24dp = 2131165592;
        material_ic_edit_black_24dp = 2131165594;
        // 2131165600 and 2131165601 follow mtrl_dialog_background (2131165599) and precede
        // mtrl_ic_arrow_drop_up (2131165602).
        mtrl_dropdown_arrow = 2131165600;
        mtrl_ic_arrow_drop_down = 2131165601;
        // 2131165603 fits between mtrl_ic_arrow_drop_up (2131165602) and mtrl_ic_error
        // (2131165604).
        mtrl_ic_cancel = 2131165603;
        // 2131165608 fits between mtrl_tabs_default_indicator (2131165607) and
        // notification_action_background (2131165609).
        navigation_empty_icon = 2131165608;
    }

}
