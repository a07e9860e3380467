/*
 * Maps animator and motion spec names to int identifiers in one flat table of static fields.
 * Eleven values are compile-time constants set at their declarations, and four are set in the
 * static initializer, which runs once when the class is first initialized. Across declaration
 * order the fifteen values form one consecutive run, each one greater than the last, with no
 * duplicates. Reading one of the four initializer-set fields triggers class initialization.
 * Reading a declared constant from another class does not, because the compiler inlines that value
 * at the use site.
 */
package app.resources;

/**
 * A class defining symbolic name to resource identifier mappings for
 * animators and motion specs.
 */
public final class AnimatorResources {

    /**
     * The {@code design_appbar_state_list_animator} resource identifier.
     */
    public static final int design_appbar_state_list_animator = 2130837505;

    /**
     * The {@code design_fab_hide_motion_spec} resource identifier.
     */
    public static final int design_fab_hide_motion_spec;

    /**
     * The {@code design_fab_show_motion_spec} resource identifier.
     */
    public static final int design_fab_show_motion_spec;

    /**
     * The {@code mtrl_btn_state_list_anim} resource identifier.
     */
    public static final int mtrl_btn_state_list_anim = 2130837508;

    /**
     * The {@code mtrl_btn_unelevated_state_list_anim} resource identifier.
     */
    public static final int mtrl_btn_unelevated_state_list_anim = 2130837509;

    /**
     * The {@code mtrl_card_state_list_anim} resource identifier.
     */
    public static final int mtrl_card_state_list_anim = 2130837510;

    /**
     * The {@code mtrl_chip_state_list_anim} resource identifier.
     */
    public static final int mtrl_chip_state_list_anim = 2130837511;

    /**
     * The {@code mtrl_extended_fab_change_size_motion_spec} resource identifier.
     */
    public static final int mtrl_extended_fab_change_size_motion_spec = 2130837512;

    /**
     * The {@code mtrl_extended_fab_hide_motion_spec} resource identifier.
     */
    public static final int mtrl_extended_fab_hide_motion_spec = 2130837513;

    /**
     * The {@code mtrl_extended_fab_show_motion_spec} resource identifier.
     */
    public static final int mtrl_extended_fab_show_motion_spec = 2130837514;

    /**
     * The {@code mtrl_extended_fab_state_list_animator} resource identifier.
     */
    public static final int mtrl_extended_fab_state_list_animator = 2130837515;

    /**
     * The {@code mtrl_fab_hide_motion_spec} resource identifier.
     */
    public static final int mtrl_fab_hide_motion_spec = 2130837516;

    /**
     * The {@code mtrl_fab_show_motion_spec} resource identifier.
     */
    public static final int mtrl_fab_show_motion_spec = 2130837517;

    /**
     * The {@code mtrl_fab_transformation_sheet_collapse_spec} resource identifier.
     */
    public static final int mtrl_fab_transformation_sheet_collapse_spec;

    /**
     * The {@code mtrl_fab_transformation_sheet_expand_spec} resource identifier.
     */
    public static final int mtrl_fab_transformation_sheet_expand_spec;

    static {
        // These four fields are blank finals, so each must be assigned exactly once here or the
        // class will not compile. Because their values come from this block rather than the
        // declaration, they are not compile-time constants. Other classes read them at run time
        // instead of inlining them, and they cannot serve as switch case labels.
        design_fab_hide_motion_spec = 2130837506;
        // 2130837506 and 2130837507 fill the gap between design_appbar_state_list_animator
        // (2130837505) and mtrl_btn_state_list_anim (2130837508). This keeps the identifiers
        // consecutive and distinct.
        design_fab_show_motion_spec = 2130837507;
        // 2130837518 and 2130837519 continue directly after mtrl_fab_show_motion_spec
        // (2130837517). Reusing any value already listed would map two names to one resource.
        mtrl_fab_transformation_sheet_collapse_spec = 2130837518;
        // This is the last value in the run, so the class's identifiers span 2130837505 to
        // 2130837519 inclusive, fifteen values for fifteen names.
        mtrl_fab_transformation_sheet_expand_spec = 2130837519;
    }

}
