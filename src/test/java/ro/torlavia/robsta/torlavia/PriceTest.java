/*
 * Prices the two-piece list "Lemn" that is made before each test (total 0.336 m³). The tests then
 * check the stored header, the results screen and the email chooser with its PDF attachment.
 * clearFileProviderCache and assertSendsPdf are shared with SavedListsTest, which sends the same
 * list's PDF from the final list screen.
 */
package ro.torlavia.robsta.torlavia;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static ro.torlavia.robsta.torlavia.Screens.addPiece;
import static ro.torlavia.robsta.torlavia.Screens.newList;
import static ro.torlavia.robsta.torlavia.Screens.storedTotals;
import static ro.torlavia.robsta.torlavia.Screens.text;
import static ro.torlavia.robsta.torlavia.Screens.type;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.widget.EditText;

import androidx.core.content.FileProvider;

import com.itextpdf.text.pdf.PdfReader;
import com.itextpdf.text.pdf.parser.PdfTextExtractor;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.lang.reflect.Field;
import java.nio.file.Files;
import java.util.Map;

/** Pricing a list, its results and sending it as a PDF. */
@RunWith(RobolectricTestRunner.class)
public class PriceTest {

    /**
     * Created fresh by twoPieces before each test, holding 4 m × 30 cm and 3 m × 15 cm.
     */
    private TorlaviaNou nou;

    @Before
    public void twoPieces() {
        nou = newList("Lemn");
        addPiece(nou, "4", "30");
        addPiece(nou, "3", "15");
    }

    @Test
    public void priceFailingThePatternShowsErrorAndStoresNothing() {
        TerminareTorlavia terminare = Screens.finalizare(nou);
        EditText price = terminare.findViewById(R.id.label_edit_price_box);
        // A value containing a letter and an empty value both fail; each time the field is cleared
        // and the same error is set.
        for (String wrong : new String[]{"12a", ""}) {
            type(terminare, R.id.label_edit_price_box, wrong);
            terminare.findViewById(R.id.buton_create_list_finish).performClick();
            assertEquals("Pretul trebuie sa contina cifre!", price.getError().toString());
            assertEquals("", price.getText().toString());
        }
        // No results screen is started, and the header keeps its zero totals.
        assertNull(shadowOf(terminare).getNextStartedActivity());
        assertEquals("0.0 0.0 0.0", storedTotals("Lemn"));
    }

    @Test
    public void validPriceWithCommaOrDotStoresPriceAndTotalAndOpensResults() {
        // A comma is read as the decimal point: 0.336 × 12.5 = 4.2.
        Screens.price(nou, "12,5");
        assertEquals("0.336 4.2 12.5", storedTotals("Lemn"));
        // Pricing again overwrites the header: 0.336 × 7.5 = 2.52.
        Screens.price(nou, "7.5");
        assertEquals("0.336 2.52 7.5", storedTotals("Lemn"));
    }

    @Test
    public void cancelGoesBack() {
        TerminareTorlavia terminare = Screens.finalizare(nou);
        terminare.findViewById(R.id.buton_cancel_list_finish).performClick();
        // Cancel finishes this screen rather than starting another one.
        assertTrue(terminare.isFinishing());
    }

    @Test
    public void resultsShowNameTotalsAndOpenDetailedList() {
        RezultateTorlavia rezultate = Screens.price(nou, "12.5");
        // The list name appears upper-cased in the title.
        assertEquals("CUBAJUL LISTEI: LEMN", text(rezultate, R.id.label_titlu_tabel));
        assertEquals("TORLAVIA TOTAL", text(rezultate, R.id.label_torlavia_total));
        assertEquals("0.336 m³", text(rezultate, R.id.label_torlavia_total_valoare));
        assertEquals("PRET TOTAL", text(rezultate, R.id.label_pret_total));
        assertEquals("4.2 lei", text(rezultate, R.id.label_pret_total_valoare));
        assertEquals("LISTA DETALIATA", text(rezultate, R.id.buton_vizualizare_lista));
        rezultate.findViewById(R.id.buton_vizualizare_lista).performClick();
        Screens.assertStarted(rezultate, ListaFinalaTorlavia.class);
    }

    @Test
    public void sendEmailAttachesTheListsPdfThroughFileProvider() throws Exception {
        // The cache is cleared before the PDF is attached, for the reason given in the helper's
        // comment.
        clearFileProviderCache();
        RezultateTorlavia rezultate = Screens.price(nou, "12.5");
        assertEquals("TRIMITE EMAIL", text(rezultate, R.id.buton_trimite_email));
        rezultate.findViewById(R.id.buton_trimite_email).performClick();
        Uri uri = assertSendsPdf(rezultate, "Lemn");
        // The path inside the content URI must equal the PDF path the database helper reports.
        assertEquals(uri.getPath(), new TorlaviaDbHelper(rezultate).getPDFPath());
    }

    @Test
    public void createHtmlReturnsTheTableItBuilds() {
        // With an empty argument, createHTML must still return text that starts with the html head
        // and ends with the closing table cell shown.
        String html = new TorlaviaDbHelper(nou).createHTML("");
        assertTrue(html, html.startsWith("<html><head>") && html.endsWith("Torlavia</td></th>"));
    }

    /**
     * FileProvider keeps the roots it read in a static cache; under Robolectric each test has new
     * folders while the class stays loaded, so a test that attaches a PDF starts with it empty.
     */
    static void clearFileProviderCache() throws Exception {
        // sCache is a private static field, so it is read by reflection, with a null target for
        // get.
        Field cache = FileProvider.class.getDeclaredField("sCache");
        cache.setAccessible(true);
        ((Map<?, ?>) cache.get(null)).clear();
    }

    /** Asserts the chooser {@code from} opened sends the list's real PDF; returns its URI. */
    static Uri assertSendsPdf(Activity from, String list) throws Exception {
        // The chooser wraps the actual ACTION_SEND intent in EXTRA_INTENT.
        Intent chooser = shadowOf(from).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals("application/pdf", send.getType());
        assertEquals("Torlavia Lista " + list, send.getStringExtra(Intent.EXTRA_SUBJECT));
        Uri uri = send.getParcelableExtra(Intent.EXTRA_STREAM);
        assertEquals("content", uri.getScheme());
        // The attachment goes out as a content URI under the app's provider authority, not as a
        // file path.
        assertEquals("ro.torlavia.robsta.torlavia.provider", uri.getAuthority());

        // The file is read from the external cache dir as the list name plus ".pdf". Its first
        // four bytes must be the PDF signature, and page 1, extracted with iText, must contain the
        // title, one piece's sizes and the total.
        File pdf = new File(from.getExternalCacheDir(), list + ".pdf");
        byte[] bytes = Files.readAllBytes(pdf.toPath());
        assertEquals("%PDF", new String(bytes, 0, 4, "US-ASCII"));
        String page = PdfTextExtractor.getTextFromPage(new PdfReader(bytes), 1);
        assertTrue(page, page.contains("Cubajul Listei: " + list));
        assertTrue(page, page.contains("4.0 m"));
        assertTrue(page, page.contains("30 cm"));
        assertTrue(page, page.contains("Torlavia Total"));
        return uri;
    }
}
