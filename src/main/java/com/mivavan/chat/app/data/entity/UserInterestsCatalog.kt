/*
 * Holds a fixed, in-memory catalog of selectable interest options grouped into titled categories,
 * where each option pairs an integer code with a string resource id. The nested category list is
 * flattened once into a single ordered list, and that list is then indexed by code into a map, so
 * code lookups and validity checks do a map access rather than scanning lists. All three
 * collections are built when the object is first accessed and are not changed afterwards, so every
 * caller shares one instance and no setup call is needed. Codes run from 1 to 333 in declaration
 * order across 13 categories, and a selection limit constant sits alongside them.
 */
package com.mivavan.chat.app.data.entity

import com.mivavan.chat.app.R

/**
 * As a Kotlin object there is one instance per class loader, and its properties are set in
 * declaration order during the class initialization that the first access triggers, such as
 * reading options or calling findByCode. Nothing here reassigns or mutates those collections
 * afterwards, so all readers see the same fully built lists and map.
 */
object UserInterestsCatalog {
    /**
     * Sets 10 as the upper bound on how many interest codes are meant to be chosen, and is exposed
     * as a compile-time constant, so its value is inlined wherever it is read. findByCode and
     * isValid each look at one code at a time and never read this value, so the count is not
     * applied anywhere inside this object.
     */
    const val MAX_SELECTION: Int = 10

