package com.talrevo.korean;

public final class R {
  private R() {}

  public static final class anim {
    private anim() {}

    public static int slide_in_bottom = 2130968627;

    public static int slide_out_bottom = 2130968628;
  }

  public static final class attr {
    private attr() {}

    public static int background = 2130772039;

    public static int background_corlor = 2130772050;

    public static int drawableHeight = 2130772296;

    public static int drawableWidth = 2130772304;

    public static int duration = 2130772308;

    public static int imRedId = 2130772433;

    public static int imResId = 2130772434;

    public static int isShowIm = 2130772449;

    public static int isShowLine = 2130772450;

    public static int lineColor = 2130772555;

    public static int lineSpace = 2130772557;

    public static int lineType = 2130772559;

    public static int lineWidth = 2130772560;

    public static int progressBorderWidth = 2130772749;

    public static int sb_background = 2130772792;

    public static int sb_border_width = 2130772793;

    public static int sb_button_color = 2130772794;

    public static int sb_checked = 2130772795;

    public static int sb_checked_color = 2130772796;

    public static int sb_checkedbutton_color = 2130772797;

    public static int sb_checkline_color = 2130772798;

    public static int sb_checkline_width = 2130772799;

    public static int sb_effect_duration = 2130772800;

    public static int sb_enable_effect = 2130772801;

    public static int sb_shadow_color = 2130772802;

    public static int sb_shadow_effect = 2130772803;

    public static int sb_shadow_offset = 2130772804;

    public static int sb_shadow_radius = 2130772805;

    public static int sb_show_indicator = 2130772806;

    public static int sb_uncheck_color = 2130772807;

    public static int sb_uncheckbutton_color = 2130772808;

    public static int sb_uncheckcircle_color = 2130772809;

    public static int sb_uncheckcircle_radius = 2130772810;

    public static int sb_uncheckcircle_width = 2130772811;

    public static int showArrow = 2130772899;

    public static int textHint = 2130773078;

    public static int trb_drawable_size = 2130773143;

    public static int trb_duration = 2130773144;

    public static int trb_enable_animation = 2130773145;

    public static int trb_scale_rate = 2130773146;

    public static int tvTitle = 2130773151;

    public static int waveMode = 2130773181;

    public static int yc_alpha = 2130773203;

    public static int yc_bottomShow = 2130773204;

    public static int yc_cornerRadius = 2130773205;

    public static int yc_dx = 2130773206;

    public static int yc_dy = 2130773207;

    public static int yc_leftShow = 2130773208;

    public static int yc_rightShow = 2130773209;

    public static int yc_shadowColor = 2130773210;

    public static int yc_shadowLimit = 2130773211;

    public static int yc_topShow = 2130773212;
  }

  public static final class color {
    private color() {}

    public static int black = 2131099688;

    public static int black2 = 2131099690;

    public static int black_transparent = 2131099702;

    public static int button_gray = 2131099709;

    public static int button_gray_1 = 2131099710;

    public static int button_green = 2131099711;

    public static int button_red = 2131099714;

    public static int c_00cccf = 2131099715;

    public static int c_08000000 = 2131099716;

    public static int c_0D000000 = 2131099717;

    public static int c_141623 = 2131099718;

    public static int c_1A000000 = 2131099719;

    public static int c_1A50DCA8 = 2131099720;

    public static int c_1a000000 = 2131099721;

    public static int c_2155FF = 2131099722;

    public static int c_3350DCA8 = 2131099723;

    public static int c_33FE69000 = 2131099724;

    public static int c_34D261 = 2131099725;

    public static int c_4d000000 = 2131099726;

    public static int c_666666 = 2131099727;

    public static int c_80FFA30C = 2131099728;

    public static int c_979797 = 2131099729;

    public static int c_9FFF9F = 2131099730;

    public static int c_AFE6900 = 2131099731;

    public static int c_B5B8C0 = 2131099732;

    public static int c_CCCDD6 = 2131099733;

    public static int c_D5F9DD = 2131099734;

    public static int c_D8D8D8_ = 2131099735;

    public static int c_E55F00 = 2131099736;

    public static int c_E5FAFA = 2131099737;

    public static int c_E7EEF = 2131099738;

    public static int c_EEEEEE = 2131099739;

    public static int c_EEFFF0 = 2131099740;

    public static int c_F5F7FB = 2131099741;

    public static int c_FF50DCA8 = 2131099742;

    public static int c_FFEEEEEE = 2131099743;

    public static int c_FFF5F5F5 = 2131099744;

    public static int c_FFF6F6F6 = 2131099745;

    public static int c_FFFE6900 = 2131099746;

    public static int c_FFFFD4B5 = 2131099747;

    public static int color_FE6601 = 2131099756;

    public static int dl_bg = 2131100034;

    public static int fifty_tone_home_text = 2131099819;

    public static int fifty_tone_home_text_gray1 = 2131099820;

    public static int fifty_tone_study_bg = 2131099821;

    public static int gradient_end = 2131099824;

    public static int gradient_start = 2131099825;

    public static int gray = 2131099826;

    public static int green = 2131099827;

    public static int hide_text = 2131099840;

    public static int home_color = 2131099843;

    public static int interest_class_bg_color = 2131099844;

    public static int learning_materials_text_color = 2131099845;

    public static int learning_materials_text_color_1 = 2131099846;

    public static int learning_materials_text_color_2 = 2131099847;

    public static int line_color = 2131099848;

    public static int login_button_color_gray = 2131099849;

    public static int main_activity_bottom_text_color = 2131099850;

    public static int main_activity_mine_card_tips_text = 2131099851;

    public static int main_activity_mine_edit_info_text_color = 2131099852;

    public static int main_activity_mine_nickname_text_color = 2131099853;

    public static int main_home_text_color = 2131099854;

    public static int orange = 2131099943;

    public static int progress_bar_lien_color_gray = 2131099965;

    public static int progress_bar_lien_color_green = 2131099966;

    public static int progress_bar_lien_color_purple = 2131099967;

    public static int red = 2131099969;

    public static int red_ = 2131099970;

    public static int text_black = 2131099985;

    /**
     * 蓝色文字
     */
    public static int text_blue = 2131099986;

    /**
     * 灰色文字
     */
    public static int text_gray = 2131099987;

    public static int transparent = 2131099990;

    public static int white = 2131100020;

    public static int yellow = 2131100033;
  }

  public static final class drawable {
    private drawable() {}

    /**
     * 动画效果黑色
     */
    public static int anim_paly_black = 2131230810;

    public static int avatar_test = 2131230811;

    public static int banner_default = 2131230814;

    public static int banner_selector = 2131230815;

    public static int bar_bg = 2131230816;

    public static int bar_bottom_bg = 2131230817;

    public static int bdc_bg_bottom_dlg = 2131230818;

    public static int bdc_bottom_bg = 2131230819;

    public static int bdc_bottom_btn_bg = 2131230820;

    public static int bdc_btn_12 = 2131230821;

    public static int bdc_btnblack_12 = 2131230822;

    public static int bdc_fx = 2131230823;

    public static int bdc_tody_yb = 2131230824;

    public static int bdc_wheel_line = 2131230825;

    public static int bdc_winfo_bg = 2131230826;

    public static int bdc_yb = 2131230827;

    public static int beici_question_view_item = 2131230828;

    public static int beici_question_view_item_green = 2131230829;

    public static int beici_question_view_item_red = 2131230830;

    public static int bg = 2131230831;

    public static int bg_black_round_16 = 2131230832;

    public static int bg_black_round_17dp = 2131230833;

    public static int bg_book_word_green = 2131230834;

    public static int bg_book_word_lightblue = 2131230835;

    public static int bg_book_word_purple = 2131230836;

    public static int bg_book_word_red = 2131230837;

    public static int bg_book_word_yellow = 2131230838;

    public static int bg_bottom_bar = 2131230839;

    public static int bg_bottom_dlg = 2131230840;

