package com.mivavan.chat.app;

public final class R {
    private R() {}

    public static final class array {
        private array() {}

        public static int dias = 2130903044;
    }

    public static final class color {
        private color() {}

        public static int colorAccent = 2131099723;

        public static int colorPrimary = 2131099724;

        public static int colorPrimaryDarkTheme = 2131099725;

        public static int colorToolbar = 2131099726;

        public static int ic_launcher_background = 2131099801;
    }

    public static final class drawable {
        private drawable() {}

        public static int chat_background = 2131230914;

        public static int default_avatar = 2131230958;

        public static int default_avatar_dark = 2131230959;

        public static int default_avatar_edit_profile = 2131230960;

        public static int default_avatar_edit_profile_dark = 2131230961;

        public static int default_avatar_edit_profile_light = 2131230962;

        public static int default_avatar_light = 2131230963;

        public static int default_avatar_round = 2131230964;

        public static int default_avatar_round_dark = 2131230965;

        public static int default_avatar_round_light = 2131230966;

        public static int ic_adb_white = 2131230976;

        public static int ic_add_circle_white = 2131230977;

        public static int ic_attach_file_white = 2131230979;

        public static int ic_block_white = 2131230980;

        public static int ic_cached_white = 2131230981;

        public static int ic_camera_alt_black = 2131230988;

        public static int ic_content_copy = 2131230991;

        public static int ic_crop = 2131230992;

        public static int ic_date_range = 2131230993;

        public static int ic_delete = 2131230994;

        public static int ic_done = 2131230995;

        public static int ic_done_all = 2131230996;

        public static int ic_drink = 2131230997;

        public static int ic_error_white = 2131230998;

        public static int ic_face_white = 2131231001;

        public static int ic_family = 2131231002;

        public static int ic_favorite_border_white = 2131231003;

        public static int ic_favorite_white = 2131231004;

        public static int ic_food = 2131231005;

        public static int ic_image_broken = 2131231006;

        public static int ic_interests = 2131231007;

        public static int ic_language_white = 2131231009;

        public static int ic_man = 2131231013;

        public static int ic_message_white = 2131231014;

        public static int ic_mic_white = 2131231015;

        public static int ic_mood_white = 2131231016;

        public static int ic_more_vert_white = 2131231017;

        public static int ic_orientation = 2131231023;

        public static int ic_person_outline_black = 2131231024;

        public static int ic_personality = 2131231025;

        public static int ic_pets = 2131231026;

        public static int ic_photo_white = 2131231027;

        public static int ic_remove_circle_white = 2131231028;

        public static int ic_schedule_white = 2131231029;

        public static int ic_school = 2131231030;

        public static int ic_send_white = 2131231032;

        public static int ic_settings_white = 2131231033;

        public static int ic_shield = 2131231034;

        public static int ic_smoke = 2131231035;

        public static int ic_speech_bubble = 2131231036;

        public static int ic_straighten = 2131231037;

        public static int ic_text_fields_white = 2131231038;

        public static int ic_visibility = 2131231039;

        public static int ic_warning_white = 2131231040;

        public static int ic_wc_black = 2131231041;

        public static int ic_woman = 2131231042;

        public static int ic_workout = 2131231043;

        public static int ic_zodiac = 2131231044;

        public static int man_bowing_deeply = 2131231081;

        public static int noads = 2131231166;

        public static int notification = 2131231167;

        public static int party_popper = 2131231183;

        public static int pig_face = 2131231184;

        public static int ic_back = 2131231185;

        public static int ic_copy = 2131231186;

        public static int ic_more = 2131231187;

        public static int ic_select_all = 2131231188;

        public static int ic_upload = 2131231189;

        public static int share_icon_ic = 2131231190;
    }

    public static final class mipmap {
        private mipmap() {}

        public static int ic_launcher = 2131755008;

        public static int ic_launcher_foreground = 2131755009;
    }

    public static final class raw {
        private raw() {}

        public static int keep = 2131886085;
    }

    public static final class string {
        private string() {}

        public static int accept_images = 2131951643;

        public static int action_add_favorite = 2131951644;

        public static int action_block = 2131951645;

        public static int action_blocked_list = 2131951646;

        public static int action_clear = 2131951647;

        public static int action_delete_chat = 2131951648;

        public static int action_edit_profile = 2131951649;

        public static int action_extra_details = 2131951650;

        public static int action_info = 2131951651;

        public static int action_invert = 2131951652;

        public static int action_profile_detail = 2131951653;

        public static int action_remove_favorite = 2131951654;

        public static int action_rules = 2131951655;

        public static int action_select_all = 2131951656;

        public static int action_settings = 2131951657;

        public static int action_share = 2131951658;

        public static int action_show_less = 2131951659;

        public static int action_show_more = 2131951660;

        public static int action_unblock = 2131951661;

        public static int ad_unit_app_id = 2131951662;

        public static int ad_unit_id_banner_talks = 2131951663;

        public static int ad_unit_id_open_talk = 2131951664;

        public static int ad_unit_id_splash_screen = 2131951665;
        public static int ad_unit_id_full_screen = 2131952879;

        public static int age_range = 2131951666;

        public static int also_block_title = 2131951667;

        public static int always_accept_images = 2131951668;

        public static int always_accept_images_desc = 2131951669;

        public static int anonymous = 2131951675;

        public static int app_language = 2131951676;

        public static int app_name = 2131951677;

        public static int applovin_key = 2131951684;

        public static int audio = 2131951692;

        public static int banned_permanently = 2131951693;

        public static int banned_until = 2131951694;

        public static int banned_until_deactivate_content = 2131951695;

        public static int banned_until_error = 2131951696;

        public static int before_talk_behave_well = 2131951697;

        public static int before_talk_check = 2131951698;

        public static int before_talk_do_not_be_pig = 2131951699;

        public static int before_talk_have_a_good_time = 2131951700;

