/*
 * Checks the saved-lists table, the final list screen, deleting a list through its confirmation
 * dialog, and the two standalone dialogs. Lists are built through the UI with Screens and
 * pieces(). Dialogs are fetched with ShadowAlertDialog after the main looper is idled, so that the
 * work of showing them has run before they are inspected. finalList() sets up the common case:
 * "Lemn" with 0.336 m³, priced at 100.
 */
package ro.torlavia.robsta.torlavia;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static ro.torlavia.robsta.torlavia.Screens.addPiece;
import static ro.torlavia.robsta.torlavia.Screens.cell;
import static ro.torlavia.robsta.torlavia.Screens.follow;
import static ro.torlavia.robsta.torlavia.Screens.newList;
import static ro.torlavia.robsta.torlavia.Screens.storedRows;
import static ro.torlavia.robsta.torlavia.Screens.storedTotals;

import android.app.AlertDialog;
import android.app.DialogFragment;
import android.os.Looper;
import android.view.Menu;
import android.widget.PopupMenu;
import android.widget.TableLayout;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

import java.text.SimpleDateFormat;
import java.util.Date;

/** Saved lists, the final list, deleting a list and the two dialogs. */
@RunWith(RobolectricTestRunner.class)
public class SavedListsTest {

    @Test
    public void savedListsShowNewestFirstAndOpenTheTappedList() {
        // Stejar, 0.283 m³ at a unit price of 100, gives 28.3 lei.
        Screens.price(pieces("Stejar", "4", "30"), "100");
        // Stejar was made earlier than Fag.
        new TorlaviaDbHelper(RuntimeEnvironment.getApplication()).getWritableDatabase().execSQL(
                "UPDATE liste_torlavia SET data_creare=? WHERE nume_lista=?", new Object[]{1699956800, "Stejar"});
        // Fag is created after Stejar's creation time has been set back, and is left unpriced.
        pieces("Fag", "3", "15");

        Torlavia home = Robolectric.buildActivity(Torlavia.class).setup().get();
        home.findViewById(R.id.buton_liste_torlavia).performClick();
        ListeTorlavia liste = follow(home, ListeTorlavia.class);
        // Fag's date is today in dd.MM.yyyy. The table is sorted newest first, so Fag is row 2 and
        // Stejar row 3.
        String today = new SimpleDateFormat("dd.MM.yyyy").format(new Date());
        // The columns are position, name, volume, price and date; an unpriced list shows 0 m³ and
        // 0Lei, without decimals.
        String[][] expected = {
                {"1", "Fag", "0 m³", "0Lei", today},
                {"2", "Stejar", "0.283 m³", "28.3Lei", "14.11.2023"}};
        for (int i = 0; i < 2; i++) {
            for (int j = 0; j < 5; j++) {
                assertEquals(expected[i][j], cell(liste, R.id.id_tabel, i + 2, j).getText().toString());
            }
        }

        ((TableLayout) liste.findViewById(R.id.id_tabel)).getChildAt(3).performClick();
        // Tapping child 3, Stejar's row, stores its name in numeLista, opens the final list and
        // finishes the saved-lists screen.
        assertEquals("Stejar", CreareLista.numeLista);
        follow(liste, ListaFinalaTorlavia.class);
        assertTrue(liste.isFinishing());
    }

    @Test
    public void finalListShowsRowsTotalsPriceAndOpensItsScreens() throws Exception {
        ListaFinalaTorlavia finala = finalList();
        int t = R.id.id_final_tabels;
        // Rows 2 to 6 hold the two pieces, the count and volume row, the price row (0.336 × 100 =
        // 33.6) and the four action cells.
        String[][] expected = {
                {"1", "1", "4.0 m", "30 cm", "0.283 m³"},
                {"2", "1", "3.0 m", "15 cm", "0.053 m³"},
                {"Bucati:", "2", "", "Total Torlavia:", "0.336 m³"},
                {"", "", "", "Total Pret:", "33.6 lei"},
                {"Sterge", "Editeaza", "Termina", "Trimite Email"}};
        for (int i = 0; i < expected.length; i++) {
            for (int j = 0; j < expected[i].length; j++) {
                assertEquals(expected[i][j], cell(finala, t, i + 2, j).getText().toString());
            }
        }

        // Editeaza reopens the list view, and Termina reopens the pricing screen.
        cell(finala, t, 6, 1).performClick();
        Screens.assertStarted(finala, VizualizareListaTorlavia.class);
        cell(finala, t, 6, 2).performClick();
        Screens.assertStarted(finala, TerminareTorlavia.class);

        // Emailing from here sends the same PDF and also finishes this screen.
        PriceTest.clearFileProviderCache();
        cell(finala, t, 6, 3).performClick();
        PriceTest.assertSendsPdf(finala, "Lemn");
        assertTrue(finala.isFinishing());
    }

