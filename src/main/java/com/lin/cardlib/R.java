package com.lin.cardlib;

public final class R {
    public static final class anim {
        public static final int dialog_enter = 0x7f010016;
        public static final int dialog_exit = 0x7f010017;
    }
    public static final class attr {
        public static final int layoutManager = 0x7f040108;
        public static final int reverseLayout = 0x7f0401c9;
        public static final int spanCount = 0x7f0401ef;
        public static final int stackFromEnd = 0x7f0401f6;
    }
    public static final class bool {
        public static final int abc_action_bar_embed_tabs = 0x7f050000;
    }
    public static final class color {
        public static final int notification_action_color_filter = 0x7f060171;
        public static final int notification_icon_bg_color = 0x7f060172;
        public static final int ripple_material_light = 0x7f0601c4;
        public static final int secondary_text_default_material_light = 0x7f0601c6;
    }
    public static final class dimen {
        public static final int item_touch_helper_max_drag_scroll_per_frame = 0x7f0700f9;
        public static final int item_touch_helper_swipe_escape_max_velocity = 0x7f0700fa;
        public static final int item_touch_helper_swipe_escape_velocity = 0x7f0700fb;
        public static final int notification_action_icon_size = 0x7f070108;
        public static final int notification_action_text_size = 0x7f070109;
        public static final int notification_big_circle_margin = 0x7f07010a;
        public static final int notification_content_margin_start = 0x7f07010b;
        public static final int notification_large_icon_height = 0x7f07010c;
        public static final int notification_large_icon_width = 0x7f07010d;
        public static final int notification_main_column_padding_top = 0x7f07010e;
        public static final int notification_media_narrow_margin = 0x7f07010f;
        public static final int notification_right_icon_size = 0x7f070110;
        public static final int notification_right_side_padding_top = 0x7f070111;
        public static final int notification_small_icon_background_padding = 0x7f070112;
        public static final int notification_small_icon_size_as_large = 0x7f070113;
        public static final int notification_subtext_size = 0x7f070114;
        public static final int notification_top_pad = 0x7f070115;
        public static final int notification_top_pad_large_text = 0x7f070116;
    }
    public static final class drawable {
        public static final int notification_action_background = 0x7f080213;
        public static final int notification_bg = 0x7f080214;
        public static final int notification_bg_low = 0x7f080215;
        public static final int notification_bg_low_normal = 0x7f080216;
        public static final int notification_bg_low_pressed = 0x7f080217;
        public static final int notification_bg_normal = 0x7f080218;
        public static final int notification_bg_normal_pressed = 0x7f080219;
        public static final int notification_icon_background = 0x7f08021a;
        public static final int notification_template_icon_bg = 0x7f08021b;
        public static final int notification_template_icon_low_bg = 0x7f08021c;
        public static final int notification_tile_bg = 0x7f08021d;
        public static final int notify_panel_notification_icon_bg = 0x7f08021e;
    }
    public static final class id {
        public static final int action_container = 0x7f090032;
        public static final int action_divider = 0x7f090034;
        public static final int action_image = 0x7f090035;
        public static final int action_text = 0x7f09003c;
        public static final int actions = 0x7f09003e;
        public static final int chronometer = 0x7f0900ee;
        public static final int icon = 0x7f0901b6;
        public static final int icon_group = 0x7f0901b7;
        public static final int info = 0x7f0901de;
        public static final int item_touch_helper_previous_elevation = 0x7f0901ec;
        public static final int line1 = 0x7f090217;
        public static final int line3 = 0x7f090218;
        public static final int normal = 0x7f090339;
        public static final int notification_background = 0x7f09033a;
        public static final int notification_main_column = 0x7f09033b;
        public static final int notification_main_column_container = 0x7f09033c;
        public static final int right_icon = 0x7f09038c;
        public static final int right_side = 0x7f09038f;
        public static final int text = 0x7f0903fa;
        public static final int text2 = 0x7f0903fb;
        public static final int time = 0x7f090410;
        public static final int title = 0x7f090414;
    }
    public static final class integer {
        public static final int status_bar_notification_info_maxnum = 0x7f0a000a;
    }
    public static final class layout {
        public static final int notification_action = 0x7f0b0100;
        public static final int notification_action_tombstone = 0x7f0b0101;
        public static final int notification_template_custom_big = 0x7f0b0108;
        public static final int notification_template_icon_group = 0x7f0b0109;
        public static final int notification_template_part_chronometer = 0x7f0b010d;
        public static final int notification_template_part_time = 0x7f0b010e;
    }
    public static final class string {
        public static final int app_name = 0x7f0f00cc;
        public static final int status_bar_notification_info_overflow = 0x7f0f040c;
    }
    public static final class style {
        public static final int dialog = 0x7f1001b2;
        public static final int share_dialog = 0x7f1001b9;
    }
    public static final class styleable {
        public static final int[] RecyclerView = {
            0x010100c4, 0x010100f1, 0x7f040108, 0x7f0401c9,
            0x7f0401ef, 0x7f0401f6
        };
        public static final int RecyclerView_android_descendantFocusability = 1;
        public static final int RecyclerView_android_orientation = 0;
        public static final int RecyclerView_layoutManager = 2;
        public static final int RecyclerView_reverseLayout = 3;
        public static final int RecyclerView_spanCount = 4;
        public static final int RecyclerView_stackFromEnd = 5;
    }
}
