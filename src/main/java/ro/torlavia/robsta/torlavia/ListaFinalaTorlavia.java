/*
 * Builds a table for the single list whose name is held in the static CreareLista.numeLista, which
 * must be set before this activity starts. The five header cells come from the layout. The data
 * rows come from TorlaviaDbHelper. After them come a totals row, a price row and a row of four
 * action buttons. The delete, edit and finish buttons pass the list name on through CreareLista's
 * static setter or the dialog's own static setter before opening the next screen. The email button
 * is routed to this activity's onClick, which asks the helper for a PDF of the list and hands it
 * to a share chooser through FileProvider.
 */
package ro.torlavia.robsta.torlavia;

import android.app.Application;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Color;
import android.graphics.Point;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Bundle;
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
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.FileProvider;

import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * Shows one torlavia list as a table: a data row per entry, then a totals row, a price row and a row
 * of action buttons. The list shown is the one named in CreareLista.numeLista, so that static name
 * must be set before this activity starts.
 */
public class ListaFinalaTorlavia extends AppCompatActivity implements View.OnClickListener {
    /**
     * Readable database opened in onCreate through torlaviaDbHelper; only that helper is closed at
     * the end of onCreate.
     */
    SQLiteDatabase sqlLiteDatabase;
    /**
     * Unit suffix appended to every volume value: a space, then "m" with a superscript three.
     */
    String cubicMeter = " m\u00B3";
    public AdHelper adHelper = new AdHelper();
    /**
     * Set to the loop index on every pass of the row loop in onCreate, so once onCreate returns it
     * holds numarDeRanduri + 3.
     */
    public int currentRow = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_lista_finala_torlavia);
        //Add reklam
        MobileAds.initialize(this, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {
            }
        });

        // Runs after setContentView, because findViewById can only find the native ad view once
        // the layout is inflated.
        adHelper.initialize(this, findViewById(R.id.id_FinalaNativeTemplateView));

        setTitle("Lista\"" + CreareLista.numeLista + "\"");

        // The screen size in pixels drives every width, height and margin below as a percentage.
        // For example, with a 1080-pixel-wide screen the "Nr" column gets 1080 * 15 / 100 = 162
        // px.
        Display display = getWindowManager().getDefaultDisplay();
        Point size = new Point();
        display.getSize(size);
        int width = size.x;
        int height = size.y;
        TableLayout tableLayout = findViewById(R.id.id_final_tabels);

        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.MATCH_PARENT,
                FrameLayout.LayoutParams.MATCH_PARENT
        );

        // Sets a 1% side margin and a 13% top margin. With a height of 2000 px, the table starts
        // 2000 * 13 / 100 = 260 px down.
        params.setMargins(width / 100, height * 13 / 100, width / 100, 0);
        tableLayout.setLayoutParams(params);

        TextView textView;


        /*----------------------------------------------------------------------
            Generarea tabelului.
        ----------------------------------------------------------------------*/
        TextView textView1 = new TextView(this);
        textView1.setText("Cubajul Listei" + CreareLista.numeLista +"");

        TableRow row = new TableRow(this);

        // The header cells already exist in the layout, so they are only sized and labelled here.
        // The data cells built later reuse the same percentages (15, 18, 18, 25, 26) so their
        // columns line up under these headers.
        textView = findViewById(R.id.column00);
        textView.setText("Nr");
        textView.setWidth(width * 15 / 100);
        textView.setHeight(8 * height / 100);
        textView.setBackgroundResource(R.drawable.button_black);
        textView.setTypeface(Typeface.DEFAULT_BOLD);

        textView = findViewById(R.id.column11);
        textView.setText("Buc");
        textView.setWidth(width * 18 / 100);
        textView.setHeight(height * 8 / 100);
        textView.setBackgroundResource(R.drawable.button_black);
        textView.setTypeface(Typeface.DEFAULT_BOLD);

        textView = findViewById(R.id.column22);
        textView.setWidth(width * 18 / 100);
        textView.setHeight(height * 8 / 100);
        textView.setText("Lungime");
        textView.setTypeface(Typeface.DEFAULT_BOLD);
        textView.setBackgroundResource(R.drawable.button_black);

        textView = findViewById(R.id.column33);
        textView.setWidth(width * 25 / 100);
        textView.setHeight(height * 8 / 100);
        textView.setText("Diametru");
        textView.setTypeface(Typeface.DEFAULT_BOLD);
        textView.setBackgroundResource(R.drawable.button_black);

        textView = findViewById(R.id.column44);
        textView.setWidth(width * 26 / 100);
        textView.setHeight(height * 8 / 100);
        textView.setText("Torlavia");
        textView.setTypeface(Typeface.DEFAULT_BOLD);
        textView.setBackgroundResource(R.drawable.button_black);

        row.setGravity(Gravity.CENTER);
        tableLayout.addView(row);


        //Metoda pentru selectarea cubajului pe Liste.
        /*----------------------Importarea bazei date locale---------------------*/


        Application context = getApplication();
        TorlaviaDbHelper torlaviaDbHelper1 = new TorlaviaDbHelper(context);
        TorlaviaDbHelper torlaviaDbHelper = new TorlaviaDbHelper(context);
        TorlaviaDbHelper torlaviaDbHelper2 = new TorlaviaDbHelper(context);

        sqlLiteDatabase = torlaviaDbHelper.getReadableDatabase();

        // Rows come from torlaviaDbHelper1, while the count comes from a separate query for the
        // current list name. Every index below numarDeRanduri must exist in matrice1 with at least
        // five columns, or the cell loop throws ArrayIndexOutOfBoundsException.
        final String[][] matrice1 = torlaviaDbHelper1.getRowsMatrixFinal();
        int numarDeRanduri = torlaviaDbHelper1.getCountRows(CreareLista.numeLista);

        // Reserves 10% of the screen height per data row. For example, 4 rows on a 2000 px screen
        // give a minimum height of 4 * 2000 * 10 / 100 = 800 px.
        tableLayout.setMinimumHeight(numarDeRanduri * height * 10 / 100);

        // the last four rows hold the totals, the price and the action buttons
        for (int i = 0; i <= numarDeRanduri + 3; i++) {
            // The loop runs numarDeRanduri + 4 times. With numarDeRanduri = 3, indexes 0 to 2 are
            // data rows, 3 is the totals row, 4 the price row and 5 the button row.
            currentRow = i;
            TableRow row1 = new TableRow(this);
            row1.setLayoutParams(new TableRow.LayoutParams(TableRow.LayoutParams.MATCH_PARENT));

            // Excluding the four trailing indexes leaves exactly the indexes below numarDeRanduri,
            // so only data rows read matrice1.
            if (i != numarDeRanduri && i != numarDeRanduri + 1 && i != numarDeRanduri + 2 && i != numarDeRanduri + 3){
                // The nested ladder picks one branch per column. Column 0 shows the running row
                // number, column 1 shows the raw value, column 2 adds " m", column 3 adds " cm"
                // and column 4 adds the cubic-metre suffix.
                for (int j = 0; j < 5; j++){

                    if (j != 0) {
                        if (j != 1) {
                            if (j != 2) {
                                if (j != 3) {
                                    if (j == 4) {

                                        textView = new TextView(this);
                                        textView.setPadding(2, 2, 2, 2);
                                        textView.setWidth(26 * width / 100);
                                        textView.setHeight(height * 5 / 100);
                                        textView.setText(matrice1[i][j] + cubicMeter);
                                        textView.setGravity(Gravity.CENTER);
                                        textView.setBackgroundResource(R.drawable.cell_shape);
                                        row1.addView(textView);
                                    }
                                } else {
                                    textView = new TextView(this);
                                    textView.setPadding(2, 2, 2, 2);
                                    textView.setWidth(25 * width / 100);
                                    textView.setHeight(height * 5 / 100);
                                    textView.setText(matrice1[i][j] + " cm");
                                    textView.setBackgroundResource(R.drawable.cell_shape);
                                    textView.setGravity(Gravity.CENTER);
                                    row1.addView(textView);
                                }
                            } else {
                                textView = new TextView(this);
                                textView.setPadding(2, 2, 2, 2);
                                textView.setWidth(18 * width / 100);
                                textView.setHeight(height * 5 / 100);
                                textView.setText(matrice1[i][j] + " m");
                                textView.setBackgroundResource(R.drawable.cell_shape);
                                textView.setGravity(Gravity.CENTER);
                                row1.addView(textView);
                            }
                        } else {
                            textView = new TextView(this);
                            textView.setPadding(2, 2, 2, 2);
                            textView.setWidth(18 * width / 100);
                            textView.setHeight(height * 5 / 100);
                            textView.setText(matrice1[i][j]);
                            textView.setBackgroundResource(R.drawable.cell_shape);
                            textView.setGravity(Gravity.CENTER);
                            row1.addView(textView);
                        }
                    } else {
                        textView = new TextView(this);
                        textView.setPadding(2, 2, 2, 2);
                        textView.setWidth(15 * width / 100);
                        textView.setHeight(height * 5 / 100);
                        // The row number is the one-based loop index, not a database value, so
                        // matrice1[i][0] is never shown. The first data row reads "1".
                        int p = i + 1;
                        textView.setText(Integer.toString(p));
                        textView.setBackgroundResource(R.drawable.cell_shape);
                        textView.setGravity(Gravity.CENTER);
                        row1.addView(textView);
                    }
                }
            }
            /*---------------- Afisajul totalului listei selectate ------------------@*/
            {
            // Totals row: the piece count under the "Buc" column and the list's total volume under
            // the "Torlavia" column, with label cells between them.
            if (i == numarDeRanduri) {
                TextView lastLineTotalTextView1 = new TextView(this);
                lastLineTotalTextView1.setPadding(2, 2, 2, 2);
                lastLineTotalTextView1.setWidth(15 * width / 100);
                lastLineTotalTextView1.setHeight(5 * height / 100);
                lastLineTotalTextView1.setText("Bucati:");
                lastLineTotalTextView1.setBackgroundResource(R.drawable.cell_shape);
                // Only the last setBackgroundResource call takes effect, so this cell and the
                // other total and price label cells show the button_black drawable.
                lastLineTotalTextView1.setBackgroundResource(R.drawable.button_black);
                lastLineTotalTextView1.setTextColor(Color.BLACK);
                lastLineTotalTextView1.setGravity(Gravity.CENTER);
                row1.addView(lastLineTotalTextView1);

                TextView textView10 = new TextView(this);
                textView10.setPadding(2, 2, 2, 2);
                textView10.setWidth(18 * width / 100);
                textView10.setHeight(5 * height / 100);
                // The piece count is queried through torlaviaDbHelper, unlike the other totals, which
                // use torlaviaDbHelper1.
                textView10.setText(torlaviaDbHelper.getTotalLines() + "");
                textView10.setBackgroundResource(R.drawable.cell_shape);
                textView10.setBackgroundResource(R.drawable.button_black);
                textView10.setTextColor(Color.BLACK);
                textView10.setGravity(Gravity.CENTER);
                row1.addView(textView10);

                TextView textView11 = new TextView(this);
                textView11.setPadding(2, 2, 2, 2);
                textView11.setWidth(18 * width / 100);
                textView11.setHeight(5 * height / 100);
                // The blank cell fills the "Lungime" column, so the row keeps five cells that line
                // up with the header.
                textView11.setText("");
                textView11.setBackgroundResource(R.drawable.cell_shape);
                textView11.setBackgroundResource(R.drawable.button_black);
                textView11.setTextColor(Color.BLACK);
                textView11.setGravity(Gravity.CENTER);
                row1.addView(textView11);

                TextView textView12 = new TextView(this);
                textView12.setPadding(2, 2, 2, 2);
                textView12.setWidth(25 * width / 100);
                textView12.setHeight(5 * height / 100);
                textView12.setText("Total Torlavia:");
                textView12.setBackgroundResource(R.drawable.cell_shape);
                textView12.setBackgroundResource(R.drawable.button_black);
                textView12.setTextColor(Color.BLACK);
                textView12.setGravity(Gravity.CENTER);
                row1.addView(textView12);

                TextView textView2 = new TextView(this);
                textView2.setPadding(2, 2, 2, 2);
                textView2.setWidth(26 * width / 100);
                textView2.setHeight(5 * height / 100);
                // The total volume is concatenated as returned by the helper, followed by the unit
                // suffix.
                textView2.setText(torlaviaDbHelper1.getTorlaviaTotal() + cubicMeter);
                textView2.setTextColor(Color.BLACK);
                textView2.setBackgroundResource(R.drawable.button_black);
                textView2.setGravity(Gravity.CENTER);
                row1.addView(textView2);
            }
            // Price row: three blank cells, a label, and the total price from torlaviaDbHelper1
            // with " lei" appended.
            if (i == numarDeRanduri + 1){
                TextView priceTextView1 = new TextView(this);
                priceTextView1.setPadding(2, 2, 2, 2);
                priceTextView1.setWidth(15 * width / 100);
                priceTextView1.setHeight(5 * height / 100);
                priceTextView1.setText("");
                priceTextView1.setBackgroundResource(R.drawable.cell_shape);
                priceTextView1.setBackgroundResource(R.drawable.button_black);
                priceTextView1.setTextColor(Color.BLACK);
                priceTextView1.setGravity(Gravity.CENTER);
                row1.addView(priceTextView1);

                TextView priceTextView = new TextView(this);
                priceTextView.setPadding(2, 2, 2, 2);
                priceTextView.setWidth(18 * width / 100);
                priceTextView.setHeight(5 * height / 100);
                priceTextView.setText("");
                priceTextView.setBackgroundResource(R.drawable.cell_shape);
                priceTextView.setBackgroundResource(R.drawable.button_black);
                priceTextView.setTextColor(Color.BLACK);
                priceTextView.setGravity(Gravity.CENTER);
                row1.addView(priceTextView);

                TextView priceTextView_1 = new TextView(this);
                priceTextView_1.setPadding(2, 2, 2, 2);
                priceTextView_1.setWidth(18 * width / 100);
                priceTextView_1.setHeight(5 * height / 100);
                priceTextView_1.setText("");
                priceTextView_1.setBackgroundResource(R.drawable.cell_shape);
                priceTextView_1.setBackgroundResource(R.drawable.button_black);
                priceTextView_1.setTextColor(Color.BLACK);
                priceTextView_1.setGravity(Gravity.CENTER);
                row1.addView(priceTextView_1);

                TextView priceTextView2 = new TextView(this);
                priceTextView2.setPadding(2, 2, 2, 2);
                priceTextView2.setWidth(25 * width / 100);
                priceTextView2.setHeight(5 * height / 100);
                priceTextView2.setText("Total Pret:");
                priceTextView2.setBackgroundResource(R.drawable.cell_shape);
                priceTextView2.setBackgroundResource(R.drawable.button_black);
                priceTextView2.setTextColor(Color.BLACK);
                priceTextView2.setGravity(Gravity.CENTER);
                row1.addView(priceTextView2);

                TextView priceTextView3 = new TextView(this);
                priceTextView3.setPadding(2, 2, 2, 2);
                priceTextView3.setWidth(26 * width / 100);
                priceTextView3.setHeight(5 * height / 100);
                priceTextView3.setText(torlaviaDbHelper1.getTotalPrice() + " lei");
                priceTextView3.setTextColor(Color.BLACK);
                priceTextView3.setBackgroundResource(R.drawable.button_black);
                priceTextView3.setGravity(Gravity.CENTER);
                row1.addView(priceTextView3);

            }
            // Button row: delete, edit, finish and email. Each button is a clickable TextView
            // rather than a Button.
            if(i == numarDeRanduri + 2){
                TextView deleteTextView = new TextView(this);
                deleteTextView.setPadding(2, 2, 2, 2);
                deleteTextView.setWidth(15 * width / 100);
                deleteTextView.setHeight(8 * height / 100);
                deleteTextView.setText("Sterge");
                deleteTextView.setMinHeight(8 * height / 100);
                deleteTextView.setTextColor(Color.WHITE);
                deleteTextView.setBackgroundResource(R.drawable.button_red);
                deleteTextView.setGravity(Gravity.CENTER);
                // Passing null clears any text transformation, so each button label shows exactly
                // as written.
                deleteTextView.setTransformationMethod(null);
                deleteTextView.setClickable(true);
                deleteTextView.setHorizontallyScrolling(false);
                deleteTextView.setMaxLines(3);

                // On this row i is numarDeRanduri + 2, so the four ids are n - 2, n + 1, n and n -
                // 1. With n = 3 they are 1, 4, 3 and 2, one distinct id per button.
                deleteTextView.setId(i-4);
                deleteTextView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        DialogStergeListaTorlavia dialogStergeListaTorlavia = new DialogStergeListaTorlavia();
                        // setNumeLista is called on the class, not on the instance just created.
                        // The dialog therefore gets the list name through static state, set before
                        // show.
                        DialogStergeListaTorlavia.setNumeLista(CreareLista.numeLista);
                        // getFragmentManager is the platform fragment manager, so
                        // DialogStergeListaTorlavia must be a platform dialog fragment for this call
                        // to compile.
                        dialogStergeListaTorlavia.show(getFragmentManager(), "stergeLista");
                    }

                });
                row1.addView(deleteTextView);

                TextView editTextView = new TextView(this);
                editTextView.setPadding(2, 2, 2, 2);
                editTextView.setWidth(18 * width / 100);
                editTextView.setHeight(8 * height / 100);
                editTextView.setText("Editeaza");
                editTextView.setTextColor(Color.WHITE);
                editTextView.setBackgroundResource(R.drawable.button_black);
                editTextView.setGravity(Gravity.CENTER);
                editTextView.setTransformationMethod(null);
                editTextView.setClickable(true);

                editTextView.setId(i-1);
                editTextView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {

                        // Re-stores the current name through the setter before
                        // VizualizareListaTorlavia starts, so that screen reads the same list.
                        CreareLista.setNumeLista(CreareLista.numeLista);

                        Intent intentVizualizareTorlavia = new Intent(ListaFinalaTorlavia.this, VizualizareListaTorlavia.class);
                        startActivity(intentVizualizareTorlavia);

                    }
                });
                row1.addView(editTextView);

                TextView addListaTextView = new TextView(this);
                addListaTextView.setPadding(2, 2, 2, 2);
                addListaTextView.setWidth(18 * width / 100);
                addListaTextView.setHeight(8 * height / 100);
                addListaTextView.setText("Termina");
                addListaTextView.setTextColor(Color.WHITE);
                addListaTextView.setBackgroundResource(R.drawable.button_black);
                addListaTextView.setGravity(Gravity.CENTER);
                addListaTextView.setTransformationMethod(null);
                addListaTextView.setClickable(true);


                addListaTextView.setId(i-2);
                addListaTextView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {


                        // As with the edit button, the name is passed through CreareLista before
                        // TerminareTorlavia opens.
                        CreareLista.setNumeLista(CreareLista.numeLista);

                        Intent intentVizualizareTorlavia = new Intent(ListaFinalaTorlavia.this, TerminareTorlavia.class);
                        startActivity(intentVizualizareTorlavia);
                    }
                });
                row1.addView(addListaTextView);

                TextView mailListaTextView = new TextView(this);
                mailListaTextView.setPadding(2, 2, 2, 2);
                mailListaTextView.setWidth(26 * width / 100);
                mailListaTextView.setHeight(8 * height / 100);
                mailListaTextView.setText("Trimite Email");
                mailListaTextView.setTextColor(Color.WHITE);
                mailListaTextView.setBackgroundResource(R.drawable.button_black);
                mailListaTextView.setGravity(Gravity.CENTER);
                mailListaTextView.setTransformationMethod(null);
                mailListaTextView.setClickable(true);

                mailListaTextView.setId(i-3);

                // The activity itself is the listener, so this click lands in onClick below. This
                // is the only view here wired that way; the other buttons use anonymous listeners.
                mailListaTextView.setOnClickListener(this);

                row1.addView(mailListaTextView);
            }}

            // Every pass adds its row, including the totals, price and button rows built above.
            tableLayout.addView(row1);
        }
        // Closes only the helper that opened sqlLiteDatabase. It must stay after the loop, because
        // the totals row still queries torlaviaDbHelper.
        torlaviaDbHelper.close();
    }

    /**
     * Builds an ACTION_SEND intent of type application/pdf. Intent.setType clears the data set
     * just before it, so the intent carries only the type, the subject and the attachment. If
     * createPDF throws IOException, the stack trace is printed and the chooser still opens,
     * without an attachment. If no activity can take the chooser, a toast is shown instead. Either
     * way, the list name is re-stored at the end.
     */
    @Override
    public void onClick(View view) {
        Application context = getApplication();
        TorlaviaDbHelper torlaviaDbHelper = new TorlaviaDbHelper(context);
        try {
            Intent emailIntent = new Intent(Intent.ACTION_SEND);
            emailIntent.setData(Uri.parse("mailto:"));
            emailIntent.setType("application/pdf");
            emailIntent.putExtra(Intent.EXTRA_SUBJECT, "Torlavia Lista " + CreareLista.numeLista);
            try {
                String applicationId = context.getApplicationContext().getPackageName();
                File filePath = torlaviaDbHelper.createPDF(CreareLista.numeLista, context);
                // FileProvider needs the authority to match a provider declared in the manifest;
                // here it is the package name plus ".provider".
                Uri uri = FileProvider.getUriForFile(context, applicationId + ".provider",filePath);
                emailIntent.putExtra(Intent.EXTRA_STREAM, uri);
                Log.e("ATTACHMENT", "File was attached successfully");

            } catch (IOException e) {
                e.printStackTrace();
            }
            // The chooser starts with request code 1234, and finish() then closes this screen
            // right after launching it.
            startActivityForResult(Intent.createChooser(emailIntent, "Trimite mail..."), 1234);
            finish();
            Log.i("Email trimis cu succes!", "");
        } catch (ActivityNotFoundException e) {
            Toast.makeText(this, "Nu exista un cont de email configurat pe acest telefon.", Toast.LENGTH_SHORT).show();
        }
        // Runs on both the success path and the toast path.
        CreareLista.setNumeLista(CreareLista.numeLista);
    }
    /**
     * Copies the stream in 1024-byte chunks until read returns -1, writing only the count actually
     * read each time. Neither stream is closed here, so the caller must close both.
     */
    private void copyFile(InputStream in, OutputStream out) throws IOException {
        byte[] buffer = new byte[1024];
        int read;
        while((read = in.read(buffer)) != -1){
            out.write(buffer, 0, read);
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

        // New-list, settings, lists and finish open their screens. The add and email items return
        // true without doing anything. Any other id goes to the superclass.
        switch (id) {
            case R.id.action_torlavia_nou:
                startActivity(new Intent(this, CreareLista.class));
                return true;
            case R.id.action_adauga_torlavia:
                return true;
            case R.id.action_settings:
                startActivity(new Intent(this, Torlavia.class));
                return true;
            case R.id.action_liste_torlavia:
                startActivity(new Intent(this, ListeTorlavia.class));
                return true;
            case R.id.action_termina_lista:
                startActivity(new Intent(this, TerminareTorlavia.class));
                return true;
            case R.id.action_trimite_email:
                return true;
        }

        return super.onOptionsItemSelected(item);
    }
    //------Ends of Menu------

    public void AdaugaTorlavia(View view) {

        CreareLista.setNumeLista(CreareLista.numeLista);

        // Opens TorlaviaNou for the list in CreareLista.numeLista. The method is public with a single
        // View parameter, the signature an XML onClick handler needs.
        Intent intent = new Intent(ListaFinalaTorlavia.this, TorlaviaNou.class);
        startActivity(intent);
    }

}
