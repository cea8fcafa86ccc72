/*
 * Holds named int ids for the slider as public static final fields of a final class; each use just
 * reads a value. The values rise strictly in declaration order, from 2131296296 to 2131296701, so
 * no two names share one. Most fields are set in their declarations and are compile-time
 * constants, which Java copies into any class that reads them. The two set in the static block are
 * not, so they are read from this class at run time.
 */
package app.slider;

/**
 * view ids used by the slider
 */
public final class ViewIds {

    /**
     * Because initialized fields are compile-time constants, a changed value here reaches other
     * classes only after those classes are recompiled. The first run counts up by one from here to
     * action_mode_close_button at 2131296311.
     */
    public static final int action_bar = 2131296296;

    public static final int action_bar_activity_content = 2131296297;

    public static final int action_bar_container = 2131296298;

    public static final int action_bar_root = 2131296299;

    public static final int action_bar_spinner = 2131296300;

    public static final int action_bar_subtitle = 2131296301;

    public static final int action_bar_title = 2131296302;

    public static final int action_container = 2131296303;

    public static final int action_context_bar = 2131296304;

    public static final int action_divider = 2131296305;

    public static final int action_image = 2131296306;

    public static final int action_menu_divider = 2131296307;

    public static final int action_menu_presenter = 2131296308;

    public static final int action_mode_bar = 2131296309;

    public static final int action_mode_bar_stub = 2131296310;

    public static final int action_mode_close_button = 2131296311;

    /**
     * 2131296312 is skipped, so no field of this class holds it. Gaps like this recur below, so an
     * id cannot be worked out from a neighbour's.
     */
    public static final int action_text = 2131296313;

    public static final int actions = 2131296314;

    public static final int activity_chooser_view_content = 2131296315;

    public static final int add = 2131296316;

    /**
     * A step of six from add (2131296316).
     */
    public static final int alertTitle = 2131296322;

    public static final int async = 2131296325;

    public static final int auto = 2131296327;

    public static final int back_and_forth = 2131296329;

    public static final int blocking = 2131296333;

    public static final int bottom = 2131296334;

    public static final int buttonPanel = 2131296338;

    public static final int center = 2131296342;

    public static final int checkbox = 2131296346;

    public static final int chronometer = 2131296348;

    public static final int color = 2131296355;

    public static final int container = 2131296357;

    /**
     * A step of three from container (2131296357).
     */
    public static final int content = 2131296360;

    public static final int contentPanel = 2131296361;

    public static final int coordinator = 2131296362;

    public static final int custom = 2131296366;

    public static final int customPanel = 2131296367;

    public static final int decor_content_parent = 2131296369;

    public static final int default_activity_button = 2131296370;

    public static final int design_bottom_sheet = 2131296376;

    public static final int design_menu_item_action_area = 2131296377;

    public static final int design_menu_item_action_area_stub = 2131296378;

    public static final int design_menu_item_text = 2131296379;

    public static final int design_navigation_view = 2131296380;

    public static final int drop = 2131296390;

    public static final int edit_query = 2131296391;

    public static final int end = 2131296392;

    /**
     * The widest gap in the class is this step of 20, from end at 2131296392.
     */
    public static final int expand_activities_button = 2131296412;

    public static final int expanded_menu = 2131296413;

    public static final int fill = 2131296425;

    public static final int filled = 2131296428;

    public static final int fixed = 2131296429;

    public static final int forever = 2131296431;

    public static final int ghost_view = 2131296434;

    public static final int gone = 2131296437;

    public static final int group_divider = 2131296438;

    public static final int home = 2131296441;

    public static final int horizontal = 2131296444;

    public static final int icon = 2131296445;

    public static final int icon_group = 2131296446;

    public static final int image = 2131296449;

    public static final int info = 2131296450;

    public static final int invisible = 2131296451;

    public static final int italic = 2131296452;

    public static final int item_touch_helper_previous_elevation = 2131296453;

    public static final int labeled = 2131296462;

    public static final int largeLabel = 2131296463;

    public static final int left = 2131296465;

    /**
     * line1 and line3 hold adjacent values, 2131296468 and 2131296469; there is no line2 field.
     */
    public static final int line1 = 2131296468;

    public static final int line3 = 2131296469;

    public static final int listMode = 2131296474;

    public static final int list_item = 2131296475;

    public static final int masked = 2131296477;

    public static final int message = 2131296483;

    public static final int mini = 2131296486;

    public static final int mtrl_child_content_container = 2131296487;

    public static final int mtrl_internal_children_alpha_tag = 2131296488;

    public static final int multiply = 2131296489;

    public static final int navigation_header_container = 2131296495;

    public static final int none = 2131296501;

    public static final int normal = 2131296502;

    public static final int notification_background = 2131296504;

    public static final int notification_main_column = 2131296505;

    public static final int notification_main_column_container = 2131296506;

    public static final int off = 2131296509;

    public static final int on = 2131296513;

    public static final int outline = 2131296514;

    public static final int packed = 2131296515;

