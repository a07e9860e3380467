package app.resources;

/**
 * A class defining symbolic name to resource identifier mappings for
 * integers.
 */
public final class IntegerResources {

    /**
     * The {@code abc_config_activityDefaultDur} resource identifier.
     */
    public static final int abc_config_activityDefaultDur = 2131296256;

    /**
     * The {@code abc_config_activityShortDur} resource identifier.
     */
    public static final int abc_config_activityShortDur = 2131296257;

    /**
     * The {@code app_bar_elevation_anim_duration} resource identifier.
     */
    public static final int app_bar_elevation_anim_duration;

    /**
     * The {@code bottom_sheet_slide_duration} resource identifier.
     */
    public static final int bottom_sheet_slide_duration = 2131296259;

    /**
     * The {@code cancel_button_image_alpha} resource identifier.
     */
    public static final int cancel_button_image_alpha = 2131296260;

    /**
     * The {@code config_tooltipAnimTime} resource identifier.
     */
    public static final int config_tooltipAnimTime = 2131296261;

    /**
     * The {@code design_snackbar_text_max_lines} resource identifier.
     */
    public static final int design_snackbar_text_max_lines = 2131296262;

    /**
     * The {@code design_tab_indicator_anim_duration_ms} resource identifier.
     */
    public static final int design_tab_indicator_anim_duration_ms = 2131296263;

    /**
     * The {@code hide_password_duration} resource identifier.
     */
    public static final int hide_password_duration = 2131296267;

    /**
     * The {@code mtrl_badge_max_character_count} resource identifier.
     */
    public static final int mtrl_badge_max_character_count = 2131296268;

    /**
     * The {@code mtrl_btn_anim_delay_ms} resource identifier.
     */
    public static final int mtrl_btn_anim_delay_ms = 2131296269;

    /**
     * The {@code mtrl_btn_anim_duration_ms} resource identifier.
     */
    public static final int mtrl_btn_anim_duration_ms = 2131296270;

    /**
     * The {@code mtrl_calendar_header_orientation} resource identifier.
     */
    public static final int mtrl_calendar_header_orientation = 2131296271;

    /**
     * The {@code mtrl_calendar_selection_text_lines} resource identifier.
     */
    public static final int mtrl_calendar_selection_text_lines = 2131296272;

    /**
     * The {@code mtrl_calendar_year_selector_span} resource identifier.
     */
    public static final int mtrl_calendar_year_selector_span;

    /**
     * The {@code mtrl_card_anim_delay_ms} resource identifier.
     */
    public static final int mtrl_card_anim_delay_ms = 2131296274;

    /**
     * The {@code mtrl_card_anim_duration_ms} resource identifier.
     */
    public static final int mtrl_card_anim_duration_ms = 2131296275;

    /**
     * The {@code mtrl_chip_anim_duration} resource identifier.
     */
    public static final int mtrl_chip_anim_duration = 2131296276;

    /**
     * The {@code mtrl_tab_indicator_anim_duration_ms} resource identifier.
     */
    public static final int mtrl_tab_indicator_anim_duration_ms = 2131296277;

    /**
     * The {@code show_password_duration} resource identifier.
     */
    public static final int show_password_duration = 2131296278;

    /**
     * The {@code status_bar_notification_info_maxnum} resource identifier.
     */
    public static final int status_bar_notification_info_maxnum = 2131296279;

    static {
        // Both fields are blank finals, so each needs exactly one assignment in this block.
        // Because of that, they are read at run time by other classes rather than inlined as
        // constants, and they cannot appear as switch case labels. 2131296258 lies between
        // abc_config_activityShortDur (2131296257) and bottom_sheet_slide_duration (2131296259).
        app_bar_elevation_anim_duration = 2131296258;
        // 2131296273 lies between mtrl_calendar_selection_text_lines (2131296272) and
        // mtrl_card_anim_delay_ms (2131296274).
        mtrl_calendar_year_selector_span = 2131296273;
    }

}
