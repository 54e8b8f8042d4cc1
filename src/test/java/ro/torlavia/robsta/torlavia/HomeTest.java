/*
 * Drives the home screen under Robolectric. launch() resolves the app's launcher intent and builds
 * that activity. The tests check the home buttons, the hidden native ad view and the title, that
 * each button starts its screen, and that the three-item options menu works the same on every
 * screen. Screen changes are checked with Screens.assertStarted, which takes the next started
 * intent off the activity's shadow, so each click needs its own assert before the next click.
 */
package ro.torlavia.robsta.torlavia;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.Menu;
import android.view.View;
import android.widget.Button;
import android.widget.PopupMenu;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Arrays;
import java.util.List;

/** The launcher's home screen, its buttons and its options menu. */
@RunWith(RobolectricTestRunner.class)
public class HomeTest {

    private Torlavia launch() {
        String packageName = RuntimeEnvironment.getApplication().getPackageName();
        // Asking the package manager, rather than building Torlavia directly, proves the
        // manifest's launcher entry points at Torlavia; the assert below fails if it names another
        // activity.
        Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(packageName);
        assertEquals(Torlavia.class.getName(), launch.getComponent().getClassName());
        // visible() makes the activity's window visible before its views are inspected.
        return Robolectric.buildActivity(Torlavia.class, launch).setup().visible().get();
    }

    @Test
    public void launcherShowsHomeWithBothButtonsAndNoAd() {
        Torlavia home = launch();
        Button nou = home.findViewById(R.id.buton_torlavia_nou);
        Button liste = home.findViewById(R.id.buton_liste_torlavia);
        assertEquals("Torlavia Nou", nou.getText().toString());
        assertEquals("Liste Torlavia", liste.getText().toString());
        assertEquals(View.VISIBLE, nou.getVisibility());
        assertEquals(View.VISIBLE, liste.getVisibility());
        // The native ad template must be GONE, not just INVISIBLE, so it takes up no space on the
        // home screen.
        assertEquals(View.GONE, home.findViewById(R.id.id_torlavia_nativeTemplateView).getVisibility());
        assertEquals("Torlavia", home.getSupportActionBar().getTitle().toString());
    }

    @Test
    public void buttonsOpenTheirScreens() {
        Torlavia home = launch();
        // Each click is checked before the next one, because assertStarted consumes the started
        // intent it reads.
        home.findViewById(R.id.buton_torlavia_nou).performClick();
        Screens.assertStarted(home, CreareLista.class);
        home.findViewById(R.id.buton_liste_torlavia).performClick();
        Screens.assertStarted(home, ListeTorlavia.class);
    }

    @Test
    public void menuOnEveryScreenOpensItsScreens() {
        Torlavia home = launch();
        // The PopupMenu only supplies an empty Menu for the options to be inflated into.
        Menu menu = new PopupMenu(home, home.findViewById(R.id.buton_torlavia_nou)).getMenu();
        home.onCreateOptionsMenu(menu);
        assertEquals(3, menu.size());
        assertEquals("Acasa", menu.findItem(R.id.action_settings).getTitle().toString());
        assertEquals("Torlavia Nou", menu.findItem(R.id.action_torlavia_nou).getTitle().toString());
        assertEquals("Liste Torlavia", menu.findItem(R.id.action_liste_torlavia).getTitle().toString());

        // A real list with one piece gives the list view a data row whose edit cell (row 2, column
        // 5) starts EditeazaTorlavia; that intent is kept for the loop.
        TorlaviaNou nou = Screens.newList("Lemn");
        Screens.addPiece(nou, "4", "30");
        nou.findViewById(R.id.buton_vezi_lista).performClick();
        VizualizareListaTorlavia viz = Screens.follow(nou, VizualizareListaTorlavia.class);
        Screens.cell(viz, R.id.id_tabels, 2, 5).performClick();
        Intent editRow = Screens.assertStarted(viz, EditeazaTorlavia.class);

        List<Class<? extends Activity>> screens = Arrays.asList(Torlavia.class, CreareLista.class,
                TorlaviaNou.class, VizualizareListaTorlavia.class, EditeazaTorlavia.class,
                TerminareTorlavia.class, RezultateTorlavia.class, ListeTorlavia.class,
                ListaFinalaTorlavia.class, DialogTorlavia.class);
        for (Class<? extends Activity> screen : screens) {
            // EditeazaTorlavia is opened with the intent the list view sent for that row; every
            // other screen gets a bare intent naming it.
            Intent intent = screen == EditeazaTorlavia.class ? editRow : new Intent(home, screen);
            Activity activity = Robolectric.buildActivity(screen, intent).setup().get();
            // clickMenuItem runs the activity's item handler; the three clicks must start home,
            // CreareLista and ListeTorlavia, in that order.
            shadowOf(activity).clickMenuItem(R.id.action_settings);
            Screens.assertStarted(activity, Torlavia.class);
            shadowOf(activity).clickMenuItem(R.id.action_torlavia_nou);
            Screens.assertStarted(activity, CreareLista.class);
            shadowOf(activity).clickMenuItem(R.id.action_liste_torlavia);
            Screens.assertStarted(activity, ListeTorlavia.class);
        }
    }
}
