/*
 * Takes a length in metres and a diameter in centimetres, computes a cylinder volume in cubic
 * metres, and records it through TorlaviaDbHelper in the list named by the static
 * CreareLista.numeLista. onCreate sizes the widgets as percentages of the screen, loads the piece
 * count and volume total from the database, and wires the Enter key and the buttons.
 * CalculeazaTorlavia runs on each submit. It computes the volume with Torlavia and either inserts
 * a new row or calls updateMeasurmentQuantity for a matching one. It then reloads the total and
 * count and clears the inputs. The static nrCurent and totalul keep the last assigned row number
 * and the rounded total across instances.
 */
package ro.torlavia.robsta.torlavia;

import android.content.Context;
import android.content.Intent;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Point;
import android.os.Bundle;
import android.view.Display;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TableLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

import java.math.BigDecimal;

public class TorlaviaNou extends AppCompatActivity {

    /**
     * Reassigned by each getWritableDatabase or getReadableDatabase call below; only
     * addMeasurement and updateList receive it as an argument.
     */
    SQLiteDatabase sqlLiteDatabase;

    /**
     * Static, so the number given to the last added row is readable from other classes and
     * survives new instances of this activity; it changes only when a new row is added.
     */
    public static int nrCurent;

    /**
     * Holds the list total after CalculeazaTorlavia rounds it to three decimals; onCreate shows
     * the database total directly and leaves this field alone.
     */
    public static Double totalul = 0.0;

    public String cubicMeter = " m\u00b3";

    /**
     * The field initializer runs with this already bound, so context is the activity itself, and
     * it is the context given to every TorlaviaDbHelper here.
     */
    Context context = this;

    public static int getNrCurent() {
        return nrCurent;
    }

    /**
     * The parameter shadows the static field, so the class name is needed to assign it.
     */
    public static void setNrCurent(int nrCurent) {
        TorlaviaNou.nrCurent = nrCurent;
    }

    //initialize of AdHelper
    public AdHelper adHelper = new AdHelper();

    /**
     * Takes a View so it can serve as a click handler, but never reads it. It does nothing unless
     * both inputs hold non-blank text.
     */
    public void CalculeazaTorlavia(View view) {


        //get the user input
        EditText editTextLungime = findViewById(R.id.edit_lungime);
        EditText editTextDiametru = findViewById(R.id.edit_diametru);


        //check the rezultat view
        TextView refTo_rezultat = findViewById(R.id.rezultat);

        //check if boxes are not empty
        if (editTextLungime.getText().toString().trim().length() != 0 &
                editTextDiametru.getText().toString().trim().length() != 0) {

            Double lungime = Double.parseDouble(editTextLungime.getText().toString());
            // The diameter must be a whole number: text such as 30.5 makes Integer.parseInt throw
            // NumberFormatException before anything is saved.
            int diametru = Integer.parseInt(editTextDiametru.getText().toString());

            // Shows the volume of this one entry; for example, 4.0 m and 30 cm gives 0.283.
            refTo_rezultat.setText(Torlavia(lungime, diametru).toString() + " " + cubicMeter);

            // This helper stays open until the end of the method and is the one asked for
            // getLastNr when a new row is numbered.
            TorlaviaDbHelper torlaviaDbHelperRead = new TorlaviaDbHelper(context);
            sqlLiteDatabase = torlaviaDbHelperRead.getWritableDatabase();


            Intent i = new Intent(this, DisplayMessageActivity.class);

            //link the editTexts, buttons, textViews, etc to DB
            EditText etLungime = findViewById(R.id.edit_lungime);
            EditText etDiametru = findViewById(R.id.edit_diametru);
            TextView tvRezultat = findViewById(R.id.total_torlavia);
            TextView tvBucati = findViewById(R.id.numar_bucati);

            TextView tvLabelRez = findViewById(R.id.label_rezultat);

            //check edit boxes for new values
            Double lungimeDB = Double.parseDouble(etLungime.getText().toString());
            // The same text parsed again; these values are stored as strings, so an input of 4 is
            // saved as 4.0 and 30 as 30.
            Integer diamDB = Integer.parseInt(etDiametru.getText().toString());


            //check if entry is unique and then add it to list
            TorlaviaDbHelper torlaviaDbHelperRecord = new TorlaviaDbHelper(context);
            sqlLiteDatabase = torlaviaDbHelperRecord.getWritableDatabase();


            TorlaviaDbHelper torlaviaDbHelper2 = new TorlaviaDbHelper(context);
            sqlLiteDatabase = torlaviaDbHelper2.getWritableDatabase();

            // A new row is added when verifyMeasurementIsUnique returns true or the diameter is 20
            // cm or more. So repeated entries of 20 cm and above always get their own rows. A
            // repeat below 20 cm, such as 4.0 m by 15 cm entered twice, goes to
            // updateMeasurmentQuantity instead. Both branches compare the strings built from the
            // parsed numbers, so inputs 4 and 4.0 match.
            if (torlaviaDbHelperRecord.verifyMeasurementIsUnique(CreareLista.numeLista,
                    lungimeDB.toString(), diamDB.toString()) ||
                    diametru >= 20) {
                // Numbering continues from getLastNr for the current list: if it returns 7, the
                // new row is numbered 8.
                nrCurent = torlaviaDbHelperRead.getLastNr(CreareLista.numeLista) + 1;

                // Uses the handle opened from torlaviaDbHelper2 just above, with the literal 1 and
                // a volume recomputed from the parsed values.
                torlaviaDbHelper2.addMeasurement(CreareLista.numeLista, nrCurent,
                        1, lungimeDB.toString(), diamDB.toString(),
                        Torlavia(lungimeDB, diamDB), sqlLiteDatabase);
                torlaviaDbHelper2.close();
            } else {
                //update the same measurement as duplicate is found
                torlaviaDbHelper2.updateMeasurmentQuantity(CreareLista.numeLista,
                        lungimeDB.toString(), diamDB.toString(), Torlavia(lungimeDB, diamDB));
                torlaviaDbHelper2.close();
            }

            // Shown after either branch has written the entry.
            Toast.makeText(getBaseContext(), "Data saved", Toast.LENGTH_LONG).show();


            //total torlavia database entry
            TorlaviaDbHelper torlaviaDbHelperUpdate = new TorlaviaDbHelper(context);
            sqlLiteDatabase = torlaviaDbHelperUpdate.getWritableDatabase();
            torlaviaDbHelperUpdate.updateList(CreareLista.numeLista, 0.0, 0.00, 0.00, sqlLiteDatabase);

            //pull back data from the database to display


            //update the total
            totalul = torlaviaDbHelperRecord.getTorlaviaTotal();
            // Rounds to three decimals: 1.23456 times 1000 is 1234.56, Math.round gives the long
            // 1235, and the cast makes the division by 1000 floating-point, giving 1.235.
            totalul = (double) Math.round(totalul * 1000) / 1000;
            tvRezultat.setText(totalul + " " + cubicMeter);


            // lungime is a Double, so an input of 4 with 30 shows as 4.0 m x 30 cm = .
            tvLabelRez.setText(lungime + " m x " + diametru + " cm = ");


            tvBucati.setText(String.valueOf(torlaviaDbHelperRecord.getTotalLines()));

            // Clearing both inputs and moving focus back to length readies the form for the next
            // entry.
            etLungime.setText("");
            etDiametru.setText("");
            etLungime.requestFocus(); // set cursor to first editText
            // The three helpers still open are closed here; torlaviaDbHelper2 was already closed
            // in whichever branch ran.
            torlaviaDbHelperRecord.close();
            torlaviaDbHelperUpdate.close();
            torlaviaDbHelperRead.close();
        }

    }

