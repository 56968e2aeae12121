/*
 * Holds int constants that code passes as view ids to findViewById, as LastRequestAdapter does
 * with text and iv_delete. Most fields get their value where they are declared and are
 * compile-time constants. A few are blank finals filled in by the static initializer, and the
 * compiler treats those differently. All fields are final and the class has no methods, so it is
 * only ever read.
 */
package app.resources;

/**
 * Resource ids of the views in this package's layouts.
 */
public final class ViewIds {
    /**
     * A field with a constant initializer is a constant variable. javac copies its value into
     * every class that reads it, so editing a number here leaves those classes with the old value
     * until they are recompiled as well. Such fields can also serve as case labels in a switch.
     */
    public static final int accessibility_action_clickable_span = 2131230731;
    public static final int accessibility_custom_action_0 = 2131230732;
    public static final int accessibility_custom_action_1 = 2131230733;
    public static final int accessibility_custom_action_10 = 2131230734;
    public static final int accessibility_custom_action_11 = 2131230735;
    public static final int accessibility_custom_action_12 = 2131230736;
    public static final int accessibility_custom_action_13 = 2131230737;
    public static final int accessibility_custom_action_14 = 2131230738;
    public static final int accessibility_custom_action_15 = 2131230739;
    public static final int accessibility_custom_action_16 = 2131230740;
    public static final int accessibility_custom_action_17 = 2131230741;
    public static final int accessibility_custom_action_18 = 2131230742;
    public static final int accessibility_custom_action_19 = 2131230743;
    /**
     * Entries follow the string order of their names, so _2 comes after _19 rather than after _1;
     * find a suffix by name, not by its place in the list.
     */
    public static final int accessibility_custom_action_2 = 2131230744;
    public static final int accessibility_custom_action_20 = 2131230745;
    public static final int accessibility_custom_action_21 = 2131230746;
    public static final int accessibility_custom_action_22 = 2131230747;
    public static final int accessibility_custom_action_23 = 2131230748;
    public static final int accessibility_custom_action_24 = 2131230749;
    public static final int accessibility_custom_action_25 = 2131230750;
    public static final int accessibility_custom_action_26 = 2131230751;
    public static final int accessibility_custom_action_27 = 2131230752;
    public static final int accessibility_custom_action_28 = 2131230753;
    public static final int accessibility_custom_action_29 = 2131230754;
    public static final int accessibility_custom_action_3 = 2131230755;
    public static final int accessibility_custom_action_30 = 2131230756;
    public static final int accessibility_custom_action_31 = 2131230757;
    public static final int accessibility_custom_action_4 = 2131230758;
    public static final int accessibility_custom_action_5 = 2131230759;
    public static final int accessibility_custom_action_6 = 2131230760;
    public static final int accessibility_custom_action_7 = 2131230761;
    public static final int accessibility_custom_action_8 = 2131230762;
    public static final int accessibility_custom_action_9 = 2131230763;
    public static final int action_bar = 2131230765;
    public static final int action_bar_activity_content = 2131230766;
    public static final int action_bar_container = 2131230767;
    public static final int action_bar_root = 2131230768;
    public static final int action_bar_spinner = 2131230769;
    public static final int action_bar_subtitle = 2131230770;
    public static final int action_bar_title = 2131230771;
    public static final int action_container = 2131230772;
    public static final int action_context_bar = 2131230773;
    public static final int action_divider = 2131230774;
    public static final int action_image = 2131230775;
    public static final int action_menu_divider = 2131230776;
    public static final int action_menu_presenter = 2131230777;
    public static final int action_mode_bar = 2131230778;
    public static final int action_mode_bar_stub = 2131230779;
    public static final int action_mode_close_button = 2131230780;
    public static final int action_text = 2131230783;
    public static final int actions = 2131230784;
    public static final int activity_chooser_view_content = 2131230785;
    public static final int add = 2131230787;
    public static final int alertTitle = 2131230790;
    public static final int async = 2131230805;
    public static final int blocking = 2131230811;
    public static final int bottom = 2131230812;
    public static final int buttonPanel = 2131230820;
    public static final int checkbox = 2131230834;
    public static final int checked = 2131230835;
    public static final int chronometer = 2131230838;
    public static final int content = 2131230862;
    public static final int contentPanel = 2131230863;
    public static final int custom = 2131230866;
    public static final int customPanel = 2131230868;
    public static final int decor_content_parent = 2131230874;
    public static final int default_activity_button = 2131230877;
    public static final int dialog_button = 2131230886;
    public static final int edit_query = 2131230902;
    public static final int end = 2131230905;
    public static final int expand_activities_button = 2131230914;
    public static final int expanded_menu = 2131230915;
    public static final int forever = 2131230929;
    public static final int gone = 2131230932;
    public static final int group_divider = 2131230935;
    public static final int home = 2131230949;
    public static final int icon = 2131230951;
    public static final int icon_group = 2131230952;
    public static final int image = 2131230956;
    public static final int imageView = 2131230957;
    public static final int info = 2131230959;
    /**
     * This field is declared without a value and assigned in the static block, so it is not a
     * constant variable. Readers fetch it from the field at run time rather than having it
     * inlined. It cannot be a case label in a switch. The first read from another class triggers
     * initialization of ViewIds.
     */
    public static final int inputContainer;
    public static final int invisible = 2131230962;
    public static final int italic = 2131230963;
    public static final int item_touch_helper_previous_elevation = 2131230964;
    /**
     * LastRequestAdapter's row holder uses this id to find the delete icon. Like inputContainer,
     * it gets its value only in the static block, so code outside this class sees it only after
     * ViewIds has been initialized.
     */
    public static final int iv_delete;
    public static final int last = 2131230972;
    public static final int left = 2131230973;
    public static final int line1 = 2131230975;
    public static final int line3 = 2131230976;
    public static final int listMode = 2131230977;
    public static final int list_item = 2131230978;
    public static final int message = 2131230995;
    /**
     * The mt_ fields through mt_search are all blank finals as well. Java requires each blank
     * static final to be assigned exactly once in a static initializer. Removing a line from the
     * block below, or assigning one of these twice, stops the class from compiling.
     */
    public static final int mt_arrow;
    public static final int mt_clear;
    public static final int mt_container;
    public static final int mt_divider;
    public static final int mt_editText;
    public static final int mt_menu;
    public static final int mt_nav;
    public static final int mt_placeholder;
    public static final int mt_recycler;
    public static final int mt_search;
    public static final int multiply = 2131231036;
    public static final int none = 2131231050;
    public static final int normal = 2131231051;
    public static final int notification_background = 2131231052;
    public static final int notification_main_column = 2131231053;
    public static final int notification_main_column_container = 2131231054;
    public static final int off = 2131231055;
    public static final int on = 2131231058;
    public static final int packed = 2131231061;
    public static final int parent = 2131231064;
    public static final int parentPanel = 2131231065;
    public static final int percent = 2131231070;
    public static final int progress_circular = 2131231074;
    public static final int progress_horizontal = 2131231076;
    public static final int radio = 2131231084;
    public static final int requestItem = 2131231085;
    public static final int right = 2131231087;
    public static final int right_icon = 2131231088;
    public static final int right_side = 2131231089;
    public static final int root = 2131231090;
    public static final int screen = 2131231095;
    public static final int scrollIndicatorDown = 2131231097;
    public static final int scrollIndicatorUp = 2131231098;
    public static final int scrollView = 2131231099;
    public static final int search_badge = 2131231103;
    public static final int search_bar = 2131231104;
    public static final int search_button = 2131231105;
    public static final int search_close_btn = 2131231106;
    public static final int search_edit_frame = 2131231107;
    public static final int search_go_btn = 2131231108;
    public static final int search_mag_icon = 2131231109;
    public static final int search_plate = 2131231110;
    public static final int search_src_text = 2131231111;
    public static final int search_voice_btn = 2131231112;
    public static final int select_dialog_listview = 2131231116;
    public static final int shortcut = 2131231130;
    public static final int spacer = 2131231142;
    public static final int split_action_bar = 2131231143;
    public static final int spread = 2131231144;
    public static final int spread_inside = 2131231145;
    public static final int src_atop = 2131231146;
    public static final int src_in = 2131231147;
    public static final int src_over = 2131231148;
    public static final int start = 2131231150;
    public static final int submenuarrow = 2131231153;
    public static final int submit_area = 2131231154;
    public static final int tabMode = 2131231162;
    public static final int tag_accessibility_actions = 2131231164;
    public static final int tag_accessibility_clickable_spans = 2131231165;
    public static final int tag_accessibility_heading = 2131231166;
    public static final int tag_accessibility_pane_title = 2131231167;
    public static final int tag_screen_reader_focusable = 2131231168;
    public static final int tag_transition_group = 2131231169;
    public static final int tag_unhandled_key_event_manager = 2131231170;
    public static final int tag_unhandled_key_listeners = 2131231171;
    /**
     * LastRequestAdapter reads this id to find the row's TextView. Because it is a blank final,
     * its value comes from the static block, not from this declaration.
     */
    public static final int text;
    public static final int text2 = 2131231175;
    public static final int textSpacerNoButtons = 2131231177;
    public static final int textSpacerNoTitle = 2131231178;
    public static final int time = 2131231193;
    public static final int title = 2131231194;
    public static final int titleDividerNoCustom = 2131231195;
    public static final int title_template = 2131231196;
    public static final int top = 2131231199;
    public static final int topPanel = 2131231200;
    public static final int unchecked = 2131231207;
    public static final int uniform = 2131231208;
    public static final int up = 2131231211;
    public static final int wrap = 2131231231;
    public static final int wrap_content = 2131231232;

    static {
        // This block runs once, when ViewIds is initialized, and gives all 13 blank finals their
        // values. Until it runs, those fields hold the int default of 0, while the fields with
        // constant initializers already have their numbers.
        inputContainer = 2131230961;
        iv_delete = 2131230965;
        mt_arrow = 2131231006;
        mt_clear = 2131231007;
        mt_container = 2131231008;
        mt_divider = 2131231009;
        mt_editText = 2131231010;
        mt_menu = 2131231011;
        mt_nav = 2131231012;
        mt_placeholder = 2131231013;
        mt_recycler = 2131231014;
        mt_search = 2131231015;
        // Every assignment here must match a blank final declared above. A new blank final without
        // a matching line here fails definite assignment at compile time.
        text = 2131231174;
    }
}
