/*
 * Asks the user to confirm deleting the list whose name is held in a static field and shown in the
 * dialog's TextView. On OK it starts ListeTorlavia, then calls deleteList with that name on a
 * writable TorlaviaDbHelper. Cancel only lets the dialog close. The name comes from setNumeLista:
 * onCreateDialog reads it for display, and the OK handler reads the field again when clicked.
 */
package ro.torlavia.robsta.torlavia;

import android.app.AlertDialog;
import android.app.Dialog;
import android.app.DialogFragment;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

public class DialogStergeListaTorlavia extends DialogFragment {

    /**
     * Static, so every instance of the dialog shares the name, and it stays set after the dialog
     * closes; it is null until setNumeLista runs.
     */
    public static String numeLista;

    public static String getNumeLista() {
        return numeLista;
    }

    public static void setNumeLista(String numeLista1) {
        numeLista = numeLista1;
    }

    public Dialog onCreateDialog(Bundle savedInstanceState) {
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        LayoutInflater inflater = getActivity().getLayoutInflater();
        // A one-element array lets the anonymous OK listener assign the database handle, because
        // locals it captures must be effectively final.
        final SQLiteDatabase[] sqlLiteDatabase = new SQLiteDatabase[1];

        //set view from inflater
        View dialogView = inflater.inflate(R.layout.activity_dialog_sterge_lista_torlavia, null);
        builder.setView(dialogView);
        builder.setMessage(R.string.dialog_sterge_lista);
        TextView numeListaDisplay = dialogView.findViewById(R.id.dialog_textview_sterge_lista);
        numeLista = getNumeLista();
        numeListaDisplay.setText(numeLista);

        // Add action buttons
        builder.setPositiveButton(R.string.ok,
                new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {

                        //update db
                        TorlaviaDbHelper dbHelperDelete = new TorlaviaDbHelper(getActivity());
                        sqlLiteDatabase[0] = dbHelperDelete.getReadableDatabase();
                        dbHelperDelete.close();

                        //refresh activity
                        Intent intentRefresh = new Intent(getActivity(), ListeTorlavia.class);
                        // startActivity only queues the launch. So deleteList below finishes on
                        // this thread before ListeTorlavia is created.
                        startActivity(intentRefresh);

                        //update db delete list
                        TorlaviaDbHelper dbHelperDelList = new TorlaviaDbHelper(getActivity());
                        sqlLiteDatabase[0] = dbHelperDelList.getWritableDatabase();
                        // Reads the static field at click time, so it deletes the last name set,
                        // which differs from the displayed one if setNumeLista ran after the
                        // dialog was built.
                        dbHelperDelList.deleteList(numeLista);
                    }
                });
        builder.setNegativeButton(R.string.cancel,
                new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                    }
                });

        return builder.create();
    }
}
