package ro.torlavia.robsta.torlavia;

public final class R {
    private R() {}

    public static final class color {
        public static final int black=2131034145;
        private color() {}
    }

    public static final class dimen {
        public static final int activity_horizontal_margin=2131099729;
        public static final int activity_vertical_margin=2131099730;
        private dimen() {}
    }

    public static final class drawable {
        public static final int back01=2131165266;
        public static final int back02=2131165267;
        public static final int button_black=2131165276;
        public static final int button_blue=2131165277;
        public static final int button_cyan=2131165278;
        public static final int button_red=2131165279;
        public static final int cell_torlavia=2131165280;
        public static final int cell_shape=2131165281;
        public static final int doc=2131165301;
        public static final int edit_text=2131165302;
        public static final int edit_text_round=2131165303;
        public static final int folder=2131165304;
        public static final int ic_action_name=2131165309;
        public static final int ic_launcher=2131165316;
        public static final int icon=2131165317;
        public static final int left_arrow=2131165318;
        public static final int pdf=2131165334;
        public static final int right_arrow=2131165335;
        public static final int row_color=2131165336;
        public static final int zoom_in=2131165340;
        public static final int zoom_out=2131165341;
        private drawable() {}
    }

    public static final class id {
        public static final int action_adauga_torlavia=2131230764;
        public static final int action_torlavia_nou=2131230774;
        public static final int action_liste_torlavia=2131230777;
        public static final int action_settings=2131230783;
        public static final int action_termina_lista=2131230784;
        public static final int action_trimite_email=2131230786;
        public static final int adView=2131230789;
        public static final int buton_calculeaza=2131230819;
        public static final int buton_cancel_list=2131230820;
        public static final int buton_cancel_list_finish=2131230821;
        public static final int buton_create_list=2131230822;
        public static final int buton_create_list_finish=2131230823;
        public static final int buton_torlavia_nou=2131230824;
        public static final int buton_edit_torlavia=2131230825;
        public static final int buton_finalizare_lista=2131230826;
        public static final int buton_liste_torlavia=2131230827;
        public static final int buton_sterge_torlavia=2131230828;
        public static final int buton_trimite_email=2131230829;
        public static final int buton_vezi_lista=2131230830;
        public static final int buton_vizualizare_lista=2131230831;
        public static final int column00=2131230842;
        public static final int column1=2131230843;
        public static final int column11=2131230844;
        public static final int column2=2131230845;
        public static final int column22=2131230846;
        public static final int column3=2131230847;
        public static final int column33=2131230848;
        public static final int column4=2131230849;
        public static final int column44=2131230850;
        public static final int column5=2131230851;
        public static final int column55=2131230852;
        public static final int torlaviaNouNativeTemplateView=2131230857;
        public static final int dialog_email=2131230868;
        public static final int dialog_textview_sterge_lista=2131230869;
        public static final int edit_bucati_valoare=2131230884;
        public static final int edit_diametru=2131230885;
        public static final int edit_lungime=2131230886;
        public static final int id_FinalaNativeTemplateView=2131230909;
        public static final int id_ListeNativeTemplateView=2131230910;
        public static final int id_centimetri=2131230911;
        public static final int id_create_list_table=2131230912;
        public static final int id_create_list_table_finish=2131230913;
        public static final int id_torlavia_nativeTemplateView=2131230914;
        public static final int id_torlavia_nou_table=2131230915;
        public static final int id_torlavia_table=2131230916;
        public static final int id_edit_table=2131230917;
        public static final int id_final_tabels=2131230918;
        public static final int id_metri=2131230919;
        public static final int id_result_table=2131230920;
        public static final int id_rezultate_nativeTemplateView=2131230921;
        public static final int id_tabel=2131230922;
        public static final int id_tabels=2131230923;
        public static final int id_table_result=2131230924;
        public static final int id_terminare_nativeTemplateView=2131230925;
        public static final int label_bucati=2131230935;
        public static final int label_torlavia_total=2131230936;
        public static final int label_torlavia_total_valoare=2131230937;
        public static final int label_edit_torlavia=2131230938;
        public static final int label_edit_torlavia_valoare=2131230939;
        public static final int label_edit_diametru=2131230940;
        public static final int label_edit_diametru_valoare=2131230941;
        public static final int label_edit_list_name=2131230942;
        public static final int label_edit_lungime=2131230943;
        public static final int label_edit_lungime_valoare=2131230944;
        public static final int label_edit_price_box=2131230945;
        public static final int label_nr_curent=2131230946;
        public static final int label_nr_curent_valoare=2131230947;
        public static final int label_numar=2131230948;
        public static final int label_pret_total=2131230949;
        public static final int label_pret_total_valoare=2131230950;
        public static final int label_rezultat=2131230951;
        public static final int label_title_table_create_list=2131230952;
        public static final int label_titlu_tabel=2131230953;
        public static final int label_total=2131230954;
        public static final int layout=2131230955;
        public static final int nativeTemplateView=2131230968;
        public static final int numar_bucati=2131230976;
        public static final int rezultat=2131231000;
        public static final int total_torlavia=2131231071;
        private id() {}
    }

