/*
 * Walks a list from creation through its pieces, the list view and row editing, checking both the
 * screens and the SQLite rows read back through Screens.storedRows and storedTotals. Volumes match
 * π·r²·length, with the diameter in centimetres, rounded to three decimals: 4 m × 30 cm gives
 * π·0.15²·4 ≈ 0.2827, stored as 0.283. A piece under 20 cm whose size is already in the list adds
 * to that row's count. The tested pieces of 20 cm or more each get their own row, and editing
 * follows the same rule.
 */
package ro.torlavia.robsta.torlavia;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;
import static ro.torlavia.robsta.torlavia.Screens.addPiece;
import static ro.torlavia.robsta.torlavia.Screens.cell;
import static ro.torlavia.robsta.torlavia.Screens.follow;
import static ro.torlavia.robsta.torlavia.Screens.newList;
import static ro.torlavia.robsta.torlavia.Screens.storedRows;
import static ro.torlavia.robsta.torlavia.Screens.storedTotals;
import static ro.torlavia.robsta.torlavia.Screens.text;
import static ro.torlavia.robsta.torlavia.Screens.type;

import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;
import java.util.Collections;

/** A new list, its pieces, the list view, editing and deleting a row. */
@RunWith(RobolectricTestRunner.class)
public class ListTest {

    @Test
    public void newListIsSavedWithoutSpacesAndOpensTorlaviaNou() {
        // Spaces are removed from the typed name, and the stripped name is kept in the static
        // CreareLista.numeLista; the new header starts with all totals at zero.
        newList("Lista de stejar");
        assertEquals("Listadestejar", CreareLista.numeLista);
        assertEquals("0.0 0.0 0.0", storedTotals("Listadestejar"));
    }

    @Test
    public void emptyOrUsedNameShowsErrorAndSavesNothing() {
        newList("Fag");
        CreareLista creare = Robolectric.buildActivity(CreareLista.class).setup().get();
        EditText name = creare.findViewById(R.id.label_edit_list_name);

        // A name of only spaces counts as empty.
        type(creare, R.id.label_edit_list_name, "   ");
        creare.findViewById(R.id.buton_create_list).performClick();
        assertEquals("Lista trebuie sa aiba un nume! Introduceti un nume !", name.getError().toString());

        // "F a g" is stripped to "Fag", which already exists, so the duplicate-name error is shown
        // instead.
        type(creare, R.id.label_edit_list_name, "F a g");
        creare.findViewById(R.id.buton_create_list).performClick();
        assertEquals("Lista \"Fag\" exista deja!!! Introduceti alt nume", name.getError().toString());

        // Neither attempt leaves the screen, and only the list made at the start is stored.
        assertNull(shadowOf(creare).getNextStartedActivity());
        assertEquals(1, new TorlaviaDbHelper(creare).getAllLists().length);
    }

    @Test
    public void cancelGoesHome() {
        CreareLista creare = Robolectric.buildActivity(CreareLista.class).setup().get();
        creare.findViewById(R.id.buton_cancel_list).performClick();
        Screens.assertStarted(creare, Torlavia.class);
    }

    @Test
    public void calculatedPiecesShowVolumeTotalAndCountAndAreStored() {
        TorlaviaNou nou = newList("Lemn");
        addPiece(nou, "4", "30");
        // 0.283 m³ comes from the worked example above; the label repeats the length in metres and
        // the diameter in cm, and both inputs are cleared for the next piece.
        assertEquals("0.283  m³", text(nou, R.id.rezultat));
        assertEquals("4.0 m x 30 cm = ", text(nou, R.id.label_rezultat));
        assertEquals("1", text(nou, R.id.numar_bucati));
        assertEquals("0.283  m³", text(nou, R.id.total_torlavia));
        assertEquals("", text(nou, R.id.edit_lungime));
        assertEquals("", text(nou, R.id.edit_diametru));

        // 3 m × 15 cm gives π·0.075²·3 ≈ 0.0530, and the running total becomes 0.283 + 0.053 =
        // 0.336.
        addPiece(nou, "3", "15");
        assertEquals("0.053  m³", text(nou, R.id.rezultat));
        assertEquals("2", text(nou, R.id.numar_bucati));
        assertEquals("0.336  m³", text(nou, R.id.total_torlavia));
        // Each piece has its own row here because the two sizes differ.
        assertEquals(Arrays.asList("1 1 4.0 30 0.283", "2 1 3.0 15 0.053"), storedRows("Lemn"));

        nou.findViewById(R.id.buton_vezi_lista).performClick();
        Screens.assertStarted(nou, VizualizareListaTorlavia.class);
        nou.findViewById(R.id.buton_finalizare_lista).performClick();
        Screens.assertStarted(nou, TerminareTorlavia.class);
    }