    public void VizualizareLista(View view) {
        Intent intentVizualizareLista = new Intent(this, VizualizareListaTorlavia.class);
        startActivity(intentVizualizareLista);
    }

    public Double Torlavia(Double lungime, Integer diametru) {
        double torlavia;

        // (d/100)² / 4 equals d²/40000, so multiplying by pi and length gives pi r² L in cubic
        // metres. Example: 30 cm and 4.0 m give 900/40000 = 0.0225, times 3.141592 = 0.0706858,
        // times 4 = 0.2827433.
        torlavia = (Math.pow(diametru, 2.00) / 40000.00) * 3.141592 * lungime; //formula calcul
        BigDecimal result = new BigDecimal(torlavia);
        // new BigDecimal(double) keeps the exact binary value of the double, and setScale rounds
        // that value to three places with ties going to the even digit, so 0.2827433 becomes
        // 0.283.
        result = result.setScale(3, BigDecimal.ROUND_HALF_EVEN); //convert to 3 decimal format
        return result.doubleValue();


    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must come first: every findViewById below, including the ad view passed to adHelper,
        // looks up views in this layout.
        setContentView(R.layout.activity_torlavia_nou);


        //Init Ad
        // Initialize the Mobile Ads SDK.
        MobileAds.initialize(this, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {
            }
        });
        adHelper.initialize(this, findViewById(R.id.torlaviaNouNativeTemplateView));

        //get the width and height
        Display display = getWindowManager().getDefaultDisplay();
        Point size = new Point();
        // getSize fills size with the display width and height in pixels, and every size below is
        // a percentage of these.
        display.getSize(size);
        int width = size.x;
        int height = size.y;