    public static final class layout {
        public static final int activity_torlavia_nou=2131427356;
        public static final int activity_dialog_torlavia=2131427357;
        public static final int activity_dialog_sterge_lista_torlavia=2131427358;
        public static final int activity_dialog_terminare=2131427359;
        public static final int activity_dialog_trimite_email=2131427360;
        public static final int activity_editeaza_torlavia=2131427361;
        public static final int activity_home_torlavia=2131427362;
        public static final int activity_lista_finala_torlavia=2131427363;
        public static final int activity_liste_torlavia=2131427364;
        public static final int activity_rezultate_torlavia=2131427365;
        public static final int activity_vizualizare_lista_torlavia=2131427366;
        private layout() {}
    }

    public static final class menu {
        public static final int menu_creare_torlavia=2131492864;
        public static final int menu_torlavia=2131492865;
        public static final int menu_dialog_torlavia=2131492866;
        public static final int menu_dialog_terminare=2131492867;
        public static final int menu_editeaza_torlavia=2131492868;
        public static final int menu_home=2131492869;
        public static final int menu_liste_torlavia=2131492870;
        public static final int menu_rezultate_torlavia=2131492871;
        public static final int menu_trimite_email=2131492872;
        public static final int menu_vizualizare_lista_torlavia=2131492873;
        private menu() {}
    }

    public static final class mipmap {
        public static final int ic_launcher=2131558400;
        private mipmap() {}
    }

    public static final class string {
        public static final int Rezultat=2131623936;
        public static final int Total=2131623937;
        public static final int action_adauga_torlavia=2131623965;
        public static final int action_torlavia_nou=2131623966;
        public static final int action_liste_torlavia=2131623967;
        public static final int action_settings=2131623968;
        public static final int action_termina_lista=2131623969;
        public static final int action_trimite_email=2131623970;
        public static final int app_name=2131623972;
        public static final int banner_ad_id=2131623973;
        public static final int buton_cancel_list=2131623974;
        public static final int buton_create_list=2131623975;
        public static final int buton_editare_torlavia=2131623976;
        public static final int buton_finalizare_lista=2131623977;
        public static final int buton_sterge_torlavia=2131623978;
        public static final int buton_trimite_email=2131623979;
        public static final int buton_vizualizare_lista=2131623980;
        public static final int button_adauga=2131623981;
        public static final int button_adauga_torlavia=2131623982;
        public static final int button_calculeaza=2131623983;
        public static final int button_torlavia_nou=2131623984;
        public static final int button_liste_torlavia=2131623985;
        public static final int button_vezi_lista=2131623986;
        public static final int cancel=2131623994;
        public static final int dialog_email=2131624014;
        public static final int dialog_lista_torlavia=2131624015;
        public static final int dialog_nume_lista=2131624016;
        public static final int dialog_pret_metru_cub=2131624017;
        public static final int dialog_sterge_lista=2131624018;
        public static final int edit_diametru=2131624019;
        public static final int edit_lungime=2131624020;
        public static final int hello_world=2131624024;
        public static final int id_centimetri=2131624025;
        public static final int id_metri=2131624026;
        public static final int in_centimetri=2131624027;
        public static final int in_metri=2131624028;
        public static final int input_lista=2131624029;
        public static final int label_torlavia_total=2131624030;
        public static final int label_nr_curent=2131624031;
        public static final int label_nr_curent_valoare=2131624032;
        public static final int label_numar=2131624033;
        public static final int label_pret_total=2131624034;
        public static final int label_rezultat=2131624035;
        public static final int label_titlu_tabel=2131624036;
        public static final int label_total=2131624037;
        public static final int native_ad_id=2131624038;
        public static final int ok=2131624053;
        public static final int rezultat=2131624054;
        public static final int title_activity_creeaza_torlavia=2131624064;
        public static final int title_activity_dialog_torlavia=2131624065;
        public static final int title_activity_dialog_terminare=2131624066;
        public static final int title_activity_editeaza_torlavia=2131624067;
        public static final int title_activity_home=2131624068;
        public static final int title_activity_lista_finala_torlavia=2131624069;
        public static final int title_activity_liste_torlavia=2131624070;
        public static final int title_activity_rezultate_torlavia=2131624071;
        public static final int title_activity_termina_lista=2131624072;
        public static final int title_activity_trimite_email=2131624073;
        public static final int title_activity_vezi_pdf=2131624074;
        public static final int title_activity_vizualizare_lista_torlavia=2131624075;
        public static final int total_torlavia=2131624076;
        private string() {}
    }

    public static final class style {
        public static final int AppTheme=2131689477;
        private style() {}
    }

    public static final class xml {
        public static final int provider_paths=2131820545;
        private xml() {}
    }

}
