/*
 * Holds the SQLite table and column names for two tables: liste_torlavia, describing lists, and
 * torlavia_masuratori, holding measurements, both carrying a nume_lista column. Code that builds
 * or queries these tables can read the names from the nested class instead of repeating string
 * literals.
 */
package ro.torlavia.robsta.torlavia;

import android.provider.BaseColumns;

public class TorlaviaContract {

    /**
     * Public empty constructor; everything else is static constants, so no instance is needed.
     */
    public TorlaviaContract() {}

    /**
     * BaseColumns adds the _ID and _COUNT names to these constants.
     */
    public static abstract class TorlaviaDataModel implements BaseColumns {

        //*********************************************************************************
        //                        Tabela Liste_Torlavia
        //*********************************************************************************
        public static final String LISTE_TABLE = "liste_torlavia";

        /**
         * Same column name as TORLAVIA_COLUMN_NAME_LISTA: both tables hold the list name under
         * nume_lista.
         */
        public static final String LISTE_COLUMN_NAME_LISTA = "nume_lista";
        /**
         * The values are the literal SQL column names, so renaming one here does not rename the
         * column in a database file already created with the old name.
         */
        public static final String LISTE_COLUMN_NAME_TORLAVIA = "torlavia_total";
        public static final String LISTE_COLUMN_NAME_PRET_UNITAR = "pret_unitar";
        public static final String LISTE_COLUMN_NAME_PRET_TOTAL = "pret_total";
        public static final String LISTE_COLUMN_NAME_CALE = "cale";
        public static final String LISTE_COLUMN_NAME_DATA = "data_creare";


        //*********************************************************************************
        //                        Tabela Torlavia_Masuratori
        //*********************************************************************************

        public static final String TORLAVIA_TABLE = "torlavia_masuratori";

        public static final String TORLAVIA_COLUMN_NAME_LISTA = "nume_lista";
        public static final String TORLAVIA_COLUMN_NAME_NUMAR = "numar_curent";
        /**
         * torlavia_bucata here and torlavia_total in the list table are different column names, so
         * the two values never share a name.
         */
        public static final String TORLAVIA_COLUMN_NAME_TORLAVIA = "torlavia_bucata";
        public static final String TORLAVIA_COLUMN_NAME_LUNGIME = "lungime";
        public static final String TORLAVIA_COLUMN_NAME_DIAMETRU = "diametru";
        public static final String TORLAVIA_COLUMN_NAME_BUCATI = "bucati";

    }
}
