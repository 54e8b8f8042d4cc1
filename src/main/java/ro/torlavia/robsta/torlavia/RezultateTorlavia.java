/*
 * Shows the totals screen for the current list. onCreate sizes a table to the display and loads a
 * native ad. It fills the table title with CreareLista.numeLista and the value cells with the
 * volume and price returned by TorlaviaDbHelper.getList. The email button leads to onClick, which
 * has the same helper build a PDF of the list, exposes it through a FileProvider content URI and
 * opens a send chooser with request code 1234, which onActivityResult checks. The options menu and
 * ViewList start the app's other screens.
 */
package ro.torlavia.robsta.torlavia;

import android.app.Application;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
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
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.FileProvider;

import com.google.android.ads.nativetemplates.TemplateView;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

import java.io.FileNotFoundException;

public class RezultateTorlavia extends AppCompatActivity implements View.OnClickListener{

    /**
     * Holds the native-ad logic for this screen; onCreate calls initialize on it once, with the
     * template view.
     */
    public AdHelper adHelper = new AdHelper();
    public String cubicMeter = " m\u00B3";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_rezultate_torlavia);
        // Starts the Mobile Ads SDK before the ad template is filled; the completion callback is
        // empty, so nothing here waits for it.
        MobileAds.initialize(this, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {
            }
        });

        TemplateView template = findViewById(R.id.id_rezultate_nativeTemplateView);
        adHelper.initialize(this, template);
    // The display size in pixels drives every width, height and margin below, so the layout scales
    // with the screen.
    Display mdisp = getWindowManager().getDefaultDisplay();


        TableLayout tabel;
        Point mdispSize = new Point();
        mdisp.getSize(mdispSize);
        int maxX = mdispSize.x;
        int maxY = mdispSize.y;
        // Multiplying before dividing keeps integer math from truncating to zero: 90/100 alone is
        // 0, while 90*1080/100 gives 972 pixels on a 1080-wide screen.
        int x = 90*maxX/100;
            tabel = findViewById(R.id.id_result_table);
            tabel.setMinimumWidth(x);
            FrameLayout.LayoutParams par = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT ,FrameLayout.LayoutParams.MATCH_PARENT );
            // Margins are fractions of the screen: on a 1080x1920 display this gives 108 left, 864
            // top and 97 right (97.2 truncated), which places the table in the lower half.
            par.setMargins(10*maxX/100, 45*maxY/100,9*maxX/100,0);
            tabel.setLayoutParams(par);

    Application app = this.getApplication();
    TorlaviaDbHelper db = new TorlaviaDbHelper(app);
    // Only elements 1 and 2 of this array are read below, shown as the total volume and the total
    // price.
    String[] result = db.getList();

        TableRow row = new TableRow(this);
            row.setGravity(Gravity.CENTER);
            TextView textView = findViewById(R.id.label_titlu_tabel);
            textView.setWidth(80*maxX/100);
            textView.setHeight(10*maxY/100);
            String listName = CreareLista.numeLista;
            // When no list name has been set, the title keeps whatever text the layout gives it,
            // and toUpperCase is never called on null.
            if (listName != null){
            textView.setText("CUBAJUL LISTEI: " + CreareLista.numeLista.toUpperCase());
            }
            textView.setBackgroundResource(R.drawable.cell_shape);
            textView.setTypeface(Typeface.DEFAULT_BOLD);
            tabel.addView(row);

           TableRow rowLabel = new TableRow(this);
            rowLabel.setGravity(Gravity.CENTER);
            //TORLAVIA TOTAL
            TextView labelTorlaviaTotal = findViewById(R.id.label_torlavia_total);
            labelTorlaviaTotal.setWidth(40*maxX/100);
            labelTorlaviaTotal.setHeight(10*maxY/100);
            labelTorlaviaTotal.setText("TORLAVIA TOTAL");
            labelTorlaviaTotal.setTypeface(Typeface.DEFAULT_BOLD);
            labelTorlaviaTotal.setBackgroundResource(R.drawable.cell_shape);

            TextView labelPretTotal = findViewById(R.id.label_pret_total);
            labelPretTotal.setWidth(40*maxX/100);
            labelPretTotal.setHeight(10*maxY/100);
            labelPretTotal.setText("PRET TOTAL");
            labelPretTotal.setTypeface(Typeface.DEFAULT_BOLD);
            labelPretTotal.setBackgroundResource(R.drawable.cell_shape);
            tabel.addView(rowLabel);

            TableRow rowEdit = new TableRow(this);
            rowEdit.setGravity(Gravity.CENTER);
            //TORLAVIA TOTAL VALOARE
            TextView labelTorlavia = findViewById(R.id.label_torlavia_total_valoare);
            labelTorlavia.setWidth(40*maxX/100);
            labelTorlavia.setHeight(10*maxY/100);
            labelTorlavia.setText(result[1] + cubicMeter);
            labelTorlavia.setTypeface(Typeface.DEFAULT_BOLD);
            labelTorlavia.setBackgroundResource(R.drawable.cell_shape);

            //PRET TOTAL VALOARE
            TextView labelPret = findViewById(R.id.label_pret_total_valoare);
            labelPret.setWidth(40*maxX/100);
            labelPret.setHeight(10*maxY/100);
            labelPret.setText(result[2] + " lei");
            labelPret.setTypeface(Typeface.DEFAULT_BOLD);
            labelPret.setBackgroundResource(R.drawable.cell_shape);
            tabel.addView(rowEdit);

            TableRow rowButton = new TableRow(this);
            rowButton.setGravity(Gravity.CENTER);
            Button buttonViewList = findViewById(R.id.buton_vizualizare_lista);
            buttonViewList.setWidth(40*maxX/100);
            buttonViewList.setHeight(10*maxY/100);
            buttonViewList.setText("LISTA DETALIATA");
            buttonViewList.setTypeface(Typeface.DEFAULT_BOLD);
            buttonViewList.setBackgroundResource(R.drawable.button_black);

            //BUTTON TRIMITE EMAIL
            Button button1 = findViewById(R.id.buton_trimite_email);
            button1.setWidth(40*maxX/100);
            button1.setHeight(10*maxY/100);
            button1.setText("TRIMITE EMAIL");
            button1.setTypeface(Typeface.DEFAULT_BOLD);
            button1.setBackgroundResource(R.drawable.button_black);

            // Only the email button is wired to this activity's onClick; buttonViewList gets no
            // listener in this method.
            button1.setOnClickListener(this);

            //ADD BUTTON ROW
            tabel.addView(rowButton);

        }

