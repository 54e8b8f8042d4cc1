/*
 * Stores lists of timber measurements in SQLite and turns them into string arrays for display and
 * into a PDF report. A new list gets its header row from addInformations and its measurement rows
 * from addMeasurement; both are handed an open database, which they close. The header's volume and
 * price totals are stored values, not computed on read, so after measurements change they are
 * recomputed from the measurement rows by updateListTorlaviaTotal and updateListTotalPrice. Reads,
 * edits and the PDF export pick their list through the static CreareLista.numeLista, so that field
 * must name the list first. createPDF also writes the PDF's absolute path back into the header row
 * through updatePath.
 */
package ro.torlavia.robsta.torlavia;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Log;

import com.itextpdf.text.BaseColor;
import com.itextpdf.text.Document;
import com.itextpdf.text.DocumentException;
import com.itextpdf.text.Element;
import com.itextpdf.text.Font;
import com.itextpdf.text.Paragraph;
import com.itextpdf.text.html.WebColors;
import com.itextpdf.text.pdf.PdfPCell;
import com.itextpdf.text.pdf.PdfPTable;
import com.itextpdf.text.pdf.PdfWriter;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.math.BigDecimal;
import java.sql.Date;
import java.text.SimpleDateFormat;
import java.util.concurrent.TimeUnit;

/**
 * Keeps two tables linked only by the text nume_lista: liste_torlavia holds one header row per list
 * and torlavia_masuratori holds its measurements. Most methods act on the list named by the static
 * CreareLista.numeLista, not on a parameter. Each method opens the helper's shared database and
 * closes it before returning.
 */
public class TorlaviaDbHelper extends SQLiteOpenHelper {


    public static final String DATABASE_NAME = "Torlavia.db";
    private static final String TEXT_TYPE = " TEXT";
    private static final String COMMA_SEP = ",";
    /**
     * data_creare defaults to Unix seconds from SQLite's strftime('%s','now'); getAllLists sorts
     * by it and convertSeconds formats it. cale stays null until createPDF stores a PDF path
     * through updatePath.
     */
    private static final String SQL_CREATE_LISTE =
            "CREATE TABLE liste_torlavia (" +
            "_id INTEGER PRIMARY KEY," +
            "nume_lista" + TEXT_TYPE + "," +
            "torlavia_total DOUBLE," +
            "pret_total DOUBLE," +
            "pret_unitar DOUBLE," +
            "data_creare INTEGER NOT NULL DEFAULT (strftime('%s','now'))," +
            "cale"+ TEXT_TYPE + " )";
    /**
     * There is no foreign key, so deleteList removes a list's rows from both tables by matching
     * the name. Within a list, updateLine and deleteLine find a row by numar_curent, and getLastNr
     * reads its maximum.
     */
    private static final String SQL_CREATE_TORLAVIA =
            "CREATE TABLE torlavia_masuratori (" +
            "_id INTEGER PRIMARY KEY," +
            "nume_lista" + TEXT_TYPE + "," +
            "numar_curent INTEGER NOT NULL," +
            "bucati INTEGER NOT NULL," +
            "lungime DOUBLE NOT NULL," +
            "diametru INTEGER NOT NULL," +
            "torlavia_bucata DOUBLE NOT NULL )";


    /**
     * SQLiteOpenHelper compares this with the version stored in the database file to decide
     * whether to call onCreate, onUpgrade or onDowngrade.
     */
    public static final int DATABASE_VERSION = 1;
    /**
     * Static, so every helper instance shares it; getAllLists overwrites it with the header-row
     * count and sizes its result by it.
     */
    public static int totalRecords;
    /**
     * Unit suffix for volumes in the PDF; it starts with a space, and createPDF adds another in
     * front of it.
     */
    public String cubicMeter = " m\u00B3";

    /**
     * Inserts one measurement row and closes db, so the caller must not reuse that handle. lungime
     * and diametru arrive as strings; the REAL and INTEGER affinity of their columns makes SQLite
     * store numeric-looking text as numbers, so "2" is kept as 2.0.
     */
    public void addMeasurement (String numeLista, Integer nr, Integer bucati, String lungime, String diametru, Double torlavia, SQLiteDatabase db) {

        ContentValues values = new ContentValues();
        values.put("nume_lista", numeLista);
        values.put("numar_curent", nr);
        values.put("bucati", bucati);
        values.put("lungime", lungime);
        values.put("diametru", diametru);
        values.put("torlavia_bucata", torlavia);

        // Insert the new row
        db.insert("torlavia_masuratori", null, values);
        Log.e("DATABASE OPERATIONS", "In tabelul torlavia_masuratori s-a inserat un rand");
        db.close();
    }