    @Test
    public void repeatUnder20cmMergesIntoItsRowAndFrom20cmGetsItsOwnRow() {
        TorlaviaNou nou = newList("Lemn");
        addPiece(nou, "3", "15");
        addPiece(nou, "3", "15");
        addPiece(nou, "4", "20");
        addPiece(nou, "4", "20");
        // The two 3 m × 15 cm pieces share row 1 with count 2 and volume 2 × 0.053 = 0.106. The 20
        // cm pieces (π·0.1²·4 ≈ 0.126 each) stay apart, so 20 cm already falls in the separate-row
        // case.
        assertEquals(Arrays.asList("1 2 3.0 15 0.106", "2 1 4.0 20 0.126", "3 1 4.0 20 0.126"),
                storedRows("Lemn"));
        // The piece count adds the counts across all rows: 2 + 1 + 1.
        assertEquals("4", text(nou, R.id.numar_bucati));
    }

    @Test
    public void emptyFieldStoresNothing() {
        TorlaviaNou nou = newList("Lemn");
        // A missing diameter stores nothing and shows no result, and the length already typed
        // stays in its field.
        addPiece(nou, "4", "");
        assertEquals(Collections.emptyList(), storedRows("Lemn"));
        assertEquals("", text(nou, R.id.rezultat));
        assertEquals("4", text(nou, R.id.edit_lungime));
    }

    @Test
    public void goKeyOnDiameterCalculates() {
        TorlaviaNou nou = newList("Lemn");
        type(nou, R.id.edit_lungime, "2");
        type(nou, R.id.edit_diametru, "10");
        ((EditText) nou.findViewById(R.id.edit_diametru)).onEditorAction(EditorInfo.IME_ACTION_GO);
        assertEquals(Collections.singletonList("1 1 2.0 10 0.016"), storedRows("Lemn"));
        assertEquals("0.016  m³", text(nou, R.id.rezultat));
    }

    @Test
    public void listViewShowsRowsTotalsAndPriceAndOpensTheirScreens() {
        TorlaviaNou nou = newList("Lemn");
        addPiece(nou, "4", "30");
        addPiece(nou, "3", "15");
        VizualizareListaTorlavia viz = view(nou);
        // The title has no space between "Lista" and the quoted name.
        assertEquals("Lista\"Lemn\"", viz.getTitle().toString());
        int t = R.id.id_tabels;
        // Data rows start at table child 2; the columns are number, pieces, length, diameter,
        // volume and an edit cell.
        String[] first = {"1", "1", "4.0 m", "30 cm", "0.283 m³", "Editeaza"};
        String[] second = {"2", "1", "3.0 m", "15 cm", "0.053 m³", "Editeaza"};
        for (int j = 0; j < 6; j++) {
            assertEquals(first[j], cell(viz, t, 2, j).getText().toString());
            assertEquals(second[j], cell(viz, t, 3, j).getText().toString());
        }
        // Row 4, after the two data rows, holds the piece count and the total volume; row 5 holds
        // the price, 0.0 lei because no price has been set yet.
        assertEquals("2", cell(viz, t, 4, 1).getText().toString());
        assertEquals("0.336 m³", cell(viz, t, 4, 4).getText().toString());
        assertEquals("0.0 lei", cell(viz, t, 5, 4).getText().toString());

        // The last column of the totals row leads back to TorlaviaNou, and the last column of the
        // price row leads to TerminareTorlavia.
        cell(viz, t, 4, 5).performClick();
        Screens.assertStarted(viz, TorlaviaNou.class);
        cell(viz, t, 5, 5).performClick();
        Screens.assertStarted(viz, TerminareTorlavia.class);

        // Tapping row 3's edit cell opens the editor filled from the second piece, including its
        // row number 2.
        cell(viz, t, 3, 5).performClick();
        EditeazaTorlavia edit = follow(viz, EditeazaTorlavia.class);
        assertEquals("2", text(edit, R.id.label_nr_curent_valoare));
        assertEquals("1", text(edit, R.id.edit_bucati_valoare));
        assertEquals("3.0", text(edit, R.id.label_edit_lungime_valoare));
        assertEquals("15", text(edit, R.id.label_edit_diametru_valoare));
        assertEquals("0.053  m³", text(edit, R.id.label_edit_torlavia_valoare));
    }