    @Test
    public void deletingListRemovesItAndItsRowsAndOpensSavedLists() {
        // A second list checks that deleting Lemn leaves other lists and their rows untouched.
        pieces("Fag", "3", "15");
        ListaFinalaTorlavia finala = finalList();
        AlertDialog dialog = deleteDialog(finala);
        // The confirmation dialog names the list that will be deleted.
        assertEquals("Lemn", ((TextView) dialog.findViewById(R.id.dialog_textview_sterge_lista)).getText().toString());

        // Confirming opens the saved lists and removes Lemn's header, which then reads back as
        // null, along with all its rows.
        press(dialog, AlertDialog.BUTTON_POSITIVE);
        Screens.assertStarted(finala, ListeTorlavia.class);
        assertNull(storedTotals("Lemn"));
        assertEquals(0, storedRows("Lemn").size());
        assertEquals("0.0 0.0 0.0", storedTotals("Fag"));
        assertEquals(1, storedRows("Fag").size());
    }

    @Test
    public void cancellingListDeleteDeletesNothing() {
        ListaFinalaTorlavia finala = finalList();
        AlertDialog dialog = deleteDialog(finala);
        // Cancelling closes the dialog, starts nothing and keeps both of Lemn's rows.
        press(dialog, AlertDialog.BUTTON_NEGATIVE);
        assertFalse(dialog.isShowing());
        assertNull(shadowOf(finala).getNextStartedActivity());
        assertEquals(2, storedRows("Lemn").size());
    }

    @Test
    public void dialogTorlaviaShowsItsLayoutAndMenu() {
        DialogTorlavia dialog = Robolectric.buildActivity(DialogTorlavia.class).setup().get();
        assertNotNull(dialog.findViewById(R.id.label_edit_list_name));
        assertNotNull(dialog.findViewById(R.id.buton_create_list));
        Menu menu = new PopupMenu(dialog, dialog.findViewById(R.id.buton_create_list)).getMenu();
        // onCreateOptionsMenu returns true and adds the same three items as the other screens.
        assertTrue(dialog.onCreateOptionsMenu(menu));
        assertEquals(3, menu.size());
    }

    @Test
    public void emailDialogHasItsFieldAndOkOpensResults() {
        RezultateTorlavia rezultate = Screens.price(pieces("Lemn", "4", "30"), "10");
        AlertDialog dialog = show(rezultate, new DialogTrimiteEmail());
        assertNotNull(dialog.findViewById(R.id.dialog_email));
        // OK reopens RezultateTorlavia, while cancel only dismisses the dialog.
        press(dialog, AlertDialog.BUTTON_POSITIVE);
        Screens.assertStarted(rezultate, RezultateTorlavia.class);

        dialog = show(rezultate, new DialogTrimiteEmail());
        press(dialog, AlertDialog.BUTTON_NEGATIVE);
        assertFalse(dialog.isShowing());
        assertNull(shadowOf(rezultate).getNextStartedActivity());
    }

    /**
     * Makes a new list, adds one piece to it and returns its TorlaviaNou.
     */
    private static TorlaviaNou pieces(String list, String lungime, String diametru) {
        TorlaviaNou nou = newList(list);
        addPiece(nou, lungime, diametru);
        return nou;
    }

    /** List "Lemn" with two pieces, priced at 100, opened from the results' "LISTA DETALIATA". */
    private static ListaFinalaTorlavia finalList() {
        TorlaviaNou nou = pieces("Lemn", "4", "30");
        addPiece(nou, "3", "15");
        RezultateTorlavia rezultate = Screens.price(nou, "100");
        rezultate.findViewById(R.id.buton_vizualizare_lista).performClick();
        return follow(rezultate, ListaFinalaTorlavia.class);
    }

    private static AlertDialog deleteDialog(ListaFinalaTorlavia finala) {
        // Column 0 of row 6 is the delete cell; the looper is idled so the dialog is showing
        // before it is fetched.
        cell(finala, R.id.id_final_tabels, 6, 0).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        return (AlertDialog) ShadowAlertDialog.getLatestAlertDialog();
    }

    private static void press(AlertDialog dialog, int button) {
        // Idling after the click runs whatever the button posted, such as starting a screen.
        dialog.getButton(button).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static AlertDialog show(android.app.Activity activity, DialogFragment fragment) {
        // The fragment is shown through the activity's framework fragment manager and read back as
        // the newest AlertDialog.
        fragment.show(activity.getFragmentManager(), "dialog");
        shadowOf(Looper.getMainLooper()).idle();
        return (AlertDialog) ShadowAlertDialog.getLatestAlertDialog();
    }
}