    public static int bg_cailiaotip = 2131230841;

    public static int bg_copy_gray = 2131230842;

    public static int bg_follow_green = 2131230843;

    public static int bg_follow_red = 2131230844;

    public static int bg_follow_yellow = 2131230845;

    public static int bg_gary_round_4 = 2131230846;

    public static int bg_gray_bc_12 = 2131230847;

    public static int bg_gray_round16 = 2131230848;

    public static int bg_green_round16 = 2131230849;

    public static int bg_hei_round_12 = 2131230852;

    public static int bg_hei_round_16 = 2131230853;

    public static int bg_jh = 2131230854;

    public static int bg_jh2 = 2131230855;

    public static int bg_jh_input = 2131230856;

    public static int bg_js = 2131230857;

    public static int bg_ju_round_16 = 2131230858;

    public static int bg_ju_round_7 = 2131230859;

    public static int bg_leaning_tabbar = 2131230861;

    public static int bg_line = 2131230862;

    public static int bg_line_2 = 2131230863;

    public static int bg_mine = 2131230864;

    public static int bg_my_rank_14 = 2131230865;

    public static int bg_orage = 2131230866;

    public static int bg_orange_dialog = 2131230867;

    public static int bg_orange_round16 = 2131230868;

    public static int bg_orange_round_2_16 = 2131230869;

    public static int bg_orange_round_4 = 2131230870;

    public static int bg_qianju_round_16 = 2131230871;

    public static int bg_question_top_gray = 2131230872;

    public static int bg_question_top_green = 2131230873;

    public static int bg_qw_12 = 2131230874;

    public static int bg_red_round16 = 2131230875;

    public static int bg_sharebottom_dlg = 2131230876;

    public static int bg_test = 2131230877;

    public static int bg_textview = 2131230878;

    public static int bg_textview_select = 2131230879;

    public static int bg_transparent = 2131230881;

    public static int bg_view = 2131230882;

    public static int bg_white_12dp = 2131230883;

    public static int bg_white_16dp = 2131230884;

    public static int bg_white_all_20dp = 2131230885;

    public static int bg_white_round_12 = 2131230886;

    public static int bg_white_round_16 = 2131230887;

    public static int bg_white_round_20 = 2131230888;

    public static int bg_white_round_24 = 2131230889;

    public static int bg_xin_xue = 2131230890;

    public static int bg_xueji_sharebottom_dlg = 2131230891;

    public static int bg_zhogncao_r = 2131230892;

    public static int block_blue_14 = 2131230897;

    public static int block_green_14 = 2131230898;

    public static int block_green_3 = 2131230899;

    public static int block_red_14 = 2131230900;

    public static int block_red_3 = 2131230901;

    public static int block_white_14 = 2131230902;

    public static int block_white_3 = 2131230903;

    public static int bottom_dialog_bg = 2131230904;

    public static int btn_shape_ju_10 = 2131230913;

    public static int btn_shape_round_12 = 2131230914;

    public static int btn_shape_round_999 = 2131230915;

    public static int btn_shape_test_10 = 2131230916;

    public static int bubblebottom = 2131230917;

    public static int bubbletlefttips = 2131230918;

    public static int bubbletop = 2131230919;

    public static int button_bg = 2131230920;

    public static int button_bg_black = 2131230921;

    public static int button_bg_black_round_16 = 2131230922;

    public static int button_bg_gray = 2131230923;

    public static int button_bg_gray_1 = 2131230924;

    public static int button_bg_gray_12 = 2131230925;

    public static int button_bg_gray_round_22 = 2131230926;

    public static int button_bg_gray_round_50 = 2131230927;

    public static int button_bg_green = 2131230928;

    public static int button_bg_green_22 = 2131230929;

    public static int button_bg_home_12 = 2131230930;

    public static int button_bg_home_color = 2131230931;

    public static int button_bg_login_gray = 2131230932;

    public static int button_bg_orange = 2131230933;

    public static int button_bg_orange_1 = 2131230934;

    public static int button_bg_purple = 2131230935;

    public static int button_bg_red = 2131230936;

    public static int button_bg_white_12 = 2131230937;

    public static int button_orange = 2131230940;

    public static int button_radius_gradient1 = 2131230941;

    public static int button_radius_gradient2 = 2131230942;

    public static int button_review_1 = 2131230943;

    public static int button_review_2 = 2131230944;

    public static int button_round_bg_home_color = 2131230945;

    public static int button_round_bg_home_color_10 = 2131230946;

    public static int button_round_black = 2131230947;

    public static int card_pb_bg = 2131230948;

    public static int check_false = 2131230949;

    public static int check_true = 2131230950;

    public static int clear = 2131230951;

    public static int click_gif = 2131230952;

    public static int close = 2131230953;

    public static int color_08000000_circle = 2131230954;

    public static int color_1afe6900_round_20 = 2131230955;

    public static int continue_dlg_bg = 2131230956;

    public static int course_card_bg_1 = 2131230957;

    public static int course_card_bg_itme = 2131230958;

    public static int course_icon = 2131230959;

    public static int course_indictor = 2131230960;

    public static int course_play_icon = 2131230961;

    public static int course_recycler_itme_icon = 2131230962;

    public static int customer_service_fill = 2131230963;

    public static int daka_progressbar = 2131230964;

    public static int dbc_frame = 2131230965;

    public static int degindata_bg = 2131230967;

    public static int dialog_bg = 2131230973;

    public static int dialog_common_bg = 2131230974;

    public static int dialog_loading = 2131230975;

    public static int dialog_shape = 2131230976;

    public static int dlg_continue_txtbg = 2131230977;

    public static int dlg_xueji_sharebottom = 2131230978;

    public static int ed_report_bg = 2131230979;

    public static int fiftyton_practice_pb_bg = 2131231059;

    public static int fiftyton_practice_pb_bg_orange = 2131231060;

    public static int fiftytone_bar_bg = 2131231061;

    public static int fiftytone_card_bg = 2131231062;

    public static int fiftytone_card_pb_bg = 2131231063;

    public static int fiftytone_main_card_bg = 2131231064;

    public static int fiftytone_practice_pb_bg = 2131231065;

    public static int fiftytone_practice_pb_bg_orange = 2131231066;

    public static int fiftytone_topbar_select_bg = 2131231067;

    public static int fiftytone_topbar_unselect_bg = 2131231068;

    public static int floating_tips_bg = 2131231069;

    public static int gradient_black = 2131231070;

    public static int gray_round_4 = 2131231071;

    public static int green_line = 2131231072;

    public static int home_search_gray = 2131231088;

    /**
     * AI评分标签背景图
     */
    public static int ic_jingting_tag_aiscore = 2131231096;

    public static int icon_1 = 2131231107;

    public static int icon_2 = 2131231108;

    public static int icon_3 = 2131231109;

    public static int icon_4 = 2131231110;

    public static int icon_40yin_medal = 2131231111;

    public static int icon_40yin_medal_grey = 2131231112;

    public static int icon_analysis_error = 2131231113;

    public static int icon_back = 2131231114;

    public static int icon_beici_cancel = 2131231115;

    public static int icon_beici_correct = 2131231116;

    public static int icon_beici_error = 2131231117;

    public static int icon_beici_next = 2131231118;

    public static int icon_beici_next_wx = 2131231421;

    public static int icon_beici_popbg2 = 2131231119;

    public static int icon_beici_right66 = 2131231120;

    public static int icon_beici_selected = 2131231121;

    public static int icon_beici_tips22 = 2131231122;

    public static int icon_chaci_cancel = 2131231123;

    public static int icon_chaci_search = 2131231124;

    public static int icon_close = 2131231125;

    public static int icon_collect_next = 2131231126;

    public static int icon_danci_msk = 2131231127;

    public static int icon_datika = 2131231128;

    public static int icon_enter = 2131231129;

    public static int icon_eye_fill = 2131231130;

    public static int icon_eye_off_fill = 2131231131;