    @Test
    public void editingPiecesUpdatesRowAndListTotals() {
        TorlaviaNou nou = newList("Lemn");
        addPiece(nou, "3", "15");
        addPiece(nou, "2", "10");
        // With unit price 100, the stored header holds volume 0.053 + 0.016 = 0.069 and total
        // price 0.069 × 100 = 6.9.
        Screens.price(nou, "100");
        assertEquals("0.069 6.9 100.0", storedTotals("Lemn"));

        EditeazaTorlavia edit = editRow(nou, 0);
        type(edit, R.id.edit_bucati_valoare, "3");
        // Three pieces of 3 m × 15 cm store 3 × 0.053 = 0.159; the header becomes 0.175 and 17.5,
        // and the unit price stays 100.
        save(edit);
        assertEquals(Arrays.asList("1 3 3.0 15 0.159", "2 1 2.0 10 0.016"), storedRows("Lemn"));
        assertEquals("0.175 17.5 100.0", storedTotals("Lemn"));
    }

    @Test
    public void editingFrom20cmUpSplitsIntoOneRowPerPiece() {
        TorlaviaNou nou = newList("Lemn");
        addPiece(nou, "4", "30");
        EditeazaTorlavia edit = editRow(nou, 0);
        type(edit, R.id.edit_bucati_valoare, "3");
        // A 30 cm row edited to 3 pieces becomes three one-piece rows numbered 1 to 3, with total
        // 3 × 0.283 = 0.849; the price fields stay 0.0 because none was set.
        save(edit);
        assertEquals(Arrays.asList("1 1 4.0 30 0.283", "2 1 4.0 30 0.283", "3 1 4.0 30 0.283"),
                storedRows("Lemn"));
        assertEquals("0.849 0.0 0.0", storedTotals("Lemn"));
    }

    @Test
    public void editingToAnotherRowsSizeMergesAndRenumbersLaterRows() {
        TorlaviaNou nou = newList("Lemn");
        addPiece(nou, "3", "15");
        addPiece(nou, "1", "12");
        addPiece(nou, "2", "10");
        EditeazaTorlavia edit = editRow(nou, 1);
        type(edit, R.id.label_edit_lungime_valoare, "3");
        type(edit, R.id.label_edit_diametru_valoare, "15");
        // Row 2 (1 m × 12 cm), edited to 3 m × 15 cm, joins row 1 as 2 pieces with volume 0.106.
        // The old row 3 is renumbered to 2, and the total is 0.106 + 0.016 = 0.122.
        save(edit);
        assertEquals(Arrays.asList("1 2 3.0 15 0.106", "2 1 2.0 10 0.016"), storedRows("Lemn"));
        assertEquals("0.122 0.0 0.0", storedTotals("Lemn"));
    }

