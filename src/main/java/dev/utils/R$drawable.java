/*
 * Maps drawable names to integer identifiers through static fields on a final class that cannot be
 * instantiated. Other code reads these values by field name rather than by number. The names run
 * in alphabetical order and the values rise strictly with them, so every value in the class is
 * distinct. No field is final, so callers read each value at run time instead of having it folded
 * in at compile time, and a value assigned at run time is what every later reader sees. The class
 * has no methods and no other state, and it needs no order of calls.
 */
package dev.utils;

/**
 * The final modifier and the private constructor at the end together stop the class from being
 * subclassed or created, so its fields can only be reached statically, as R$drawable followed by
 * the field name.
 */
final
public class R$drawable {
    /**
     * Each field is public static but not final, so none is a compile-time constant. None can be
     * used as a case label in a switch statement or as an annotation element value, and code that
     * branches on one of these identifiers must compare with if and else instead. This field holds
     * the smallest value in the class, 2131230961.
     */
    public static int abc_ab_share_pack_mtrl_alpha = 2131230961;
    public static int abc_action_bar_item_background_material = 2131230962;
    public static int abc_btn_borderless_material = 2131230963;
    public static int abc_btn_check_material = 2131230964;
    /**
     * In this stretch the values step by exactly one from name to name, for example 2131230964 for
     * abc_btn_check_material and 2131230965 for the field here. That spacing does not hold across
     * the whole class, so no identifier should be worked out by adding an offset to another.
     */
    public static int abc_btn_check_material_anim = 2131230965;
    public static int abc_btn_check_to_on_mtrl_000 = 2131230966;
    public static int abc_btn_check_to_on_mtrl_015 = 2131230967;
    public static int abc_btn_colored_material = 2131230968;
    public static int abc_btn_default_mtrl_shape = 2131230969;
    public static int abc_btn_radio_material = 2131230970;
    public static int abc_btn_radio_material_anim = 2131230971;
    public static int abc_btn_radio_to_on_mtrl_000 = 2131230972;
    public static int abc_btn_radio_to_on_mtrl_015 = 2131230973;
    public static int abc_btn_switch_to_on_mtrl_00001 = 2131230974;
    public static int abc_btn_switch_to_on_mtrl_00012 = 2131230975;
    public static int abc_cab_background_internal_bg = 2131230976;
    public static int abc_cab_background_top_material = 2131230977;
    public static int abc_cab_background_top_mtrl_alpha = 2131230978;
    public static int abc_control_background_material = 2131230979;
    public static int abc_dialog_material_background = 2131230980;
    public static int abc_edit_text_material = 2131230981;
    public static int abc_ic_ab_back_material = 2131230982;
    public static int abc_ic_arrow_drop_right_black_24dp = 2131230983;
    public static int abc_ic_clear_material = 2131230984;
    public static int abc_ic_commit_search_api_mtrl_alpha = 2131230985;
    public static int abc_ic_go_search_api_material = 2131230986;
    public static int abc_ic_menu_copy_mtrl_am_alpha = 2131230987;
    public static int abc_ic_menu_cut_mtrl_alpha = 2131230988;
    public static int abc_ic_menu_overflow_material = 2131230989;
    public static int abc_ic_menu_paste_mtrl_am_alpha = 2131230990;
    public static int abc_ic_menu_selectall_mtrl_alpha = 2131230991;
    public static int abc_ic_menu_share_mtrl_alpha = 2131230992;
    public static int abc_ic_search_api_material = 2131230993;
    public static int abc_ic_voice_search_api_material = 2131230994;
    /**
     * Values keep rising by one through the holo-named fields, from 2131230995 here to 2131231008
     * at abc_list_selector_holo_light, because sorting by name puts them together.
     */
    public static int abc_item_background_holo_dark = 2131230995;
    public static int abc_item_background_holo_light = 2131230996;
    public static int abc_list_divider_material = 2131230997;
    public static int abc_list_divider_mtrl_alpha = 2131230998;
    public static int abc_list_focused_holo = 2131230999;
    public static int abc_list_longpressed_holo = 2131231000;
    public static int abc_list_pressed_holo_dark = 2131231001;
    public static int abc_list_pressed_holo_light = 2131231002;
    public static int abc_list_selector_background_transition_holo_dark = 2131231003;
    public static int abc_list_selector_background_transition_holo_light = 2131231004;
    public static int abc_list_selector_disabled_holo_dark = 2131231005;
    public static int abc_list_selector_disabled_holo_light = 2131231006;
    public static int abc_list_selector_holo_dark = 2131231007;
    public static int abc_list_selector_holo_light = 2131231008;
    public static int abc_menu_hardkey_panel_mtrl_mult = 2131231009;
    public static int abc_popup_background_mtrl_mult = 2131231010;
    public static int abc_ratingbar_indicator_material = 2131231011;
    public static int abc_ratingbar_material = 2131231012;
    public static int abc_ratingbar_small_material = 2131231013;
    public static int abc_scrubber_control_off_mtrl_alpha = 2131231014;
    public static int abc_scrubber_control_to_pressed_mtrl_000 = 2131231015;
    public static int abc_scrubber_control_to_pressed_mtrl_005 = 2131231016;
    public static int abc_scrubber_primary_mtrl_alpha = 2131231017;
    public static int abc_scrubber_track_mtrl_alpha = 2131231018;
    public static int abc_seekbar_thumb_material = 2131231019;
    public static int abc_seekbar_tick_mark_material = 2131231020;
    public static int abc_seekbar_track_material = 2131231021;
    public static int abc_spinner_mtrl_am_alpha = 2131231022;
    public static int abc_spinner_textfield_background_material = 2131231023;
    public static int abc_star_black_48dp = 2131231024;
    public static int abc_star_half_black_48dp = 2131231025;
    public static int abc_switch_thumb_material = 2131231026;
    public static int abc_switch_track_mtrl_alpha = 2131231027;
    public static int abc_tab_indicator_material = 2131231028;
    public static int abc_tab_indicator_mtrl_alpha = 2131231029;
    public static int abc_text_cursor_material = 2131231030;
    public static int abc_text_select_handle_left_mtrl = 2131231031;
    public static int abc_text_select_handle_middle_mtrl = 2131231032;
    public static int abc_text_select_handle_right_mtrl = 2131231033;
    public static int abc_textfield_activated_mtrl_alpha = 2131231034;
    public static int abc_textfield_default_mtrl_alpha = 2131231035;
    public static int abc_textfield_search_activated_mtrl_alpha = 2131231036;
    public static int abc_textfield_search_default_mtrl_alpha = 2131231037;
    public static int abc_textfield_search_material = 2131231038;
    public static int abc_vector_test = 2131231039;
    /**
     * The sequence jumps here from 2131231039 at abc_vector_test to 2131231041, a step of two.
     * Adding one to the previous field's value would give a number that no field in this class
     * holds.
     */
    public static int avd_hide_password = 2131231041;
    public static int avd_show_password = 2131231042;
    /**
     * A larger jump starts this group: avd_show_password holds 2131231042 and this field holds
     * 2131231168, a difference of 126.
     */
    public static int btn_checkbox_checked_mtrl = 2131231168;
    public static int btn_checkbox_checked_to_unchecked_mtrl_animation = 2131231169;
    public static int btn_checkbox_unchecked_mtrl = 2131231170;
    public static int btn_checkbox_unchecked_to_checked_mtrl_animation = 2131231171;
    public static int btn_radio_off_mtrl = 2131231172;
    public static int btn_radio_off_to_on_mtrl_animation = 2131231173;
    public static int btn_radio_on_mtrl = 2131231174;
    public static int btn_radio_on_to_off_mtrl_animation = 2131231175;
    public static int design_fab_background = 2131231178;
    public static int design_ic_visibility = 2131231179;
    public static int design_ic_visibility_off = 2131231180;
    public static int design_password_eye = 2131231181;
    public static int design_snackbar_background = 2131231182;
    /**
     * The four dev_toast_icon fields hold 2131231184 through 2131231187 in the order error, info,
     * success, warning. That order is alphabetical only and does not rank them. Adding a name
     * among them would need later values moved to keep the values rising.
     */
    public static int dev_toast_frame = 2131231183;
    public static int dev_toast_icon_error_white = 2131231184;
    public static int dev_toast_icon_info_white = 2131231185;
    public static int dev_toast_icon_success_white = 2131231186;
    public static int dev_toast_icon_warning_white = 2131231187;
    public static int dialog_transparent = 2131231188;
    /**
     * After dialog_transparent at 2131231188 the values jump by 209 to 2131231397, so the ic_
     * group does not continue the numbering of the group before it.
     */
    public static int ic_arrow_back_black_24 = 2131231397;
    public static int ic_call_answer = 2131231399;
    public static int ic_call_answer_low = 2131231400;
    public static int ic_call_answer_video = 2131231401;
    public static int ic_call_answer_video_low = 2131231402;
    public static int ic_call_decline = 2131231403;
    public static int ic_call_decline_low = 2131231404;
    /**
     * ic_call_decline_low holds 2131231404 and this field holds 2131231406, another step of two
     * inside a group.
     */
    public static int ic_clear_black_24 = 2131231406;
    public static int ic_clock_black_24dp = 2131231407;
    public static int ic_keyboard_black_24dp = 2131231408;
    public static int ic_m3_chip_check = 2131231412;
    public static int ic_m3_chip_checked_circle = 2131231413;
    public static int ic_m3_chip_close = 2131231414;
    public static int ic_mtrl_checked_circle = 2131231415;
    public static int ic_mtrl_chip_checked_black = 2131231416;
    public static int ic_mtrl_chip_checked_circle = 2131231417;
    public static int ic_mtrl_chip_close_circle = 2131231418;
    public static int ic_search_black_24 = 2131231420;
    /**
     * m3_ sorts before material_ because the digit 3 comes before the letter a in character order.
     * That is why these fields come first and hold smaller values, starting at 2131231696.
     */
    public static int m3_avd_hide_password = 2131231696;
    public static int m3_avd_show_password = 2131231697;
    public static int m3_bottom_sheet_drag_handle = 2131231698;
    public static int m3_password_eye = 2131231699;
    public static int m3_popupmenu_background_overlay = 2131231700;
    public static int m3_radiobutton_ripple = 2131231701;
    public static int m3_selection_control_ripple = 2131231702;
    public static int m3_tabs_background = 2131231703;
    public static int m3_tabs_line_indicator = 2131231704;
    public static int m3_tabs_rounded_line_indicator = 2131231705;
    public static int m3_tabs_transparent_background = 2131231706;
    public static int material_cursor_drawable = 2131231708;
    public static int material_ic_calendar_black_24dp = 2131231709;
    public static int material_ic_clear_black_24dp = 2131231710;
    public static int material_ic_edit_black_24dp = 2131231711;
    public static int material_ic_keyboard_arrow_left_black_24dp = 2131231712;
    public static int material_ic_keyboard_arrow_next_black_24dp = 2131231713;
    public static int material_ic_keyboard_arrow_previous_black_24dp = 2131231714;
    public static int material_ic_keyboard_arrow_right_black_24dp = 2131231715;
    public static int material_ic_menu_arrow_down_black_24dp = 2131231716;
    public static int material_ic_menu_arrow_up_black_24dp = 2131231717;
    public static int mtrl_bottomsheet_drag_handle = 2131231718;
    /**
     * Fields that share the mtrl_checkbox_button prefix sit together only because sorting by name
     * places them there. Being next to each other in value says nothing else about two fields.
     */
    public static int mtrl_checkbox_button = 2131231719;
    public static int mtrl_checkbox_button_checked_unchecked = 2131231720;
    public static int mtrl_checkbox_button_icon = 2131231721;
    public static int mtrl_checkbox_button_icon_checked_indeterminate = 2131231722;
    public static int mtrl_checkbox_button_icon_checked_unchecked = 2131231723;
    public static int mtrl_checkbox_button_icon_indeterminate_checked = 2131231724;
    public static int mtrl_checkbox_button_icon_indeterminate_unchecked = 2131231725;
    public static int mtrl_checkbox_button_icon_unchecked_checked = 2131231726;
    public static int mtrl_checkbox_button_icon_unchecked_indeterminate = 2131231727;
    public static int mtrl_checkbox_button_unchecked_checked = 2131231728;
    public static int mtrl_dialog_background = 2131231729;
    public static int mtrl_dropdown_arrow = 2131231730;
    public static int mtrl_ic_arrow_drop_down = 2131231731;
    public static int mtrl_ic_arrow_drop_up = 2131231732;
    public static int mtrl_ic_cancel = 2131231733;
    public static int mtrl_ic_check_mark = 2131231734;
    public static int mtrl_ic_checkbox_checked = 2131231735;
    public static int mtrl_ic_checkbox_unchecked = 2131231736;
    public static int mtrl_ic_error = 2131231737;
    public static int mtrl_ic_indeterminate = 2131231738;
    public static int mtrl_navigation_bar_item_background = 2131231739;
    public static int mtrl_popupmenu_background = 2131231740;
    public static int mtrl_popupmenu_background_overlay = 2131231741;
    /**
     * The ten mtrl_switch_thumb fields fill 2131231742 to 2131231751 without a gap, one value for
     * each name in sorted order.
     */
    public static int mtrl_switch_thumb = 2131231742;
    public static int mtrl_switch_thumb_checked = 2131231743;
    public static int mtrl_switch_thumb_checked_pressed = 2131231744;
    public static int mtrl_switch_thumb_checked_unchecked = 2131231745;
    public static int mtrl_switch_thumb_pressed = 2131231746;
    public static int mtrl_switch_thumb_pressed_checked = 2131231747;
    public static int mtrl_switch_thumb_pressed_unchecked = 2131231748;
    public static int mtrl_switch_thumb_unchecked = 2131231749;
    public static int mtrl_switch_thumb_unchecked_checked = 2131231750;
    public static int mtrl_switch_thumb_unchecked_pressed = 2131231751;
    public static int mtrl_switch_track = 2131231752;
    public static int mtrl_switch_track_decoration = 2131231753;
    public static int mtrl_tabs_default_indicator = 2131231754;
    public static int navigation_empty_icon = 2131231755;
    /**
     * notification_ fields come before notify_panel_notification_icon_bg because the two names
     * first differ at their sixth letter, i against y, and i sorts first.
     */
    public static int notification_action_background = 2131231756;
    public static int notification_bg = 2131231757;
    public static int notification_bg_low = 2131231758;
    public static int notification_bg_low_normal = 2131231759;
    public static int notification_bg_low_pressed = 2131231760;
    public static int notification_bg_normal = 2131231761;
    public static int notification_bg_normal_pressed = 2131231762;
    public static int notification_icon_background = 2131231763;
    public static int notification_template_icon_bg = 2131231764;
    public static int notification_template_icon_low_bg = 2131231765;
    public static int notification_tile_bg = 2131231766;
    public static int notify_panel_notification_icon_bg = 2131231767;
    /**
     * The last fields break the run of single steps again: 2131231767 to 2131231828 here, then
     * 2131231840 at tooltip_frame_dark. Across the class the values span 2131230961 to 2131231841,
     * 881 possible numbers, but only 192 fields hold them, so the range is not dense.
     */
    public static int test_level_drawable = 2131231828;
    public static int tooltip_frame_dark = 2131231840;
    public static int tooltip_frame_light = 2131231841;
    /**
     * The private, empty constructor stops code outside the class from creating an instance. The
     * class has no instance members, so an instance would hold nothing, and no code in the class
     * calls this constructor.
     */
    private R$drawable() {}
}