    public static int icon_fanyi_msk = 2131231132;

    public static int icon_feedback = 2131231133;

    public static int icon_feedback_deleteimg = 2131231134;

    public static int icon_feedback_inputimg = 2131231135;

    public static int icon_floatingbutton_home = 2131231136;

    public static int icon_fuxi_clean = 2131231137;

    public static int icon_fuxi_selected = 2131231138;

    public static int icon_gift = 2131231422;

    public static int icon_inspiration_ps = 2131231139;

    public static int icon_jiesuan_shengciben = 2131231140;

    public static int icon_jiesuan_shengciben_selected = 2131231141;

    public static int icon_learning_anzhuluyin = 2131231142;

    public static int icon_learning_clean = 2131231143;

    public static int icon_learning_hidden = 2131231144;

    public static int icon_learning_lianxi = 2131231145;

    public static int icon_learning_show = 2131231146;

    public static int icon_learning_shuxie = 2131231147;

    public static int icon_learning_wenzige_big = 2131231148;

    public static int icon_learning_wenzige_small = 2131231149;

    public static int icon_learning_wodeluyin = 2131231150;

    public static int icon_learning_wodeluyin_done = 2131231151;

    public static int icon_list_beici = 2131231152;

    public static int icon_list_pinxie = 2131231153;

    public static int icon_list_zice = 2131231154;

    public static int icon_loading = 2131231155;

    public static int icon_mine_testp = 2131231156;

    public static int icon_msgright_arrow = 2131231157;

    public static int icon_nva_back12 = 2131231158;

    public static int icon_nva_more1 = 2131231159;

    public static int icon_nva_share = 2131231160;

    public static int icon_nva_shuoming = 2131231161;

    public static int icon_play_gif1 = 2131231162;

    public static int icon_play_gif2 = 2131231163;

    public static int icon_play_gif3 = 2131231164;

    public static int icon_point = 2131231165;

    public static int icon_pop_book = 2131231166;

    public static int icon_pop_shouqi = 2131231167;

    public static int icon_practice_close = 2131231168;

    public static int icon_practice_voice_black = 2131231169;

    public static int icon_practice_voice_white = 2131231170;

    public static int icon_rili_previous = 2131231423;

    public static int icon_rili_shouqi = 2131231424;

    public static int icon_share = 2131231171;

    public static int icon_share_friend = 2131231172;

    public static int icon_share_friends = 2131231173;

    public static int icon_share_img = 2131231174;

    public static int icon_share_wechat = 2131231175;

    public static int icon_share_wechat_moments = 2131231176;

    public static int icon_share_white = 2131231177;

    public static int icon_shijian7 = 2131231425;

    public static int icon_speak_selected = 2131231178;

    public static int icon_speaking_nextblack = 2131231179;

    public static int icon_test_done_encourage = 2131231180;

    public static int icon_test_false = 2131231181;

    public static int icon_test_share_moments = 2131231182;

    public static int icon_test_share_wechat = 2131231183;

    public static int icon_test_true = 2131231184;

    public static int icon_tiliang = 2131231185;

    public static int icon_tip = 2131231186;

    public static int icon_voice_black_a = 2131231187;

    public static int icon_voice_black_b = 2131231188;

    public static int icon_voice_black_c = 2131231189;

    public static int icon_zhankai = 2131231426;

    public static int icon_zhengque222 = 2131231190;

    public static int img = 2131231191;

    public static int img_40yin_rumen = 2131231192;

    public static int img_40yin_rumenb = 2131231193;

    public static int img_jiesuan_bg = 2131231194;

    public static int img_jiesuan_celebrate = 2131231195;

    public static int img_jieye_bg00 = 2131231196;

    public static int img_jieye_bg66 = 2131231197;

    public static int img_lost_share = 2131231198;

    public static int img_nocollection_null = 2131231199;

    public static int img_pop_celebrate = 2131231200;

    public static int img_pop_talrevo = 2131231201;

    public static int img_shaerpop_bg = 2131231202;

    public static int img_share_kapian = 2131231203;

    public static int img_test_bg = 2131231204;

    public static int img_test_share_ip = 2131231205;

    public static int img_test_share_qrcode = 2131231206;

    public static int img_test_share_star1 = 2131231207;

    public static int img_test_share_star2 = 2131231208;

    public static int img_test_share_star3 = 2131231209;

    public static int img_test_share_title = 2131231210;

    public static int img_update = 2131231211;

    public static int interest_class_card_bg = 2131231212;

    public static int interest_class_item_bg = 2131231213;

    public static int interset_class_tablayout_index = 2131231214;

    public static int launch_page = 2131231261;

    public static int learning_materials_bg = 2131231262;

    public static int learning_materials_bg_1 = 2131231263;

    public static int learning_materials_receive_button_bg = 2131231264;

    public static int line_bg = 2131231265;

    public static int loadview_circle_corners = 2131231266;

    public static int login_button_gray = 2131231267;

    public static int myprogressbar = 2131231288;

    public static int new_fiftytone_bar_bg = 2131231290;

    public static int new_fiftytone_card_pb_bg = 2131231291;

    public static int numoval = 2131231305;

    public static int one_pass_logo = 2131231306;

    public static int oval_weekly = 2131231307;

    public static int pgs_bar_bg = 2131231314;

    public static int pgs_bar_bg_gray = 2131231315;

    public static int pic_nodata2 = 2131231316;

    public static int practice_dialog_image = 2131231317;

    public static int qian_ju_round_4 = 2131231318;

    public static int qian_lv_round_4 = 2131231319;

    public static int question_check = 2131231320;

    public static int question_view_item = 2131231321;

    public static int question_view_item_select = 2131231322;

    public static int radio_button_check = 2131231323;

    public static int radio_button_text_color_check = 2131231324;

    public static int rainbow_bg = 2131231325;

    public static int readingtiemprogressbar = 2131231326;

    public static int red_close = 2131231345;

    public static int register_bottom_bg = 2131231346;

    public static int request_loading = 2131231347;

    public static int review_bg_1 = 2131231348;

    public static int round_bg_white = 2131231349;

    public static int round_bg_white_19 = 2131231350;

    public static int rounded_bg_djs = 2131231351;

    public static int seekbar_style = 2131231352;

    public static int shape_day_black = 2131231353;

    public static int shape_day_kong = 2131231354;

    public static int shape_fill_black = 2131231355;

    public static int shape_fill_blue = 2131231356;

    public static int shape_fill_orage = 2131231357;

    public static int shape_full_tab_indicator_2 = 2131231358;

    public static int shape_full_tab_indicator_3 = 2131231359;

    public static int shape_full_tab_indicator_intensive = 2131231360;

    public static int shape_fuxi_kong = 2131231361;

    public static int shape_information_indicator = 2131231362;

    public static int shape_my_play_bg = 2131231363;

    public static int shape_other_play_bg = 2131231364;

    public static int shape_pgsb = 2131231365;

    public static int shape_practice_tab_indicator_oval = 2131231366;

    public static int shape_practice_tab_indicator_oval_28 = 2131231367;

    public static int shape_regist_kong = 2131231368;

    public static int software_main_tab_indicator = 2131231369;

    public static int study_icon = 2131231370;

    public static int tab_bg = 2131231371;

    public static int tab_bg10 = 2131231372;

    public static int tab_bg_gray = 2131231373;

    public static int tab_home_select = 2131231374;

    public static int tab_kc_select = 2131231375;

    public static int tab_me_select = 2131231376;

    public static int tab_text_color_selector = 2131231377;

    public static int tablayout_bg = 2131231378;

    public static int tablayout_select_bg = 2131231379;

    public static int toast_bg_layout = 2131231382;

    public static int trainig_camp_bg = 2131231385;

    public static int trainig_camp_bg_10dp = 2131231386;

    public static int trainig_camp_bg_6dp = 2131231387;

    public static int video_defaultb = 2131231409;