        public static int before_talk_life_is_short = 2131951701;

        public static int before_talk_person_other_site = 2131951702;

        public static int before_talk_respect_others = 2131951703;

        public static int before_talk_title = 2131951704;

        public static int block_desc = 2131951705;

        public static int block_title = 2131951706;

        public static int blocked_empty_message = 2131951707;

        public static int blocked_empty_title = 2131951708;

        public static int blocked_message = 2131951709;

        public static int blocked_until = 2131951710;

        public static int btn_cancel = 2131951722;

        public static int btn_close = 2131951723;

        public static int btn_confirm = 2131951724;

        public static int btn_enable = 2131951725;

        public static int btn_ok = 2131951726;

        public static int btn_retry = 2131951727;

        public static int btn_subscribe = 2131951728;

        public static int btn_subscribed = 2131951729;

        public static int btn_talk = 2131951730;

        public static int btn_update = 2131951731;

        public static int camera = 2131951739;

        public static int camera_app_not_found = 2131951740;

        public static int cancel_reply = 2131951741;

        public static int cd_blocked_profile_avatar = 2131951742;

        public static int cd_navigate_back = 2131951743;

        public static int cd_save_profile = 2131951744;

        public static int cd_scroll_to_top = 2131951745;

        public static int clean_messages = 2131951749;

        public static int clean_messages_confirm = 2131951750;

        public static int clean_messages_delete_media = 2131951751;

        public static int com_google_firebase_crashlytics_mapping_file_id = 2131951755;

        public static int com_google_firebase_crashlytics_version_control_info = 2131951756;

        public static int copy = 2131951804;

        public static int copy_messages = 2131951805;

        public static int copy_sender_unknown = 2131951806;

        public static int copy_sender_you = 2131951807;

        public static int csae_desc_settings = 2131951809;

        public static int csae_settings = 2131951810;

        public static int debug_simulate_subscription = 2131951811;

        public static int debug_simulate_subscription_desc = 2131951812;

        public static int debug_title_settings = 2131951813;

        public static int default_web_client_id = 2131951817;

        public static int delete = 2131951818;

        public static int delete_account_desc_settings = 2131951819;

        public static int delete_account_settings = 2131951820;

        public static int delete_chat = 2131951821;

        public static int delete_chat_fav_confirm = 2131951822;

        public static int delete_chat_message = 2131951823;

        public static int delete_selected_messages = 2131951824;

        public static int dialog_sexuality_header = 2131951825;

        public static int dialog_sexuality_item1 = 2131951826;

        public static int dialog_sexuality_item2 = 2131951827;

        public static int dialog_sexuality_item3 = 2131951828;

        public static int dialog_sexuality_item4 = 2131951829;

        public static int dialog_sexuality_item5 = 2131951830;

        public static int dialog_sexuality_item6 = 2131951831;

        public static int dialog_sexuality_item7 = 2131951832;

        public static int dialog_sexuality_item8 = 2131951833;

        public static int dialog_sexuality_item9 = 2131951834;

        public static int dialog_sexuality_items = 2131951835;

        public static int discard_changes_dialog_content = 2131951836;

        public static int discard_changes_dialog_title = 2131951837;

        public static int discovery_desc_title_settings = 2131951838;

        public static int discovery_show_me_title_enable = 2131951839;

        public static int discovery_show_me_title_settings = 2131951840;

        public static int discovery_title_settings = 2131951841;

        public static int dont_worry = 2131951843;

        public static int download = 2131951844;

        public static int download_account_completed = 2131951845;

        public static int download_account_data = 2131951846;

        public static int download_account_data_desc = 2131951847;

        public static int download_account_scheduled = 2131951848;

        public static int drink_almost_nightly = 2131951849;

        public static int drink_dialog_title = 2131951850;

        public static int drink_moderate = 2131951851;

        public static int drink_none = 2131951852;

        public static int drink_placeholder = 2131951853;

        public static int drink_quit = 2131951854;

        public static int drink_special_occasions = 2131951855;

        public static int drink_weekends = 2131951856;

        public static int edit_profile_image_already_in_use = 2131951858;

        public static int education_bachelor_completed = 2131951859;

        public static int education_bachelor_in_progress = 2131951860;

        public static int education_dialog_title = 2131951861;

        public static int education_doctorate_completed = 2131951862;

        public static int education_high_school = 2131951863;

        public static int education_master_completed = 2131951864;

        public static int education_placeholder = 2131951865;

        public static int education_postgraduate_in_progress = 2131951866;

        public static int education_vocational_completed = 2131951867;

        public static int emoji = 2131951868;

        public static int error = 2131951869;

        public static int eu_consent = 2131951872;

        public static int eu_consent_desc = 2131951873;

        public static int facebook_app_id = 2131951877;

        public static int facebook_client_token = 2131951878;

        public static int family_dialog_title = 2131951882;

        public static int family_have_and_want_more = 2131951883;

        public static int family_have_no_more = 2131951884;

        public static int family_no_kids = 2131951885;

        public static int family_placeholder = 2131951886;

        public static int family_unsure = 2131951887;

        public static int family_want_kids = 2131951888;

        public static int fb_login_protocol_scheme = 2131951889;

        public static int filter_only_photo = 2131951891;

        public static int filter_only_photo_helper = 2131951892;

        public static int firebase_database_url = 2131951900;

        public static int food_carnivore = 2131951901;

        public static int food_dialog_title = 2131951902;

        public static int food_flexitarian = 2131951903;

        public static int food_halal = 2131951904;

        public static int food_kosher = 2131951905;

        public static int food_omnivore = 2131951906;

        public static int food_other = 2131951907;

        public static int food_pescetarian = 2131951908;

        public static int food_placeholder = 2131951909;

        public static int food_vegan = 2131951910;

        public static int food_vegetarian = 2131951911;

        public static int force_update_title = 2131951912;

