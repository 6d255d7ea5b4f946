/*
 * Defines a fixed table of named int constants for drawables, one per field, that other code reads
 * by name instead of writing the raw numbers. There are no methods, no mutable state and no call
 * order to respect: every member is a public static final int set from a literal. Because each
 * field is a compile-time constant, javac copies its value into every class that reads it, so
 * changing a value here only takes effect in callers once they are recompiled too.
 */
package app.res;

/**
 * Final, so no subclass can add or shadow entries, and it holds no instance fields. Each decimal
 * comment above a field restates that field's hex value, and the two must be kept equal by hand.
 * For example, 0x7f070009 is 0x7f070000 (2131165184) plus 9, giving 2131165193. Values rise
 * strictly from top to bottom and no two fields share one, so a lookup by value finds at most one
 * name. The sequence has gaps: after 0x7f07005e it jumps to 0x7f070063, after 0x7f07006a to
 * 0x7f0700db, and after 0x7f0700e6 to 0x7f0700e9. A new entry should therefore be given its exact
 * value rather than the next number after the field above it.
 */
public final class DrawableIds {
    //ID：2131165193
    public static final int abc_ab_share_pack_mtrl_alpha                     = 0x7f070009;
    //ID：2131165194
    public static final int abc_action_bar_item_background_material          = 0x7f07000a;
    //ID：2131165195
    public static final int abc_btn_borderless_material                     = 0x7f07000b;
    //ID：2131165196
    public static final int abc_btn_check_material                           = 0x7f07000c;
    //ID：2131165197
    public static final int abc_btn_check_material_anim                      = 0x7f07000d;
    //ID：2131165198
    public static final int abc_btn_check_to_on_mtrl_000                     = 0x7f07000e;
    //ID：2131165199
    public static final int abc_btn_check_to_on_mtrl_015                     = 0x7f07000f;
    //ID：2131165200
    public static final int abc_btn_colored_material                         = 0x7f070010;
    //ID：2131165201
    public static final int abc_btn_default_mtrl_shape                        = 0x7f070011;
    //ID：2131165202
    public static final int abc_btn_radio_material                            = 0x7f070012;
    //ID：2131165203
    public static final int abc_btn_radio_material_anim                       = 0x7f070013;
    //ID：2131165204
    public static final int abc_btn_radio_to_on_mtrl_000                      = 0x7f070014;
    //ID：2131165205
    public static final int abc_btn_radio_to_on_mtrl_015                      = 0x7f070015;
    //ID：2131165206
    public static final int abc_btn_switch_to_on_mtrl_00001                   = 0x7f070016;
    //ID：2131165207
    public static final int abc_btn_switch_to_on_mtrl_00012                   = 0x7f070017;
    //ID：2131165208
    public static final int abc_cab_background_internal_bg                   = 0x7f070018;
    //ID：2131165209
    public static final int abc_cab_background_top_material                   = 0x7f070019;
    //ID：2131165210
    public static final int abc_cab_background_top_mtrl_alpha                 = 0x7f07001a;
    //ID：2131165211
    public static final int abc_control_background_material                  = 0x7f07001b;
    //ID：2131165212
    public static final int abc_dialog_material_background                   = 0x7f07001c;
    //ID：2131165213
    public static final int abc_edit_text_material                           = 0x7f07001d;
    //ID：2131165214
    public static final int abc_ic_ab_back_material                            = 0x7f07001e;
    //ID：2131165215
    public static final int abc_ic_arrow_drop_right_black_24dp                 = 0x7f07001f;
    //ID：2131165216
    public static final int abc_ic_clear_material                                  = 0x7f070020;
    //ID：2131165217
    public static final int abc_ic_commit_search_api_mtrl_alpha                = 0x7f070021;
    //ID：2131165218
    public static final int abc_ic_go_search_api_material                      = 0x7f070022;
    //ID：2131165219
    public static final int abc_ic_menu_copy_mtrl_am_alpha                    = 0x7f070023;
    //ID：2131165220
    public static final int abc_ic_menu_cut_mtrl_alpha                          = 0x7f070024;
    //ID：2131165221
    public static final int abc_ic_menu_overflow_material                   = 0x7f070025;
    //ID：2131165222
    public static final int abc_ic_menu_paste_mtrl_am_alpha                    = 0x7f070026;
    //ID：2131165223
    public static final int abc_ic_menu_selectall_mtrl_alpha                  = 0x7f070027;
    //ID：2131165224
    public static final int abc_ic_menu_share_mtrl_alpha                      = 0x7f070028;
    //ID：2131165225
    public static final int abc_ic_search_api_material                       = 0x7f070029;
    //ID：2131165226
    public static final int abc_ic_star_black_16dp                            = 0x7f07002a;
    //ID：2131165227
    public static final int abc_ic_star_black_36dp                            = 0x7f07002b;
    //ID：2131165228
    public static final int abc_ic_star_black_48dp                            = 0x7f07002c;
    //ID：2131165229
    public static final int abc_ic_star_half_black_16dp                         = 0x7f07002d;
    //ID：2131165230
    public static final int abc_ic_star_half_black_36dp                         = 0x7f07002e;
    //ID：2131165231
    public static final int abc_ic_star_half_black_48dp                         = 0x7f07002f;
    //ID：2131165232
    public static final int abc_ic_voice_search_api_material                   = 0x7f070030;
    //ID：2131165233
    public static final int abc_item_background_holo_dark                      = 0x7f070031;
    //ID：2131165234
    public static final int abc_item_background_holo_light                     = 0x7f070032;
    //ID：2131165235
    public static final int abc_list_divider_material                          = 0x7f070033;
    //ID：2131165236
    public static final int abc_list_divider_mtrl_alpha                        = 0x7f070034;
    //ID：2131165237
    public static final int abc_list_focused_holo                              = 0x7f070035;
    //ID：2131165238
    public static final int abc_list_longpressed_holo                          = 0x7f070036;
    //ID：2131165239
    public static final int abc_list_pressed_holo_dark                          = 0x7f070037;
    //ID：2131165240
    public static final int abc_list_pressed_holo_light                        = 0x7f070038;
    //ID：2131165241
    public static final int abc_list_selector_background_transition_holo_dark  = 0x7f070039;
    //ID：2131165242
    public static final int abc_list_selector_background_transition_holo_light = 0x7f07003a;
    //ID：2131165243
    public static final int abc_list_selector_disabled_holo_dark                = 0x7f07003b;
    //ID：2131165244
    public static final int abc_list_selector_disabled_holo_light              = 0x7f07003c;
    //ID：2131165245
    public static final int abc_list_selector_holo_dark                        = 0x7f07003d;
    //ID：2131165246
    public static final int abc_list_selector_holo_light                        = 0x7f07003e;
    //ID：2131165247
    public static final int abc_menu_hardkey_panel_mtrl_mult                    = 0x7f07003f;
    //ID：2131165248
    public static final int abc_popup_background_mtrl_mult                    = 0x7f070040;
    //ID：2131165249
    public static final int abc_ratingbar_indicator_material                  = 0x7f070041;
    //ID：2131165250
    public static final int abc_ratingbar_material                            = 0x7f070042;
    //ID：2131165251
    public static final int abc_ratingbar_small_material                     = 0x7f070043;
    //ID：2131165252
    public static final int abc_scrubber_control_off_mtrl_alpha              = 0x7f070044;
    //ID：2131165253
    public static final int abc_scrubber_control_to_pressed_mtrl_000         = 0x7f070045;
    //ID：2131165254
    public static final int abc_scrubber_control_to_pressed_mtrl_005         = 0x7f070046;
    //ID：2131165255
    public static final int abc_scrubber_primary_mtrl_alpha                  = 0x7f070047;
    //ID：2131165256
    public static final int abc_scrubber_track_mtrl_alpha                    = 0x7f070048;
    //ID：2131165257
    public static final int abc_seekbar_thumb_material                        = 0x7f070049;
    //ID：2131165258
    public static final int abc_seekbar_tick_mark_material                   = 0x7f07004a;
    //ID：2131165259
    public static final int abc_seekbar_track_material                        = 0x7f07004b;
    //ID：2131165260
    public static final int abc_spinner_mtrl_am_alpha                       = 0x7f07004c;
    //ID：2131165261
    public static final int abc_spinner_textfield_background_material        = 0x7f07004d;
    //ID：2131165262
    public static final int abc_switch_thumb_material                        = 0x7f07004e;
    //ID：2131165263
    public static final int abc_switch_track_mtrl_alpha                      = 0x7f07004f;
    //ID：2131165264
    public static final int abc_tab_indicator_material                       = 0x7f070050;
    //ID：2131165265
    public static final int abc_tab_indicator_mtrl_alpha                    = 0x7f070051;
    //ID：2131165266
    public static final int abc_text_cursor_material                         = 0x7f070052;
    //ID：2131165267
    public static final int abc_text_select_handle_left_mtrl_dark           = 0x7f070053;
    //ID：2131165268
    public static final int abc_text_select_handle_left_mtrl_light           = 0x7f070054;
    //ID：2131165269
    public static final int abc_text_select_handle_middle_mtrl_dark          = 0x7f070055;
    //ID：2131165270
    public static final int abc_text_select_handle_middle_mtrl_light         = 0x7f070056;
    //ID：2131165271
    public static final int abc_text_select_handle_right_mtrl_dark           = 0x7f070057;
    //ID：2131165272
    public static final int abc_text_select_handle_right_mtrl_light          = 0x7f070058;
    //ID：2131165273
    public static final int abc_textfield_activated_mtrl_alpha               = 0x7f070059;
    //ID：2131165274
    public static final int abc_textfield_default_mtrl_alpha                 = 0x7f07005a;
    //ID：2131165275
    public static final int abc_textfield_search_activated_mtrl_alpha        = 0x7f07005b;
    //ID：2131165276
    public static final int abc_textfield_search_default_mtrl_alpha          = 0x7f07005c;
    //ID：2131165277
    public static final int abc_textfield_search_material                   = 0x7f07005d;
    //ID：2131165278
    public static final int abc_vector_test                                 = 0x7f07005e;
    //ID：2131165283
    public static final int btn_checkbox_checked_mtrl                       = 0x7f070063;
    //ID：2131165284
    public static final int btn_checkbox_checked_to_unchecked_mtrl_animation = 0x7f070064;
    //ID：2131165285
    public static final int btn_checkbox_unchecked_mtrl                     = 0x7f070065;
    //ID：2131165286
    public static final int btn_checkbox_unchecked_to_checked_mtrl_animation = 0x7f070066;
    //ID：2131165287
    public static final int btn_radio_off_mtrl                              = 0x7f070067;
    //ID：2131165288
    public static final int btn_radio_off_to_on_mtrl_animation               = 0x7f070068;
    //ID：2131165289
    public static final int btn_radio_on_mtrl                               = 0x7f070069;
    //ID：2131165290
    public static final int btn_radio_on_to_off_mtrl_animation               = 0x7f07006a;
    //ID：2131165403
    public static final int notification_action_background                  = 0x7f0700db;
    //ID：2131165404
    public static final int notification_bg                                 = 0x7f0700dc;
    //ID：2131165405
    public static final int notification_bg_low                            = 0x7f0700dd;
    //ID：2131165406
    public static final int notification_bg_low_normal                        = 0x7f0700de;
    //ID：2131165407
    public static final int notification_bg_low_pressed                      = 0x7f0700df;
    //ID：2131165408
    public static final int notification_bg_normal                          = 0x7f0700e0;
    //ID：2131165409
    public static final int notification_bg_normal_pressed                  = 0x7f0700e1;
    //ID：2131165410
    public static final int notification_icon_background                    = 0x7f0700e2;
    //ID：2131165411
    public static final int notification_template_icon_bg                    = 0x7f0700e3;
    //ID：2131165412
    public static final int notification_template_icon_low_bg                   = 0x7f0700e4;
    //ID：2131165413
    public static final int notification_tile_bg                           = 0x7f0700e5;
    //ID：2131165414
    public static final int notify_panel_notification_icon_bg               = 0x7f0700e6;
    //ID：2131165417
    public static final int tooltip_frame_dark                              = 0x7f0700e9;
    //ID：2131165418
    public static final int tooltip_frame_light                              = 0x7f0700ea;
}