    /**
     * Blank final: it has no initializer, so Java requires the static block below to assign it
     * exactly once. The value it gets there, 2131296517, sits between packed (2131296515) and
     * parallax (2131296519), keeping the ascending order.
     */
    public static final int pager_indicator;

    public static final int parallax = 2131296519;

    public static final int parent = 2131296520;

    public static final int parentPanel = 2131296521;

    public static final int parent_matrix = 2131296522;

    public static final int percent = 2131296527;

    public static final int pin = 2131296533;

    public static final int progress_circular = 2131296538;

    public static final int progress_horizontal = 2131296539;

    public static final int radio = 2131296542;

    /**
     * A step of 16 from radio (2131296542).
     */
    public static final int right = 2131296558;

    public static final int right_icon = 2131296559;

    public static final int right_side = 2131296560;

    public static final int save_image_matrix = 2131296563;

    public static final int save_non_transition_alpha = 2131296564;

    public static final int save_scale_type = 2131296565;

    public static final int scale = 2131296566;

    public static final int scale_down = 2131296567;

    public static final int screen = 2131296568;

    public static final int scrollIndicatorDown = 2131296570;

    public static final int scrollIndicatorUp = 2131296571;

    public static final int scrollView = 2131296572;

    public static final int scrollable = 2131296573;

    /**
     * The search_ names run without gaps from 2131296574 to 2131296583.
     */
    public static final int search_badge = 2131296574;

    public static final int search_bar = 2131296575;

    public static final int search_button = 2131296576;

    public static final int search_close_btn = 2131296577;

    public static final int search_edit_frame = 2131296578;

    public static final int search_go_btn = 2131296579;

    public static final int search_mag_icon = 2131296580;

    public static final int search_plate = 2131296581;

    public static final int search_src_text = 2131296582;

    public static final int search_voice_btn = 2131296583;

    public static final int select_dialog_listview = 2131296585;

    public static final int selected = 2131296587;

    /**
     * A step of 13 from selected (2131296587).
     */
    public static final int shortcut = 2131296600;

    public static final int slide = 2131296604;

    public static final int smallLabel = 2131296605;

    public static final int snackbar_action = 2131296606;

    public static final int snackbar_text = 2131296607;

    public static final int spacer = 2131296611;

    public static final int split_action_bar = 2131296614;

    public static final int spread = 2131296615;

    public static final int spread_inside = 2131296616;

    public static final int src_atop = 2131296617;

    public static final int src_in = 2131296618;

    public static final int src_over = 2131296619;

    public static final int start = 2131296621;

    public static final int stretch = 2131296623;

    public static final int submenuarrow = 2131296624;

    public static final int submit_area = 2131296625;

    public static final int swap = 2131296629;

    public static final int tabMode = 2131296631;

    public static final int tag_transition_group = 2131296637;

    public static final int tag_unhandled_key_event_manager = 2131296638;

    public static final int tag_unhandled_key_listeners = 2131296639;

    /**
     * text is 2131296640 and text2 is 2131296642, with 2131296641 skipped.
     */
    public static final int text = 2131296640;

    public static final int text2 = 2131296642;

    public static final int textSpacerNoButtons = 2131296644;

    public static final int textSpacerNoTitle = 2131296645;

    public static final int text_input_password_toggle = 2131296647;

    public static final int textinput_counter = 2131296648;

    public static final int textinput_error = 2131296649;

    public static final int textinput_helper_text = 2131296650;

    public static final int thinWorm = 2131296651;

    public static final int time = 2131296652;

    public static final int title = 2131296653;

    public static final int titleDividerNoCustom = 2131296654;

    public static final int title_template = 2131296655;

    /**
     * A step of 15 from title_template (2131296655).
     */
    public static final int top = 2131296670;

    public static final int topPanel = 2131296671;

    public static final int touch_outside = 2131296674;

    /**
     * The transition_ names run without gaps from 2131296675 to 2131296679.
     */
    public static final int transition_current_scene = 2131296675;

    public static final int transition_layout_save = 2131296676;

    public static final int transition_position = 2131296677;

    public static final int transition_scene_layoutid_cache = 2131296678;

    public static final int transition_transform = 2131296679;

    public static final int uniform = 2131296686;

    public static final int unlabeled = 2131296687;

    public static final int up = 2131296688;

    public static final int vertical = 2131296691;

    public static final int view_offset_helper = 2131296693;

    public static final int visible = 2131296694;

    /**
     * Like pager_indicator, this is not a constant variable. It is read from this class at run
     * time, which first initializes the class, and unlike the initialized fields it cannot be a
     * case label in a switch.
     */
    public static final int vp_slider_layout;

     static {
          // Runs once, when ViewIds is first initialized. vp_slider_layout gets 2131296695, one
          // past visible. The two assignments can be swapped, since neither reads the other.
          vp_slider_layout = 2131296695;
         pager_indicator = 2131296517;
     }

    public static final int worm = 2131296699;

    public static final int wrap = 2131296700;

    /**
     * The largest value in the class, 2131296701. It ends the run worm, wrap, wrap_content, which
     * counts up by one from 2131296699.
     */
    public static final int wrap_content = 2131296701;
}