        public static int gcm_defaultSenderId = 2131951913;

        public static int gender = 2131951914;

        public static int gender_any = 2131951915;

        public static int gender_locked_until = 2131951916;

        public static int gender_locked_until_days = 2131951917;

        public static int gender_locked_until_less_than_hour = 2131951918;

        public static int gif = 2131951922;

        public static int google_api_key = 2131951923;

        public static int google_app_id = 2131951924;

        public static int google_crash_reporting_api_key = 2131951925;

        public static int google_storage_bucket = 2131951926;

        public static int id_profile2_label = 2131951929;

        public static int id_profile_label = 2131951930;

        public static int id_talk_label = 2131951931;

        public static int im_a = 2131951932;

        public static int image = 2131951933;

        public static int image_loading = 2131951934;

        public static int image_profile = 2131951935;

        public static int image_unavailable = 2131951936;

        public static int info_profile = 2131951939;

        public static int input_send_placeholder = 2131951940;

        public static int interest_a_base_de_plantas = 2131951941;

        public static int interest_academia = 2131951942;

        public static int interest_acai = 2131951943;

        public static int interest_acapella = 2131951944;

        public static int interest_adocao_animal = 2131951945;

        public static int interest_afrobeats = 2131951946;

        public static int interest_amapiano = 2131951947;

        public static int interest_among_us = 2131951948;

        public static int interest_amor_proprio = 2131951949;

        public static int interest_anime = 2131951950;

        public static int interest_aprender_idiomas = 2131951951;

        public static int interest_aquarios = 2131951952;

        public static int interest_ar_livre = 2131951953;

        public static int interest_arco_e_flecha = 2131951954;

        public static int interest_arte = 2131951955;

        public static int interest_artes_digitais = 2131951956;

        public static int interest_artes_marciais = 2131951957;

        public static int interest_astrologia = 2131951958;

        public static int interest_atividade_fisica = 2131951959;

        public static int interest_atletismo = 2131951960;

        public static int interest_aulas_fitness = 2131951961;

        public static int interest_autocuidado = 2131951962;

        public static int interest_autodesenvolvimento = 2131951963;

        public static int interest_bachata = 2131951964;

        public static int interest_badminton = 2131951965;

        public static int interest_balada = 2131951966;

        public static int interest_bandas = 2131951967;

        public static int interest_bares = 2131951968;

        public static int interest_bares_de_praia = 2131951969;

        public static int interest_basquete = 2131951970;

        public static int interest_battlefield = 2131951971;

        public static int interest_beisebol = 2131951972;

        public static int interest_blogs = 2131951973;

        public static int interest_blues = 2131951974;

        public static int interest_bollywood = 2131951975;

        public static int interest_boxe = 2131951976;

        public static int interest_breaking_bad = 2131951977;

        public static int interest_brechos = 2131951978;

        public static int interest_britpop_dos_anos_90 = 2131951979;

        public static int interest_brooklyn_nine_nine = 2131951980;

        public static int interest_brunch = 2131951981;

        public static int interest_bubble_tea = 2131951982;

        public static int interest_cafe = 2131951983;

        public static int interest_cafeterias = 2131951984;

        public static int interest_caligrafia = 2131951985;

        public static int interest_caminhada = 2131951986;

        public static int interest_camping = 2131951987;

        public static int interest_canoagem = 2131951988;

        public static int interest_canto = 2131951989;

        public static int interest_carros = 2131951990;

        public static int interest_category_atividades_ao_ar_livre_e_aventura = 2131951991;

        public static int interest_category_bem_estar_e_estilo_de_vida = 2131951992;

        public static int interest_category_comida_e_bebida = 2131951993;

        public static int interest_category_criatividade = 2131951994;

        public static int interest_category_de_boa_em_casa = 2131951995;

        public static int interest_category_esportes_e_fitness = 2131951996;

        public static int interest_category_favoritos_dos_fas = 2131951997;

        public static int interest_category_games = 2131951998;

        public static int interest_category_musica = 2131951999;

        public static int interest_category_redes_sociais_e_conteudo = 2131952000;

        public static int interest_category_roles = 2131952001;

        public static int interest_category_tv_e_cinema = 2131952002;

        public static int interest_category_valores_e_causas = 2131952003;

        public static int interest_ceramica = 2131952004;

        public static int interest_cerveja_artesanal = 2131952005;

        public static int interest_cha = 2131952006;

        public static int interest_cheerleading = 2131952007;

        public static int interest_churrasco = 2131952008;

        public static int interest_ciclismo = 2131952009;

        public static int interest_ciclismo_de_montanha = 2131952010;

        public static int interest_cinema_drive_in = 2131952011;

        public static int interest_cinema_independente = 2131952012;

        public static int interest_comedia_romantica = 2131952013;

        public static int interest_comic_con = 2131952014;

        public static int interest_comida_coreana = 2131952015;

        public static int interest_comida_de_rua = 2131952016;

        public static int interest_compras_online = 2131952017;

        public static int interest_conscientizacao_sobre_a_saude_mental = 2131952018;

        public static int interest_coral = 2131952019;

        public static int interest_corrida = 2131952020;

        public static int interest_corrida_de_carro = 2131952021;

        public static int interest_corrida_de_trilha = 2131952022;

        public static int interest_cosplay = 2131952023;

        public static int interest_couchsurfing = 2131952024;

        public static int interest_counter_strike = 2131952025;

        public static int interest_country = 2131952026;

        public static int interest_cozinha_alema = 2131952027;

        public static int interest_cozinha_chinesa = 2131952028;

        public static int interest_cozinha_indiana = 2131952029;

        public static int interest_cozinha_italiana = 2131952030;

        public static int interest_cozinha_japonesa = 2131952031;

        public static int interest_cozinha_mediterranea = 2131952032;

        public static int interest_cozinha_mexicana = 2131952033;

        public static int interest_cozinha_oriente_medio = 2131952034;

