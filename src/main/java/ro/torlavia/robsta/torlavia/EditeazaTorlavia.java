package ro.torlavia.robsta.torlavia;

import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Color;
import android.graphics.Point;
import android.os.Bundle;
import android.util.Log;
import android.view.Display;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TableLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

/**
 * Edits one measurement row of the list named CreareLista.numeLista, then returns to
 * VizualizareListaTorlavia. The starting Intent must carry the string extras "nr", "bucati",
 * "lungime", "diametru" and "torlavia". With no extras at all, getExtras() returns null and onCreate
 * fails.
 */
public class EditeazaTorlavia extends AppCompatActivity {
    Context context = this;
    /**
     * This already starts with a space, so the torlavia label shows two spaces before the unit.
     */
    String cubicMeter = " m\u00B3";

    /**
     * Each handle is opened once in onCreate. The edit handler closes those it uses and ends by
     * finishing the activity, so a later click does not reach a closed handle; onDestroy closes
     * the rest.
     */
    SQLiteDatabase readDatabase;
    SQLiteDatabase countDatabase;
    SQLiteDatabase writeDatabase;
    SQLiteDatabase readDatabase2;
    SQLiteDatabase renumberDatabase;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_editeaza_torlavia);

        MobileAds.initialize(this, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {
            }
        });

        final Display display = getWindowManager().getDefaultDisplay();
        Point size = new Point();
        display.getSize(size);
        final int width = size.x;
        final int height = size.y;

        Bundle bundle = getIntent().getExtras();

        TableLayout tableLayout = findViewById(R.id.id_edit_table);
        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT,FrameLayout.LayoutParams.MATCH_PARENT);
        // On a 1080x1920 display the side margins are 270, the top margin is 38 and the bottom
        // margin is 96. Every label and field below also uses 270 as its width and 96 as its
        // height.
        int marginLeft = width * 25/100;
        int marginTop = height * 2/100;
        int marginBottom = height * 5/100;
        layoutParams.setMargins(marginLeft, marginTop, marginLeft, marginBottom);
        tableLayout.setLayoutParams(layoutParams);

        final TorlaviaDbHelper updateTorlaviaBucatiDBHelper = new TorlaviaDbHelper(context);
        final TorlaviaDbHelper selectTorlaviaBucatiDBHelper = new TorlaviaDbHelper(context);
        final TorlaviaDbHelper updateTorlaviaBucatiEditareDBHelper = new TorlaviaDbHelper(context);
        final TorlaviaDbHelper selectSpecificTorlaviaDbHelper = new TorlaviaDbHelper(context);
        final TorlaviaDbHelper renumberMeasurementsDbHelper = new TorlaviaDbHelper(context);

        readDatabase = new TorlaviaDbHelper(context).getReadableDatabase();
        countDatabase = selectTorlaviaBucatiDBHelper.getReadableDatabase();
        writeDatabase = updateTorlaviaBucatiEditareDBHelper.getWritableDatabase();
        readDatabase2 = selectSpecificTorlaviaDbHelper.getReadableDatabase();
        renumberDatabase = renumberMeasurementsDbHelper.getWritableDatabase();


        final TextView label_nr_curent = findViewById(R.id.label_nr_curent);
        label_nr_curent.setWidth(marginLeft);
        label_nr_curent.setHeight(marginBottom);

        final TextView label_nr_curent_valoare = findViewById(R.id.label_nr_curent_valoare);
        label_nr_curent_valoare.setWidth(marginLeft);
        label_nr_curent_valoare.setHeight(marginBottom);
        label_nr_curent_valoare.setText(bundle.getString("nr"));


        TextView label_bucati = findViewById(R.id.label_bucati);
        label_bucati.setWidth(marginLeft);
        label_bucati.setHeight(marginBottom);

        final EditText edit_bucati_valoare = findViewById(R.id.edit_bucati_valoare);
        edit_bucati_valoare.setWidth(marginLeft);
        edit_bucati_valoare.setHeight(marginBottom);
        edit_bucati_valoare.setText(bundle.getString("bucati"));


        TextView label_lungime = findViewById(R.id.label_edit_lungime);
        label_lungime.setWidth(marginLeft);
        label_lungime.setHeight(marginBottom);

        final EditText label_edit_lungime_valoare = findViewById(R.id.label_edit_lungime_valoare);
        label_edit_lungime_valoare.setWidth(marginLeft);
        label_edit_lungime_valoare.setHeight(marginBottom);
        label_edit_lungime_valoare.setText(bundle.getString("lungime"));
        label_edit_lungime_valoare.setBackgroundResource(R.drawable.edit_text);
        // Places the cursor after the prefilled length, so typing adds to the end of it.
        label_edit_lungime_valoare.setSelection(label_edit_lungime_valoare.getText().length());


        TextView label_diametru = findViewById(R.id.label_edit_diametru);
        label_diametru.setWidth(marginLeft);
        label_diametru.setHeight(marginBottom);

        final EditText label_edit_diametru_valoare = findViewById(R.id.label_edit_diametru_valoare);
        label_edit_diametru_valoare.setWidth(marginLeft);
        label_edit_diametru_valoare.setHeight(marginBottom);
        label_edit_diametru_valoare.setText(bundle.getString("diametru"));
        label_edit_diametru_valoare.setBackgroundResource(R.drawable.edit_text);

        TextView label_torlavia = findViewById(R.id.label_edit_torlavia);
        label_torlavia.setWidth(marginLeft);
        label_torlavia.setHeight(marginBottom);

        final TextView label_edit_torlavia_valoare = findViewById(R.id.label_edit_torlavia_valoare);
        label_edit_torlavia_valoare.setWidth(marginLeft);
        label_edit_torlavia_valoare.setHeight(marginBottom);
        label_edit_torlavia_valoare.setText(bundle.getString("torlavia") + " " + cubicMeter);


        Button buton_edit_torlavia = findViewById(R.id.buton_edit_torlavia);
        buton_edit_torlavia.setWidth(marginLeft);
        buton_edit_torlavia.setHeight(height * 3/100);
        buton_edit_torlavia.setText("EDITEAZA");
        buton_edit_torlavia.setBackgroundResource(R.drawable.button_black);
        buton_edit_torlavia.setClickable(true);
        buton_edit_torlavia.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                final String row_number = String.valueOf(label_nr_curent_valoare.getText());
                // Pieces and diameter must be whole numbers, while length may be a decimal. An
                // empty or other field shows a message and changes nothing.
                final Integer pieces;
                final Double lungime;
                final Integer diametru;
                try {
                    pieces = Integer.valueOf(edit_bucati_valoare.getText().toString());
                    lungime = Double.valueOf(label_edit_lungime_valoare.getText().toString());
                    diametru = Integer.valueOf(label_edit_diametru_valoare.getText().toString());
                } catch (NumberFormatException e) {
                    Toast.makeText(context, "Bucatile si diametrul trebuie sa fie numere intregi, iar lungimea un numar!", Toast.LENGTH_LONG).show();
                    return;
                }
                // The row volume is the single-piece result of Torlavia times the piece count, so 3
                // pieces at 0.05 give 0.15.
                Double bucataTorlavia = pieces * new TorlaviaNou().Torlavia(lungime, diametru);
                label_edit_torlavia_valoare.setText(bucataTorlavia + " " + cubicMeter);

                // daca lista merge pe nr current, I can just update the info on that row from data base
                Integer nr_curent_row = Integer.parseInt(row_number);

                // From diameter 20 up, every piece gets its own row. The edited row keeps 1 piece,
                // and pieces-1 new rows follow the current last number. With pieces 3 and last
                // number 10, rows 11 and 12 are added; with pieces 1 or less, none are.
                if (diametru >= 20) {
                    Integer obtinuteBucati = 1;
                    Double torlaviaBucata = new TorlaviaNou().Torlavia(lungime, diametru);

                    updateTorlaviaBucatiDBHelper.updateLine(row_number, obtinuteBucati, lungime, diametru, torlaviaBucata);
                    int lastNumber = updateTorlaviaBucatiDBHelper.getLastNr(CreareLista.numeLista);

                    for (int i = 0; i < pieces -1; i++) {
                        TorlaviaDbHelper insertMeasurementsDbHelper = new TorlaviaDbHelper(context);
                        SQLiteDatabase writeDBMeasurements = insertMeasurementsDbHelper.getWritableDatabase();
                        lastNumber++;
                        if (writeDBMeasurements == null || !writeDBMeasurements.isOpen()) {
                            writeDBMeasurements = new TorlaviaDbHelper(context).getWritableDatabase();
                        }
                        insertMeasurementsDbHelper.addMeasurement(CreareLista.numeLista, lastNumber, obtinuteBucati, lungime.toString(), diametru.toString(),torlaviaBucata, writeDBMeasurements);
                    }

                }
                // daca diametru < 20 si nu exista linie similara in baza de date
                else if(diametru < 20 && !updateTorlaviaBucatiDBHelper.verifyMeasurementIsUnique(CreareLista.numeLista,lungime.toString(),diametru.toString())) {
                    // This branch runs when verifyMeasurementIsUnique returns false. The stored
                    // row with the same list, length and diameter absorbs this one.
                    String countQuery = "SELECT numar_curent,bucati,torlavia_bucata FROM torlavia_masuratori WHERE nume_lista=? AND lungime=? AND diametru=?";
                    Cursor cursor = countDatabase.rawQuery(countQuery, new String[]{String.valueOf(CreareLista.numeLista), lungime.toString(), diametru.toString()});

                    // get id_linie
                    int id_linie = 0;
                    int bucati = 0;
                    double torlaviaTotal = 0;
                    //Cursor can have multiple entries
                    if (cursor.moveToFirst()) {
                        do {
                            id_linie = cursor.getInt(0);
                            bucati = cursor.getInt(1);
                            torlaviaTotal = cursor.getDouble(2);
                        } while (cursor.moveToNext());
                    }
                    cursor.close();

                    countDatabase.close();

                    // Here torlavia_bucata holds the total volume of a row, so merging adds the two
                    // volumes. A row of 2 pieces at 0.100 plus 3 edited pieces at 0.150 becomes 5
                    // pieces at 0.250.
                    int bucateFinal = bucati + pieces;
                    double torlaviaFinal = bucataTorlavia + torlaviaTotal;
                    BigDecimal finalTorlaviaTotal = new BigDecimal(torlaviaFinal);
                    // This rounds half-even to three decimals, so 1.23456 becomes 1.235.
                    finalTorlaviaTotal = finalTorlaviaTotal.setScale(3, BigDecimal.ROUND_HALF_EVEN);
                    Double finalTorlaviaTotalAfterRounding = finalTorlaviaTotal.doubleValue();

                    // if rows ID not are the same i will update the line with k measurements and delete the current line
                    if(Integer.parseInt(row_number) != id_linie){

                        // The WHERE clause matches by list, length and diameter. Every row with
                        // those values receives the merged totals, not only the row numbered
                        // id_linie.
                        String nrBucatiUpdate = "UPDATE torlavia_masuratori SET bucati=?, torlavia_bucata=? WHERE nume_lista=? AND lungime=? AND diametru=?";
                        writeDatabase.execSQL(nrBucatiUpdate, new Object[]{String.valueOf(bucateFinal), String.valueOf(finalTorlaviaTotalAfterRounding), String.valueOf(CreareLista.numeLista), lungime.toString(), diametru.toString()});
                        writeDatabase.close();

                        // The deletion must run before the SELECT below, which looks for the rows
                        // numbered after the removed one.
                        updateTorlaviaBucatiDBHelper.deleteLine(row_number);

                        // after row has been deleted shift the numar_curent for rows above
                        String selectAllRows = "SELECT numar_curent FROM torlavia_masuratori WHERE nume_lista=? AND numar_curent > ?";
                        Cursor rows = readDatabase.rawQuery(selectAllRows, new String[]{String.valueOf(CreareLista.numeLista), row_number});

                        Log.e("COUNT:", String.valueOf(rows.getCount()));
                        Log.e("ROW:", String.valueOf(rows));

                        if (rows.getCount() > 0) {
                            //Initialize array
                            List<Integer> array = new ArrayList<>();

                            if (rows != null) {
                                //goes through all of the rows in the cursor
                                if (rows.moveToFirst()) {
                                    while (!rows.isAfterLast()) {
                                        //get column values --> in this case its the numar_curent
                                        array.add(rows.getInt(0));
                                        //move to next row
                                        rows.moveToNext();
                                    }
                                    rows.close();
                                }
                            }
                            // array are only with rows above row_number
                            readDatabase.close();
                            // Each later row moves down by one to close the gap. Deleting row 5
                            // turns rows 6, 7 and 8 into 5, 6 and 7.
                            for (Integer row: array) {
                                int index =  row - 1 ;
                                String SQLUpdate = "UPDATE torlavia_masuratori SET numar_curent=? WHERE nume_lista=? AND numar_curent=?";
                                renumberDatabase.execSQL(SQLUpdate, new Object[]{String.valueOf(index), String.valueOf(CreareLista.numeLista), String.valueOf(row)});
                            }
                            renumberDatabase.close();
                        }
                        rows.close();

                    }
                    //if rows ID are the same i will update the current row with the measurements
                    else {

                        // The row numbers match, so the stored count is replaced by the edited
                        // count instead of being added to it.
                        int bucateEditare = Integer.parseInt(edit_bucati_valoare.getText().toString());
                        double torlaviaEditat = new TorlaviaNou().Torlavia(lungime, diametru);
                        torlaviaEditat = bucateEditare * torlaviaEditat;
                        BigDecimal bigTorlaviaEditat = new BigDecimal(torlaviaEditat).setScale(3,BigDecimal.ROUND_HALF_EVEN);

                        String nrBucatiEditare = "UPDATE torlavia_masuratori SET bucati=?, torlavia_bucata=? WHERE nume_lista=? AND lungime=? AND diametru=?";
                        writeDatabase.execSQL(nrBucatiEditare, new Object[]{String.valueOf(bucateEditare), String.valueOf(bigTorlaviaEditat), String.valueOf(CreareLista.numeLista), lungime.toString(), diametru.toString()});
                        writeDatabase.close();
                    }

                }
                // daca diametru < 20 si exista linie similara in baza de date
                else if(diametru < 20 && updateTorlaviaBucatiDBHelper.verifyMeasurementIsUnique(CreareLista.numeLista,lungime.toString(),diametru.toString())){

                    // This branch runs when verifyMeasurementIsUnique returns true. Only the
                    // edited row changes, and nothing is renumbered. Like every row under 20,
                    // it holds the volume of all its pieces, computed above.
                    BigDecimal torlaviaEditat = new BigDecimal(bucataTorlavia).setScale(3,BigDecimal.ROUND_HALF_EVEN);

                    updateTorlaviaBucatiDBHelper.updateLine(row_number, pieces, lungime, diametru, torlaviaEditat.doubleValue());
                }

                // The list's total volume and price are recomputed after every branch, so they
                // include the changed rows.
                TorlaviaDbHelper updateListTorlavia = new TorlaviaDbHelper(context);
                updateListTorlavia.updateListTorlaviaTotal(CreareLista.numeLista);
                updateListTorlavia.updateListTotalPrice(CreareLista.numeLista);

                Intent intent = new Intent(EditeazaTorlavia.this, VizualizareListaTorlavia.class);
                startActivity(intent);

                // Finishing keeps this screen off the back stack, so pressing Back from the list
                // does not return to the old edit form.
                EditeazaTorlavia.this.finish();

            }
        });

        Button buton_sterge_torlavia = findViewById(R.id.buton_sterge_torlavia);
        buton_sterge_torlavia.setWidth(marginLeft);
        buton_sterge_torlavia.setHeight(marginBottom);
        buton_sterge_torlavia.setText("STERGE TORLAVIA");
        buton_sterge_torlavia.setBackgroundResource(R.drawable.button_red);
        buton_sterge_torlavia.setTextColor(Color.WHITE);
        buton_sterge_torlavia.setClickable(true);
        buton_sterge_torlavia.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                String row_number = label_nr_curent_valoare.getText().toString();
                // Unlike the merge path, this deletion does not renumber later rows, so a gap
                // stays in numar_curent.
                updateTorlaviaBucatiDBHelper.deleteLine(row_number);

                TorlaviaNou.setNrCurent(TorlaviaNou.getNrCurent()-1);

                TorlaviaDbHelper updateListTorlavia = new TorlaviaDbHelper(context);
                updateListTorlavia.updateListTorlaviaTotal(CreareLista.numeLista);
                updateListTorlavia.updateListTotalPrice(CreareLista.numeLista);

                Intent intent = new Intent(EditeazaTorlavia.this, VizualizareListaTorlavia.class);
                startActivity(intent);

                EditeazaTorlavia.this.finish();
            }
        });

        // The ad loads whether or not MobileAds initialization has finished, because the
        // completion callback does nothing.
        AdView mAdView = findViewById(R.id.adView);

        AdRequest adRequest = new AdRequest.Builder().build();
        mAdView.loadAd(adRequest);


    }

    @Override
    protected void onDestroy() {
        // Closes the handles from onCreate that the edit handler did not use and close.
        for (SQLiteDatabase database : new SQLiteDatabase[]{readDatabase, countDatabase, writeDatabase, readDatabase2, renumberDatabase}) {
            if (database.isOpen()) {
                database.close();
            }
        }
        super.onDestroy();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.menu_home, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Handle action bar item clicks here. The action bar will
        // automatically handle clicks on the Home/Up button, so long
        // as you specify a parent activity in AndroidManifest.xml.
        int id = item.getItemId();

        //noinspection SimplifiableIfStatement
        if (id == R.id.action_settings) {
            Intent SetariIntent = new Intent(this,Torlavia.class);
            startActivity(SetariIntent);
            return true;
        }
        if(id == R.id.action_torlavia_nou){
            Intent CreareListaIntent = new Intent(this,CreareLista.class);
            startActivity(CreareListaIntent);
            return true;
        }
        if(id == R.id.action_liste_torlavia){
            Intent ListeTorlaviaIntent = new Intent(this,ListeTorlavia.class);
            startActivity(ListeTorlaviaIntent);
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

}
