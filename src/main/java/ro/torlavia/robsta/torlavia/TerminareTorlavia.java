/*
 * Asks for a unit price that is multiplied by the current list's total volume, then saves the
 * result. onCreate sizes the price box and two buttons to the display and loads a native ad.
 * savePrice strips spaces, checks the text with isValidPrice and parses it. It multiplies the
 * price by the total volume from TorlaviaDbHelper, stores the name, volume, amount and price
 * through updateList, and then opens RezultateTorlavia, which reads those values back. The entered
 * text is also kept in the static field pret.
 */
package ro.torlavia.robsta.torlavia;

import android.app.Application;
import android.content.Intent;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Point;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.Display;
import android.view.Gravity;
import android.view.Menu;
import android.view.MenuItem;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TableLayout;
import android.widget.TableRow;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.ads.nativetemplates.TemplateView;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class TerminareTorlavia extends AppCompatActivity {

    /**
     * Static, so the last entered price text outlives this activity and other classes can read it
     * through getPret; savePrice overwrites it on every attempt, including invalid ones.
     */
    public static String pret;

    public static String getPret() {
        return pret;
    }

    public static void setPret(String pret) {
        TerminareTorlavia.pret = pret;
    }

    public AdHelper adHelper = new AdHelper();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_dialog_terminare);

        MobileAds.initialize(this, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {
            }
        });

        TemplateView template = findViewById(R.id.id_terminare_nativeTemplateView);
        adHelper.initialize(this, template);
        Display mdisp = getWindowManager().getDefaultDisplay();
        Point mdispSize = new Point();
        mdisp.getSize(mdispSize);
        int maxX = mdispSize.x;
        int maxY = mdispSize.y;

        TableLayout tabel;
            tabel = findViewById(R.id.id_create_list_table_finish);
        // 89% of the width, computed multiply-first so integer division does not truncate:
        // 89*1080/100 is 961 on a 1080-wide screen.
        tabel.setMinimumWidth(89*maxX/100);

        FrameLayout.LayoutParams par = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT ,FrameLayout.LayoutParams.MATCH_PARENT );
        // The top margin is 30% of the screen height, for example 576 pixels on a 1920-tall
        // display.
        par.setMargins(9*maxX/100, 30*maxY/100,9*maxX/100,0);
        tabel.setLayoutParams(par);

        TableRow row = new TableRow(this);
        row.setGravity(Gravity.CENTER);
        EditText editText = findViewById(R.id.label_edit_price_box);
        editText.setWidth(80*maxX/100);
        editText.setHeight(10*maxY/100);

        tabel.addView(row);

        TableRow rowButton = new TableRow(this);
        rowButton.setGravity(Gravity.CENTER);
        //EDIT BUTTON CANCEL
        Button buttonCancel = findViewById(R.id.buton_cancel_list_finish);
        buttonCancel.setWidth(40*maxX/100);
        buttonCancel.setHeight(7*maxY/100);
        buttonCancel.setTypeface(Typeface.DEFAULT_BOLD);
        buttonCancel.setBackgroundResource(R.drawable.button_black);

        //EDIT BUTTON CREATE
        Button button = findViewById(R.id.buton_create_list_finish);
        button.setWidth(40*maxX/100);
        button.setHeight(7*maxY/100);
        button.setTypeface(Typeface.DEFAULT_BOLD);
        button.setBackgroundResource(R.drawable.button_black);

        //ADD BUTTON ROW
        tabel.addView(rowButton);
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
        switch (id){

            case R.id.action_settings:
                startActivity(new Intent(this, Torlavia.class));
                return true;
            case R.id.action_torlavia_nou:
                startActivity(new Intent(this, CreareLista.class));
                return true;
            case R.id.action_liste_torlavia:
                startActivity(new Intent(this, ListeTorlavia.class));
                return true;

            default:
                break;
        }

        return super.onOptionsItemSelected(item);
    }



    public void cancelTerminareTorlavia(android.view.View view){
        // Acts like the back key, so the previous screen returns and nothing is saved.
        super.onBackPressed();
    }

    /**
     * Validates the price, computes the list's total amount and saves it; on invalid input it
     * shows an error on the field, clears the field and stays on this screen.
     */
    public void savePrice(android.view.View view){



        SQLiteDatabase db = null;
        EditText vpret = findViewById(R.id.label_edit_price_box);
        // Spaces are removed first, so "1 250" is read as 1250.
        pret = vpret.getText().toString().replaceAll(" ", "");

        // The pattern needs at least one digit, so empty text is rejected here as well.
        if (!isValidPrice(pret)) {
            vpret.setError("Pretul trebuie sa contina cifre!");
            vpret.setText("");
            return;
        }
        else {

            double pretNumar = 0.0;
            try {
                if ((pret.equals("") || pret == null)) {
                    pret = "0";
                }
                // the pattern also accepts a decimal comma
                pretNumar = Double.parseDouble(pret.replace(',', '.'));
            } catch (NumberFormatException e) {
                // an unparsable price is saved as 0
            } finally {
                // Runs whether or not parsing succeeded; after a NumberFormatException pretNumar
                // is still 0.0, so the list is saved with a price and amount of 0.
                Application app = this.getApplication();
                TorlaviaDbHelper dbhelper = new TorlaviaDbHelper(app);
                Double torlaviaTotal = dbhelper.getTorlaviaTotal();
                // Rounded to three decimals: a price of 12.345 times a volume of 1.111 is
                // 13.715295, times 1000 gives 13715.295, Math.round makes 13715, and dividing back
                // gives 13.715.
                double amountTotal =
                        Math.round(pretNumar * torlaviaTotal * 1000.0) / 1000.0;
                TorlaviaDbHelper dbupdate = new TorlaviaDbHelper(app);
                db = dbupdate.getWritableDatabase();
                // The writable database from a second helper is passed in, so updateList writes on
                // that connection.
                dbupdate.updateList(CreareLista.numeLista, torlaviaTotal, amountTotal,
                        pretNumar,
                        db);
                CreareLista.setNumeLista(CreareLista.numeLista);
                // RezultateTorlavia reads the updated list from the database when it is created.
                startActivity(new Intent(this, RezultateTorlavia.class));
            }
        }
    }

    /**
     * Accepts digits with an optional decimal part of one to five digits after a comma or a dot:
     * "12", "12.5" and "3,14159" pass, while "12.", ".5", "-3" and "12.123456" fail, since
     * matches() requires the whole string to fit.
     */
    private boolean isValidPrice(String pret){
        Pattern pattern;
        Matcher matcher;

        final String PRICE_PATTERN = "[0-9]+([,.][0-9]{1,5})?";
        pattern = Pattern.compile(PRICE_PATTERN);
        matcher = pattern.matcher(pret);
        return matcher.matches();

    }

}