    /**
     * Inserts a list's header row with totals given as strings. data_creare comes from its column
     * default, and cale stays null. Nothing here rejects a name that already exists;
     * verifyListIsUnique is the check for that. Closes db.
     */
    public void addInformations (String numeLista, String torlavia, String pretTotal, String pretUnitar, SQLiteDatabase db) {
        ContentValues values = new ContentValues();
        values.put("nume_lista", numeLista);
        values.put("torlavia_total", torlavia);
        values.put("pret_total", pretTotal);
        values.put("pret_unitar", pretUnitar);
        // Insert the new row
        db.insert("liste_torlavia", null, values);
        Log.e("DATABASE OPERATIONS", "In tabelul liste_torlavia s-a inserat un rand");
        db.close();
    }

    /**
     * Overwrites the three totals on every header row with this name, then closes the caller's
     * handle.
     */
    public void updateList (String numeLista, Double torlavia, Double total, Double unitar, SQLiteDatabase db) {
        ContentValues values = new ContentValues();
        values.put("torlavia_total", torlavia);
        values.put("pret_total", total);
        values.put("pret_unitar", unitar);
        String selection = "nume_lista" + "= ?";
        String[] args = { String.valueOf(numeLista) };
        db.update("liste_torlavia", values, selection, args );
        db.close();
    }

    /**
     * Opening is lazy: the file is created and onCreate runs on the first getWritableDatabase or
     * getReadableDatabase call.
     */
    public TorlaviaDbHelper(Context context) {
        super(context, DATABASE_NAME, null, DATABASE_VERSION);
    }

    /**
     * Runs once, when the database file has no schema yet; the two tables do not reference each
     * other, so their order does not matter.
     */
    public void onCreate(SQLiteDatabase db) {
        db.execSQL(SQL_CREATE_LISTE);
        Log.e("DATABASE OPERATIONS","Tabelul: liste_torlavia a fost creat");
        db.execSQL(SQL_CREATE_TORLAVIA);
        Log.e("DATABASE OPERATIONS","Tabelul: torlavia_masuratori a fost creat");
    }