        public static int interest_cozinha_tailandesa = 2131952035;

        public static int interest_cozinhar = 2131952036;

        public static int interest_criacao_de_conteudo = 2131952037;

        public static int interest_crianca_dos_anos_90 = 2131952038;

        public static int interest_criquete = 2131952039;

        public static int interest_crossfit = 2131952040;

        public static int interest_danca = 2131952041;

        public static int interest_desenho = 2131952042;

        public static int interest_design_grafico = 2131952043;

        public static int interest_design_ux_ui = 2131952044;

        public static int interest_direitos_dos_cidadaos = 2131952045;

        public static int interest_direitos_humanos = 2131952046;

        public static int interest_direitos_lgbtq = 2131952047;

        public static int interest_disney = 2131952048;

        public static int interest_diy = 2131952049;

        public static int interest_doacao_de_sangue = 2131952050;

        public static int interest_doces = 2131952051;

        public static int interest_doctor_who = 2131952052;

        public static int interest_documentarios = 2131952053;

        public static int interest_dramas = 2131952054;

        public static int interest_drinks = 2131952055;

        public static int interest_dungeons_dragons = 2131952056;

        public static int interest_e_sports = 2131952057;

        public static int interest_edm = 2131952058;

        public static int interest_empreendedorismo = 2131952059;

        public static int interest_escalada = 2131952060;

        public static int interest_escalada_em_rocha = 2131952061;

        public static int interest_escalada_indoor = 2131952062;

        public static int interest_escape_rooms = 2131952063;

        public static int interest_escrita = 2131952064;

        public static int interest_escrita_musical = 2131952065;

        public static int interest_esporte_motorizado = 2131952066;

        public static int interest_esportes = 2131952067;

        public static int interest_esportes_aquaticos = 2131952068;

        public static int interest_esportes_de_praia = 2131952069;

        public static int interest_estilo_de_vida_ativo = 2131952070;

        public static int interest_experimentar_coisas_novas = 2131952071;

        public static int interest_fantasia = 2131952072;

        public static int interest_fazer_paes_e_bolos = 2131952073;

        public static int interest_festivais_de_musica = 2131952074;

        public static int interest_filmes_classicos = 2131952075;

        public static int interest_filmes_de_acao = 2131952076;

        public static int interest_filmes_de_animacao = 2131952077;

        public static int interest_final_fantasy = 2131952078;

        public static int interest_fontes_termais = 2131952079;

        public static int interest_foodie = 2131952080;

        public static int interest_formula_1 = 2131952081;

        public static int interest_forro = 2131952082;

        public static int interest_fortnite = 2131952083;

        public static int interest_fotografia = 2131952084;

        public static int interest_fotografia_analogica = 2131952085;

        public static int interest_friends = 2131952086;

        public static int interest_frutos_do_mar = 2131952087;

        public static int interest_funk = 2131952088;

        public static int interest_futebol = 2131952089;

        public static int interest_futebol_americano = 2131952090;

        public static int interest_game_of_thrones = 2131952091;

        public static int interest_ginastica = 2131952092;

        public static int interest_golf = 2131952093;

        public static int interest_gospel = 2131952094;

        public static int interest_grime = 2131952095;

        public static int interest_hamburgueres = 2131952096;

        public static int interest_handebol = 2131952097;

        public static int interest_hardcore = 2131952098;

        public static int interest_harry_potter = 2131952099;

        public static int interest_heavy_metal = 2131952100;

        public static int interest_hip_hop = 2131952101;

        public static int interest_hipismo = 2131952102;

        public static int interest_hoquei = 2131952103;

        public static int interest_hoquei_no_gelo = 2131952104;

        public static int interest_house_music = 2131952105;

        public static int interest_how_i_met_your_mother = 2131952106;

        public static int interest_igualdade_de_genero = 2131952107;

        public static int interest_imoveis = 2131952108;

        public static int interest_indian_pop = 2131952109;

        public static int interest_instagram = 2131952110;

        public static int interest_instrumento_musical = 2131952111;

        public static int interest_intercambio = 2131952112;

        public static int interest_intercambio_linguistico = 2131952113;

        public static int interest_investimentos = 2131952114;

        public static int interest_j_pop = 2131952115;

        public static int interest_jardinagem = 2131952116;

        public static int interest_jazz = 2131952117;

        public static int interest_jet_ski = 2131952118;

        public static int interest_jogos_de_estrategia = 2131952119;

        public static int interest_jogos_de_tabuleiro = 2131952120;

        public static int interest_jogos_online = 2131952121;

        public static int interest_journaling = 2131952122;

        public static int interest_k_drama = 2131952123;

        public static int interest_k_pop = 2131952124;

        public static int interest_kabaddi = 2131952125;

        public static int interest_karaoke = 2131952126;

        public static int interest_lacrosse = 2131952127;

        public static int interest_latin_pop = 2131952128;

        public static int interest_league_of_legends = 2131952129;

        public static int interest_leitura = 2131952130;

        public static int interest_levantamento_de_peso = 2131952131;

        public static int interest_literatura = 2131952132;

        public static int interest_lo_fi = 2131952133;

        public static int interest_lord_of_the_rings = 2131952134;

        public static int interest_luta_livre = 2131952135;

        public static int interest_manga = 2131952136;

        public static int interest_maquiagem = 2131952137;

        public static int interest_maratona = 2131952138;

        public static int interest_maratonar_series = 2131952139;

        public static int interest_marvel = 2131952140;

        public static int interest_medicina_humanitaria = 2131952141;

        public static int interest_meditacao = 2131952142;

        public static int interest_meditacao_guiada = 2131952143;

        public static int interest_meio_ambiente_sustentabilidade = 2131952144;

        public static int interest_memes = 2131952145;

        public static int interest_mergulho_livre = 2131952146;

        public static int interest_metalcore = 2131952147;

        public static int interest_mindfulness = 2131952148;