    public static int voice_gif = 2131231410;

    public static int web_bg_1 = 2131231411;

    public static int white_card_view = 2131231412;

    public static int word_icon_item_bg = 2131231413;

    public static int word_line = 2131231414;

    public static int xueji_wx_bg = 2131231415;

    public static int yuyinsousuo = 2131231427;

    public static int zhongcao_bg_green = 2131231416;

    public static int zhongcao_bg_green_round_12 = 2131231417;

    public static int zhongcao_bg_green_round_17 = 2131231418;

    public static int zhongcao_bg_qian_green = 2131231419;

    public static int zhongcao_bg_round_16 = 2131231420;
  }

  public static final class font {
    private font() {}

    public static int d_din_bold = 2131296256;

    public static int misans_heavy = 2131296258;

    public static int nanumgothicbold = 2131296259;
  }

  public static final class id {
    private id() {}

    public static int a = 2131361839;

    public static int alldesigndadta_toolbar = 2131361899;

    public static int anser_tablayout = 2131361906;

    public static int answer = 2131361907;

    public static int app_list_bar = 2131361908;

    public static int audio_play = 2131361913;

    public static int b = 2131361919;

    public static int back = 2131361920;

    public static int back_tiny = 2131361921;

    public static int banner_main_depth = 2131361923;

    public static int bar_chart = 2131361924;

    public static int battery_level = 2131361927;

    public static int battery_time_layout = 2131361928;

    public static int bottom_progress = 2131361935;

    public static int bottom_seek_progress = 2131361936;

    public static int btn_operation2 = 2131361951;

    public static int btok = 2131361955;

    public static int cBar = 2131361959;

    public static int checkImage = 2131361969;

    public static int checkText = 2131361970;

    public static int clarity = 2131361982;

    public static int close = 2131361987;

    public static int cnTextView = 2131361988;

    public static int collection_toolbar = 2131361991;

    public static int composeView = 2131361993;

    public static int content = 2131361998;

    public static int countdownTextView = 2131362005;

    public static int countryCode = 2131362007;

    public static int current = 2131362009;

    public static int designTablayout = 2131362025;

    public static int dialog_msg = 2131362032;

    public static int dialog_title = 2131362033;

    public static int dlgColorSchemeItemInfo = 2131362040;

    public static int dlg_share = 2131362041;

    public static int dyk_bar = 2131362053;

    public static int ed_link = 2131362057;

    public static int ed_phone = 2131362058;

    public static int ed_repcontent = 2131362059;

    public static int ed_search = 2131362060;

    public static int ed_verificationCode = 2131362061;

    public static int enTextView = 2131362065;

    public static int encourage = 2131362067;

    public static int esb_topicinfo_toolbar = 2131362073;

    public static int fg_chaci = 2131362128;

    public static int fg_content = 2131362129;

    public static int fg_share_ok = 2131362130;

    public static int footer = 2131362142;

    public static int fullscreen = 2131362146;

    public static int hd_toolbar = 2131362186;

    public static int help_toolbar = 2131362188;

    public static int icimagine = 2131362197;

    public static int icon = 2131362198;

    public static int image = 2131362203;

    public static int interestClassCardViewTitle = 2131362219;

    public static int interval_1 = 2131362220;

    public static int interval_2 = 2131362221;

    public static int interval_3 = 2131362222;

    public static int interval_4 = 2131362223;

    public static int interval_5 = 2131362224;

    public static int ivA = 2131362230;

    public static int ivAddImg = 2131362231;

    public static int ivAudio = 2131362232;

    public static int ivB = 2131362233;

    public static int ivC = 2131362234;

    public static int ivClose = 2131362235;

    public static int ivContentImg = 2131362236;

    public static int ivCoverA = 2131362237;

    public static int ivCoverB = 2131362238;

    public static int ivDownload = 2131362239;

    public static int ivError = 2131362240;

    public static int ivFinish = 2131362241;

    public static int ivGoTest = 2131362242;

    public static int ivHead = 2131362243;

    public static int ivIcon = 2131362244;

    public static int ivImageA = 2131362245;

    public static int ivImageB = 2131362246;

    public static int ivImageC = 2131362247;

    public static int ivItemA = 2131362248;

    public static int ivItemAB = 2131362249;

    public static int ivItemB = 2131362250;

    public static int ivItemBB = 2131362251;

    public static int ivItemC = 2131362252;

    public static int ivItemCB = 2131362253;

    public static int ivLike = 2131362254;

    public static int ivMyBackImg = 2131362255;

    public static int ivPalyVocie = 2131362256;

    public static int ivRt = 2131362257;

    public static int ivSeach = 2131362258;

    public static int ivSelA = 2131362259;

    public static int ivSelB = 2131362260;

    public static int ivSoureA = 2131362261;

    public static int ivSoureB = 2131362262;

    public static int ivUserHead = 2131362263;

    public static int iv_add = 2131362264;

    public static int iv_audio_icon = 2131362265;

    public static int iv_back = 2131362266;

    public static int iv_banner = 2131362267;

    public static int iv_danci_msk = 2131362268;

    public static int iv_fenxiang = 2131362269;

    public static int iv_gou = 2131362270;

    public static int iv_gou0 = 2131362271;

    public static int iv_gou1 = 2131362272;

    public static int iv_gou2 = 2131362273;

    public static int iv_gou3 = 2131362274;

    public static int iv_hdlist = 2131362275;

    public static int iv_head = 2131362276;

    public static int iv_icon = 2131362277;

    public static int iv_icon_fanyi_msk = 2131362278;

    public static int iv_image = 2131362279;

    public static int iv_more_add = 2131362908;

    public static int iv_my_head = 2131362280;

    public static int iv_nickname = 2131362281;

    public static int iv_search = 2131362282;

    public static int iv_setting = 2131362283;

    public static int iv_share = 2131362284;

    public static int iv_shuoming = 2131362285;

    public static int iv_ssy = 2131362286;

    public static int iv_week_bg = 2131362287;

    public static int iv_xxzl = 2131362288;

    public static int iv_zhongcao = 2131362289;

    public static int ivback = 2131362290;

    public static int ivimageUrl = 2131362291;

    public static int ivshareimage = 2131362292;

    public static int jianbian = 2131362297;

    public static int jihuo = 2131362293;

    public static int jinting_topicinfo_toolbar = 2131362294;

    public static int layout_bottom = 2131362300;

    public static int layout_top = 2131362303;

    public static int left_right = 2131362306;

    public static int line_graph = 2131362310;

    public static int lingqu = 2131362312;

    public static int listen_instruction_toolbar = 2131362316;

    public static int llA = 2131362317;

    public static int llAllDesigndata = 2131362318;

    public static int llB = 2131362319;

    public static int llC = 2131362320;

    public static int llDesigndataGet = 2131362321;

    public static int llHead = 2131362322;

    public static int llLike = 2131362323;

    public static int llNickName = 2131362324;

    public static int llShare = 2131362325;

    public static int llToobarBack = 2131362326;

    public static int llToobarBackwr = 2131362327;

    public static int llTrainingCamp = 2131362328;

    public static int ll_0 = 2131362329;

    public static int ll_1 = 2131362330;

    public static int ll_2 = 2131362331;

    public static int ll_3 = 2131362332;

    public static int ll_about_us = 2131362333;

    public static int ll_agreeCheck = 2131362334;

    public static int ll_bcsetting = 2131362909;

    public static int ll_bdc = 2131362335;

    public static int ll_bdc_bottom = 2131362336;

    public static int ll_chaci = 2131362337;

    public static int ll_talrevo = 2131362338;

    public static int ll_csj = 2131362339;

    public static int ll_cych = 2131362340;

    public static int ll_data = 2131362341;

    public static int ll_fankui = 2131362342;

    public static int ll_first_class = 2131362343;

    public static int ll_guanbi = 2131362344;

    public static int ll_huanyihuang = 2131362345;

    public static int ll_item_inner = 2131362346;