    /**
     * Calls onCreate on the same handle; the two version numbers are not read.
     */
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        onCreate(db);
    }

    /**
     * Overrides the base class, whose default throws on a version downgrade, and sends it to
     * onUpgrade.
     */
    public void onDowngrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        onUpgrade(db, oldVersion, newVersion);
    }

    /**
     * Returns the current list's measurements as rows of six strings: number, pieces, length,
     * diameter, volume and the fixed text "Editeaza". The array length is the largest
     * numar_curent. With stored numbers 1, 2 and 4 it has 4 rows; the three fetched rows fill
     * indexes 0 to 2 and the last stays all null. An empty list gives a zero-length array.
     */
    public String[][] getRowsMatrix(){
        // getLastNr opens and closes the database on its own before this method opens it again.
        int nr = getLastNr(CreareLista.numeLista);
        String[][] rows = new String[nr][6];
        String selectQuery = "SELECT numar_curent,bucati,lungime,diametru,torlavia_bucata FROM torlavia_masuratori WHERE nume_lista=?";

        // get reference to writable DB
        SQLiteDatabase db = this.getWritableDatabase();
        // The query has no ORDER BY, so rows come in whatever order SQLite returns them.
        // String.valueOf turns a null name into the text "null".
        Cursor cursor = db.rawQuery(selectQuery, new String[]{String.valueOf(CreareLista.numeLista)});

        if (cursor.moveToFirst()) {
            int i = 0;
            do {
                rows[i][0] = String.valueOf(cursor.getInt(0));
                rows[i][1] = String.valueOf(cursor.getInt(1));
                // Length and volume are read as doubles, so a stored length of 2 prints as "2.0".
                rows[i][2] = String.valueOf(cursor.getDouble(2));
                rows[i][3] = String.valueOf(cursor.getInt(3));
                rows[i][4] = String.valueOf(cursor.getDouble(4));
                rows[i][5] = "Editeaza";
                i++;
            } while (cursor.moveToNext());
        }
        cursor.close();
        db.close();
        return rows;
    }

    /**
     * Same five columns as getRowsMatrix, without the sixth text. The array length is
     * getTotalLines, the sum of bucati across the list. For two rows with 3 and 2 pieces it has 5
     * rows, of which the first two are filled and the rest stay null.
     */
    public String[][] getRowsMatrixFinal(){
        String[][] rows = new String[getTotalLines()][5];
        String selectQuery = "SELECT numar_curent,bucati,lungime,diametru,torlavia_bucata FROM torlavia_masuratori WHERE nume_lista=?";

        // get reference to writable DB
        SQLiteDatabase db = this.getWritableDatabase();
        Cursor cursor = db.rawQuery(selectQuery, new String[]{String.valueOf(CreareLista.numeLista)});

        // go over each row and copy it into the matrix
        if (cursor.moveToFirst()) {
            int i = 0;
            do {
                rows[i][0] = String.valueOf(cursor.getInt(0));
                rows[i][1] = String.valueOf(cursor.getInt(1));
                rows[i][2] = String.valueOf(cursor.getDouble(2));
                rows[i][3] = String.valueOf(cursor.getInt(3));
                rows[i][4] = String.valueOf(cursor.getDouble(4));

                i++;
            } while (cursor.moveToNext());
        }
        cursor.close();
        db.close();
        return rows;
    }

    /**
     * Builds one row per header for a list overview: a 1-based position, name, total volume, total
     * price and creation date as dd.MM.yyyy, newest first. First it counts the headers into the
     * static totalRecords, which sizes the array, then it reads them on the same open handle.
     * Volume and price are read with getString, so SQLite renders the stored numbers as text.
     */
    public String[][] getAllLists(){

        // get reference to readable DB
        SQLiteDatabase db = this.getReadableDatabase();

        /*Verificam numarul intrarilor in tabelul liste_torlavia*/
        Cursor cursor = db.rawQuery("SELECT count(*) FROM liste_torlavia", null);
        // count(*) yields exactly one row, so this loop runs once.
        if (cursor.moveToFirst()) {
            do {
                totalRecords = cursor.getInt(0);
            } while (cursor.moveToNext());
        }
        Log.e("NR TOTAL: ", String.valueOf(totalRecords));
        /*S-a verificat!*/

        String[][] listeTorlavia = new String[totalRecords][5];

        // Lists created in the same second share a data_creare value, so their order relative to
        // each other is not fixed.
        String selectQuery = "SELECT nume_lista,torlavia_total,pret_total,data_creare FROM liste_torlavia ORDER BY data_creare DESC";
        Cursor cursor1 = db.rawQuery(selectQuery, null);

        if (cursor1.moveToFirst()) {
            int i = 0;
            do {
                // The position comes from the loop index, not _id, so the newest list is always 1.
                listeTorlavia[i][0] = String.valueOf(i + 1);
                listeTorlavia[i][1] = cursor1.getString(0);
                listeTorlavia[i][2] = cursor1.getString(1);
                listeTorlavia[i][3] = cursor1.getString(2);
                // getInt reads the Unix seconds stored by the column default, and convertSeconds
                // turns them into a date string.
                listeTorlavia[i][4] = convertSeconds(cursor1.getInt(3));
                Log.e("listeTorlavia[" + i +"][4]=",listeTorlavia[i][4]);
                i++;
            } while (cursor1.moveToNext());
        }
        cursor.close();
        cursor1.close();
        db.close();
        return listeTorlavia;
    }

    /**
     * Returns the current list's name, total volume and total price as strings. If several headers
     * share the name, the last one read wins. If none matches, all three entries stay null.
     */
    public String[] getList(){
        String[] lista = new String[3];
        String selectQuery = "SELECT nume_lista,torlavia_total,pret_total FROM liste_torlavia WHERE nume_lista=?";

        // get reference to readable DB
        SQLiteDatabase db = this.getReadableDatabase();
        Cursor cursor = db.rawQuery(selectQuery, new String[]{String.valueOf(CreareLista.numeLista)});

        if (cursor.moveToFirst()) {
            do {
                lista[0] = cursor.getString(0);
                lista[1] = String.valueOf(cursor.getDouble(1));
                lista[2] = String.valueOf(cursor.getDouble(2));
            } while (cursor.moveToNext());
        }

        cursor.close();
        db.close();
        return lista;
    }

    /**
     * Turns Unix seconds into a dd.MM.yyyy string. For example, 86400 seconds becomes 86,400,000
     * ms, which prints as 02.01.1970 in UTC. The formatter uses the device's default time zone, so
     * the printed day can differ near midnight.
     */
    public String convertSeconds (Integer nr){
        // toMillis does the multiplication in long, so the int seconds value cannot overflow here.
        long time = TimeUnit.SECONDS.toMillis(nr);
        Date date = new Date(time);
        Log.e("MILISECONDS", String.valueOf(time));
        // Define the format for date (Here you can edit as per your need)
        SimpleDateFormat formatter = new SimpleDateFormat("dd.MM.yyyy");
        String dt = formatter.format(date);
        return dt;
    }


    /**
     * Returns an HTML prefix: a head with a UTF-8 meta tag, a bordered table and one header row of
     * five column titles. Their #e6e6e6 background is the same grey that createPDF uses for shaded
     * cells.
     */
    public String createHTML(String path){
        StringBuilder htmlString = new StringBuilder();
        htmlString.append("<html><head>");
        htmlString.append("<meta http-equiv=\"Content-Type\" content=\"text/html; charset=UTF-8\"></head>");
        htmlString.append("<body><table style='border: 1px solid black;'>");
        htmlString.append("<th><td style=\"background-color:#e6e6e6\">Nr. Curent</td><td style=\"background-color:#e6e6e6\">Bucati</td><td style=\"background-color:#e6e6e6\">Lungime</td><td style=\"background-color:#e6e6e6\">Diametru</td><td style=\"background-color:#e6e6e6\">Torlavia</td></th>");
        return htmlString.toString();
    }
    /**
     * Writes the current list to pdfName.pdf in the app's external cache directory and returns
     * that File. The file holds a centered title and one five-column table: a grey header, the
     * measurement rows with every second one shaded, a label row and a grey totals row. The path
     * is stored before the file is written, so getPDFPath returns it even if writing fails later.
     * An IOException is caught and logged, and the File is still returned.
     */
    public File createPDF (String pdfName, Context context) throws FileNotFoundException {
        Document document = new Document();
        File file = null;
        Font font2 = new Font(Font.FontFamily.HELVETICA, 11, Font.BOLD);
        Font font1 = new Font(Font.FontFamily.HELVETICA,12, Font.NORMAL);
        Font font0 = new Font(Font.FontFamily.HELVETICA,15, Font.NORMAL);
        try {
            // FileOutputStream truncates an existing file, so exporting the same name again
            // replaces the earlier PDF.
            file = new File(context.getExternalCacheDir(),pdfName+".pdf");

            // updatePath picks the header row by CreareLista.numeLista, not by pdfName.
            updatePath(file.getAbsolutePath());
            if (!file.canRead())
                file.setReadable(true);
            if (!file.canWrite())
                file.setWritable(true);
            if (!file.canExecute())
                file.setExecutable(true);

            Log.e("Permissions:", String.valueOf(file.canExecute()));
            FileOutputStream out = new FileOutputStream(file);

            try {
            // The writer must be bound to the document and stream before document.open; content
            // added without a writer would not reach the file.
            PdfWriter.getInstance(document,out);
            } catch (DocumentException e) {
            e.printStackTrace();
            }

            document.open();

            try {
                Paragraph paragraph = new Paragraph();
                paragraph.setSpacingAfter(20);
                paragraph.setSpacingBefore(25);
                paragraph.setAlignment(Element.ALIGN_CENTER);
                paragraph.setIndentationLeft(50);
                paragraph.setIndentationRight(50);
                paragraph.setFont(font0);
                paragraph.add("Cubajul Listei: "+pdfName);
                document.add(paragraph);
            }catch (DocumentException e) {
                e.printStackTrace();
            }
            BaseColor color = WebColors.getRGBColor("#e6e6e6");

            //Pentru Randurile tabelului de torlavia, se adauga individual
            PdfPTable table = new PdfPTable(5);
            PdfPCell cell1 = new PdfPCell();
            cell1.addElement(new Paragraph("Nr Curent", font2));
            cell1.setHorizontalAlignment(Element.ALIGN_MIDDLE);
            cell1.setBackgroundColor(color);
            table.addCell(cell1);
            PdfPCell cell2 = new PdfPCell();
            cell2.addElement(new Paragraph("Bucati", font2));
            cell2.setHorizontalAlignment(Element.ALIGN_MIDDLE);
            cell2.setBackgroundColor(color);
            table.addCell(cell2);
            PdfPCell cell3 = new PdfPCell();
            cell3.addElement(new Paragraph("Lungime", font2));
            cell3.setHorizontalAlignment(Element.ALIGN_MIDDLE);
            cell3.setBackgroundColor(color);
            table.addCell(cell3);
            PdfPCell cell4 = new PdfPCell();
            cell4.addElement(new Paragraph("Diametru", font2));
            cell4.setHorizontalAlignment(Element.ALIGN_MIDDLE);
            cell4.setBackgroundColor(color);
            table.addCell(cell4);
            PdfPCell cell5 = new PdfPCell();
            cell5.addElement(new Paragraph("Torlavia", font2));
            cell5.setHorizontalAlignment(Element.ALIGN_MIDDLE);
            cell5.setVerticalAlignment(Element.ALIGN_MIDDLE);
            cell5.setBackgroundColor(color);
            table.addCell(cell5);

            // Same measurement query as getRowsMatrix, again without ORDER BY.
            String conQuery = "SELECT numar_curent,bucati,lungime,diametru,torlavia_bucata FROM torlavia_masuratori WHERE nume_lista=?";
            SQLiteDatabase db = this.getReadableDatabase();
            Cursor cursor = db.rawQuery(conQuery, new String[]{String.valueOf(CreareLista.numeLista)});
            if (cursor.moveToFirst()) {
                // i counts the rows read from 1, and it is printed instead of numar_curent. So
                // stored numbers 1, 2 and 4 print as 1, 2 and 3.
                int i = 1;
                do {
                    // Rows at even positions get the grey background, which gives alternating
                    // shading. The else branch builds the same five cells without a color.
                    if (i % 2 == 0) {
                        PdfPCell nr = new PdfPCell();
                        PdfPCell bucati = new PdfPCell();
                        PdfPCell lungime = new PdfPCell();
                        PdfPCell diametru = new PdfPCell();
                        PdfPCell torlavia = new PdfPCell();

                        nr.addElement(new Paragraph(String.valueOf(i), font1));
                        nr.setHorizontalAlignment(Element.ALIGN_MIDDLE);
                        nr.setBackgroundColor(color);
                        table.addCell(nr);
                        bucati.addElement(new Paragraph(String.valueOf(cursor.getInt(1)), font1));
                        bucati.setHorizontalAlignment(Element.ALIGN_MIDDLE);
                        bucati.setBackgroundColor(color);
                        table.addCell(bucati);
                        // Lengths get the suffix " m" and diameters " cm".
                        lungime.addElement(new Paragraph(cursor.getDouble(2) + " m", font1));
                        lungime.setHorizontalAlignment(Element.ALIGN_MIDDLE);
                        lungime.setBackgroundColor(color);
                        table.addCell(lungime);
                        diametru.addElement(new Paragraph(cursor.getInt(3) + " cm", font1));
                        diametru.setHorizontalAlignment(Element.ALIGN_MIDDLE);
                        diametru.setBackgroundColor(color);
                        table.addCell(diametru);
                        // The volume gets a space plus cubicMeter, which itself begins with a
                        // space.
                        torlavia.addElement(new Paragraph(cursor.getDouble(4) + " " + cubicMeter, font1));
                        torlavia.setHorizontalAlignment(Element.ALIGN_MIDDLE);
                        torlavia.setBackgroundColor(color);
                        table.addCell(torlavia);
                    } else {
                        PdfPCell nr = new PdfPCell();
                        PdfPCell bucati = new PdfPCell();
                        PdfPCell lungime = new PdfPCell();
                        PdfPCell diametru = new PdfPCell();
                        PdfPCell torlavia = new PdfPCell();

                        nr.addElement(new Paragraph(String.valueOf(i), font1));
                        nr.setHorizontalAlignment(Element.ALIGN_MIDDLE);
                        table.addCell(nr);
                        bucati.addElement(new Paragraph(String.valueOf(cursor.getInt(1)), font1));
                        bucati.setHorizontalAlignment(Element.ALIGN_MIDDLE);
                        table.addCell(bucati);
                        lungime.addElement(new Paragraph(cursor.getDouble(2) + " m", font1));
                        lungime.setHorizontalAlignment(Element.ALIGN_MIDDLE);
                        table.addCell(lungime);
                        diametru.addElement(new Paragraph(cursor.getInt(3) + " cm", font1));
                        diametru.setHorizontalAlignment(Element.ALIGN_MIDDLE);
                        table.addCell(diametru);
                        torlavia.addElement(new Paragraph(cursor.getDouble(4) + " " + cubicMeter, font1));
                        torlavia.setHorizontalAlignment(Element.ALIGN_MIDDLE);
                        table.addCell(torlavia);
                    }
                    i++;
                } while (cursor.moveToNext());
            }
            //Adaugarea randurilor tabelului de torlavia

            //Pentru Randurile tabelului de informatii, se adauga individual
            PdfPTable tabelInfo = new PdfPTable(5);
            PdfPCell info1 = new PdfPCell();
            PdfPCell info2 = new PdfPCell();
            PdfPCell info3 = new PdfPCell();
            PdfPCell info4 = new PdfPCell();
            PdfPCell info5 = new PdfPCell();

            // These five label cells are added to table, so they form the row under the
            // measurements. The blank first cell sits under the number column.
            info1.addElement(new Paragraph("",font2));
            info1.setHorizontalAlignment(Element.ALIGN_MIDDLE);
            table.addCell(info1);
            info2.addElement(new Paragraph("Total Bucati", font2));
            info2.setHorizontalAlignment(Element.ALIGN_MIDDLE);
            table.addCell(info2);
            info3.addElement(new Paragraph("Pret Metru Cub", font2));
            info3.setHorizontalAlignment(Element.ALIGN_MIDDLE);
            table.addCell(info3);
            info4.addElement(new Paragraph("Pret Total", font2));
            info4.setHorizontalAlignment(Element.ALIGN_MIDDLE);
            table.addCell(info4);
            info5.addElement(new Paragraph("Torlavia Total", font2));
            info5.setHorizontalAlignment(Element.ALIGN_MIDDLE);
            table.addCell(info5);

            // Returns one row per header with this name. The scalar subquery sums the pieces of
            // all its measurements, so the name is bound twice. If no header matches, no totals
            // row is added.
            String conQueryInfo = "SELECT (select SUM(bucati) from torlavia_masuratori where nume_lista=?) AS total_bucati,pret_unitar,torlavia_total,pret_total FROM liste_torlavia WHERE nume_lista=?";
            // SQLiteOpenHelper hands back the database it already holds open, so dbInfo is the
            // same handle as db, and closing db below closes both.
            SQLiteDatabase dbInfo = this.getReadableDatabase();
            Cursor cursorInfo = dbInfo.rawQuery(conQueryInfo, new String[]{String.valueOf(CreareLista.numeLista), String.valueOf(CreareLista.numeLista)});
            if (cursorInfo.moveToFirst()) {
                do {
                        PdfPCell label0 = new PdfPCell();
                        PdfPCell label1 = new PdfPCell();
                        PdfPCell label2 = new PdfPCell();
                        PdfPCell label3 = new PdfPCell();
                        PdfPCell label4 = new PdfPCell();

                        // The blank first cell keeps each total under its label: pieces under
                        // Total Bucati and unit price under Pret Metru Cub.
                        label0.addElement(new Paragraph("",font1));
                        label0.setBackgroundColor(color);
                        table.addCell(label0);
                        label1.addElement(new Paragraph(String.valueOf(cursorInfo.getInt(0)), font1));
                        label1.setBackgroundColor(color);
                        table.addCell(label1);
                        label2.addElement(new Paragraph(cursorInfo.getDouble(1)+" lei", font1));
                        label2.setHorizontalAlignment(Element.ALIGN_MIDDLE);
                        label2.setBackgroundColor(color);
                        table.addCell(label2);
                        // The columns are read out of select order (3, then 2) so that total price
                        // and total volume line up with the "Pret Total" and "Torlavia Total"
                        // headers.
                        label3.addElement(new Paragraph(cursorInfo.getDouble(3)+" lei", font0));
                        label3.setHorizontalAlignment(Element.ALIGN_MIDDLE);
                        label3.setBackgroundColor(color);
                        table.addCell(label3);
                        // Total volume uses the larger font0, like the total price beside it.
                        label4.addElement(new Paragraph(cursorInfo.getDouble(2)+" "+cubicMeter, font0));
                        label4.setHorizontalAlignment(Element.ALIGN_MIDDLE);
                        label4.setBackgroundColor(color);
                        table.addCell(label4);
                } while (cursorInfo.moveToNext());
            }
            //Adauga Celulele tabelului de informatii

            try{
                document.add(table);
                document.add(tabelInfo);
            }catch (DocumentException e) {
                e.printStackTrace();
            }

            // Closing the document finishes the PDF into out. The stream is closed after it, then
            // both cursors and the shared database.
            document.close();
            out.close();
            cursor.close();
            cursorInfo.close();
            db.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
        Log.e("PATH", file.getAbsolutePath());
        return file;
    }

    /**
     * Rewrites the four measured values of the row with this numar_curent in the current list. If
     * no row has that number, nothing changes. The number arrives as a string, and SQLite's
     * integer affinity on the column lets "3" match a stored 3.
     */
    public void updateLine (String numar_curent, Integer bucati, Double lungime, Integer diametru, Double torlavia) {
        String selectQuery = "UPDATE torlavia_masuratori SET bucati = ?, lungime = ?, diametru = ?, torlavia_bucata = ? WHERE nume_lista = ? AND numar_curent = ?";
        SQLiteDatabase db = getWritableDatabase();
        db.execSQL(selectQuery, new Object[]{bucati, lungime, diametru, torlavia, String.valueOf(CreareLista.numeLista), numar_curent});
        db.close();
    }

    /**
     * Stores the path on every header row named by CreareLista.numeLista.
     */
    public void updatePath (String cale){
        String selectQuery = "UPDATE liste_torlavia SET cale = ? WHERE nume_lista = ?";
        SQLiteDatabase db = getWritableDatabase();
        db.execSQL(selectQuery, new Object[]{String.valueOf(cale), String.valueOf(CreareLista.numeLista)});
        db.close();
    }

    /**
     * Removes only the matching row. The other rows keep their numbers, so numbering can have
     * gaps, and the header totals are not recomputed here.
     */
    public void deleteLine (String numar_curent) {
        String selectQuery = "DELETE FROM torlavia_masuratori WHERE nume_lista = ? AND numar_curent = ?";
        SQLiteDatabase db = getWritableDatabase();
        db.execSQL(selectQuery, new Object[]{String.valueOf(CreareLista.numeLista), numar_curent});
        db.close();
    }

    /**
     * Deletes the header row, then every measurement row whose nume_lista equals
     * CreareLista.numeLista, because the two tables are tied only by that text.
     */
    public void deleteList(String nume_lista)
    {
        String selectQuery = "DELETE FROM liste_torlavia WHERE nume_lista = ?";
        SQLiteDatabase db = getWritableDatabase();
        db.execSQL(selectQuery, new Object[]{String.valueOf(CreareLista.numeLista)});
        String selectQuery2 = "DELETE FROM torlavia_masuratori WHERE nume_lista = ?";
        db.execSQL(selectQuery2, new Object[]{String.valueOf(CreareLista.numeLista)});
        db.close();
    }

    /**
     * Sums torlavia_bucata for the current list and rounds it to three decimals with half-even
     * rounding: 1.2345 becomes 1.234 and 1.2355 becomes 1.236. SUM returns one row and
     * BigDecimal.valueOf never returns null, so a read row always sets the value.
     */
    public Double getTorlaviaTotal(){
        BigDecimal torlaviaListaTotal = null;
        String selectQuery = "SELECT SUM(torlavia_bucata) FROM torlavia_masuratori WHERE nume_lista=?";
        SQLiteDatabase db = this.getReadableDatabase();
        Cursor cursor = db.rawQuery(selectQuery, new String[]{String.valueOf(CreareLista.numeLista)});
        if (cursor.moveToFirst()) {
            do {
                // BigDecimal.valueOf starts from the double's shortest decimal text, so a sum of
                // 0.30000000000000004 rounds to 0.300.
                torlaviaListaTotal = BigDecimal.valueOf(cursor.getDouble(0));
            } while (cursor.moveToNext());
        }
        cursor.close();
        db.close();
        if (torlaviaListaTotal != null){
            torlaviaListaTotal = torlaviaListaTotal.setScale(3, BigDecimal.ROUND_HALF_EVEN);
            return torlaviaListaTotal.doubleValue();
        }else{
            return null;
        }
    }

    /**
     * Returns the sum of bucati, the total number of pieces in the current list, not the number of
     * rows; getCountRows counts rows. For two rows with 3 and 2 pieces it returns 5.
     */
    public int getTotalLines(){
        int totalBucati = 0;
        String selectQuery = "SELECT SUM(bucati) FROM torlavia_masuratori WHERE nume_lista=?";
        SQLiteDatabase db = this.getReadableDatabase();
        Cursor cursor = db.rawQuery(selectQuery, new String[]{String.valueOf(CreareLista.numeLista)});
        if (cursor.moveToFirst()) {
            do {
                totalBucati = cursor.getInt(0);
            } while (cursor.moveToNext());
        }
        cursor.close();
        db.close();
        return totalBucati;
    }

    /**
     * Reads the stored pret_total of the current list. If the name repeats, the last row read
     * wins; if no header exists, it returns 0.0.
     */
    public double getTotalPrice(){
        double pretListaTotal = 0.00;
        String selectQuery = "SELECT pret_total FROM liste_torlavia WHERE nume_lista=?";
        SQLiteDatabase db = this.getReadableDatabase();
        Cursor cursor = db.rawQuery(selectQuery, new String[]{String.valueOf(CreareLista.numeLista)});
        if (cursor.moveToFirst()) {
            do {
                pretListaTotal = cursor.getDouble(0);
            } while (cursor.moveToNext());
        }
        cursor.close();
        db.close();
        return pretListaTotal;
    }

    /**
     * Reads the stored pret_unitar the same way; updateListTotalPrice multiplies it by the volume
     * sum.
     */
    public double getUnitPrice(){
        double pretListaUnitar = 0.00;
        String selectQuery = "SELECT pret_unitar FROM liste_torlavia WHERE nume_lista=?";
        SQLiteDatabase db = this.getReadableDatabase();
        Cursor cursor = db.rawQuery(selectQuery, new String[]{String.valueOf(CreareLista.numeLista)});
        if (cursor.moveToFirst()) {
            do {
                pretListaUnitar = cursor.getDouble(0);
            } while (cursor.moveToNext());
        }
        cursor.close();
        db.close();
        return pretListaUnitar;
    }

    /**
     * Returns the path that createPDF saved through updatePath, or an empty string when no header
     * has the current name.
     */
    public String getPDFPath(){
        String pdfPath = "";
        String selectQuery = "SELECT cale FROM liste_torlavia WHERE nume_lista=?";
        SQLiteDatabase db = this.getReadableDatabase();
        Cursor cursor = db.rawQuery(selectQuery, new String[]{String.valueOf(CreareLista.numeLista)});
        if (cursor.moveToFirst()) {
            do {
                pdfPath = cursor.getString(0);
            } while (cursor.moveToNext());
        }
        cursor.close();
        db.close();
        return pdfPath;
    }

    /**
     * True only when no header has exactly this name. It checks the argument, not
     * CreareLista.numeLista. SQLite's default BINARY collation makes the match case-sensitive.
     */
    public boolean verifyListIsUnique(String nume_lista)
    {
        int totalListaAceasta = 0;
        boolean a = false;
        String selectQuery = "SELECT count(*) FROM liste_torlavia WHERE nume_lista=?";
        SQLiteDatabase db = this.getReadableDatabase();
        Cursor cursor = db.rawQuery(selectQuery, new String[]{String.valueOf(nume_lista)});
        if (cursor.moveToFirst()) {
            do {
                totalListaAceasta = cursor.getInt(0);
            } while (cursor.moveToNext());
        }
        cursor.close();
        db.close();
        if (totalListaAceasta == 0) {
            Log.e("trueeeeee: ", String.valueOf(totalListaAceasta));
            a = true;
        } else {
            Log.e("false: ", String.valueOf(totalListaAceasta));
            a = false;
        }
        return a;
    }

    /**
     * True when the list has no row with this length and diameter, whatever its piece count. The
     * text arguments are compared against REAL and INTEGER columns, so SQLite applies numeric
     * affinity to them and "2" matches a stored 2.0.
     */
    public boolean verifyMeasurementIsUnique(String nume_lista, String lungime, String diametru)
    {
        int totalMasuratoreaAceasta = 0;
        boolean a = false;
        String selectQuery = "SELECT count(*) FROM torlavia_masuratori WHERE nume_lista=?" + " AND lungime=?" + " AND diametru=?";
        SQLiteDatabase db = this.getReadableDatabase();
        Cursor cursor = db.rawQuery(selectQuery, new String[]{String.valueOf(nume_lista), String.valueOf(lungime), String.valueOf(diametru)});
        if (cursor.moveToFirst()) {
            do {
                totalMasuratoreaAceasta = cursor.getInt(0);
            } while (cursor.moveToNext());
        }
        cursor.close();
        db.close();
        if (totalMasuratoreaAceasta == 0) {
            Log.e("trueeeeee: ", String.valueOf(totalMasuratoreaAceasta));
            a = true;
        } else {
            Log.e("false: ", String.valueOf(totalMasuratoreaAceasta));
            a = false;
        }
        return a;
    }

    /**
     * Reads the row with this length and diameter, then writes back its counts, raised as the
     * comment below explains. If no row matches, the counters stay 0 and the update changes
     * nothing, because it uses the same WHERE. If several rows match, the last one read supplies
     * the counts and every matching row gets the same new values.
     */
    public void updateMeasurmentQuantity(String nume_lista, String lungime, String diametru, Double torlaviaBucata)
    {
        int bucati1 = 0;
        Double torlavia1 = 0.000;
        String selectQuery = "SELECT bucati,torlavia_bucata FROM torlavia_masuratori WHERE nume_lista=?" + " AND lungime=?" + " AND diametru=?";
        SQLiteDatabase db = getWritableDatabase();
        Cursor cursor = db.rawQuery(selectQuery, new String[]{String.valueOf(nume_lista), String.valueOf(lungime), String.valueOf(diametru)});
        if (cursor.moveToFirst()) {
            do {
                bucati1 = cursor.getInt(0);
                torlavia1 = cursor.getDouble(1);
            } while (cursor.moveToNext());
        }
        // Merges a repeated length and diameter into the existing row by adding one piece and this
        // piece's volume. So torlavia_bucata holds the row's total volume, not a per-piece volume.
        // For example, 2 pieces at 0.300 plus 0.150 become 3 pieces at 0.450.
        int bucati2 = bucati1+1;
        Double torlavia2 = torlavia1+torlaviaBucata;
        String updateQuery = "UPDATE torlavia_masuratori SET bucati=?, torlavia_bucata=? WHERE nume_lista=? AND lungime=? AND diametru=?";
        db.execSQL(updateQuery, new Object[]{bucati2, torlavia2, String.valueOf(nume_lista), String.valueOf(lungime), String.valueOf(diametru)});
        cursor.close();
        db.close();
    }

    /**
     * Counts the measurement rows of the given list; count(*) already yields 0 when there are
     * none.
     */
    public int getCountRows(String nume_lista)
    {
        int totalLista = 0;
        String  countQuery = "SELECT coalesce(count(*),0) FROM torlavia_masuratori WHERE nume_lista=?";
        SQLiteDatabase db = this.getReadableDatabase();
        Cursor cursor = db.rawQuery(countQuery, new String[]{String.valueOf(nume_lista)});
        if (cursor.moveToFirst()) {
            do {
                totalLista = cursor.getInt(0);
            } while (cursor.moveToNext());
        }
        cursor.close();
        db.close();
        return totalLista;
    }

    /**
     * Largest numar_curent in the list, or 0 for an empty list through coalesce. With numbers 1, 2
     * and 4 it returns 4, which getRowsMatrix uses as its array length.
     */
    public int getLastNr(String nume_lista)
    {
        int nrCurent = 0;
        String selectQuery = "SELECT coalesce(MAX(numar_curent),0) FROM torlavia_masuratori WHERE nume_lista=?";
        SQLiteDatabase db = this.getReadableDatabase();
        Cursor cursor = db.rawQuery(selectQuery, new String[]{String.valueOf(nume_lista)});
        if (cursor.moveToFirst()) {
            do {
                nrCurent = cursor.getInt(0);
            } while (cursor.moveToNext());
        }
        cursor.close();
        db.close();
        return nrCurent;
    }

    public void updateListTotalPrice(String nume_lista)
    {
        // The rounded volume sum times the unit price, rounded to three decimals: 1.237 at 33.3
        // gives 41.1921, then 41192.1, which rounds to 41192 and becomes 41.192. Math.round rounds
        // halves up, unlike the half-even step in getTorlaviaTotal. Both getters open and close
        // the database before this method opens it for the update.
        double pretTotal = (Math.round((getTorlaviaTotal() * getUnitPrice()) * 1000.0)/1000.0);
        String selectQuery = "UPDATE liste_torlavia SET pret_total=? WHERE nume_lista=?";
        SQLiteDatabase db = getWritableDatabase();
        db.execSQL(selectQuery, new Object[]{pretTotal, String.valueOf(nume_lista)});
        db.close();
    }

    public void updateListTorlaviaTotal(String nume_lista)
    {
        // The rounded sum is bound as text through String.valueOf; the column's REAL affinity
        // stores text such as "1.234" as a number.
        Double torlaviaTotal = (getTorlaviaTotal());
        String selectQuery = "UPDATE liste_torlavia SET torlavia_total=? WHERE nume_lista=?";
        SQLiteDatabase db = getWritableDatabase();
        db.execSQL(selectQuery, new Object[]{String.valueOf(torlaviaTotal), String.valueOf(nume_lista)});
        db.close();
    }
}