        //scalable sizes
        //tables
        TableLayout tableLayout = findViewById(R.id.id_torlavia_nou_table);
        FrameLayout.LayoutParams tableParams = new FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.MATCH_PARENT,
                FrameLayout.LayoutParams.MATCH_PARENT);
        // Margins of 15% on the left, top and right and 1% at the bottom. Multiplying before
        // dividing keeps integer precision: a width of 1080 gives 1080*15/100 = 162.
        tableParams.setMargins(width * 15 / 100, height * 15 / 100, width * 15 / 100, height / 100);
        tableLayout.setLayoutParams(tableParams);

        //labels
        TextView textViewIdText = findViewById(R.id.id_metri);
        // 23% of a 1080-pixel width is 1080*23/100 = 248, whereas 1080/100*23 would give 230.
        textViewIdText.setWidth(width * 23 / 100);
        textViewIdText.setHeight(height * 6 / 100);

        //edits
        EditText editTextLungime = findViewById(R.id.edit_lungime);
        editTextLungime.setWidth(width * 23 / 100);
        editTextLungime.setHeight(height * 6 / 100);

        //labels
        TextView textViewCm = findViewById(R.id.id_centimetri);
        textViewCm.setWidth(width * 23 / 100);
        textViewCm.setHeight(height * 6 / 100);

        //edits
        EditText editTextDiametru = findViewById(R.id.edit_diametru);
        editTextDiametru.setWidth(width * 23 / 100);
        editTextDiametru.setHeight(height * 6 / 100);

        //Enter pressed on cm field
        editTextDiametru.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                boolean handled = false;

                // Only the Go action runs the calculation and consumes the event; any other action
                // returns false, so default handling still happens.
                if (actionId == EditorInfo.IME_ACTION_GO) {
                    CalculeazaTorlavia(v);
                    handled = true;
                }
                return handled;
            }
        });


        //buttons
        Button buttonCalculeaza = findViewById(R.id.buton_calculeaza);
        buttonCalculeaza.setWidth(width * 23 / 100);
        buttonCalculeaza.setHeight(height * 4 / 100);

        //labels result
        TextView textViewNumarete = findViewById(R.id.label_numar);
        textViewNumarete.setWidth(width * 35 / 100);
        textViewNumarete.setHeight(height * 5 / 100);

        TextView textViewTotale = findViewById(R.id.label_total);
        textViewTotale.setWidth(width * 35 / 100);
        textViewTotale.setHeight(height * 5 / 100);


        //numar bucati from db
        TextView textViewNumarBucati = findViewById(R.id.numar_bucati);
        textViewNumarBucati.setWidth(width * 35 / 100);
        textViewNumarBucati.setHeight(height * 5 / 100);

        //open db and then update values of elements
        TorlaviaDbHelper torlaviaDbHelperReadTotalNumber = new TorlaviaDbHelper(context);
        // One readable handle serves both the piece count and the total; the helper is closed
        // after both reads.
        sqlLiteDatabase = torlaviaDbHelperReadTotalNumber.getReadableDatabase();
        //set the value for total of pieces
        textViewNumarBucati.setText(String.valueOf(torlaviaDbHelperReadTotalNumber.getTotalLines()));


        //Total torlavia field in database
        TextView textViewTotal = findViewById(R.id.total_torlavia);
        textViewTotal.setWidth(width * 33 / 100);
        textViewTotal.setHeight(height * 5 / 100);

        //set the value for total of torlavia field in DB
        textViewTotal.setText(String.valueOf(torlaviaDbHelperReadTotalNumber.getTorlaviaTotal()));
        torlaviaDbHelperReadTotalNumber.close();


        //View Database button
        Button buttonVeziListaTorlavia = findViewById(R.id.buton_vezi_lista);
        buttonVeziListaTorlavia.setWidth(width * 33 / 100);
        buttonVeziListaTorlavia.setHeight(height * 10 / 100);
        buttonVeziListaTorlavia.setClickable(true);
        buttonVeziListaTorlavia.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                CreareLista.setNumeLista(CreareLista.numeLista);
                // TorlaviaNou.this is needed because a plain this here refers to the click
                // listener.
                Intent intentVezi = new Intent(TorlaviaNou.this, VizualizareListaTorlavia.class);
                startActivity(intentVezi);
            }
        });

        //Finish List button
        Button buttonFinalizareLista = findViewById(R.id.buton_finalizare_lista);
        buttonFinalizareLista.setWidth(width * 33 / 100);
        buttonFinalizareLista.setHeight(height * 10 / 100);
        buttonFinalizareLista.setClickable(true);
        buttonFinalizareLista.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                CreareLista.setNumeLista(CreareLista.numeLista);
                // The list name passes on only through the static CreareLista field; the Intent
                // carries no extras.
                Intent intentFinalizare = new Intent(TorlaviaNou.this, TerminareTorlavia.class);
                startActivity(intentFinalizare);
            }
        });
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
        switch (id) {
            // Each handled item starts its screen and returns true; any other id goes to the
            // superclass.
            case R.id.action_settings:
                Intent intentTorlavia = new Intent(this, Torlavia.class);
                startActivity(intentTorlavia);
                break;
            case R.id.action_liste_torlavia:
                Intent intentListeTorlavia = new Intent(this, ListeTorlavia.class);
                startActivity(intentListeTorlavia);
                break;
            case R.id.action_torlavia_nou:
                Intent intentCreareLista = new Intent(this, CreareLista.class);
                startActivity(intentCreareLista);
                break;
            default:
                return super.onOptionsItemSelected(item);
        }

        return true;
    }
}
