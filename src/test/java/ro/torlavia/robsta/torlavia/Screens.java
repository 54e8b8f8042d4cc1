package ro.torlavia.robsta.torlavia;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.database.Cursor;
import android.widget.EditText;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TextView;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

/** Moves through the app as a user does: each screen opens with the intent the last one started. */
final class Screens {

    private Screens() {
    }

    /** Asserts that {@code from} started {@code expected} and opens it with that intent. */
    static <T extends Activity> T follow(Activity from, Class<T> expected) {
        return Robolectric.buildActivity(expected, assertStarted(from, expected)).setup().get();
    }

    /** Asserts that {@code from} started {@code expected}, without opening it. */
    static Intent assertStarted(Activity from, Class<? extends Activity> expected) {
        Intent next = shadowOf(from).getNextStartedActivity();
        assertEquals(expected.getName(), next.getComponent().getClassName());
        return next;
    }

    /** From the launcher: "Torlavia Nou", types the name, saves it and lands on TorlaviaNou. */
    static TorlaviaNou newList(String name) {
        Torlavia home = Robolectric.buildActivity(Torlavia.class).setup().get();
        home.findViewById(R.id.buton_torlavia_nou).performClick();
        CreareLista creare = follow(home, CreareLista.class);
        type(creare, R.id.label_edit_list_name, name);
        creare.findViewById(R.id.buton_create_list).performClick();
        return follow(creare, TorlaviaNou.class);
    }

    /** Types a piece's length and diameter and presses the calculate button. */
    static void addPiece(TorlaviaNou nou, String lungime, String diametru) {
        type(nou, R.id.edit_lungime, lungime);
        type(nou, R.id.edit_diametru, diametru);
        nou.findViewById(R.id.buton_calculeaza).performClick();
    }

    /** Presses TorlaviaNou's "Finalizare" and lands on TerminareTorlavia. */
    static TerminareTorlavia finalizare(TorlaviaNou nou) {
        nou.findViewById(R.id.buton_finalizare_lista).performClick();
        return follow(nou, TerminareTorlavia.class);
    }

    /** Prices the list from TorlaviaNou's "Finalizare" and lands on RezultateTorlavia. */
    static RezultateTorlavia price(TorlaviaNou nou, String price) {
        TerminareTorlavia terminare = finalizare(nou);
        type(terminare, R.id.label_edit_price_box, price);
        terminare.findViewById(R.id.buton_create_list_finish).performClick();
        return follow(terminare, RezultateTorlavia.class);
    }

    static void type(Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    static TextView cell(Activity activity, int tableId, int row, int column) {
        TableLayout table = activity.findViewById(tableId);
        return (TextView) ((TableRow) table.getChildAt(row)).getChildAt(column);
    }

    /** The list's stored rows, "number pieces length diameter volume", by number. */
    static List<String> storedRows(String list) {
        List<String> rows = new ArrayList<>();
        Cursor cursor = new TorlaviaDbHelper(RuntimeEnvironment.getApplication()).getReadableDatabase().rawQuery(
                "SELECT numar_curent,bucati,lungime,diametru,torlavia_bucata FROM torlavia_masuratori"
                        + " WHERE nume_lista=? ORDER BY numar_curent", new String[]{list});
        while (cursor.moveToNext()) {
            rows.add(cursor.getInt(0) + " " + cursor.getInt(1) + " " + cursor.getDouble(2) + " "
                    + cursor.getInt(3) + " " + cursor.getDouble(4));
        }
        cursor.close();
        return rows;
    }

    /** The list's header: total volume, total price and unit price. */
    static String storedTotals(String list) {
        Cursor cursor = new TorlaviaDbHelper(RuntimeEnvironment.getApplication()).getReadableDatabase().rawQuery(
                "SELECT torlavia_total,pret_total,pret_unitar FROM liste_torlavia WHERE nume_lista=?",
                new String[]{list});
        String totals = cursor.moveToFirst()
                ? cursor.getDouble(0) + " " + cursor.getDouble(1) + " " + cursor.getDouble(2) : null;
        cursor.close();
        return totals;
    }
}