/**
 * Builds a send intent for the current list with a PDF attachment and opens a chooser; both the
 * subject and the PDF use CreareLista.numeLista.
 */
public void onClick(View v) {

    Context myContext = this.getApplication();
    TorlaviaDbHelper helper =  new TorlaviaDbHelper(myContext);
    try {
        Intent i = new Intent(Intent.ACTION_SEND);
        i.setType("text/html");
        i.setData(Uri.parse("mailto:"));
        i.setType("application/pdf");
        i.putExtra(Intent.EXTRA_SUBJECT, "Torlavia Lista " + CreareLista.numeLista);
         try {
           // createPDF writes the list's PDF and returns its File. The authority is the package
           // name plus .provider, and FileProvider.getUriForFile throws if no provider with that
           // authority is configured for the app.
           Uri contentUri = FileProvider.getUriForFile(myContext, myContext.getApplicationContext().getPackageName() + ".provider", helper.createPDF(CreareLista.numeLista,myContext));
           // The content URI's path is stored through updatePath before the file is attached.
           helper.updatePath(contentUri.getPath());
             i.putExtra(Intent.EXTRA_STREAM, contentUri);
              }
         catch (FileNotFoundException e) {
             e.printStackTrace();
                                      }

        Intent intent = Intent.createChooser(i, "Send mail...");
        // Request code 1234 is the value onActivityResult compares against.
        startActivityForResult(intent, 1234);
        Log.i("Finished sending email", "");
    } catch (ActivityNotFoundException ex) {
        Toast.makeText(this, "Nu exista un cont de email configurat pe acest telefon.",
                Toast.LENGTH_SHORT).show();
    }
}

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        if (requestCode == 1234) {
           String n = "AHA:";
            Log.e(n, "TEST");
        }
        else
        {
            String n = "AHA:";
            Log.e(n, "TESTuuuuuu");

    }}

    /**
     * Opens the detailed-list screen; the View parameter is the signature Android requires for a
     * handler named in a layout's onClick attribute.
     */
    public void ViewList(android.view.View view){

        startActivity(new Intent(this, ListaFinalaTorlavia.class));
    }


    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.menu_home, menu);
        return true;
    }

    /**
     * Each recognised item starts its screen and returns true to mark the click as handled; any
     * other item falls through to the superclass.
     */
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

}