        public static int interest_minecraft = 2131952149;

        public static int interest_minimalismo = 2131952150;

        public static int interest_mlb = 2131952151;

        public static int interest_mmorpg = 2131952152;

        public static int interest_mochilao = 2131952153;

        public static int interest_mocktails = 2131952154;

        public static int interest_moda = 2131952155;

        public static int interest_moda_vintage = 2131952156;

        public static int interest_montanhas = 2131952157;

        public static int interest_mpb = 2131952158;

        public static int interest_mudanca_climatica = 2131952159;

        public static int interest_museus = 2131952160;

        public static int interest_musica_alternativa = 2131952161;

        public static int interest_musica_brasileira = 2131952162;

        public static int interest_musica_classica = 2131952163;

        public static int interest_musica_eletronica = 2131952164;

        public static int interest_musica_folk = 2131952165;

        public static int interest_musica_indie = 2131952166;

        public static int interest_musica_latina = 2131952167;

        public static int interest_musica_pop = 2131952168;

        public static int interest_natacao = 2131952169;

        public static int interest_natureza = 2131952170;

        public static int interest_nba = 2131952171;

        public static int interest_ncaa = 2131952172;

        public static int interest_netflix = 2131952173;

        public static int interest_nfl = 2131952174;

        public static int interest_nfts = 2131952175;

        public static int interest_nintendo = 2131952176;

        public static int interest_opera = 2131952177;

        public static int interest_organizacao_e_limpeza = 2131952178;

        public static int interest_overlanding = 2131952179;

        public static int interest_padel = 2131952180;

        public static int interest_pagode = 2131952181;

        public static int interest_parapente = 2131952182;

        public static int interest_parkour = 2131952183;

        public static int interest_parques_tematicos = 2131952184;

        public static int interest_passear_com_o_cachorro = 2131952185;

        public static int interest_patinacao = 2131952186;

        public static int interest_pc_gaming = 2131952187;

        public static int interest_peaky_blinders = 2131952188;

        public static int interest_pesca = 2131952189;

        public static int interest_pho = 2131952190;

        public static int interest_pickleball = 2131952191;

        public static int interest_pilates = 2131952192;

        public static int interest_pinterest = 2131952193;

        public static int interest_pintura = 2131952194;

        public static int interest_piquenique = 2131952195;

        public static int interest_pizza = 2131952196;

        public static int interest_playstation = 2131952197;

        public static int interest_podcasts = 2131952198;

        public static int interest_poesia = 2131952199;

        public static int interest_pole_dance = 2131952200;

        public static int interest_protecao_dos_oceanos = 2131952201;

        public static int interest_punk_rock = 2131952202;

        public static int interest_r_b = 2131952203;

        public static int interest_ramen = 2131952204;

        public static int interest_rap = 2131952205;

        public static int interest_raves = 2131952206;

        public static int interest_realidade_virtual = 2131952207;

        public static int interest_reality_de_competicao = 2131952208;

        public static int interest_reality_shows = 2131952209;

        public static int interest_reddit = 2131952210;

        public static int interest_redes_sociais = 2131952211;

        public static int interest_reggaeton = 2131952212;

        public static int interest_remo = 2131952213;

        public static int interest_rick_and_morty = 2131952214;

        public static int interest_roblox = 2131952215;

        public static int interest_rock = 2131952216;

        public static int interest_rpgs = 2131952217;

        public static int interest_rugby = 2131952218;

        public static int interest_salsa = 2131952219;

        public static int interest_saltos_ornamentais = 2131952220;

        public static int interest_samba = 2131952221;

        public static int interest_saude_holistica = 2131952222;

        public static int interest_sauna = 2131952223;

        public static int interest_sci_fi = 2131952224;

        public static int interest_series_de_crime = 2131952225;

        public static int interest_sertanejo = 2131952226;

        public static int interest_shows = 2131952227;

        public static int interest_skate = 2131952228;

        public static int interest_ski = 2131952229;

        public static int interest_ski_indoor = 2131952230;

        public static int interest_skincare = 2131952231;

        public static int interest_snowboard = 2131952232;

        public static int interest_snowboard_indoor = 2131952233;

        public static int interest_sorvete = 2131952234;

        public static int interest_soul = 2131952235;

        public static int interest_soundcloud = 2131952236;

        public static int interest_spa = 2131952237;

        public static int interest_spotify = 2131952238;

        public static int interest_stand_up_paddle = 2131952239;

        public static int interest_star_trek = 2131952240;

        public static int interest_star_wars = 2131952241;

        public static int interest_steam = 2131952242;

        public static int interest_stranger_things = 2131952243;

        public static int interest_surfe = 2131952244;

        public static int interest_sushi = 2131952245;

        public static int interest_suspense_thriller = 2131952246;

        public static int interest_synthwave = 2131952247;

        public static int interest_taro = 2131952248;

        public static int interest_tatuagens = 2131952249;

        public static int interest_techno = 2131952250;

        public static int interest_tenis_2 = 2131952251;

        public static int interest_tenis_de_mesa = 2131952252;

        public static int interest_terror = 2131952253;

        public static int interest_the_big_bang_theory = 2131952254;

        public static int interest_the_office = 2131952255;

        public static int interest_the_sims = 2131952256;

        public static int interest_tiktok = 2131952257;

        public static int interest_tiro_esportivo = 2131952258;

        public static int interest_tollywood = 2131952259;

        public static int interest_tours_a_pe = 2131952260;

        public static int interest_tours_gastronomicos = 2131952261;

        public static int interest_trabalho_freelance = 2131952262;

        public static int interest_trap = 2131952263;

        public static int interest_treino_em_casa = 2131952264;

        public static int interest_triathlon = 2131952265;

        public static int interest_trilha = 2131952266;

        public static int interest_trivia = 2131952267;

        public static int interest_twitch = 2131952268;

