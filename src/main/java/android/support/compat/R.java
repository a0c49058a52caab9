package android.support.compat;

public final class R {

    public static final class attr {
        /**
         * Every value in this class is a fixed resource number. The styleable arrays repeat
         * several of them, so a change here must be made in both places.
         */
        public static final int font = 0x7F0400D3;
        public static final int fontProviderAuthority = 0x7F0400D5;
        public static final int fontProviderCerts = 0x7F0400D6;
        public static final int fontProviderFetchStrategy = 0x7F0400D7;
        public static final int fontProviderFetchTimeout = 0x7F0400D8;
        public static final int fontProviderPackage = 0x7F0400D9;
        public static final int fontProviderQuery = 0x7F0400DA;
        public static final int fontStyle = 0x7F0400DB;
        public static final int fontVariationSettings = 0x7F0400DC;
        public static final int fontWeight = 0x7F0400DD;
        /**
         * The ttcIndex value is stored at the last position of styleable.FontFamilyFont, so it sits at
         * index 9 there.
         */
        public static final int ttcIndex = 0x7F0401D2;
        /**
         * The same number is entry 2 of styleable.ColorStateListItem. That is why ColorStateListItem_alpha
         * is 2.
         */
        public static final int alpha = 0x7F04002A;
    }

    public static final class id {
        /**
         * These ids share their numbers with the matching names in android.support.transition.R.id.
         * The two classes must stay equal for the same view tag or id to resolve.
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
        public static final int right_icon = 0x7F09009B;
        public static final int right_side = 0x7F09009C;
        public static final int text = 0x7F0900CA;
        public static final int text2 = 0x7F0900CB;
        public static final int time = 0x7F0900D3;
        public static final int title = 0x7F0900D4;
        public static final int tag_transition_group = 0x7F0900C7;
        public static final int tag_unhandled_key_event_manager = 0x7F0900C8;
        public static final int tag_unhandled_key_listeners = 0x7F0900C9;
    }
    public static final class styleable {
        /**
         * Each array lists attribute numbers in ascending order. The index constants that follow
         * give a name its slot in the array, so reordering an array without renumbering its
         * indexes breaks every lookup. Here android_color is slot 0, android_alpha is slot 1 and
         * alpha is slot 2.
         */
        public static final int[] ColorStateListItem = new int[]{0x010101A5, 0x0101031F, 0x7F04002A};
        public static final int ColorStateListItem_android_alpha = 1;
        public static final int ColorStateListItem_alpha = 2;
        public static final int ColorStateListItem_android_color = 0;
        /**
         * These six entries are the fontProvider values from attr in the same order. Authority is
         * 0x7F0400D5 at index 0 and Query is 0x7F0400DA at index 5.
         */
        public static final int[] FontFamily = new int[]{0x7F0400D5, 0x7F0400D6, 0x7F0400D7, 0x7F0400D8, 0x7F0400D9, 0x7F0400DA};
        public static final int FontFamily_fontProviderAuthority = 0;
        public static final int FontFamily_fontProviderCerts = 1;
        public static final int FontFamily_fontProviderFetchStrategy = 2;
        public static final int FontFamily_fontProviderFetchTimeout = 3;
        public static final int FontFamily_fontProviderPackage = 4;
        public static final int FontFamily_fontProviderQuery = 5;
        /**
         * Slots 0 to 4 are the platform numbers and slots 5 to 9 are the local ones from attr. The
         * indexes are assigned by array position, not by name order. For example,
         * android_fontWeight is 1 and android_fontStyle is 2.
         */
        public static final int[] FontFamilyFont = new int[]{0x01010532, 0x01010533, 0x0101053F, 0x0101056F, 0x01010570, 0x7F0400D3, 0x7F0400DB, 0x7F0400DC, 0x7F0400DD, 0x7F0401D2};
        public static final int FontFamilyFont_android_font = 0;
        public static final int FontFamilyFont_android_fontStyle = 2;
        public static final int FontFamilyFont_android_fontVariationSettings = 4;
        public static final int FontFamilyFont_android_fontWeight = 1;
        public static final int FontFamilyFont_android_ttcIndex = 3;
        public static final int FontFamilyFont_font = 5;
        public static final int FontFamilyFont_fontStyle = 6;
        public static final int FontFamilyFont_fontVariationSettings = 7;
        public static final int FontFamilyFont_fontWeight = 8;
        public static final int FontFamilyFont_ttcIndex = 9;

        /**
         * All twelve indexes follow array position, from startColor at 0 through endY at 11.
         */
        public static final int[] GradientColor = new int[]{0x0101019D, 0x0101019E, 0x010101A1, 0x010101A2, 0x010101A3, 0x010101A4, 0x01010201, 0x0101020B, 0x01010510, 0x01010511, 0x01010512, 0x01010513};
        public static final int GradientColor_android_startColor = 0;
        public static final int GradientColor_android_endColor = 1;
        public static final int GradientColor_android_type = 2;
        public static final int GradientColor_android_centerX = 3;
        public static final int GradientColor_android_centerY = 4;
        public static final int GradientColor_android_gradientRadius = 5;
        public static final int GradientColor_android_tileMode = 6;
        public static final int GradientColor_android_centerColor = 7;
        public static final int GradientColor_android_startX = 8;
        public static final int GradientColor_android_startY = 9;
        public static final int GradientColor_android_endX = 10;
        public static final int GradientColor_android_endY = 11;

        /**
         * The color is read from slot 0 and the offset from slot 1.
         */
        public static final int[] GradientColorItem = new int[]{0x010101A5, 0x01010514};
        public static final int GradientColorItem_android_color = 0;
        public static final int GradientColorItem_android_offset = 1;
    }
}