    /**
     * Thirteen categories, each with a titleRes string id and its own option list; the order of
     * this list is the order that options follows. Codes are assigned consecutively across
     * category boundaries: for example, the first category ends at 31 and the second starts at 32,
     * and the last entry of the last category is 333, so every code from 1 to 333 appears exactly
     * once. The catalog stores resource ids rather than text, so labels resolve through the
     * Android resource system for the active locale. Lookups key on the integer code, not on list
     * position or resource id, and moving an option to another category keeps its code.
     */
    val categories: List<UserInterestCategory> =
        listOf(
            UserInterestCategory(
                titleRes = R.string.interest_category_atividades_ao_ar_livre_e_aventura,
                options =
                    listOf(
                        UserInterestOption(1, R.string.interest_remo),
                        UserInterestOption(2, R.string.interest_saltos_ornamentais),
                        UserInterestOption(3, R.string.interest_jet_ski),
                        UserInterestOption(4, R.string.interest_tours_a_pe),
                        UserInterestOption(5, R.string.interest_natureza),
                        UserInterestOption(6, R.string.interest_ski),
                        UserInterestOption(7, R.string.interest_snowboard),
                        UserInterestOption(8, R.string.interest_bares_de_praia),
                        UserInterestOption(9, R.string.interest_velejar),
                        UserInterestOption(10, R.string.interest_camping),
                        UserInterestOption(11, R.string.interest_fontes_termais),
                        UserInterestOption(12, R.string.interest_passear_com_o_cachorro),
                        UserInterestOption(13, R.string.interest_canoagem),
                        UserInterestOption(14, R.string.interest_viagens_de_carro),
                        UserInterestOption(15, R.string.interest_couchsurfing),
                        UserInterestOption(16, R.string.interest_mergulho_livre),
                        UserInterestOption(17, R.string.interest_viagem),
                        UserInterestOption(18, R.string.interest_stand_up_paddle),
                        UserInterestOption(19, R.string.interest_surfe),
                        UserInterestOption(20, R.string.interest_parapente),
                        UserInterestOption(21, R.string.interest_trilha),
                        UserInterestOption(22, R.string.interest_montanhas),
                        UserInterestOption(23, R.string.interest_mochilao),
                        UserInterestOption(24, R.string.interest_escalada_em_rocha),
                        UserInterestOption(25, R.string.interest_pesca),
                        UserInterestOption(26, R.string.interest_ar_livre),
                        UserInterestOption(27, R.string.interest_piquenique),
                        UserInterestOption(28, R.string.interest_escalada_indoor),
                        UserInterestOption(29, R.string.interest_ciclismo_de_montanha),
                        UserInterestOption(30, R.string.interest_overlanding),
                        UserInterestOption(31, R.string.interest_corrida_de_trilha),
                    ),
            ),
            UserInterestCategory(
                titleRes = R.string.interest_category_bem_estar_e_estilo_de_vida,
                options =
                    listOf(
                        UserInterestOption(32, R.string.interest_amor_proprio),
                        UserInterestOption(33, R.string.interest_experimentar_coisas_novas),
                        UserInterestOption(34, R.string.interest_taro),
                        UserInterestOption(35, R.string.interest_spa),
                        UserInterestOption(36, R.string.interest_autocuidado),
                        UserInterestOption(37, R.string.interest_autodesenvolvimento),
                        UserInterestOption(38, R.string.interest_meditacao),
                        UserInterestOption(39, R.string.interest_skincare),
                        UserInterestOption(40, R.string.interest_maquiagem),
                        UserInterestOption(41, R.string.interest_astrologia),
                        UserInterestOption(42, R.string.interest_mindfulness),
                        UserInterestOption(43, R.string.interest_sauna),
                        UserInterestOption(44, R.string.interest_estilo_de_vida_ativo),
                        UserInterestOption(45, R.string.interest_yoga),
                        UserInterestOption(46, R.string.interest_minimalismo),
                        UserInterestOption(47, R.string.interest_vida_sustentavel),
                        UserInterestOption(48, R.string.interest_saude_holistica),
                        UserInterestOption(49, R.string.interest_journaling),
                    ),
            ),
            UserInterestCategory(
                titleRes = R.string.interest_category_comida_e_bebida,
                options =
                    listOf(
                        UserInterestOption(50, R.string.interest_foodie),
                        UserInterestOption(51, R.string.interest_tours_gastronomicos),
                        UserInterestOption(52, R.string.interest_comida_de_rua),
                        UserInterestOption(53, R.string.interest_churrasco),
                        UserInterestOption(54, R.string.interest_mocktails),
                        UserInterestOption(55, R.string.interest_doces),
                        UserInterestOption(56, R.string.interest_brunch),
                        UserInterestOption(57, R.string.interest_acai),
                        UserInterestOption(58, R.string.interest_a_base_de_plantas),
                        UserInterestOption(59, R.string.interest_bubble_tea),
                        UserInterestOption(60, R.string.interest_drinks),
                        UserInterestOption(61, R.string.interest_sorvete),
                        UserInterestOption(62, R.string.interest_cafe),
                        UserInterestOption(63, R.string.interest_sushi),
                        UserInterestOption(64, R.string.interest_pho),
                        UserInterestOption(65, R.string.interest_vinho),
                        UserInterestOption(66, R.string.interest_ramen),
                        UserInterestOption(67, R.string.interest_comida_coreana),
                        UserInterestOption(68, R.string.interest_cerveja_artesanal),
                        UserInterestOption(69, R.string.interest_cha),
                        UserInterestOption(70, R.string.interest_pizza),
                        UserInterestOption(71, R.string.interest_vegetarianismo),
                        UserInterestOption(72, R.string.interest_veganismo),
                        UserInterestOption(73, R.string.interest_cozinha_italiana),
                        UserInterestOption(74, R.string.interest_cozinha_mexicana),
                        UserInterestOption(75, R.string.interest_cozinha_japonesa),
                        UserInterestOption(76, R.string.interest_cozinha_indiana),
                        UserInterestOption(77, R.string.interest_cozinha_chinesa),
                        UserInterestOption(78, R.string.interest_cozinha_tailandesa),
                        UserInterestOption(79, R.string.interest_cozinha_oriente_medio),
                        UserInterestOption(80, R.string.interest_frutos_do_mar),
                        UserInterestOption(81, R.string.interest_hamburgueres),
                        UserInterestOption(82, R.string.interest_cozinha_mediterranea),
                        UserInterestOption(83, R.string.interest_cozinha_alema),
                    ),
            ),
            UserInterestCategory(
                titleRes = R.string.interest_category_criatividade,
                options =
                    listOf(
                        UserInterestOption(84, R.string.interest_trabalho_freelance),
                        UserInterestOption(85, R.string.interest_tatuagens),
                        UserInterestOption(86, R.string.interest_fotografia),
                        UserInterestOption(87, R.string.interest_coral),
                        UserInterestOption(88, R.string.interest_cosplay),
                        UserInterestOption(89, R.string.interest_criacao_de_conteudo),
                        UserInterestOption(90, R.string.interest_moda_vintage),
                        UserInterestOption(91, R.string.interest_investimentos),
                        UserInterestOption(92, R.string.interest_canto),
                        UserInterestOption(93, R.string.interest_poesia),
                        UserInterestOption(94, R.string.interest_intercambio_linguistico),
                        UserInterestOption(95, R.string.interest_escrita),
                        UserInterestOption(96, R.string.interest_literatura),
                        UserInterestOption(97, R.string.interest_nfts),
                        UserInterestOption(98, R.string.interest_pintura),
                        UserInterestOption(99, R.string.interest_upcycling),
                        UserInterestOption(100, R.string.interest_empreendedorismo),
                        UserInterestOption(101, R.string.interest_acapella),
                        UserInterestOption(102, R.string.interest_instrumento_musical),
                        UserInterestOption(103, R.string.interest_escrita_musical),
                        UserInterestOption(104, R.string.interest_danca),
                        UserInterestOption(105, R.string.interest_intercambio),
                        UserInterestOption(106, R.string.interest_arte),
                        UserInterestOption(107, R.string.interest_imoveis),
                        UserInterestOption(108, R.string.interest_desenho),
                        UserInterestOption(109, R.string.interest_blogs),
                        UserInterestOption(110, R.string.interest_moda),
                        UserInterestOption(111, R.string.interest_diy),
                        UserInterestOption(112, R.string.interest_design_grafico),
                        UserInterestOption(113, R.string.interest_design_ux_ui),
                        UserInterestOption(114, R.string.interest_artes_digitais),
                        UserInterestOption(115, R.string.interest_fotografia_analogica),
                        UserInterestOption(116, R.string.interest_caligrafia),
                        UserInterestOption(117, R.string.interest_ceramica),
                    ),
            ),
            UserInterestCategory(
                titleRes = R.string.interest_category_de_boa_em_casa,
                options =
                    listOf(
                        UserInterestOption(118, R.string.interest_leitura),
                        UserInterestOption(119, R.string.interest_maratonar_series),
                        UserInterestOption(120, R.string.interest_treino_em_casa),
                        UserInterestOption(121, R.string.interest_trivia),
                        UserInterestOption(122, R.string.interest_cozinhar),
                        UserInterestOption(123, R.string.interest_jogos_online),
                        UserInterestOption(124, R.string.interest_compras_online),
                        UserInterestOption(125, R.string.interest_jardinagem),
                        UserInterestOption(126, R.string.interest_jogos_de_tabuleiro),
                        UserInterestOption(127, R.string.interest_fazer_paes_e_bolos),
                        UserInterestOption(128, R.string.interest_meditacao_guiada),
                        UserInterestOption(129, R.string.interest_organizacao_e_limpeza),
                        UserInterestOption(130, R.string.interest_aprender_idiomas),
                    ),
            ),
            UserInterestCategory(
                titleRes = R.string.interest_category_esportes_e_fitness,
                options =
                    listOf(
                        UserInterestOption(131, R.string.interest_hoquei_no_gelo),
                        UserInterestOption(132, R.string.interest_tiro_esportivo),
                        UserInterestOption(133, R.string.interest_atletismo),
                        UserInterestOption(134, R.string.interest_futebol_americano),
                        UserInterestOption(135, R.string.interest_crossfit),
                        UserInterestOption(136, R.string.interest_esportes),
                        UserInterestOption(137, R.string.interest_caminhada),
                        UserInterestOption(138, R.string.interest_esportes_de_praia),
                        UserInterestOption(139, R.string.interest_aulas_fitness),
                        UserInterestOption(140, R.string.interest_patinacao),
                        UserInterestOption(141, R.string.interest_rugby),
                        UserInterestOption(142, R.string.interest_boxe),
                        UserInterestOption(143, R.string.interest_badminton),
                        UserInterestOption(144, R.string.interest_pilates),
                        UserInterestOption(145, R.string.interest_cheerleading),
                        UserInterestOption(146, R.string.interest_pole_dance),
                        UserInterestOption(147, R.string.interest_corrida_de_carro),
                        UserInterestOption(148, R.string.interest_esporte_motorizado),
                        UserInterestOption(149, R.string.interest_formula_1),
                        UserInterestOption(150, R.string.interest_tenis_2),
                        UserInterestOption(151, R.string.interest_pickleball),
                        UserInterestOption(152, R.string.interest_skate),
                        UserInterestOption(153, R.string.interest_ginastica),
                        UserInterestOption(154, R.string.interest_hoquei),
                        UserInterestOption(155, R.string.interest_basquete),
                        UserInterestOption(156, R.string.interest_corrida),
                        UserInterestOption(157, R.string.interest_academia),
                        UserInterestOption(158, R.string.interest_criquete),
                        UserInterestOption(159, R.string.interest_kabaddi),
                        UserInterestOption(160, R.string.interest_levantamento_de_peso),
                        UserInterestOption(161, R.string.interest_luta_livre),
                        UserInterestOption(162, R.string.interest_maratona),
                        UserInterestOption(163, R.string.interest_artes_marciais),
                        UserInterestOption(164, R.string.interest_volei),
                        UserInterestOption(165, R.string.interest_padel),
                        UserInterestOption(166, R.string.interest_hipismo),
                        UserInterestOption(167, R.string.interest_futebol),
                        UserInterestOption(168, R.string.interest_beisebol),
                        UserInterestOption(169, R.string.interest_arco_e_flecha),
                        UserInterestOption(170, R.string.interest_escalada),
                        UserInterestOption(171, R.string.interest_ciclismo),
                        UserInterestOption(172, R.string.interest_natacao),
                        UserInterestOption(173, R.string.interest_tenis_de_mesa),
                        UserInterestOption(174, R.string.interest_atividade_fisica),
                        UserInterestOption(175, R.string.interest_ski_indoor),
                        UserInterestOption(176, R.string.interest_snowboard_indoor),
                        UserInterestOption(177, R.string.interest_parkour),
                        UserInterestOption(178, R.string.interest_esportes_aquaticos),
                        UserInterestOption(179, R.string.interest_triathlon),
                        UserInterestOption(180, R.string.interest_golf),
                        UserInterestOption(181, R.string.interest_lacrosse),
                        UserInterestOption(182, R.string.interest_handebol),
                    ),
            ),
            UserInterestCategory(
                titleRes = R.string.interest_category_favoritos_dos_fas,
                options =
                    listOf(
                        UserInterestOption(183, R.string.interest_comic_con),
                        UserInterestOption(184, R.string.interest_harry_potter),
                        UserInterestOption(185, R.string.interest_crianca_dos_anos_90),
                        UserInterestOption(186, R.string.interest_nba),
                        UserInterestOption(187, R.string.interest_mlb),
                        UserInterestOption(188, R.string.interest_ncaa),
                        UserInterestOption(189, R.string.interest_nfl),
                        UserInterestOption(190, R.string.interest_dungeons_dragons),
                        UserInterestOption(191, R.string.interest_manga),
                        UserInterestOption(192, R.string.interest_marvel),
                        UserInterestOption(193, R.string.interest_disney),
                        UserInterestOption(194, R.string.interest_star_wars),
                        UserInterestOption(195, R.string.interest_star_trek),
                        UserInterestOption(196, R.string.interest_anime),
                        UserInterestOption(197, R.string.interest_game_of_thrones),
                        UserInterestOption(198, R.string.interest_lord_of_the_rings),
                        UserInterestOption(199, R.string.interest_doctor_who),
                        UserInterestOption(200, R.string.interest_stranger_things),
                        UserInterestOption(201, R.string.interest_friends),
                        UserInterestOption(202, R.string.interest_the_office),
                        UserInterestOption(203, R.string.interest_how_i_met_your_mother),
                        UserInterestOption(204, R.string.interest_brooklyn_nine_nine),
                        UserInterestOption(205, R.string.interest_breaking_bad),
                        UserInterestOption(206, R.string.interest_peaky_blinders),
                        UserInterestOption(207, R.string.interest_the_big_bang_theory),
                        UserInterestOption(208, R.string.interest_rick_and_morty),
                    ),
            ),
            UserInterestCategory(
                titleRes = R.string.interest_category_games,
                options =
                    listOf(
                        UserInterestOption(209, R.string.interest_e_sports),
                        UserInterestOption(210, R.string.interest_playstation),
                        UserInterestOption(211, R.string.interest_fortnite),
                        UserInterestOption(212, R.string.interest_xbox),
                        UserInterestOption(213, R.string.interest_league_of_legends),
                        UserInterestOption(214, R.string.interest_nintendo),
                        UserInterestOption(215, R.string.interest_among_us),
                        UserInterestOption(216, R.string.interest_roblox),
                        UserInterestOption(217, R.string.interest_pc_gaming),
                        UserInterestOption(218, R.string.interest_steam),
                        UserInterestOption(219, R.string.interest_vr_games),
                        UserInterestOption(220, R.string.interest_minecraft),
                        UserInterestOption(221, R.string.interest_zelda),
                        UserInterestOption(222, R.string.interest_final_fantasy),
                        UserInterestOption(223, R.string.interest_counter_strike),
                        UserInterestOption(224, R.string.interest_battlefield),
                        UserInterestOption(225, R.string.interest_the_sims),
                        UserInterestOption(226, R.string.interest_rpgs),
                        UserInterestOption(227, R.string.interest_mmorpg),
                        UserInterestOption(228, R.string.interest_jogos_de_estrategia),
                    ),
            ),
            UserInterestCategory(
                titleRes = R.string.interest_category_musica,
                options =
                    listOf(
                        UserInterestOption(229, R.string.interest_bandas),
                        UserInterestOption(230, R.string.interest_rock),
                        UserInterestOption(231, R.string.interest_soul),
                        UserInterestOption(232, R.string.interest_musica_pop),
                        UserInterestOption(233, R.string.interest_indian_pop),
                        UserInterestOption(234, R.string.interest_k_pop),
                        UserInterestOption(235, R.string.interest_punk_rock),
                        UserInterestOption(236, R.string.interest_rap),
                        UserInterestOption(237, R.string.interest_musica_folk),
                        UserInterestOption(238, R.string.interest_musica_latina),
                        UserInterestOption(239, R.string.interest_latin_pop),
                        UserInterestOption(240, R.string.interest_salsa),
                        UserInterestOption(241, R.string.interest_bachata),
                        UserInterestOption(242, R.string.interest_musica_alternativa),
                        UserInterestOption(243, R.string.interest_techno),
                        UserInterestOption(244, R.string.interest_jazz),
                        UserInterestOption(245, R.string.interest_house_music),
                        UserInterestOption(246, R.string.interest_afrobeats),
                        UserInterestOption(247, R.string.interest_amapiano),
                        UserInterestOption(248, R.string.interest_edm),
                        UserInterestOption(249, R.string.interest_r_b),
                        UserInterestOption(250, R.string.interest_musica_indie),
                        UserInterestOption(251, R.string.interest_opera),
                        UserInterestOption(252, R.string.interest_heavy_metal),
                        UserInterestOption(253, R.string.interest_funk),
                        UserInterestOption(254, R.string.interest_reggaeton),
                        UserInterestOption(255, R.string.interest_hip_hop),
                        UserInterestOption(256, R.string.interest_j_pop),
                        UserInterestOption(257, R.string.interest_musica_eletronica),
                        UserInterestOption(258, R.string.interest_grime),
                        UserInterestOption(259, R.string.interest_britpop_dos_anos_90),
                        UserInterestOption(260, R.string.interest_trap),
                        UserInterestOption(261, R.string.interest_musica_brasileira),
                        UserInterestOption(262, R.string.interest_sertanejo),
                        UserInterestOption(263, R.string.interest_samba),
                        UserInterestOption(264, R.string.interest_pagode),
                        UserInterestOption(265, R.string.interest_forro),
                        UserInterestOption(266, R.string.interest_mpb),
                        UserInterestOption(267, R.string.interest_blues),
                        UserInterestOption(268, R.string.interest_country),
                        UserInterestOption(269, R.string.interest_synthwave),
                        UserInterestOption(270, R.string.interest_lo_fi),
                        UserInterestOption(271, R.string.interest_hardcore),
                        UserInterestOption(272, R.string.interest_metalcore),
                        UserInterestOption(273, R.string.interest_gospel),
                        UserInterestOption(274, R.string.interest_musica_classica),
                    ),
            ),
            UserInterestCategory(
                titleRes = R.string.interest_category_redes_sociais_e_conteudo,
                options =
                    listOf(
                        UserInterestOption(275, R.string.interest_podcasts),
                        UserInterestOption(276, R.string.interest_instagram),
                        UserInterestOption(277, R.string.interest_soundcloud),
                        UserInterestOption(278, R.string.interest_pinterest),
                        UserInterestOption(279, R.string.interest_spotify),
                        UserInterestOption(280, R.string.interest_redes_sociais),
                        UserInterestOption(281, R.string.interest_vlogs),
                        UserInterestOption(282, R.string.interest_youtube),
                        UserInterestOption(283, R.string.interest_realidade_virtual),
                        UserInterestOption(284, R.string.interest_memes),
                        UserInterestOption(285, R.string.interest_tiktok),
                        UserInterestOption(286, R.string.interest_twitch),
                        UserInterestOption(287, R.string.interest_netflix),
                        UserInterestOption(288, R.string.interest_reddit),
                    ),
            ),
            UserInterestCategory(
                titleRes = R.string.interest_category_roles,
                options =
                    listOf(
                        UserInterestOption(289, R.string.interest_escape_rooms),
                        UserInterestOption(290, R.string.interest_bares),
                        UserInterestOption(291, R.string.interest_brechos),
                        UserInterestOption(292, R.string.interest_museus),
                        UserInterestOption(293, R.string.interest_raves),
                        UserInterestOption(294, R.string.interest_cinema_drive_in),
                        UserInterestOption(295, R.string.interest_carros),
                        UserInterestOption(296, R.string.interest_shows),
                        UserInterestOption(297, R.string.interest_festivais_de_musica),
                        UserInterestOption(298, R.string.interest_balada),
                        UserInterestOption(299, R.string.interest_karaoke),
                        UserInterestOption(300, R.string.interest_parques_tematicos),
                        UserInterestOption(301, R.string.interest_aquarios),
                        UserInterestOption(302, R.string.interest_zoologicos),
                        UserInterestOption(303, R.string.interest_cafeterias),
                    ),
            ),
            UserInterestCategory(
                titleRes = R.string.interest_category_tv_e_cinema,
                options =
                    listOf(
                        UserInterestOption(304, R.string.interest_reality_shows),
                        UserInterestOption(305, R.string.interest_filmes_de_acao),
                        UserInterestOption(306, R.string.interest_filmes_de_animacao),
                        UserInterestOption(307, R.string.interest_series_de_crime),
                        UserInterestOption(308, R.string.interest_dramas),
                        UserInterestOption(309, R.string.interest_k_drama),
                        UserInterestOption(310, R.string.interest_bollywood),
                        UserInterestOption(311, R.string.interest_tollywood),
                        UserInterestOption(312, R.string.interest_documentarios),
                        UserInterestOption(313, R.string.interest_filmes_classicos),
                        UserInterestOption(314, R.string.interest_sci_fi),
                        UserInterestOption(315, R.string.interest_fantasia),
                        UserInterestOption(316, R.string.interest_terror),
                        UserInterestOption(317, R.string.interest_suspense_thriller),
                        UserInterestOption(318, R.string.interest_comedia_romantica),
                        UserInterestOption(319, R.string.interest_reality_de_competicao),
                        UserInterestOption(320, R.string.interest_cinema_independente),
                    ),
            ),
            UserInterestCategory(
                titleRes = R.string.interest_category_valores_e_causas,
                options =
                    listOf(
                        UserInterestOption(321, R.string.interest_conscientizacao_sobre_a_saude_mental),
                        UserInterestOption(322, R.string.interest_direitos_dos_cidadaos),
                        UserInterestOption(323, R.string.interest_mudanca_climatica),
                        UserInterestOption(324, R.string.interest_direitos_lgbtq),
                        UserInterestOption(325, R.string.interest_igualdade_de_genero),
                        UserInterestOption(326, R.string.interest_meio_ambiente_sustentabilidade),
                        UserInterestOption(327, R.string.interest_adocao_animal),
                        UserInterestOption(328, R.string.interest_voluntariado),
                        UserInterestOption(329, R.string.interest_direitos_humanos),
                        UserInterestOption(330, R.string.interest_protecao_dos_oceanos),
                        UserInterestOption(331, R.string.interest_veganismo_por_causa_ambiental),
                        UserInterestOption(332, R.string.interest_doacao_de_sangue),
                        UserInterestOption(333, R.string.interest_medicina_humanitaria),
                    ),
            ),
        )