        public static int interest_upcycling = 2131952269;

        public static int interest_veganismo = 2131952270;

        public static int interest_veganismo_por_causa_ambiental = 2131952271;

        public static int interest_vegetarianismo = 2131952272;

        public static int interest_velejar = 2131952273;

        public static int interest_viagem = 2131952274;

        public static int interest_viagens_de_carro = 2131952275;

        public static int interest_vida_sustentavel = 2131952276;

        public static int interest_vinho = 2131952277;

        public static int interest_vlogs = 2131952278;

        public static int interest_volei = 2131952279;

        public static int interest_voluntariado = 2131952280;

        public static int interest_vr_games = 2131952281;

        public static int interest_xbox = 2131952282;

        public static int interest_yoga = 2131952283;

        public static int interest_youtube = 2131952284;

        public static int interest_zelda = 2131952285;

        public static int interest_zoologicos = 2131952286;

        public static int interests_dialog_counter = 2131952287;

        public static int label_gif = 2131952289;

        public static int language = 2131952290;

        public static int load_more = 2131952291;

        public static int loading = 2131952292;

        public static int logout_desc_settings = 2131952293;

        public static int logout_settings = 2131952294;

        public static int looking_for = 2131952295;

        public static int love_language_acts_of_service = 2131952296;

        public static int love_language_dialog_title = 2131952297;

        public static int love_language_gifts = 2131952298;

        public static int love_language_physical_touch = 2131952299;

        public static int love_language_placeholder = 2131952300;

        public static int love_language_quality_time = 2131952301;

        public static int love_language_words_of_affirmation = 2131952302;

        public static int man = 2131952388;

        public static int media_download_failed = 2131952416;

        public static int media_upload_failed = 2131952417;

        public static int more_options = 2131952418;

        public static int msg_can_not_upload = 2131952419;

        public static int my_account_title_settings = 2131952492;

        public static int my_age = 2131952493;

        public static int navigation_back = 2131952499;

        public static int new_message_talk_notification = 2131952501;

        public static int new_messages_body = 2131952502;

        public static int new_messages_confirm_read = 2131952503;

        public static int new_messages_confirm_read_desc = 2131952504;

        public static int new_messages_download = 2131952505;

        public static int new_messages_download_audio = 2131952506;

        public static int new_messages_title_settings = 2131952507;

        public static int nick = 2131952508;

        public static int nick_locked_until = 2131952509;

        public static int nick_locked_until_days = 2131952510;

        public static int nick_locked_until_less_than_hour = 2131952511;

        public static int nickname_not_allowed = 2131952512;

        public static int no = 2131952513;

        public static int no_chats_msg = 2131952514;

        public static int no_chats_share = 2131952515;

        public static int no_favorites_msg = 2131952516;

        public static int no_result_search = 2131952517;

        public static int no_result_search_title = 2131952518;

        public static int notification_setting = 2131952520;

        public static int notification_setting_dialog_cancel = 2131952521;

        public static int notification_setting_dialog_desc = 2131952522;

        public static int notification_setting_dialog_ok = 2131952523;

        public static int notification_setting_dialog_title = 2131952524;

        public static int notification_setting_message = 2131952525;

        public static int notification_setting_message_description = 2131952526;

        public static int offline_x_days = 2131952538;

        public static int online = 2131952539;

        public static int orientation_aromantic = 2131952540;

        public static int orientation_asexual = 2131952541;

        public static int orientation_bisexual = 2131952542;

        public static int orientation_demisex = 2131952543;

        public static int orientation_dialog_title = 2131952544;

        public static int orientation_heterosexual = 2131952545;

        public static int orientation_homosexual = 2131952546;

        public static int orientation_lesbian = 2131952547;

        public static int orientation_not_listed = 2131952548;

        public static int orientation_omnisexual = 2131952549;

        public static int orientation_pansexual = 2131952550;

        public static int orientation_placeholder = 2131952551;

        public static int orientation_queer = 2131952552;

        public static int orientation_questioning = 2131952553;

        public static int orientation_selected_count = 2131952554;

        public static int pending = 2131952560;

        public static int permission_required_settings = 2131952561;

        public static int permission_required_title = 2131952562;

        public static int personality_dialog_title = 2131952563;

        public static int personality_enfj = 2131952564;

        public static int personality_enfp = 2131952565;

        public static int personality_entj = 2131952566;

        public static int personality_entp = 2131952567;

        public static int personality_esfj = 2131952568;

        public static int personality_esfp = 2131952569;

        public static int personality_estj = 2131952570;

        public static int personality_estp = 2131952571;

        public static int personality_infj = 2131952572;

        public static int personality_infp = 2131952573;

        public static int personality_intj = 2131952574;

        public static int personality_intp = 2131952575;

        public static int personality_isfj = 2131952576;

        public static int personality_isfp = 2131952577;

        public static int personality_istj = 2131952578;

        public static int personality_istp = 2131952579;

        public static int personality_placeholder = 2131952580;

        public static int pets_all = 2131952581;

        public static int pets_allergy = 2131952582;

        public static int pets_amphibian = 2131952583;

        public static int pets_bird = 2131952584;

        public static int pets_cat = 2131952585;

        public static int pets_dialog_title = 2131952586;

        public static int pets_dog = 2131952587;

        public static int pets_fish = 2131952588;

        public static int pets_hamster = 2131952589;

        public static int pets_love_no_pet = 2131952590;

        public static int pets_none = 2131952591;

        public static int pets_other = 2131952592;

        public static int pets_placeholder = 2131952593;

        public static int pets_rabbit = 2131952594;

        public static int pets_reptile = 2131952595;

        public static int pets_turtle = 2131952596;

        public static int pets_want_one = 2131952597;

        public static int please_update = 2131952598;

        public static int please_wait = 2131952599;

        public static int preview_download = 2131952600;

        public static int privacy_last_seen_subtitle = 2131952601;

