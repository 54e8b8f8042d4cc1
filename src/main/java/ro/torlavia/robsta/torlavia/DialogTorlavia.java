package ro.torlavia.robsta.torlavia;

import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;

import androidx.appcompat.app.AppCompatActivity;

/**
 * Shows its layout and the shared home menu, with no other behaviour.
 */
public class DialogTorlavia extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_dialog_torlavia);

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
            // Same menu routing as TorlaviaNou. Each item opens its screen, and unhandled ids fall
            // through to the superclass.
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