    @Test
    public void editingToANewSizeUnder20cmStoresTheVolumeOfAllItsPieces() {
        TorlaviaNou nou = newList("Lemn");
        addPiece(nou, "3", "15");
        EditeazaTorlavia edit = editRow(nou, 0);
        type(edit, R.id.edit_bucati_valoare, "3");
        type(edit, R.id.label_edit_lungime_valoare, "2");
        type(edit, R.id.label_edit_diametru_valoare, "10");
        // A size not yet in the list keeps a single row whose volume covers all 3 pieces: 3 ×
        // 0.016 = 0.048.
        save(edit);
        assertEquals(Collections.singletonList("1 3 2.0 10 0.048"), storedRows("Lemn"));
        assertEquals("0.048 0.0 0.0", storedTotals("Lemn"));
    }

    @Test
    public void editingWithAnEmptyFieldShowsAMessageAndChangesNothing() {
        TorlaviaNou nou = newList("Lemn");
        addPiece(nou, "3", "15");
        EditeazaTorlavia edit = editRow(nou, 0);
        // An empty piece count blocks the save: the editor stays open, starts nothing and shows a
        // toast, and the stored row is unchanged.
        type(edit, R.id.edit_bucati_valoare, "");
        edit.findViewById(R.id.buton_edit_torlavia).performClick();
        assertFalse(edit.isFinishing());
        assertNull(shadowOf(edit).getNextStartedActivity());
        assertEquals("Bucatile si diametrul trebuie sa fie numere intregi, iar lungimea un numar!",
                ShadowToast.getTextOfLatestToast());
        assertEquals(Collections.singletonList("1 1 3.0 15 0.053"), storedRows("Lemn"));
    }

    @Test
    public void deletingRowRemovesItAndListTotalsFollow() {
        TorlaviaNou nou = newList("Lemn");
        addPiece(nou, "4", "30");
        addPiece(nou, "3", "15");
        Screens.price(nou, "100");
        EditeazaTorlavia edit = editRow(nou, 0);
        // Deleting row 1 returns to the list view.
        edit.findViewById(R.id.buton_sterge_torlavia).performClick();
        VizualizareListaTorlavia viz = follow(edit, VizualizareListaTorlavia.class);
        // The remaining row keeps its stored number 2 and is not renumbered, unlike after a merge;
        // the header drops to 0.053, and 0.053 × 100 = 5.3.
        assertEquals(Collections.singletonList("2 1 3.0 15 0.053"), storedRows("Lemn"));
        assertEquals("0.053 5.3 100.0", storedTotals("Lemn"));
        // On screen, the 3 m piece is now the first data row, and row 3 is the totals row with a
        // count of 1.
        assertEquals("3.0 m", cell(viz, R.id.id_tabels, 2, 2).getText().toString());
        assertEquals("1", cell(viz, R.id.id_tabels, 3, 1).getText().toString());
    }

    /**
     * Taps the see-list button and opens the list view with the intent TorlaviaNou started.
     */
    private static VizualizareListaTorlavia view(TorlaviaNou nou) {
        nou.findViewById(R.id.buton_vezi_lista).performClick();
        return follow(nou, VizualizareListaTorlavia.class);
    }

    /** Opens the list view from TorlaviaNou and taps the "Editeaza" cell of a data row. */
    private static EditeazaTorlavia editRow(TorlaviaNou nou, int row) {
        VizualizareListaTorlavia viz = view(nou);
        // Data rows start at table child 2, and column 5 is the edit cell.
        cell(viz, R.id.id_tabels, row + 2, 5).performClick();
        return follow(viz, EditeazaTorlavia.class);
    }

    /**
     * Saves the edit and opens the list view it returns to; this also consumes that started
     * intent, so later asserts only see newer ones.
     */
    private static void save(EditeazaTorlavia edit) {
        edit.findViewById(R.id.buton_edit_torlavia).performClick();
        follow(edit, VizualizareListaTorlavia.class);
    }
}