        public static int privacy_last_seen_summary = 2131952602;

        public static int privacy_terms = 2131952603;

        public static int privacy_terms_desc = 2131952604;

        public static int privacy_title_settings = 2131952605;

        public static int profile_already_reported = 2131952606;

        public static int profile_drink = 2131952607;

        public static int profile_education = 2131952608;

        public static int profile_family = 2131952609;

        public static int profile_food = 2131952610;

        public static int profile_height = 2131952611;

        public static int profile_height_optional_helper = 2131952612;

        public static int profile_height_placeholder = 2131952613;

        public static int profile_height_value_cm = 2131952614;

        public static int profile_interests = 2131952615;

        public static int profile_interests_empty = 2131952616;

        public static int profile_love_language = 2131952617;

        public static int profile_orientation = 2131952618;

        public static int profile_personality = 2131952619;

        public static int profile_pets = 2131952620;

        public static int profile_relationship_intent = 2131952621;

        public static int profile_reported = 2131952622;

        public static int profile_required_fields = 2131952623;

        public static int profile_smoke = 2131952624;

        public static int profile_workout = 2131952625;

        public static int profile_zodiac_sign = 2131952626;

        public static int project_id = 2131952627;

        public static int record_audio = 2131952630;

        public static int register_account_deletion_continue = 2131952631;

        public static int register_account_deletion_keep = 2131952632;

        public static int register_account_deletion_message = 2131952633;

        public static int register_account_deletion_title = 2131952634;

        public static int register_age_signals_denied = 2131952635;

        public static int register_age_signals_error_api_not_available = 2131952636;

        public static int register_age_signals_error_app_not_owned = 2131952637;

        public static int register_age_signals_error_cannot_bind = 2131952638;

        public static int register_age_signals_error_internal = 2131952639;

        public static int register_age_signals_error_network = 2131952640;

        public static int register_age_signals_error_play_services_not_found = 2131952641;

        public static int register_age_signals_error_play_services_outdated = 2131952642;

        public static int register_age_signals_error_play_store_not_found = 2131952643;

        public static int register_age_signals_error_play_store_outdated = 2131952644;

        public static int register_age_signals_error_sdk_outdated = 2131952645;

        public static int register_age_signals_error_transient = 2131952646;

        public static int register_age_signals_pending = 2131952647;

        public static int register_age_signals_unknown = 2131952648;

        public static int register_age_verification_unavailable = 2131952649;

        public static int register_checkbox_age = 2131952650;

        public static int register_checkbox_terms = 2131952651;

        public static int register_checkbox_verify = 2131952652;

        public static int register_continue_anonymous = 2131952653;

        public static int register_continue_email = 2131952654;

        public static int register_continue_facebook = 2131952655;

        public static int register_continue_google = 2131952656;

        public static int register_device_ban_active = 2131952657;

        public static int register_device_ban_active_until = 2131952658;

        public static int register_email = 2131952659;

        public static int register_email_desc = 2131952660;

        public static int register_email_error = 2131952661;

        public static int register_email_title = 2131952662;

        public static int register_emulator = 2131952663;

        public static int register_error_generic = 2131952664;

        public static int register_google_play = 2131952665;

        public static int register_inappropriate = 2131952666;

        public static int register_internet = 2131952667;

        public static int register_line1 = 2131952668;

        public static int register_line2 = 2131952669;

        public static int register_minors = 2131952670;

        public static int register_password = 2131952671;

        public static int register_play_service_error = 2131952672;

        public static int register_share = 2131952673;

        public static int register_terms = 2131952674;

        public static int register_welcome = 2131952675;

        public static int relationship_intent_chat = 2131952676;

        public static int relationship_intent_dialog_title = 2131952677;

        public static int relationship_intent_exploring = 2131952678;

        public static int relationship_intent_friends = 2131952679;

        public static int relationship_intent_languages = 2131952680;

        public static int relationship_intent_placeholder = 2131952681;

        public static int relationship_intent_serious = 2131952682;

        public static int remove_ads = 2131952683;

        public static int remove_ads_load_failed = 2131952684;

        public static int remove_ads_unsupported = 2131952685;

        public static int reply_author_you = 2131952686;

        public static int reply_message_not_visible = 2131952687;

        public static int reply_message_unavailable = 2131952688;

        public static int reply_to_message = 2131952689;

        public static int report_consent = 2131952690;

        public static int report_error_no_image_profile = 2131952691;

        public static int report_error_no_messages = 2131952692;

        public static int report_item_1 = 2131952693;

        public static int report_item_2 = 2131952694;

        public static int report_item_3 = 2131952695;

        public static int report_item_4 = 2131952696;

        public static int report_item_5 = 2131952697;

        public static int report_item_6 = 2131952698;

        public static int report_item_7 = 2131952699;

        public static int report_item_8 = 2131952700;

        public static int report_line1 = 2131952701;

        public static int report_profile = 2131952702;

        public static int report_reason_hint = 2131952703;

        public static int report_report = 2131952704;

        public static int report_required = 2131952705;

        public static int report_title = 2131952706;

        public static int search = 2131952714;

        public static int search_action = 2131952715;

        public static int search_blocked_title = 2131952716;

        public static int search_blocked_until = 2131952717;

        public static int searching_title = 2131952720;

        public static int send = 2131952724;

        public static int send_image = 2131952725;

        public static int send_to = 2131952726;

        public static int server_alert_title = 2131952727;

        public static int slide_to_cancel = 2131952730;

        public static int smoke_dialog_title = 2131952731;

        public static int smoke_none = 2131952732;

        public static int smoke_placeholder = 2131952733;

        public static int smoke_regular = 2131952734;

        public static int smoke_social = 2131952735;

        public static int smoke_trying_quit = 2131952736;

        public static int smoke_when_drink = 2131952737;

        public static int subscribe_amount = 2131952743;

        public static int subscribe_badge_pro = 2131952744;