    /**
     * Flattens categories into one list, keeping category order and then option order within each
     * category. With the current data, the element at index i therefore has code i + 1: options[0]
     * is code 1 and options[332] is code 333. That match holds only while codes stay consecutive
     * and in declaration order, so lookups by code go through findByCode rather than indexing. The
     * declaration depends on categories already being built, which Kotlin's top-to-bottom property
     * initialization guarantees only while it stays below categories.
     */
    val options: List<UserInterestOption> = categories.flatMap { it.options }
    /**
     * Indexes options by code with associateBy, giving 333 entries for the current data, so a
     * lookup avoids a linear scan over the flattened list. For a repeated key, associateBy keeps
     * the last option in iteration order while options would still hold both. A new option
     * therefore needs an unused code such as 334 for findByCode to agree with options. The map is
     * private, so callers reach it only through findByCode and isValid, and it must come after
     * options for the same initialization-order reason.
     */
    private val optionsByCode: Map<Int, UserInterestOption> = options.associateBy { it.code }

    /**
     * Returns the option whose code matches, or null when the code is not in the catalog. For
     * example, findByCode(5) yields the option holding R.string.interest_natureza, while 0, any
     * negative value or 334 all yield null. The returned object is the same instance that sits in
     * options and in its category's list.
     */
    fun findByCode(code: Int): UserInterestOption? {
        // The indexing operator on a Map is get, which returns null for an absent key instead of
        // throwing, so no exception handling is needed here.
        return optionsByCode[code]
    }

    /**
     * Reports whether a code belongs to the catalog, using containsKey so that no option is
     * fetched. Because every stored value is a non-null option, the result always equals
     * findByCode(code) != null. With the current data this is true exactly for 1 through 333, so
     * isValid(333) is true and isValid(334) is false. It checks a single code, so it says nothing
     * about repeated codes in a user's selection or about MAX_SELECTION.
     */
    fun isValid(code: Int): Boolean {
        return optionsByCode.containsKey(code)
    }
}
