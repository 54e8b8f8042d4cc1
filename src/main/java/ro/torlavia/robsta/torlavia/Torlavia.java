/*
 * Home screen with two buttons and the same options menu as CreareLista; one button opens
 * CreareLista to start a new list and the other opens ListeTorlavia. onCreate loads the layout and
 * starts a native ad through its own AdHelper. It then sizes the table and buttons as fractions of
 * the screen and gives each button its listener. TorlaviaNou and ListeTorlavia take a View and
 * register listeners equivalent to those set in onCreate.
 */
package ro.torlavia.robsta.torlavia;

import android.content.Intent;
import android.graphics.Point;
import android.os.Bundle;
import android.view.Display;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.TableLayout;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

public class Torlavia extends AppCompatActivity {

    /**
     * Plain object holding this screen's ad loader and load flag.
     */
    public AdHelper adHelper = new AdHelper();

    //***************************************************************************
    // List Clicks Functions
    //***************************************************************************
    public void TorlaviaNou(View viewParam) {
        Button buttonNouTorlavia = findViewById(R.id.buton_torlavia_nou);
        // Replaces the listener set in onCreate with one that does the same, so the button still
        // leads to CreareLista; navigation happens only on a later click.
        buttonNouTorlavia.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //Redirect to the New Empty List
                Intent nextactivity = new Intent(Torlavia.this, CreareLista.class);
                startActivity(nextactivity);
            }
        });
    }

    public void ListeTorlavia(View viewParam) {
        Button buttonListeTorlavia = findViewById(R.id.buton_liste_torlavia);
        // As in TorlaviaNou: swaps in an equivalent listener that opens ListeTorlavia on the next
        // click.
        buttonListeTorlavia.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //Redirect to the Torlavia List
                Intent nextactivity = new Intent(Torlavia.this, ListeTorlavia.class);
                startActivity(nextactivity);
            }
        });
    }


    //***************************************************************************
    // ON Create
    //***************************************************************************
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_home_torlavia);

        // AdMob Start
        MobileAds.initialize(this, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {
            }
        });
        // The ad goes into this layout's own template view, a different id from the one
        // CreareLista uses.
        adHelper.initialize(this, findViewById(R.id.id_torlavia_nativeTemplateView));

        // Obtin dimensiunea ecranului
        Display display = getWindowManager().getDefaultDisplay();
        Point size = new Point();
        display.getSize(size);
        int width = size.x;
        int height = size.y;

        // Fac formatarea tabelului principal
        TableLayout table = findViewById(R.id.id_torlavia_table);

        FrameLayout.LayoutParams params2 = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.FILL_PARENT, FrameLayout.LayoutParams.FILL_PARENT);
        int left = width / 5;
        int top = height * 47 / 100;
        int right = width / 5;
        int bottom = 0;
        // A fifth of the width on each side leaves three fifths in the middle, and the table
        // starts 47% down: on 1080x1920 that is 216 px per side and 902 px from the top.
        params2.setMargins(left, top, right, bottom);

        table.setLayoutParams(params2);

        Button button1 = findViewById(R.id.buton_torlavia_nou);
        // 60% of the width equals the three fifths left between the margins, e.g. 648 px on a 1080
        // px screen.
        button1.setWidth(60 * width / 100);
        // 13% of the height, e.g. 249 px on a 1920 px screen.
        button1.setHeight(13 * height / 100);
        // Both buttons get their listeners here, so the clicks work without TorlaviaNou or ListeTorlavia
        // being called first.
        button1.setClickable(true);
        button1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //Redirect to the New Empty List
                Intent nextactivity = new Intent(Torlavia.this, CreareLista.class);
                startActivity(nextactivity);
            }
        });

        Button button2 = findViewById(R.id.buton_liste_torlavia);
        button2.setWidth(60 * width / 100);
        button2.setHeight(13 * height / 100);
        button2.setClickable(true);
        button2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //Redirect to the Torlavia List
                Intent nextactivity = new Intent(Torlavia.this, ListeTorlavia.class);
                startActivity(nextactivity);
            }
        });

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

        switch (id) {
            case R.id.action_settings: {
                // Settings starts a new copy of this home screen on top of the current one.
                Intent newActivity = new Intent(Torlavia.this, Torlavia.class);
                startActivity(newActivity);
                break;
            }
            case R.id.action_torlavia_nou: {
                Intent newActivity = new Intent(Torlavia.this, CreareLista.class);
                startActivity(newActivity);
                break;
            }
            case R.id.action_liste_torlavia: {
                Intent newActivity = new Intent(Torlavia.this, ListeTorlavia.class);
                startActivity(newActivity);
                break;
            }
            default: {
                // Unhandled items go to the superclass, and its result is returned as is.
                return super.onOptionsItemSelected(item);
            }
        }

        return true;
    }

}
