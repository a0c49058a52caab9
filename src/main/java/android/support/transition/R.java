package android.support.transition;

public final class R {
    public static final class id {
        /**
         * These numbers equal the same-named ids in android.support.compat.R.id. That class and this
         * one must keep identical values, because both refer to the same ids. The entries found only
         * here, such as ghost_view, parent_matrix, the save_ entries and the transition_ entries,
         * have no counterpart there. Adding or renumbering an id means checking both classes.
         */
        public static final int action_container = 0x7F09000E;
        public static final int action_divider = 0x7F090010;
        public static final int action_image = 0x7F090011;
        public static final int action_text = 0x7F090018;
        public static final int actions = 0x7F090019;
        public static final int async = 0x7F090020;
        public static final int blocking = 0x7F090024;
        public static final int chronometer = 0x7F090039;
        public static final int forever = 0x7F09005C;
        public static final int ghost_view = 0x7F09005F;
        public static final int icon = 0x7F090064;
        public static final int icon_group = 0x7F090065;
        public static final int info = 0x7F090069;
        public static final int italic = 0x7F09006A;
        public static final int line1 = 0x7F090071;
        public static final int line3 = 0x7F090072;
        public static final int normal = 0x7F090089;
        public static final int notification_background = 0x7F09008A;
        public static final int notification_main_column = 0x7F09008B;
        public static final int notification_main_column_container = 0x7F09008C;
        public static final int parent_matrix = 0x7F090090;
        public static final int right_icon = 0x7F09009B;
        public static final int right_side = 0x7F09009C;
        public static final int save_image_matrix = 0x7F09009D;
        public static final int save_non_transition_alpha = 0x7F09009E;
        public static final int save_scale_type = 0x7F09009F;
        public static final int text = 0x7F0900CA;
        public static final int text2 = 0x7F0900CB;
        public static final int time = 0x7F0900D3;
        public static final int title = 0x7F0900D4;
        public static final int transition_current_scene = 0x7F0900DB;
        public static final int transition_layout_save = 0x7F0900DC;
        public static final int transition_position = 0x7F0900DD;
        public static final int transition_scene_layoutid_cache = 0x7F0900DE;
        public static final int transition_transform = 0x7F0900DF;
        public static final int tag_transition_group = 0x7F0900C7;
        public static final int tag_unhandled_key_event_manager = 0x7F0900C8;
        public static final int tag_unhandled_key_listeners = 0x7F0900C9;
    }
}