    public static int ll_item_root = 2131362347;

    public static int ll_jingting = 2131362348;

    public static int ll_kecheng = 2131362349;

    public static int ll_kt = 2131362350;

    public static int ll_liju = 2131362351;

    public static int ll_more_app = 2131362352;

    public static int ll_my_huida = 2131362353;

    public static int ll_pinxie = 2131362354;

    public static int ll_qita = 2131362355;

    public static int ll_scb = 2131362356;

    public static int ll_share = 2131362357;

    public static int ll_shuoming = 2131362358;

    public static int ll_ssy = 2131362359;

    public static int ll_time = 2131362360;

    public static int ll_topik = 2131362361;

    public static int ll_version = 2131362362;

    public static int ll_xieyi = 2131362363;

    public static int ll_xj = 2131362364;

    public static int ll_yisi = 2131362365;

    public static int ll_yuanfu = 2131362366;

    public static int ll_zice = 2131362367;

    public static int llsaveimg = 2131362368;

    public static int llsharefriend = 2131362369;

    public static int llsharewechat = 2131362370;

    public static int llxly = 2131362371;

    public static int loading = 2131362377;

    public static int loading_progress_bar = 2131362379;

    public static int mFrameLayout = 2131362385;

    public static int mWebView = 2131362386;

    public static int mode_1 = 2131362416;

    public static int mode_2 = 2131362417;

    public static int mode_3 = 2131362418;

    public static int myFloatLayout = 2131362451;

    public static int myName = 2131362452;

    public static int myScore = 2131362453;

    public static int myivHead = 2131362454;

    public static int niknameModifytoolbar = 2131362464;

    public static int num_picker = 2131362471;

    public static int pb1 = 2131362491;

    public static int pb2 = 2131362492;

    public static int pb3 = 2131362493;

    public static int pb_contentTime = 2131362494;

    public static int personalToolbar = 2131362500;

    public static int pics = 2131362502;

    public static int play_mode = 2131362505;

    public static int play_speed = 2131362506;

    public static int poster = 2131362513;

    public static int progress_bar = 2131362514;

    public static int progressbar = 2131362517;

    public static int radio_group_interval = 2131362520;

    public static int radio_group_mode = 2131362521;

    public static int radio_group_play_speed = 2131362522;

    public static int refreshlayout = 2131362527;

    public static int replay_text = 2131362528;

    public static int retry_btn = 2131362531;

    public static int retry_layout = 2131362532;

    public static int rgBottom = 2131362535;

    public static int rlTop = 2131362910;

    public static int rlxlx = 2131362541;

    public static int rvBanner = 2131362547;

    public static int rvCity = 2131362548;

    public static int rvDesignData = 2131362549;

    public static int rvList = 2131362550;

    public static int rvTopic = 2131362551;

    public static int rvWeekRanking = 2131362552;

    public static int rv_booksType = 2131362553;

    public static int rv_bookswords = 2131362554;

    public static int rv_lj = 2131362555;

    public static int rv_my_answer = 2131362556;

    public static int rv_qita_answer = 2131362557;

    public static int rv_result = 2131362558;

    public static int rv_word_list = 2131362559;

    public static int rvoption = 2131362560;

    public static int sIv = 2131362561;

    public static int sbPlay = 2131362565;

    public static int shGetData = 2131362589;

    public static int shImgFive = 2131362590;

    public static int shImgFour = 2131362591;

    public static int shImgOne = 2131362592;

    public static int shImgThree = 2131362593;

    public static int shImgTwo = 2131362594;

    public static int shInputNickName = 2131362595;

    public static int shapeTvQx = 2131362596;

    public static int shapeTvZc = 2131362597;

    public static int share_fail = 2131362598;

    public static int sl_water = 2131362605;

    public static int speed_mode_1 = 2131362616;

    public static int speed_mode_2 = 2131362617;

    public static int speed_mode_3 = 2131362618;

    public static int speed_mode_4 = 2131362619;

    public static int speed_mode_5 = 2131362620;

    public static int spikeTrainingCampVo = 2131362622;

    public static int start = 2131362633;

    public static int start_layout = 2131362637;

    public static int surface_container = 2131362648;

    public static int tabClass = 2131362911;

    public static int tabHome = 2131362651;

    public static int tabInspiration = 2131362652;

    public static int tabMe = 2131362653;

    public static int text1 = 2131362673;

    public static int text2 = 2131362674;

    public static int textFive = 2131362676;

    public static int textFour = 2131362677;

    public static int textOne = 2131362678;

    public static int textThree = 2131362682;

    public static int textTwo = 2131362684;

    public static int textView = 2131362685;

    public static int textView2 = 2131362686;

    public static int title = 2131362702;

    public static int toast = 2131362705;

    public static int toolbar = 2131362707;

    public static int toolbar_right = 2131362708;

    public static int toolbar_title = 2131362709;

    public static int total = 2131362712;

    public static int trueAnswer = 2131362722;

    public static int tv = 2131362723;

    public static int tv0 = 2131362724;

    public static int tv1 = 2131362725;

    public static int tv2 = 2131362726;

    public static int tv3 = 2131362727;

    public static int tvA = 2131362728;

    public static int tvAnser = 2131362729;

    public static int tvAnswerCorrectly = 2131362730;

    public static int tvAudioTime = 2131362731;

    public static int tvB = 2131362732;

    public static int tvBookName = 2131362733;

    public static int tvBtn = 2131362734;

    public static int tvC = 2131362735;

    public static int tvClose = 2131362736;

    public static int tvCode = 2131362737;

    public static int tvCover = 2131362738;

    public static int tvCz = 2131362739;

    public static int tvDay2 = 2131362740;

    public static int tvDesc = 2131362741;

    public static int tvDesigndataTitle = 2131362742;

    public static int tvFen = 2131362743;

    public static int tvItemDesignContent = 2131362744;

    public static int tvItemDesignName = 2131362745;

    public static int tvItemName = 2131362746;

    public static int tvJoinCount = 2131362747;

    public static int tvJoinnow = 2131362748;

    public static int tvLastSec = 2131362749;

    public static int tvLikeNum = 2131362750;

    public static int tvMiao = 2131362751;

    public static int tvName = 2131362752;

    public static int tvNickName = 2131362753;

    public static int tvNum = 2131362754;

    public static int tvNumGet = 2131362755;

    public static int tvNumGetB = 2131362756;

    public static int tvOk = 2131362757;

    public static int tvOrderName = 2131362758;

    public static int tvPaiming = 2131362759;

    public static int tvPaimingBtn = 2131362760;

    public static int tvPeopleLearn = 2131362761;

    public static int tvProgress = 2131362762;

    public static int tvQtitle = 2131362763;

    public static int tvSearch = 2131362764;

    public static int tvShareFailTips = 2131362765;

    public static int tvShi = 2131362766;

    public static int tvShow = 2131362767;

    public static int tvSocre = 2131362768;

    public static int tvSupportTips = 2131362769;

    public static int tvTian = 2131362770;

    public static int tvTime = 2131362771;

    public static int tvTitle = 2131362772;

    public static int tvTitleA = 2131362773;

    public static int tvTitleB = 2131362774;

    public static int tvTitleTip = 2131362775;

    public static int tvTopicName = 2131362776;

    public static int tvUserName = 2131362777;

    public static int tvWebTitle = 2131362912;

    public static int tvZhengshu = 2131362778;

    public static int tv_alreadyMemorized = 2131362779;

    public static int tv_back = 2131362780;

    public static int tv_bookname = 2131362781;

    public static int tv_cTitle = 2131362783;

    public static int tv_cn = 2131362786;

    public static int tv_content = 2131362788;

    public static int tv_continue_to = 2131362789;

    public static int tv_definition = 2131362791;

    public static int tv_errorTimes = 2131362793;

    public static int tv_fuxi = 2131362794;

    public static int tv_gendu_num = 2131362795;

    public static int tv_getCode = 2131362796;

