package ro.torlavia.robsta.torlavia;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import org.robolectric.Robolectric;

/** Moves through the app as a user does: each screen opens with the intent the last one started. */
final class Screens {

    private Screens() {
    }

    /** Asserts that {@code from} started {@code expected} and opens it with that intent. */
    static <T extends Activity> T follow(Activity from, Class<T> expected) {
        Intent next = shadowOf(from).getNextStartedActivity();
        assertEquals(expected.getName(), next.getComponent().getClassName());
        return Robolectric.buildActivity(expected, next).setup().get();
    }

    /** Asserts that {@code from} started {@code expected}, without opening it. */
    static void assertStarted(Activity from, Class<? extends Activity> expected) {
        Intent next = shadowOf(from).getNextStartedActivity();
        assertEquals(expected.getName(), next.getComponent().getClassName());
    }
}
