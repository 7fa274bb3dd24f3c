/*
 * Holds Android string resource ids as int constants, passed to calls such as
 * getResources().getString and AlertDialog.Builder.setTitle, as FeedbackDialog does. Each value
 * has to match the id the app's resources define; a wrong one yields another string or a
 * Resources.NotFoundException. Fields given a value inline are constant variables, which Java
 * inlines into every class that reads them, so changing one needs those classes rebuilt. The blank
 * finals assigned in the static block are read from this class at run time instead, and cannot
 * serve as switch case labels.
 */
package app.ads;

/**
 * Здесь находятся идентификаторы наших строковых значений.
 */
public final class StringRes {
    /**
     * Values rise in declaration order, blank finals included, from 2131099648 here up to volume
     * at the end.
     */
    public static final int abc_action_bar_home_description=2131099648;
    public static final int abc_action_bar_home_description_format=2131099649;
    public static final int abc_action_bar_home_subtitle_description_format=2131099650;
    public static final int abc_action_bar_up_description=2131099651;
    public static final int abc_action_menu_overflow_description=2131099652;
    public static final int abc_action_mode_done=2131099653;
    public static final int abc_activity_chooser_view_see_all=2131099654;
    public static final int abc_activitychooserview_choose_application=2131099655;
    public static final int abc_capital_off=2131099656;
    public static final int abc_capital_on=2131099657;
    public static final int abc_search_hint=2131099658;
    public static final int abc_searchview_description_clear=2131099659;
    public static final int abc_searchview_description_query=2131099660;
    public static final int abc_searchview_description_search=2131099661;
    public static final int abc_searchview_description_submit=2131099662;
    public static final int abc_searchview_description_voice=2131099663;
    public static final int abc_shareactionprovider_share_with=2131099664;
    public static final int abc_shareactionprovider_share_with_application=2131099665;
    public static final int abc_toolbar_collapse_description=2131099666;
    public static final int accept=2131099667;
    public static final int common_google_play_services_api_unavailable_text=2131099668;
    public static final int common_google_play_services_enable_button=2131099669;
    public static final int common_google_play_services_enable_text=2131099670;
    public static final int common_google_play_services_enable_title=2131099671;
    public static final int common_google_play_services_install_button=2131099672;
    public static final int common_google_play_services_install_text_phone=2131099673;
    public static final int common_google_play_services_install_text_tablet=2131099674;
    public static final int common_google_play_services_install_title=2131099675;
    public static final int common_google_play_services_invalid_account_text=2131099676;
    public static final int common_google_play_services_invalid_account_title=2131099677;
    public static final int common_google_play_services_network_error_text=2131099678;
    public static final int common_google_play_services_network_error_title=2131099679;
    public static final int common_google_play_services_notification_ticker=2131099680;
    public static final int common_google_play_services_resolution_required_text=2131099681;
    public static final int common_google_play_services_resolution_required_title=2131099682;
    public static final int common_google_play_services_restricted_profile_text=2131099683;
    public static final int common_google_play_services_restricted_profile_title=2131099684;
    public static final int common_google_play_services_sign_in_failed_text=2131099685;
    public static final int common_google_play_services_sign_in_failed_title=2131099686;
    public static final int common_google_play_services_unknown_issue=2131099687;
    public static final int common_google_play_services_unsupported_text=2131099688;
    public static final int common_google_play_services_unsupported_title=2131099689;
    public static final int common_google_play_services_update_button=2131099690;
    public static final int common_google_play_services_update_text=2131099691;
    public static final int common_google_play_services_update_title=2131099692;
    public static final int common_google_play_services_updating_text=2131099693;
    public static final int common_google_play_services_updating_title=2131099694;
    public static final int common_google_play_services_wear_update_text=2131099695;
    public static final int common_open_on_phone=2131099696;
    public static final int common_signin_button_text=2131099697;
    public static final int common_signin_button_text_long=2131099698;
    public static final int create_calendar_message=2131099699;
    public static final int create_calendar_title=2131099700;
    public static final int decline=2131099701;
    public static final int status_bar_notification_info_overflow=2131099702;
    public static final int store_picture_message=2131099703;
    public static final int store_picture_title=2131099704;
    /**
     * Blank final: its value comes from the static block and fits between store_picture_title and
     * abc_font_family_body_1_material in that order.
     */
    public static final int Close;
    public static final int abc_font_family_body_1_material=2131099706;
    public static final int abc_font_family_body_2_material=2131099707;
    public static final int abc_font_family_button_material=2131099708;
    public static final int abc_font_family_caption_material=2131099709;
    public static final int abc_font_family_display_1_material=2131099710;
    public static final int abc_font_family_display_2_material=2131099711;
    public static final int abc_font_family_display_3_material=2131099712;
    public static final int abc_font_family_display_4_material=2131099713;
    public static final int abc_font_family_headline_material=2131099714;
    public static final int abc_font_family_menu_material=2131099715;
    public static final int abc_font_family_subhead_material=2131099716;
    public static final int abc_font_family_title_material=2131099717;
    public static final int appName=2131099718;
    /**
     * From here the blank finals alternate with the inline loginError and musicVolume; only those
     * two are inlined into readers.
     */
    public static final int enterName;
    public static final int exit;
    public static final int feedback;
    public static final int feedback1;
    public static final int feedback2;
    public static final int gameRates;
    public static final int level;
    public static final int loadingText;
    public static final int loginError=2131099730;
    public static final int loginTooShort;
    public static final int musicVolume=2131099732;
    public static final int resume;
    public static final int score;
    public static final int startButton;
    public static final int tryNewGame;
    public static final int version;
    public static final int volume;

    static {
        // FeedbackDialog passes Close to getString for the negative button label.
        Close=2131099705;
        enterName=2131099722;
        exit=2131099723;
        // FeedbackDialog uses feedback for the positive button text, feedback1 for the title and
        // feedback2 for the message.
        feedback=2131099724;
        feedback1=2131099725;
        feedback2=2131099726;
        gameRates=2131099727;
        level=2131099728;
        loadingText=2131099729;
        loginTooShort=2131099731;
        resume=2131099733;
        score=2131099734;
        startButton=2131099735;
        tryNewGame=2131099737;
        version=2131099738;
        volume=2131099739;
    }
}