    public static int tv_info = 2131362797;

    public static int tv_jindu = 2131362798;

    public static int tv_kana_roman = 2131362799;

    public static int tv_learnedQuantity = 2131362800;

    public static int tv_login = 2131362801;

    public static int tv_name = 2131362802;

    public static int tv_newLearning = 2131362803;

    public static int tv_next = 2131362804;

    public static int tv_no_data = 2131362805;

    public static int tv_num = 2131362806;

    public static int tv_ok = 2131362807;

    public static int tv_option_content = 2131362808;

    public static int tv_partOfSpeech = 2131362810;

    public static int tv_pinxiezu = 2131362811;

    public static int tv_pseudonym = 2131362813;

    public static int tv_redo = 2131362814;

    public static int tv_reviewedQuantity = 2131362815;

    public static int tv_save_exit = 2131362817;

    public static int tv_score = 2131362818;

    public static int tv_sentences = 2131362819;

    public static int tv_skip = 2131362820;

    public static int tv_spoken_head = 2131362821;

    public static int tv_studyDays = 2131362822;

    public static int tv_study_jp = 2131362823;

    public static int tv_time = 2131362825;

    public static int tv_title = 2131362826;

    public static int tv_title2 = 2131362827;

    public static int tv_top = 2131362828;

    public static int tv_total = 2131362829;

    public static int tv_userAnswer_text = 2131362830;

    public static int tv_version_name = 2131362831;

    public static int tv_word = 2131362833;

    public static int tv_wordtype = 2131362834;

    public static int tv_xinxue = 2131362835;

    public static int tv_xlytitle = 2131362836;

    public static int tv_yb = 2131362837;

    public static int tvanswerTime = 2131362838;

    public static int tvjieyefailtips = 2131362839;

    public static int tvjoin = 2131362840;

    public static int tvmyNum = 2131362841;

    public static int tvnumber = 2131362842;

    public static int tvpos = 2131362843;

    public static int tvpseudonym = 2131362844;

    public static int tvscore = 2131362845;

    public static int tvtranslate = 2131362846;

    public static int tvusername = 2131362847;

    public static int tvyouAnser = 2131362848;

    public static int upTextView = 2131362865;

    public static int up_down = 2131362866;

    public static int userAnswer = 2131362878;

    public static int userAnswerText = 2131362879;

    public static int v_a = 2131362884;

    public static int v_line = 2131362885;

    public static int video_current_time = 2131362887;

    public static int vpMain = 2131362901;

    public static int vp_anser = 2131362902;

    public static int word_info_toolbar = 2131362907;

    public static int xxPageTitle = 2131362298;
  }

  public static final class layout {
    private layout() {}

    public static int activity_about_us = 2131558450;

    public static int activity_about_us2 = 2131558451;

    public static int activity_activate = 2131558452;

    public static int activity_app_list = 2131558453;

    public static int activity_book_cha_ci = 2131558454;

    public static int activity_cha_ci = 2131558455;

    public static int activity_cha_ci_home = 2131558456;

    public static int activity_completion_test = 2131558457;

    public static int activity_experience_submit = 2131558459;

    public static int activity_help = 2131558460;

    public static int activity_huodong_list = 2131558461;

    public static int activity_interest_class = 2131558462;

    public static int activity_jieye_fail = 2131558463;

    public static int activity_jieye_ok = 2131558464;

    public static int activity_jieye_share_fail = 2131558465;

    public static int activity_jieye_share_ok = 2131558466;

    public static int activity_jing_ting_info = 2131558467;

    public static int activity_listen_carefully = 2131558468;

    public static int activity_listen_instructions = 2131558469;

    public static int activity_login = 2131558470;

    public static int activity_main = 2131558471;

    public static int activity_main_wx = 2131558618;

    public static int activity_mainw = 2131558472;

    public static int activity_maodian_studydata = 2131558473;

    public static int activity_nickname_modify = 2131558474;

    public static int activity_personal_editor = 2131558475;

    public static int activity_regist_process = 2131558476;

    public static int activity_today_study = 2131558477;

    public static int activity_webview = 2131558478;

    public static int activity_webview_wx = 2131558702;

    public static int activity_webview_wxb = 2131558703;

    public static int activity_webviewb = 2131558479;

    public static int activity_weekly_ranking = 2131558480;

    public static int activity_winfo = 2131558481;

    public static int activity_word_info = 2131558482;

    public static int back_icon_layout = 2131558483;

    public static int bdc_empty_layout = 2131558484;

    public static int bdc_jihua_dlg = 2131558485;

    public static int bdc_pingxie_dlg = 2131558486;

    public static int bdc_wordinfo_dlg = 2131558487;

    public static int bdc_yibei_dlg = 2131558488;

    public static int bdc_zice_dlg = 2131558489;

    public static int compose_dialog = 2131558492;

    public static int custom_bubble_attach_popup = 2131558493;

    public static int dialog_compose = 2131558510;

    public static int dialog_compose2 = 2131558511;

    public static int dialog_loading = 2131558512;

    public static int dlg_bottomsheetplay = 2131558513;

    public static int dlg_bottomsheetplay_setting = 2131558514;

    public static int dlg_cityphonecode = 2131558515;

    public static int dlg_continue = 2131558516;

    public static int dlg_exit = 2131558517;

    public static int dlg_exit2 = 2131558518;

    public static int dlg_follow = 2131558519;

    public static int dlg_follow_read = 2131558520;

    public static int dlg_jieye_share_fail = 2131558521;

    public static int dlg_jieye_share_ok = 2131558522;

    public static int dlg_rule = 2131558523;

    public static int dlg_sharebottom = 2131558524;

    public static int dlg_today_share = 2131558525;

    public static int dlg_xueji_sharebottom = 2131558526;

    public static int float_layout = 2131558538;

    public static int fragment_cha_ci = 2131558539;

    public static int fragment_course = 2131558540;

    public static int fragment_hysp = 2131558541;

    public static int fragment_me = 2131558542;

    public static int fragment_tab_main = 2131558543;

    public static int fragment_test_layout = 2131558544;

    public static int huodong_item = 2131558552;

    public static int include_chaci_main_toolbar = 2131558556;

    public static int include_hanyu__dyk_toolbar = 2131558557;

    public static int include_hanyu_toolbar = 2131558558;

    public static int include_hanyu_toolbar_web = 2131558559;

    public static int include_modifytoolbar = 2131558560;

    public static int include_my_gendu = 2131558561;

    public static int include_toolbar = 2131558562;

    public static int item_book_type = 2131558563;

    public static int item_book_word_list = 2131558564;

    public static int item_chaci_word_list = 2131558565;

    public static int item_city_phone = 2131558566;

    public static int item_designdata = 2131558567;

    public static int item_jingting = 2131558570;

    public static int item_listen_carfully = 2131558571;

    public static int item_other_daka = 2131558572;

    public static int item_pic_list = 2131558573;

    public static int item_regist_process = 2131558574;

    public static int item_spoken_jingting_head = 2131558575;

    public static int item_spoken_jingting_order = 2131558576;

    public static int item_test_listener = 2131558577;

    public static int item_test_listenerb = 2131558578;

    public static int item_test_listenerb_inner = 2131558579;

    public static int item_test_listenerc = 2131558580;

    public static int item_test_listenerd = 2131558581;

    public static int item_today_study = 2131558582;

    public static int item_weekly_ranking = 2131558583;

    public static int jingting_empty_layout = 2131558584;

    public static int my_daka = 2131558649;

    public static int my_weekly_ranking = 2131558650;

    public static int new_jz_layout_mystd = 2131558651;

    public static int numberdate_bubble = 2131558667;

    public static int pop_add = 2131558704;

    public static int topik_text = 2131558689;

    public static int view_loadview = 2131558700;

    public static int xuexi_headlayout = 2131558701;
  }

  public static final class mipmap {
    private mipmap() {}

    public static int animation_test_exit3 = 2131689472;

