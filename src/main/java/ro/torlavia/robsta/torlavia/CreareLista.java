/*
 * Screen where the user names a new list. It sizes the layout's table, label, text field and two
 * buttons from the screen dimensions, starts a native ad, and on save checks the name against the
 * database before storing it and moving to TorlaviaNou. The entered name, with spaces stripped, is
 * kept in the static numeLista, readable through getNumeLista without an instance. The menu
 * handlers open the home, new-list or saved-lists screens.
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
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

public class CreareLista extends AppCompatActivity {

    /**
     * Static, so one value is shared by every instance; saveNewList overwrites it on each tap,
     * even when a check then rejects the name.
     */
    public static String numeLista;
    /**
     * Created with new rather than started, so only its fields and methods are used, not its
     * activity lifecycle.
     */
    public AdHelper adHelper = new AdHelper();

    public static String getNumeLista() {
        return numeLista;
    }

    public static void setNumeLista(String numeLista) {
        CreareLista.numeLista = numeLista;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_dialog_torlavia);

        // AdMob Start
        MobileAds.initialize(this, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {
            }
        });
        // MobileAds.initialize returns without waiting and the callback is empty, so the ad
        // request from adHelper.initialize is sent straight after it.
        adHelper.initialize(this, findViewById(R.id.nativeTemplateView));


        // Obtin dimensiunea ecranului
        Display display = getWindowManager().getDefaultDisplay();
        Point size = new Point();
        // getSize fills size with the default display's width and height in pixels; every size
        // below is a percentage of these two values.
        display.getSize(size);
        int width = size.x;
        int height = size.y;

        // Fac formatarea tabelului principal
        TableLayout table = findViewById(R.id.id_create_list_table);

        // At least 90% of the screen width, e.g. 972 px on a 1080 px wide screen.
        table.setMinimumWidth(width * 90 / 100);

        FrameLayout.LayoutParams params2 = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.FILL_PARENT, FrameLayout.LayoutParams.FILL_PARENT);
        int left = width * 5 / 100;
        int top = height * 20 /100;
        int right = width * 5 / 100;
        int bottom = 0;
        // 5% of the width on each side and 20% of the height on top: on 1080x1920 that is 54 px
        // left and right and 384 px down.
        params2.setMargins(left,top,right,bottom);

        table.setLayoutParams(params2);

        //"Introduceti Numele Listei De Torlavia"
        TableRow row = new TableRow(this);
        row.setGravity(Gravity.CENTER);

        TextView text1 = findViewById(R.id.label_title_table_create_list);
        // One tenth of the screen height, e.g. 192 px on a 1920 px screen; the edit field and both
        // buttons use the same height.
        text1.setHeight(1 * height / 10);
        text1.setText("Introduceti Numele Listei De Torlavia");
        text1.setTypeface(Typeface.DEFAULT_BOLD);
        table.addView(row);

        //camp editabil nume lista
        TableRow row2 = new TableRow(this);
        row2.setGravity(Gravity.CENTER);

        EditText text2 = findViewById(R.id.label_edit_list_name);
        text2.setHeight(1 * height / 10);
        text2.setTypeface(Typeface.DEFAULT_BOLD);
        table.addView(row2);

        //butoane salvare/cancel
        TableRow row3 = new TableRow(this);
        row3.setGravity(Gravity.CENTER);

        Button button1 = findViewById(R.id.buton_cancel_list);
        // Each button takes 45% of the width, so the pair spans 90%, matching the table's minimum
        // width: 486 px each on a 1080 px screen.
        button1.setWidth(45 * width / 100);
        button1.setHeight(1 * height / 10);
        button1.setTypeface(Typeface.DEFAULT_BOLD);
        button1.setBackgroundResource(R.drawable.button_black);

        Button button2 = findViewById(R.id.buton_create_list);
        button2.setWidth(45 * width / 100);
        button2.setHeight(1 * height / 10);
        button2.setTypeface(Typeface.DEFAULT_BOLD);
        button2.setBackgroundResource(R.drawable.button_black);

        table.addView(row3);
    }

        //***************************************************************************
        //The below methods have the following specs:
        //  Menu Name:  MENIUL PRINCIPAL
        //***************************************************************************
        @Override
        public boolean onCreateOptionsMenu(Menu menu) {
            // Inflate the menu; this adds items to the action bar if it is present.
            getMenuInflater().inflate(R.menu.menu_home, menu);
            return true;
        }

        @Override
        public boolean onOptionsItemSelected(MenuItem item) {
            // Handle action bar item clicks here.
            int id = item.getItemId();

            // Each case starts a new activity without finishing this one, so Back returns here.
            // action_torlavia_nou opens another copy of this screen.
            switch (id) {
                case R.id.action_settings: {
                    Intent newActivity = new Intent(CreareLista.this, Torlavia.class);
                    startActivity(newActivity);
                    break;
                }
                case R.id.action_torlavia_nou: {
                    Intent newActivity = new Intent(CreareLista.this, CreareLista.class);
                    startActivity(newActivity);
                    break;
                }
                case R.id.action_liste_torlavia: {
                    Intent newActivity = new Intent(CreareLista.this, ListeTorlavia.class);
                    startActivity(newActivity);
                    break;
                }
                default: {
                    return super.onOptionsItemSelected(item);
                }
            }

            // Reached only for the three handled items; true marks the click as consumed.
            return true;
        }

        //-------------------------------------------------------------------------------------
        // Butonul Cancel Creare Lista Noua
        //-------------------------------------------------------------------------------------

        public void cancelNewList(View v) {
            //Redirect to the Torlavia home page
            Intent nextactivity = new Intent(CreareLista.this, Torlavia.class);
            // Opens the home screen without finishing this one, so Back returns to the unsaved
            // form.
            startActivity(nextactivity);
        }

        //-------------------------------------------------------------------------------------
        // Validarea Butonului Salveaza noua lista de torlavia !
        //-------------------------------------------------------------------------------------

        public void saveNewList(View v) {
            //Validate numele Listei pentru a fi unic si pentru a indica vreo eroare in caz ca exista sau nu sunt care spatiu
            //in stringul introdus
            EditText newListName = findViewById(R.id.label_edit_list_name);
            // Only space characters are removed, so "my list" becomes "mylist" and an all-space
            // entry becomes empty and hits the first error branch.
            numeLista = newListName.getText().toString().replaceAll(" ", "");

            // Salvez datele in baza de date
            Application appSavedListContext = getApplication();
            TorlaviaDbHelper torlaviaDbHelper = new TorlaviaDbHelper(appSavedListContext);
            SQLiteDatabase db = torlaviaDbHelper.getReadableDatabase();

            // Each failing branch sets an error on the field and clears its text, leaving the user
            // on this screen to try again.
            if ((numeLista == null) || (numeLista.equals(""))) {
                newListName.setError("Lista trebuie sa aiba un nume! Introduceti un nume !");
                newListName.setText("");
            } else if (!torlaviaDbHelper.verifyListIsUnique(numeLista)) {
                newListName.setError("Lista \"" + numeLista + "\" exista deja!!! Introduceti alt nume");
                newListName.setText("");
            } else if (newListName.getText().toString().trim().length() != 0) {
                torlaviaDbHelper = new TorlaviaDbHelper(appSavedListContext);
                // A fresh helper supplies the writable handle that addInformations receives along
                // with the name and three empty strings.
                db = torlaviaDbHelper.getWritableDatabase();

                torlaviaDbHelper.addInformations(numeLista, "", "", "", db);

                // Mergi pe ecranul de introducere elemente pentru lista de torlavia
                Intent nextactivity = new Intent(CreareLista.this, TorlaviaNou.class);
                startActivity(nextactivity);
            }
            // Runs on every branch and closes whichever helper was assigned last.
            torlaviaDbHelper.close();
        }


    }