        public static int subscribe_desc = 2131952745;

        public static int subscribe_no_trial = 2131952746;

        public static int subscribe_subscribed = 2131952747;

        public static int subscribe_title = 2131952748;

        public static int subscribe_trial = 2131952749;

        public static int subscribe_underline = 2131952750;

        public static int subscribe_underline_no_trial = 2131952751;

        public static int tab_favorites = 2131952754;

        public static int tab_talks = 2131952755;

        public static int talk_details = 2131952756;

        public static int talk_list_new_messages_hint = 2131952757;

        public static int talks_subtitle_settings = 2131952758;

        public static int talks_summary_settings = 2131952759;

        public static int talks_summary_settings_never = 2131952760;

        public static int talks_title_settings = 2131952761;

        public static int theme_aut_settings = 2131952763;

        public static int theme_dark_settings = 2131952764;

        public static int theme_light_settings = 2131952765;

        public static int theme_summary_settings = 2131952766;

        public static int theme_title_settings = 2131952767;

        public static int today = 2131952768;

        public static int today_at = 2131952769;

        public static int try_again = 2131952772;

        public static int typing = 2131952773;

        public static int unblock_confirm_message = 2131952782;

        public static int unblocked_message = 2131952783;

        public static int upload_blocked_title = 2131952784;

        public static int upload_blocked_until = 2131952785;

        public static int wallpaper_choose_gallery = 2131952786;

        public static int wallpaper_custom = 2131952787;

        public static int wallpaper_default = 2131952788;

        public static int wallpaper_none = 2131952789;

        public static int wallpaper_title_all_chats = 2131952790;

        public static int wallpaper_title_chat = 2131952791;

        public static int wallpaper_title_settings = 2131952792;

        public static int woman = 2131952794;

        public static int workout_dialog_title = 2131952795;

        public static int workout_every_day = 2131952796;

        public static int workout_never = 2131952797;

        public static int workout_often = 2131952798;

        public static int workout_placeholder = 2131952799;

        public static int workout_sometimes = 2131952800;

        public static int yes = 2131952801;

        public static int yesterday = 2131952802;

        public static int yesterday_at = 2131952803;

        public static int zodiac_aquarius = 2131952804;

        public static int zodiac_aries = 2131952805;

        public static int zodiac_cancer = 2131952806;

        public static int zodiac_capricorn = 2131952807;

        public static int zodiac_dialog_title = 2131952808;

        public static int zodiac_gemini = 2131952809;

        public static int zodiac_leo = 2131952810;

        public static int zodiac_libra = 2131952811;

        public static int zodiac_pisces = 2131952812;

        public static int zodiac_placeholder = 2131952813;

        public static int zodiac_sagittarius = 2131952814;

        public static int zodiac_scorpio = 2131952815;

        public static int zodiac_taurus = 2131952816;

        public static int zodiac_virgo = 2131952817;

        public static int account_settings = 2131952818;

        public static int action_accept_images = 2131952819;

        public static int action_archive = 2131952820;

        public static int action_change_background = 2131952821;

        public static int action_clean_chat = 2131952822;

        public static int action_delete = 2131952823;

        public static int action_pin = 2131952824;

        public static int action_report = 2131952825;

        public static int action_select = 2131952826;

        public static int action_show_details = 2131952827;

        public static int action_unpin = 2131952828;

        public static int action_view_profile = 2131952829;

        public static int application_settings = 2131952830;

        public static int block = 2131952831;

        public static int block_confirm_message = 2131952832;

        public static int block_description = 2131952833;

        public static int btn_back = 2131952834;

        public static int cancel = 2131952835;

        public static int chat_media_settings = 2131952836;

        public static int chat_settings = 2131952837;

        public static int clean = 2131952838;

        public static int clean_messages_title = 2131952839;

        public static int close = 2131952840;

        public static int common_retry = 2131952841;

        public static int copy_id_button = 2131952842;

        public static int debug_options_desc = 2131952843;

        public static int debug_options_title = 2131952844;

        public static int delete_chat_confirm = 2131952845;

        public static int delete_chat_title = 2131952846;

        public static int delete_for_everyone = 2131952847;

        public static int delete_for_me = 2131952848;

        public static int delete_messages_message = 2131952849;

        public static int discovery_description = 2131952850;

        public static int discovery_header_settings = 2131952851;

        public static int discovery_title = 2131952852;

        public static int enable = 2131952853;

        public static int force_update_description = 2131952854;

        public static int general_chat_title = 2131952855;

        public static int media_title_privacy = 2131952856;

        public static int menu_item_settings = 2131952857;

        public static int menu_item_talk_list = 2131952858;

        public static int new_message_notifications_setting = 2131952859;

        public static int no_result_description = 2131952860;

        public static int no_result_title = 2131952861;

        public static int notification_permission_description = 2131952862;

        public static int notification_permission_title = 2131952863;

        public static int ok = 2131952864;

        public static int other_head_settings = 2131952865;

        public static int permission_required = 2131952866;

        public static int permission_required_settings_body = 2131952867;

        public static int privacy_settings_head = 2131952868;

        public static int risky_evaluation_pending = 2131952869;

        public static int search_progress_description = 2131952870;

        public static int searching = 2131952871;

        public static int share = 2131952872;

        public static int share_links = 2131952873;

        public static int talk_details_title = 2131952874;

        public static int unblock = 2131952875;

        public static int unblock_description = 2131952876;

        public static int unblock_title = 2131952877;

        public static int update = 2131952878;
    }

    public static final class style {
        private style() {}

        public static int AppBaseTheme = 2132017163;
    }

    public static final class xml {
        private xml() {}

        public static int data_extraction_rules = 2132148226;

        public static int full_backup_content = 2132148227;

        public static int network_security_config = 2132148234;

        public static int provider_paths_app = 2132148235;

        public static int searchable = 2132148236;
    }
}