    public static int back_white = 2131689473;

    public static int cc2 = 2131689474;

    public static int chongyaerweima = 2131689475;

    public static int ic_jingting_display1 = 2131689476;

    public static int ic_jingting_display2 = 2131689477;

    public static int ic_jingting_display3 = 2131689478;

    public static int ic_jingting_display4 = 2131689479;

    public static int ic_jingting_dragpoint = 2131689480;

    public static int ic_jingting_function = 2131689481;

    public static int ic_jingting_play = 2131689482;

    public static int ic_jingting_shang = 2131689483;

    public static int ic_jingting_stop = 2131689484;

    public static int ic_jingting_xia = 2131689485;

    public static int ic_launcher = 2131689486;

    public static int ic_launcher_round = 2131689487;

    public static int ic_nva_back = 2131689488;

    public static int icn_kouyu_luyin1 = 2131689489;

    public static int icon1 = 2131689623;

    public static int icon2 = 2131689624;

    public static int icon3 = 2131689625;

    public static int icon4 = 2131689626;

    public static int icon_about_ickorean = 2131689493;

    public static int icon_addimg = 2131689494;

    public static int icon_analysis_error = 2131689495;

    public static int icon_btn_test = 2131689496;

    public static int icon_talrevo_ip = 2131689497;

    public static int icon_cihui_next1 = 2131689498;

    public static int icon_dadui = 2131689499;

    public static int icon_deeplearning_play = 2131689500;

    public static int icon_exercises_error = 2131689501;

    public static int icon_exercises_right = 2131689502;

    public static int icon_gendu = 2131689503;

    public static int icon_gendu_play = 2131689504;

    public static int icon_gendu_play_green = 2131689505;

    public static int icon_gendu_recording = 2131689506;

    public static int icon_gendu_stop = 2131689507;

    public static int icon_gendu_stop_gray = 2131689508;

    public static int icon_gendu_stop_green = 2131689509;

    public static int icon_highstudent = 2131689510;

    public static int icon_home_duck = 2131689511;

    public static int icon_home_literacy_class = 2131689512;

    public static int icon_home_new = 2131689513;

    public static int icon_home_next = 2131689514;

    public static int icon_home_play = 2131689515;

    public static int icon_home_refresh = 2131689516;

    public static int icon_home_seacher = 2131689517;

    public static int icon_home_shadow = 2131689518;

    public static int icon_home_topiknext = 2131689519;

    public static int icon_home_vocabulary = 2131689520;

    public static int icon_home_ziliaonext = 2131689521;

    public static int icon_inspiration_like_selected = 2131689522;

    public static int icon_jiexi_datika = 2131689523;

    public static int icon_kouyu_close = 2131689524;

    public static int icon_kouyu_luyining = 2131689525;

    public static int icon_listening_collect = 2131689526;

    public static int icon_listening_collect_unselected = 2131689527;

    public static int icon_listening_illustrate = 2131689528;

    public static int icon_login_40yin = 2131689529;

    public static int icon_login_agreewith = 2131689530;

    public static int icon_login_back2 = 2131689531;

    public static int icon_login_certificate = 2131689532;

    public static int icon_login_certificateaa = 2131689533;

    public static int icon_login_college_student = 2131689534;

    public static int icon_login_foundation = 2131689535;

    public static int icon_login_gift = 2131689536;

    public static int icon_login_j = 2131689537;

    public static int icon_login_like = 2131689538;

    public static int icon_login_promote = 2131689539;

    public static int icon_login_push = 2131689540;

    public static int icon_login_ring = 2131689541;

    public static int icon_login_select = 2131689542;

    public static int icon_login_study_abroad = 2131689543;

    public static int icon_login_talk = 2131689544;

    public static int icon_login_touxiang = 2131689545;

    public static int icon_login_unselect = 2131689546;

    public static int icon_login_worker = 2131689547;

    public static int icon_mine_40yin = 2131689548;

    public static int icon_mine_about_us = 2131689549;

    public static int icon_mine_activity = 2131689550;

    public static int icon_mine_help = 2131689551;

    public static int icon_mine_like = 2131689552;

    public static int icon_mine_moreapp = 2131689553;

    public static int icon_mine_myclass = 2131689554;

    public static int icon_mine_next1 = 2131689555;

    public static int icon_mine_plan = 2131689556;

    public static int icon_mine_setting = 2131689557;

    public static int icon_mine_share = 2131689558;

    public static int icon_mine_share2 = 2131689559;

    public static int icon_mine_study = 2131689560;

    public static int icon_mine_version = 2131689561;

    public static int icon_mine_xuejigl = 2131689562;

    public static int icon_moreapp_jp = 2131689563;

    public static int icon_nva_back = 2131689564;

    public static int icon_nva_back_white = 2131689565;

    public static int icon_nva_share = 2131689566;

    public static int icon_paly_pause = 2131689567;

    public static int icon_question_add = 2131689568;

    public static int icon_question_delete = 2131689569;

    public static int icon_smallstudent = 2131689570;

    public static int icon_speak_advance_selected10 = 2131689571;

    public static int icon_speak_bigplay = 2131689572;

    public static int icon_speak_like = 2131689573;

    public static int icon_speak_share = 2131689574;

    public static int icon_store_jp = 2131689575;

    public static int icon_study_medal = 2131689576;

    public static int icon_study_medal_unselected = 2131689577;

    public static int icon_tab_class = 2131689578;

    public static int icon_tab_class_selected = 2131689579;

    public static int icon_tab_find = 2131689580;

    public static int icon_tab_find_selected = 2131689581;

    public static int icon_tab_home = 2131689582;

    public static int icon_tab_home_select = 2131689583;

    public static int icon_tab_mine = 2131689584;

    public static int icon_tab_mine_selected = 2131689585;

    public static int icon_tab_play2 = 2131689586;

    public static int icon_tab_practice = 2131689587;

    public static int icon_tab_video = 2131689588;

    public static int icon_tab_wirite = 2131689589;

    public static int icon_test_no1 = 2131689590;

    public static int icon_test_no2 = 2131689591;

    public static int icon_test_no3 = 2131689592;

    public static int icon_test_play = 2131689593;

    public static int icon_test_share_moments = 2131689594;

    public static int icon_test_share_wechat = 2131689595;

    public static int icon_test_stop = 2131689596;

    public static int icon_test_xunzhang = 2131689597;

    public static int icon_tiliang = 2131689598;

    public static int icon_title2 = 2131689599;

    public static int icon_vowel_pop_play = 2131689600;

    public static int icon_write_clean = 2131689601;

    public static int icon_zhongcao_cilk = 2131689602;

    public static int icon_zhongcao_gou = 2131689603;

    public static int icon_zhongcao_nom = 2131689604;

    public static int img_kouyu_touxiang = 2131689610;

    public static int img_study_40yin = 2131689611;

    public static int img_study_onekorea = 2131689612;

    public static int img_test_50yinbg = 2131689613;

    public static int img_test_ip = 2131689614;

    public static int img_test_schedule = 2131689615;

    public static int img_write_bg2 = 2131689616;

    public static int img_zhongcao_1 = 2131689617;

    public static int img_zhongcao_2 = 2131689618;

    public static int img_zhongcao_3 = 2131689619;

    public static int img_zhongcao_4 = 2131689620;

    public static int img_zhongcao_6 = 2131689621;

    public static int img_zhongcao_title2 = 2131689622;
  }

  public static final class raw {
    private raw() {}

    public static int cy_jp_animation = 2131820544;

    public static int cy_jp_animation1 = 2131820545;

    public static int study_test_false = 2131820546;

    public static int study_test_true = 2131820547;
  }

  public static final class string {
    private string() {}

    public static int add_friends_wechat = 2131886113;

    public static int alldesigndata = 2131886114;

    public static int app_name = 2131886116;

    public static int campopen = 2131886131;

    public static int content_error = 2131886434;

