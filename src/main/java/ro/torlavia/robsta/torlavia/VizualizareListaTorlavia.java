/*
 * Builds a table of the entries in the list named by CreareLista.numeLista, with a totals row and
 * a price row under it, and links each row to screens for editing, adding or finishing. onCreate
 * sizes the layout's header cells from the screen size, then reads a row matrix, a row count and
 * the totals from TorlaviaDbHelper. It adds one table row per entry, then the two summary rows,
 * and closes both helpers once the loop is done. Every button stores what it needs in its view id
 * or reopens the database itself, because its click comes after onCreate has closed the helpers.
 * The options menu opens the app's other screens.
 */
package ro.torlavia.robsta.torlavia;

import android.content.Context;
import android.content.Intent;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Color;
import android.graphics.Point;
import android.graphics.Typeface;
import android.os.Bundle;
import android.util.Log;
import android.view.Display;
import android.view.Gravity;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

public class VizualizareListaTorlavia extends  AppCompatActivity {
    /**
     * Set while the activity is constructed and passed to the TorlaviaDbHelper instances built in
     * onCreate.
     */
    Context context = this;
    String cubicMeter = " m\u00B3";
    /**
     * Assigned twice in onCreate, first writable and then readable; the later assignment is the
     * one it keeps.
     */
    SQLiteDatabase sqlLiteDatabase;
    /**
     * Shadowed in onCreate by a local of the same name that holds the header cell; this field is
     * set to each data row's edit button in turn, so after the loop it holds the last row's
     * button.
     */
    public TextView tv5;
    /**
     * Row counter for the table loop. The click handlers never read it: by the time a click
     * happens it has moved past the last row.
     */
    public int i=0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);


        setContentView(R.layout.activity_vizualizare_lista_torlavia);

        // With no space and quotes around the name, a list named Stejar gives the title
        // Lista"Stejar".
        this.setTitle("Lista" + "\"" + CreareLista.numeLista + "\"");

        // The completion callback is empty, so nothing here waits on initialization; the ad
        // request is built later, at the end of the table loop.
        MobileAds.initialize(this, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {
            }
        });


        TableLayout stk = findViewById(R.id.id_tabels);


        // Get device dimensions
        Display display = getWindowManager().getDefaultDisplay();
        Point size = new Point();
        display.getSize(size);
        // Every cell width and height below is a whole percentage of these pixel sizes, so the
        // columns scale with the device.
        int screenWidth = size.x;
        int screenHeigth = size.y;
        int buttonHeigth;


        final TextView colTitle = new TextView(this);
        colTitle.setText(("Cubajul Listei" + CreareLista.numeLista));

        TableRow tbrow0 = new TableRow(this);
        // The header cells already exist in the layout; they are only sized, labelled and styled
        // here, not added to tbrow0.
        TextView tv0 = findViewById(R.id.column00);
        tv0.setText(("Nr"));
        // Column widths are 8, 10, 18, 21, 24 and 20 percent, and data and summary cells reuse the
        // same split. Integer division truncates, so on a 1080-pixel screen this cell is 8640 /
        // 100 = 86 pixels.
        tv0.setWidth((8 * screenWidth) / 100);
        // Header cells are 10 percent of screen height; the data and summary cells below use 8
        // percent.
        buttonHeigth = (10 * screenHeigth) / 100;
        tv0.setHeight(buttonHeigth);
        tv0.setBackgroundResource(R.drawable.button_black);
        tv0.setTypeface(Typeface.DEFAULT_BOLD);

        TextView tv1 = findViewById(R.id.column11);
        tv1.setText(("Buc"));
        tv1.setWidth((10 * screenWidth) / 100);
        tv1.setHeight(buttonHeigth);
        tv1.setBackgroundResource(R.drawable.button_black);
        tv1.setTypeface(Typeface.DEFAULT_BOLD);

        TextView tv2 = findViewById(R.id.column22);
        tv2.setWidth((18 * screenWidth) / 100);
        tv2.setHeight(buttonHeigth);
        tv2.setText(("Lungime"));
        tv2.setTypeface(Typeface.DEFAULT_BOLD);
        tv2.setBackgroundResource(R.drawable.button_black);

        TextView tv3 = findViewById(R.id.column33);
        tv3.setWidth((21 * screenWidth) / 100);
        tv3.setHeight(buttonHeigth);
        tv3.setText(("Diametru"));
        tv3.setTypeface(Typeface.DEFAULT_BOLD);
        tv3.setBackgroundResource(R.drawable.button_black);

        TextView tv4 = findViewById(R.id.column44);
        tv4.setWidth((24 * screenWidth) / 100);
        tv4.setHeight(buttonHeigth);
        tv4.setText(("Torlavia"));
        tv4.setTypeface(Typeface.DEFAULT_BOLD);
        tv4.setBackgroundResource(R.drawable.button_black);


        // This local hides the field tv5, so the header cell is not stored in the field.
        TextView tv5 = findViewById(R.id.column55);
        tv5.setWidth((20 * screenWidth) / 100);
        tv5.setHeight(buttonHeigth);
        tv5.setText(("Editeaza"));
        tv5.setTypeface(Typeface.DEFAULT_BOLD);
        tv5.setBackgroundResource(R.drawable.button_black);
        tv5.setTransformationMethod(null);

        tbrow0.setGravity(Gravity.CENTER);
        // The row is added with no children; the visible header is the one from the layout.
        stk.addView(tbrow0);



            // Two helpers on the same class: this one supplies the matrix, row count, volume total
            // and price total, and the other supplies the count shown in the totals row.
            final   TorlaviaDbHelper tableheader_Db = new TorlaviaDbHelper(context);
            sqlLiteDatabase = tableheader_Db.getWritableDatabase();

            final   TorlaviaDbHelper torlavia_dbHelper = new TorlaviaDbHelper(context);
            sqlLiteDatabase = torlavia_dbHelper.getReadableDatabase();

            // Data rows index matrix[i] for i from 0 to totalRows - 1, so the matrix needs at
            // least as many rows as getCountRows reports for this list. Columns 1 to 4 are
            // displayed, and column 0 is read only when an edit button is clicked.
            String [][] matrix = tableheader_Db.getRowsMatrix();
            int totalRows = tableheader_Db.getCountRows(CreareLista.numeLista);
            Log.e("NUMAR NR:", String.valueOf(totalRows));
            Log.e("MATRICE:", matrix.toString());
            // The loop runs totalRows + 2 times. With totalRows = 3, i = 0, 1 and 2 are data rows
            // shown as 1 to 3, i = 3 is the totals row and i = 4 is the price row. With totalRows
            // = 0 only the two summary rows are built and the matrix is never indexed.
            i = 0 ;

            // Data rows, then a totals row and a price row
            while (i <= totalRows+1){

                // A fresh row every pass; exactly one of the three branches below fills it before
                // it is added to the table.
                TableRow tbrow = new TableRow(this);
                // Assign the table layout params to the table row.
                TableRow.LayoutParams lp = new TableRow.LayoutParams(TableRow.LayoutParams.FILL_PARENT);
                // Set layout for the current row.
                tbrow.setLayoutParams(lp);

            // True only for data rows, that is, any i below totalRows.
            if (!((i == totalRows) || (i == totalRows+1))) {


                for (int j = 0; j < 6; j++) {
                    switch (j) {
                        case 0:
                            TextView tv31 = new TextView(this);
                            tv31.setPadding(2, 2, 2, 2);

                            tv31.setWidth((8 * screenWidth) / 100);
                            tv31.setHeight((8 * screenHeigth) / 100);
                            // The number cell shows i + 1, so the first entry reads 1.
                            tv31.setText(String.valueOf(i + 1));
                            tv31.setBackgroundResource(R.drawable.cell_shape);
                            tv31.setGravity(Gravity.CENTER);
                            tbrow.addView(tv31);
                            break;
                        case 1:
                            TextView tv32 = new TextView(this);
                            tv32.setPadding(2, 2, 2, 2);

                            tv32.setWidth((10 * screenWidth) / 100);
                            tv32.setHeight((8 * screenHeigth) / 100);
                            // Displayed columns 1 to 4 carry units that are added here, not stored
                            // in the matrix: pieces with none, length in m, diameter in cm, volume
                            // in cubic metres.
                            tv32.setText(matrix[i][j]);
                            tv32.setBackgroundResource(R.drawable.cell_shape);
                            tv32.setGravity(Gravity.CENTER);
                            tbrow.addView(tv32);
                            break;
                        case 2:
                            TextView tv33 = new TextView(this);
                            tv33.setPadding(2, 2, 2, 2);

                            tv33.setWidth((18 * screenWidth) / 100);
                            tv33.setHeight((8 * screenHeigth) / 100);
                            tv33.setText(matrix[i][j] + " m");
                            tv33.setBackgroundResource(R.drawable.cell_shape);
                            tv33.setGravity(Gravity.CENTER);
                            tbrow.addView(tv33);
                            break;
                        case 3:
                            TextView tv34 = new TextView(this);
                            tv34.setPadding(2, 2, 2, 2);

                            tv34.setWidth((21 * screenWidth) / 100);
                            tv34.setHeight((8 * screenHeigth) / 100);
                            tv34.setText(matrix[i][j] + " cm");
                            tv34.setBackgroundResource(R.drawable.cell_shape);
                            tv34.setGravity(Gravity.CENTER);
                            tbrow.addView(tv34);
                            break;
                        case 4:
                            TextView tv35 = new TextView(this);
                            tv35.setPadding(2, 2, 2, 2);

                            tv35.setWidth((24 * screenWidth) / 100);
                            tv35.setHeight((8 * screenHeigth) / 100);
                            tv35.setText(matrix[i][j] + cubicMeter);
                            tv35.setGravity(Gravity.CENTER);
                            tv35.setBackgroundResource(R.drawable.cell_shape);
                            tbrow.addView(tv35);
                            break;
                        case 5:
                            // Writes to the field rather than a local, replacing the previous
                            // row's button each pass.
                            this.tv5 = new TextView(this);
                            this.tv5.setPadding(2, 2, 2, 2);
                            this.tv5.setWidth((20 * screenWidth) / 100);
                            this.tv5.setHeight((8 * screenHeigth) / 100);
                            this.tv5.setText(("Editeaza"));
                            this.tv5.setTextColor(Color.WHITE);
                            this.tv5.setBackgroundResource(R.drawable.button_blue);
                            this.tv5.setGravity(Gravity.CENTER);
                            this.tv5.setTransformationMethod(null);
                            this.tv5.setClickable(true);
                            // The id is the matrix row index that the click handler reads back
                            // with view.getId(); no other state from the loop is captured.
                            this.tv5.setId(i);
                            tbrow.addView(this.tv5);
                            // Reloads the matrix on click, because the helpers used to build the
                            // table have been closed by then. The id only picks the right row if
                            // getRowsMatrix returns rows in the same order as when the table was
                            // built.
                            this.tv5.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {

                                    Intent EditNapoiIntent = new Intent(VizualizareListaTorlavia.this, EditeazaTorlavia.class);
                                    Context context = getApplicationContext();
                                    // A separate helper on the application context, opened and
                                    // closed inside this click.
                                    TorlaviaDbHelper tableheader_Db = new TorlaviaDbHelper(context);
                                    String[][] matrix = tableheader_Db.getRowsMatrix();
                                    tableheader_Db.close();

                                    Bundle extras = new Bundle();
                                    // Columns 0 to 4 of the clicked row go to the edit screen
                                    // under the keys nr, bucati, lungime, diametru and torlavia,
                                    // as the raw stored strings without units.
                                    extras.putString("nr", matrix[view.getId()][0]);
                                    extras.putString("bucati", matrix[view.getId()][1]);
                                    extras.putString("lungime", matrix[view.getId()][2]);
                                    extras.putString("diametru", matrix[view.getId()][3]);
                                    extras.putString("torlavia", matrix[view.getId()][4]);
                                    EditNapoiIntent.putExtras(extras);
                                    startActivity(EditNapoiIntent);
                                    // Finishes this activity, so going back from the edit screen
                                    // does not return to this copy of the table.
                                    finish();
                                }
                            });

                            break;
                    }
                }

            }


             // Totals row. It holds the count from getTotalLines() under the pieces column, the
             // summed volume under the volume column, and a button that opens TorlaviaNou to add an
             // entry.
             if (i == totalRows){

                 TextView tv61 = new TextView(this);
                 tv61.setPadding(2, 2, 2, 2);
                 tv61.setWidth((8 * screenWidth) / 100);
                 tv61.setHeight((8 * screenHeigth) / 100);
                 tv61.setText(("Buc"));
                 tv61.setBackgroundResource(R.drawable.cell_shape);
                 // The second setBackgroundResource replaces the first, so the cell shows
                 // button_black; the same pattern repeats in the summary cells below.
                 tv61.setBackgroundResource(R.drawable.button_black);
                 tv61.setTextColor(Color.BLACK);
                 tv61.setGravity(Gravity.CENTER);

                 tbrow.addView(tv61);

                 TextView tv62 = new TextView(this);
                 tv62.setPadding(2, 2, 2, 2);
                 tv62.setWidth((10 * screenWidth) / 100);
                 tv62.setHeight((8 * screenHeigth) / 100);
                 // This count comes from torlavia_dbHelper, not from totalRows, so the two can
                 // differ.
                 tv62.setText(String.valueOf(torlavia_dbHelper.getTotalLines()));
                 tv62.setBackgroundResource(R.drawable.button_black);
                 tv62.setTextColor(Color.BLACK);
                 tv62.setGravity(Gravity.CENTER);
                 tbrow.addView(tv62);

                 TextView tv63 = new TextView(this);
                 tv63.setPadding(2, 2, 2, 2);
                 tv63.setWidth((18 * screenWidth) / 100);
                 tv63.setHeight((8 * screenHeigth) / 100);
                 tv63.setText((""));
                 tv63.setBackgroundResource(R.drawable.cell_shape);
                 tv63.setBackgroundResource(R.drawable.button_black);
                 tv63.setTextColor(Color.BLACK);
                 tv63.setGravity(Gravity.CENTER);
                 tbrow.addView(tv63);

                 TextView tv64 = new TextView(this);
                 tv64.setPadding(2, 2, 2, 2);
                 tv64.setWidth((21 * screenWidth) / 100);
                 tv64.setHeight((8 * screenHeigth) / 100);
                 tv64.setText(("Total Torlavia"));
                 tv64.setBackgroundResource(R.drawable.cell_shape);
                 tv64.setBackgroundResource(R.drawable.button_black);
                 tv64.setTextColor(Color.BLACK);
                 tv64.setGravity(Gravity.CENTER);
                 tbrow.addView(tv64);

                 TextView tv65 = new TextView(this);
                 tv65.setPadding(2, 2, 2, 2);
                 tv65.setWidth((24 * screenWidth) / 100);
                 tv65.setHeight((8 * screenHeigth) / 100);
                 // Read from tableheader_Db before the loop ends, while the helper is still open.
                 tv65.setText(tableheader_Db.getTorlaviaTotal()+cubicMeter);
                 tv65.setTextColor(Color.BLACK);
                 tv65.setBackgroundResource(R.drawable.button_black);
                 tv65.setGravity(Gravity.CENTER);
                 tbrow.addView(tv65);

                 TextView tv66 = new TextView(this);
                 tv66.setPadding(2, 2, 2, 2);
                 tv66.setWidth((20 * screenWidth) / 100);
                 tv66.setHeight((8 * screenHeigth) / 100);
                 tv66.setText(("Adauga"));
                 tv66.setTextColor(Color.WHITE);
                 tv66.setBackgroundResource(R.drawable.button_blue);
                 tv66.setGravity(Gravity.CENTER);
                 tv66.setTransformationMethod(null);
                 tv66.setClickable(true);
                 // The id is totalRows - 1, the same as the last data row's edit button, but this
                 // click handler never reads it.
                 tv66.setId(i - 1);
                 tbrow.addView(tv66);
                 tv66.setOnClickListener(new View.OnClickListener(){
                     @Override
                     public void onClick(View view) {
                         // Sets numeLista to its own current value, so TorlaviaNou sees the list
                         // this table shows.
                         CreareLista.setNumeLista(CreareLista.numeLista);
                         // This activity is not finished here, so going back from TorlaviaNou
                         // returns to this table.
                         startActivity(new Intent(VizualizareListaTorlavia.this, TorlaviaNou.class));
                     }
                 });
             }
             // Runs on the pass after the totals row, so it is the last row added.
             if (i == totalRows+1)
                     {

                         TextView tv71 = new TextView(this);
                         tv71.setPadding(2, 2, 2, 2);
                         tv71.setWidth((8 * screenWidth) / 100);
                         tv71.setHeight((8 * screenHeigth) / 100);
                         tv71.setText(("") );
                         tv71.setBackgroundResource(R.drawable.cell_shape);
                         tv71.setBackgroundResource(R.drawable.button_black);
                         tv71.setTextColor(Color.BLACK);
                         tv71.setGravity(Gravity.CENTER);
                         tbrow.addView(tv71);

                         TextView tv72 = new TextView(this);
                         tv72.setPadding(2, 2, 2, 2);
                         tv72.setWidth((10 * screenWidth) / 100);
                         tv72.setHeight((8 * screenHeigth) / 100);
                         tv72.setText(("") );
                         tv72.setBackgroundResource(R.drawable.cell_shape);
                         tv72.setBackgroundResource(R.drawable.button_black);
                         tv72.setTextColor(Color.BLACK);
                         tv72.setGravity(Gravity.CENTER);
                         tbrow.addView(tv72);

                         TextView tv73 = new TextView(this);
                         tv73.setPadding(2, 2, 2, 2);
                         tv73.setWidth((18 * screenWidth) / 100);
                         tv73.setHeight((8 * screenHeigth) / 100);
                         tv73.setText((""));
                         tv73.setBackgroundResource(R.drawable.cell_shape);
                         tv73.setBackgroundResource(R.drawable.button_black);
                         tv73.setTextColor(Color.BLACK);
                         tv73.setGravity(Gravity.CENTER);
                         tbrow.addView(tv73);

                         TextView tv74 = new TextView(this);
                         tv74.setPadding(2, 2, 2, 2);
                         tv74.setWidth((21 * screenWidth) / 100);
                         tv74.setHeight((8 * screenHeigth) / 100);
                         tv74.setText(("Total Pret"));
                         tv74.setBackgroundResource(R.drawable.cell_shape);
                         tv74.setBackgroundResource(R.drawable.button_black);
                         tv74.setTextColor(Color.BLACK);
                         tv74.setGravity(Gravity.CENTER);
                         tbrow.addView(tv74);

                         TextView tv75 = new TextView(this);
                         tv75.setPadding(2, 2, 2, 2);
                         tv75.setWidth((24 * screenWidth) / 100);
                         tv75.setHeight((8 * screenHeigth) / 100);
                         // The price total is shown with a lei suffix and, like the volume total,
                         // is read before the helpers are closed.
                         tv75.setText(tableheader_Db.getTotalPrice() +" lei");
                         tv75.setTextColor(Color.BLACK);
                         tv75.setBackgroundResource(R.drawable.button_black);
                         tv75.setGravity(Gravity.CENTER);
                         tbrow.addView(tv75);

                         TextView tv76 = new TextView(this);
                         tv76.setPadding(2, 2, 2, 2);
                         tv76.setWidth((20 * screenWidth) / 100);
                         tv76.setHeight((8 * screenHeigth) / 100);
                         tv76.setText(("Termina"));
                         tv76.setTextColor(Color.WHITE);
                         tv76.setBackgroundResource(R.drawable.button_blue);
                         tv76.setGravity(Gravity.CENTER);
                         tv76.setTransformationMethod(null);
                         tv76.setClickable(true);
                         // The id is totalRows - 1; this click handler ignores it.
                         tv76.setId(i - 2);
                         tbrow.addView(tv76);
                         tv76.setOnClickListener(new View.OnClickListener(){
                             @Override
                             public void onClick(View view) {
                                 CreareLista.setNumeLista(CreareLista.numeLista);
                                 // Like the add button, this keeps the current list name and
                                 // leaves the table on the back stack.
                                 startActivity(new Intent(VizualizareListaTorlavia.this, TerminareTorlavia.class));
                             }


                         });

                         // Placed inside the last row's branch, so exactly one ad request is made
                         // per onCreate, after the whole table is built.
                         AdView mAdView = findViewById(R.id.adView);

                         AdRequest adRequest = new AdRequest.Builder().build();
                         mAdView.loadAd(adRequest);

                     }
                     // Runs on every pass, so the table gets totalRows data rows plus the two
                     // summary rows after the empty tbrow0.
                     stk.addView(tbrow);
                     i++;

                }

            // Both helpers are closed only after the loop, because the summary rows query them;
            // the edit button opens its own helper for this reason.
            tableheader_Db.close();
            torlavia_dbHelper.close();


    }


    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.menu_home, menu);
        // Returning true makes the inflated menu show.
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Each handled id opens another screen and returns true without finishing this one.
        int id = item.getItemId();

        switch(id){

            case R.id.action_torlavia_nou:
                startActivity(new Intent(VizualizareListaTorlavia.this, CreareLista.class));

                break;

            case R.id.action_liste_torlavia:
                startActivity(new Intent(VizualizareListaTorlavia.this, ListeTorlavia.class));

                break;

            case R.id.action_settings:
                startActivity(new Intent(VizualizareListaTorlavia.this, Torlavia.class));

                break;


            // Ids not handled here go to the default handling, which decides the return value.
            default: return super.onOptionsItemSelected(item);


        }

        // Reached only by the three handled cases, which report the selection as consumed.
        return true;
    }


}
