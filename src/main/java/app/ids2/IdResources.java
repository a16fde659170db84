/*
 * Holds a fixed table of named int constants and nothing else: there are no methods, no instance
 * fields and no state to set up. Each value is a compile-time constant, so code that uses a name
 * gets the number copied in when it is compiled, and the names can serve as switch case labels.
 * Read in order, the names run alphabetically and the values rise strictly, so no two constants
 * share a value.
 */
package app.ids2;

public final class IdResources {
    /**
     * Because these are constants, changing a value here does not reach callers already compiled
     * against the old one until they are rebuilt.
     */
    public static final int action0 = 2131296500;
    public static final int action_bar =2131296504;
    public static final int action_bar_activity_content =2131296505;
    public static final int action_bar_container =2131296506;
    public static final int action_bar_root =2131296507;
    public static final int action_bar_spinner =2131296508;
    public static final int action_bar_subtitle =2131296509;
    public static final int action_bar_title =2131296510;
    public static final int action_container =2131296511;
    public static final int action_context_bar =2131296512;
    public static final int action_divider =2131296513;
    public static final int action_image =2131296514;
    public static final int action_menu_divider =2131296515;
    public static final int action_menu_presenter =2131296516;
    public static final int action_mode_bar =2131296517;
    public static final int action_mode_bar_stub =2131296518;
    public static final int action_mode_close_button =2131296519;
    /**
     * Values are not contiguous: after action_mode_close_button at 2131296519 comes action_text at
     * 2131296521, so adding one to a neighbour's value does not give a valid constant.
     */
    public static final int action_text =2131296521;
    public static final int actions =2131296522;
    public static final int activity_chooser_view_content =2131296523;
    public static final int add =2131296524;
    public static final int alertTitle =2131296535;
    public static final int always =2131296542;
    public static final int beginning =2131296598;
    public static final int bottom =2131296606;
    public static final int buttonPanel =2131296632;
    public static final int cancel_action =2131296641;
    public static final int checkbox =2131296665;
    public static final int chronometer =2131296680;
    public static final int collapseActionView =2131296698;
    public static final int contentPanel =2131296758;
    /**
     * custom and customPanel differ by one, 2131296798 and 2131296799; both can appear as case
     * labels in one switch, since every value in the table is distinct.
     */
    public static final int custom =2131296798;
    public static final int customPanel =2131296799;
    public static final int decor_content_parent =2131296829;
    public static final int default_activity_button =2131296830;
    public static final int disableHome =2131296891;
    public static final int dot = 2131296923;
    public static final int edit_query =2131296942;
    public static final int end =2131296947;
    public static final int end_padder =2131296950;
    public static final int expand_activities_button =2131296986;
    public static final int expanded_menu =2131296990;
    public static final int home =2131297118;
    public static final int homeAsUp =2131297119;
    public static final int icon =2131297140;
    public static final int icon_group =2131297146;
    public static final int ifRoom =2131297149;
    public static final int image =2131297152;
    public static final int info =2131297173;
    /**
     * line1 and line3 hold consecutive values, 2131297330 and 2131297331, and no line2 constant
     * exists here, so code expecting one finds nothing in this table.
     */
    public static final int line1 =2131297330;
    public static final int line3 =2131297331;
    public static final int listMode =2131297334;
    public static final int list_item =2131297335;
    public static final int media_actions =2131297350;
    public static final int middle =2131297360;
    public static final int multiply =2131297413;
    public static final int never =2131297430;
    public static final int none =2131297461;
    public static final int normal =2131297462;
    public static final int notification_background =2131297466;
    public static final int notification_main_column =2131297467;
    public static final int notification_main_column_container =2131297468;
    public static final int parentPanel =2131297547;
    public static final int progress_circular =2131297593;
    public static final int progress_horizontal =2131297594;
    public static final int radio =2131297610;
    public static final int right_icon =2131297665;
    public static final int right_side =2131297666;
    public static final int screen =2131297696;
    public static final int scrollIndicatorDown =2131297700;
    public static final int scrollIndicatorUp =2131297701;
    public static final int scrollView =2131297702;
    public static final int search_badge =2131297713;
    public static final int search_bar =2131297714;
    public static final int search_button =2131297715;
    public static final int search_close_btn =2131297716;
    public static final int search_edit_frame =2131297717;
    public static final int search_go_btn =2131297718;
    public static final int search_mag_icon =2131297720;
    public static final int search_plate =2131297721;
    public static final int search_src_text =2131297722;
    public static final int search_voice_btn =2131297723;
    public static final int select_dialog_listview =2131297727;
    /**
     * shortcut through showTitle run from 2131297748 to 2131297751 without a gap: four names in
     * four consecutive values.
     */
    public static final int shortcut =2131297748;
    public static final int showCustom =2131297749;
    public static final int showHome =2131297750;
    public static final int showTitle =2131297751;
    public static final int spacer =2131297811;
    public static final int split_action_bar =2131297821;
    public static final int src_atop =2131297826;
    public static final int src_in =2131297827;
    public static final int src_over =2131297828;
    public static final int status_bar_latest_event_content =2131297838;
    /**
     * submenuarrow at 2131297855 and submit_area at 2131297856 are adjacent, following the
     * alphabetical order of their names.
     */
    public static final int submenuarrow =2131297855;
    public static final int submit_area =2131297856;
    public static final int tabMode =2131297863;
    public static final int text =2131297895;
    public static final int text2 =2131297897;
    public static final int textSpacerNoButtons =2131297901;
    public static final int textSpacerNoTitle =2131297902;
    public static final int time =2131297925;
    public static final int title=2131297934;
    public static final int titleDividerNoCustom =2131297936;
    public static final int title_template =2131297940;
    public static final int top =2131297944;
    public static final int topPanel =2131297945;
    public static final int up =2131298004;
    public static final int useLogo =2131298007;
    public static final int withText =2131298035;
    /**
     * wrap_content holds the largest value, 2131298037, and action0 the smallest, 2131296500, so a
     * number outside that range matches no constant here; inside it, gaps mean an exact comparison
     * is still needed.
     */
    public static final int wrap_content =2131298037;   
}
