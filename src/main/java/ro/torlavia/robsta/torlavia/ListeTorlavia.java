/*
 * Shows every saved torlavia list as one table row. The columns are its number, its name, its
 * total volume, its total price and a date. All rows come from TorlaviaDbHelper.getAllLists.
 * Tapping a row stores that list's name through CreareLista's static setter, opens
 * ListaFinalaTorlavia, which reads that name, and closes this screen.
 */
package ro.torlavia.robsta.torlavia;

import android.app.Application;
import android.content.Intent;
import android.graphics.Point;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.InputType;
import android.util.Log;
import android.view.Display;
import android.view.Gravity;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

/**
 * Lists every saved torlavia list in a table; tapping a row opens that list in ListaFinalaTorlavia.
 */
public class ListeTorlavia extends AppCompatActivity {
    /**
     * Suffix for the volume column: a space, then "m" with a superscript three.
     */
    String cubicMeter = " m\u00B3";
    public AdHelper adHelper = new AdHelper();
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_liste_torlavia);
        //Add reklam
        MobileAds.initialize(this, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {
            }
        });

        // Must follow setContentView so findViewById can locate the native ad view.
        adHelper.initialize(this,findViewById(R.id.id_ListeNativeTemplateView));

        Display display = getWindowManager().getDefaultDisplay();
        Point size = new Point();
        display.getSize(size);
        int width = size.x;
        int height = size.y;
        TableLayout tableLayout = findViewById(R.id.id_tabel);

        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.MATCH_PARENT,
                FrameLayout.LayoutParams.MATCH_PARENT
        );

        // Sets a 1% side margin and a 15% top margin. On a 2000 px tall screen the table starts
        // 300 px down.
        params.setMargins(width / 100, height * 15 / 100, width / 100, 0);
        tableLayout.setLayoutParams(params);

        TextView textView = new TextView(this);
        textView.setText("Liste De Torlavia");

        TableRow row = new TableRow(this);

        // The header widths of 8, 30, 20, 20 and 22 percent add up to the full screen width, and
        // the row cells below reuse them.
        textView = findViewById(R.id.column1);
        textView.setWidth(width * 8 / 100);
        textView.setHeight(height * 10 / 100);
        textView.setText("Nr.");
        textView.setTypeface(Typeface.DEFAULT_BOLD);
        textView.setBackgroundResource(R.drawable.button_black);

        textView = findViewById(R.id.column2);
        textView.setWidth(width * 30 / 100);
        textView.setHeight(height * 10 / 100);
        textView.setText("Nume Lista");
        textView.setTypeface(Typeface.DEFAULT_BOLD);
        textView.setBackgroundResource(R.drawable.button_black);

        textView = findViewById(R.id.column3);
        textView.setWidth(width * 20 / 100);
        textView.setHeight(height * 10 / 100);
        textView.setText("Torlavia Total");
        textView.setTypeface(Typeface.DEFAULT_BOLD);
        textView.setBackgroundResource(R.drawable.button_black);

        textView = findViewById(R.id.column4);
        textView.setWidth(width * 20 / 100);
        textView.setHeight(height * 10 / 100);
        textView.setText("Pret Total");
        textView.setTypeface(Typeface.DEFAULT_BOLD);
        textView.setBackgroundResource(R.drawable.button_black);

        textView = findViewById(R.id.column5);
        textView.setWidth(width * 22 / 100);
        textView.setHeight(height * 10 / 100);
        textView.setText("Data");
        textView.setTypeface(Typeface.DEFAULT_BOLD);
        textView.setBackgroundResource(R.drawable.button_black);

        row.setGravity(Gravity.CENTER);
        tableLayout.addView(row);


        //Metoda pentru selectarea cubajului pe Liste.
        Application context = getApplication();
        TorlaviaDbHelper torlaviaDbHelper = new TorlaviaDbHelper(context);

        final String[][] matrice = torlaviaDbHelper.getAllLists();
        // The loop bound comes from the static TorlaviaDbHelper.totalRecords, not from
        // matrice.length, so matrice must hold at least that many rows of five columns or the loop
        // throws ArrayIndexOutOfBoundsException.
        int numarDeRanduri = TorlaviaDbHelper.totalRecords;

        // Reserves 10% of the screen height per list plus 30 px. For example, 5 lists on a 2000 px
        // screen give 5 * 2000 * 10 / 100 + 30 = 1030 px.
        tableLayout.setMinimumHeight(numarDeRanduri *height*10/100 + 30);
        for (int i = 0; i < numarDeRanduri; i++) {
            TableRow row1 = new TableRow(this);
           row1.setLayoutParams(new TableRow.LayoutParams(TableRow.LayoutParams.MATCH_PARENT));

            // One branch per column. Column 0 shows the stored number as is, column 1 the name
            // with a minimum height of 10%, column 2 the volume with the cubic-metre suffix,
            // column 3 the price with "Lei" appended without a space, and column 4 the date.
            for (int j = 0; j < 5; j++) {
                if (j != 0) {
                    if (j != 1) {
                        if (j != 2) {
                            if (j != 3) {
                                if (j == 4) {

                                    textView = new TextView(this);
                                    textView.setWidth(22 * width / 100);
                                    textView.setText(matrice[i][j]);
                                    textView.setBackgroundResource(R.drawable.cell_shape);
                                    textView.setInputType(InputType.TYPE_TEXT_FLAG_MULTI_LINE);
                                    // setLines(3) makes every cell exactly three lines tall, so
                                    // all cells in a row share one height.
                                    textView.setLines(3);
                                    textView.setGravity(Gravity.CENTER);
                                    row1.addView(textView);
                                }
                            } else {
                                textView = new TextView(this);
                                textView.setWidth(20 * width / 100);
                                textView.setText(matrice[i][j] + "Lei");
                                textView.setBackgroundResource(R.drawable.cell_shape);
                                textView.setInputType(InputType.TYPE_TEXT_FLAG_MULTI_LINE);
                                textView.setLines(3);
                                textView.setGravity(Gravity.CENTER);
                                row1.addView(textView);
                            }
                        } else {
                            textView = new TextView(this);
                            textView.setWidth(20 * width / 100);
                            textView.setText(matrice[i][j] + cubicMeter);
                            textView.setInputType(InputType.TYPE_TEXT_FLAG_MULTI_LINE);
                            textView.setBackgroundResource(R.drawable.cell_shape);
                            textView.setLines(3);
                            textView.setGravity(Gravity.CENTER);
                            row1.addView(textView);
                        }
                    } else {
                        textView = new TextView(this);
                        textView.setWidth(30 * width / 100);
                        textView.setMinHeight(10 * height / 100);
                        textView.setInputType(InputType.TYPE_TEXT_FLAG_MULTI_LINE);
                        textView.setText(matrice[i][j]);
                        textView.setBackgroundResource(R.drawable.cell_shape);
                        textView.setLines(3);
                        textView.setGravity(Gravity.CENTER);
                        row1.addView(textView);
                    }
                } else {
                    textView = new TextView(this);
                    textView.setWidth(8 * width / 100);
                    textView.setInputType(InputType.TYPE_TEXT_FLAG_MULTI_LINE);
                    textView.setLines(3);
                    textView.setText(matrice[i][j]);
                    textView.setBackgroundResource(R.drawable.cell_shape);
                    textView.setGravity(Gravity.CENTER);
                    row1.addView(textView);
                }
                // The listener is set inside the column loop, so each row's listener is replaced
                // five times. Every copy captures the same finalI, so the last one behaves like
                // the others.
                row1.setClickable(true);

                // Copies i into a final local, because the anonymous listener can only capture
                // effectively final variables.
                final int finalI = i;
                row1.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {

                        // Column 1 holds the list name. Storing it through CreareLista's setter
                        // makes ListaFinalaTorlavia show this list, because that screen reads
                        // CreareLista.numeLista in onCreate.
                        CreareLista.setNumeLista(matrice[finalI][1]);

                        Log.e("STEP", "Am ajuns aici9");
                        Intent intentVizualizareTorlavia = new Intent(ListeTorlavia.this, ListaFinalaTorlavia.class);
                        startActivity(intentVizualizareTorlavia);


                        // Closes this screen after starting ListaFinalaTorlavia, so Back from
                        // there does not return to this table.
                        finish();
                    }
                });

            }
            tableLayout.addView(row1);
        }
    }

    //--------Menu------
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

        // Only three ids are handled here, and any other id goes to the superclass. Choosing the
        // lists item starts a new instance of this same activity, which rebuilds the table from
        // the database.
        switch (id) {
            case R.id.action_torlavia_nou:
                startActivity(new Intent(this, CreareLista.class));
                return true;
            case R.id.action_settings:
                startActivity(new Intent(this, Torlavia.class));
                return true;
            case R.id.action_liste_torlavia:
                startActivity(new Intent(this, ListeTorlavia.class));
                return true;


        }

        return super.onOptionsItemSelected(item);
    }
    //------Ends of Menu------
}