    public static int continue_to = 2131886140;

    public static int designdata = 2131886143;

    public static int dosava = 2131886144;

    public static int duration_format = 2131886146;

    public static int duration_unknown = 2131886147;

    public static int entriesstr = 2131886148;

    public static int finish_logout = 2131886206;

    public static int getnum = 2131886207;

    public static int havetovote = 2131886227;

    public static int headstr = 2131886228;

    public static int hintstr = 2131886230;

    public static int homestr = 2131886238;

    public static int insirationstr = 2131886242;

    public static int joincount = 2131886244;

    public static int joinnow = 2131886245;

    public static int login_check_text = 2131886250;

    public static int loginoutok = 2131886251;

    public static int mestr = 2131886328;

    public static int mofiynickname = 2131886329;

    public static int my = 2131886365;

    public static int nicknameinput = 2131886367;

    public static int nikenamestr = 2131886368;

    public static int nikenametips = 2131886369;

    public static int opportunitiestovotetoday = 2131886376;

    public static int original_text = 2131886377;

    public static int personaleditor = 2131886388;

    public static int privacyText = 2131886389;

    public static int reacquire = 2131886394;

    public static int redo = 2131886395;

    public static int savaimgtoalbum = 2131886397;

    public static int save_exit = 2131886398;

    public static int setting = 2131886401;

    public static int share = 2131886402;

    public static int shareFriend = 2131886403;

    public static int shareto = 2131886404;

    public static int specialchar = 2131886405;

    public static int start_evaluation = 2131886408;

    public static int str_loading = 2131886410;

    public static int str_login_exit = 2131886411;

    public static int trainingcamp = 2131886421;

    public static int votorta = 2131886431;

    public static int whether_to_logout = 2131886432;

    public static int wxfriend = 2131886433;
  }

  public static final class style {
    private style() {}

    public static int AppTheme = 2131951625;

    public static int AppTheme_AppBarOverlay = 2131951626;

    public static int AppTheme_NoActionBar = 2131951627;

    public static int AppTheme_PopupOverlay = 2131951628;

    public static int AppTheme_Splash = 2131951629;

    public static int BannerDefaultStyle = 2131951630;

    public static int CustomProgressDialog = 2131951855;

    public static int DialogAnimation = 2131951856;

    public static int LaunchTheme = 2131951900;

    public static int RoundedStyle = 2131951926;

    /**
     * 圆角
     */
    public static int RoundedStyle8 = 2131951927;

    public static int RoundedTopicInfoStyle = 2131951928;

    public static int RoundedTopicInfoStyle15 = 2131951929;

    public static int TabLayoutTextStyle = 2131951968;

    public static int TabLayoutTextStyle12 = 2131951969;

    public static int TabLayoutTextStyle14 = 2131951970;

    /**
     * 自定义 TabRadioButton 样式，当无文字时使用
     */
    public static int TabRadioButtonNoText = 2131951971;

    /**
     * 自定义 TabRadioButton 样式，当有文字时使用
     */
    public static int TabRadioButtonWithText = 2131951972;

    public static int TabRadioGroup = 2131951973;

    public static int Widget_SeekBar_Listening = 2131952405;

    public static int Widget_SeekBar_Normal = 2131952406;

    public static int circleImageStyle = 2131952409;

    public static int common_scrollview_style = 2131952410;

    public static int loading_dialog = 2131952413;

    public static int pop_add = 2131952423;

    public static int webDialog = 2131952421;

    public static int window_background = 2131952422;
  }

  public static final class styleable {
    private styleable() {}

    public static int DrawableTextView_drawableHeight = 0;

    public static int DrawableTextView_drawableWidth = 1;

    public static int[] DrawableTextView = {
      2130772296, 2130772304
    };

    public static int EightdRoughtCircleProgress_progressBorderWidth = 0;

    public static int EightdRoughtCircleProgress_showArrow = 1;

    public static int[] EightdRoughtCircleProgress = {
      2130772749, 2130772899
    };

    public static int EightdRoughtInputView_background = 0;

    public static int EightdRoughtInputView_imRedId = 1;

    public static int EightdRoughtInputView_isShowLine = 2;

    public static int EightdRoughtInputView_textHint = 3;

    public static int[] EightdRoughtInputView = {
      2130772039, 2130772433, 2130772450, 2130773078
    };

    public static int EightdRoughtTopBarView_background_corlor = 0;

    public static int EightdRoughtTopBarView_imResId = 1;

    public static int EightdRoughtTopBarView_isShowIm = 2;

    public static int EightdRoughtTopBarView_tvTitle = 3;

    public static int[] EightdRoughtTopBarView = {
      2130772050, 2130772434, 2130772449, 2130773151
    };

    public static int ShadowLayout_yc_alpha = 0;

    public static int ShadowLayout_yc_bottomShow = 1;

    public static int ShadowLayout_yc_cornerRadius = 2;

    public static int ShadowLayout_yc_dx = 3;

    public static int ShadowLayout_yc_dy = 4;

    public static int ShadowLayout_yc_leftShow = 5;

    public static int ShadowLayout_yc_rightShow = 6;

    public static int ShadowLayout_yc_shadowColor = 7;

    public static int ShadowLayout_yc_shadowLimit = 8;

    public static int ShadowLayout_yc_topShow = 9;

    public static int[] ShadowLayout = {
      2130773203, 2130773204, 2130773205, 2130773206, 2130773207, 2130773208, 2130773209, 2130773210,
      2130773211, 2130773212
    };

    public static int SwitchButton_sb_background = 0;

    public static int SwitchButton_sb_border_width = 1;

    public static int SwitchButton_sb_button_color = 2;

    public static int SwitchButton_sb_checked = 3;

    public static int SwitchButton_sb_checked_color = 4;

    public static int SwitchButton_sb_checkedbutton_color = 5;

    public static int SwitchButton_sb_checkline_color = 6;

    public static int SwitchButton_sb_checkline_width = 7;

    public static int SwitchButton_sb_effect_duration = 8;

    public static int SwitchButton_sb_enable_effect = 9;

    public static int SwitchButton_sb_shadow_color = 10;

    public static int SwitchButton_sb_shadow_effect = 11;

    public static int SwitchButton_sb_shadow_offset = 12;

    public static int SwitchButton_sb_shadow_radius = 13;

    public static int SwitchButton_sb_show_indicator = 14;

    public static int SwitchButton_sb_uncheck_color = 15;

    public static int SwitchButton_sb_uncheckbutton_color = 16;

    public static int SwitchButton_sb_uncheckcircle_color = 17;

    public static int SwitchButton_sb_uncheckcircle_radius = 18;

    public static int SwitchButton_sb_uncheckcircle_width = 19;

    public static int[] SwitchButton = {
      2130772792, 2130772793, 2130772794, 2130772795, 2130772796, 2130772797, 2130772798, 2130772799,
      2130772800, 2130772801, 2130772802, 2130772803, 2130772804, 2130772805, 2130772806, 2130772807,
      2130772808, 2130772809, 2130772810, 2130772811
    };

    public static int TabRadioButton_trb_drawable_size = 0;

    public static int TabRadioButton_trb_duration = 1;

    public static int TabRadioButton_trb_enable_animation = 2;

    public static int TabRadioButton_trb_scale_rate = 3;

    public static int[] TabRadioButton = {
      2130773143, 2130773144, 2130773145, 2130773146
    };

    public static int VoiceWaveView_android_gravity = 0;

    public static int VoiceWaveView_duration = 1;

    public static int VoiceWaveView_lineColor = 2;

    public static int VoiceWaveView_lineSpace = 3;

    public static int VoiceWaveView_lineType = 4;

    public static int VoiceWaveView_lineWidth = 5;

    public static int VoiceWaveView_waveMode = 6;

    public static int[] VoiceWaveView = {
      android.R.attr.gravity, 2130772308, 2130772555, 2130772557, 2130772559, 2130772560, 2130773181
    };
  }
}
