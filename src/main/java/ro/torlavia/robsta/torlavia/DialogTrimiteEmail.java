/*
 * Builds an AlertDialog from the activity_dialog_trimite_email layout under a fixed prompt
 * message, with OK and Cancel buttons. Nothing is read back from the inflated view, and the Intent
 * built on OK carries no extras.
 */
package ro.torlavia.robsta.torlavia;

import android.app.AlertDialog;
import android.app.Dialog;
import android.app.DialogFragment;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;

/**
 * Dialog with an e-mail field. OK opens RezultateTorlavia, and Cancel only closes the dialog.
 */
public class DialogTrimiteEmail extends DialogFragment {

    public Dialog onCreateDialog(Bundle savedInstanceState) {
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        LayoutInflater inflater = getActivity().getLayoutInflater();

        //set view from inflater
        final View promptView = inflater.inflate(R.layout.activity_dialog_trimite_email, null);
        builder.setView(promptView);
        builder.setMessage("Introduceti adresa de e-mail");

        // Add action buttons
        builder.setPositiveButton(R.string.ok,
                new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {

                        //call the intent
                        Intent i = new Intent(getActivity(), RezultateTorlavia.class);
                        startActivity(i);
                    }
                });
        builder.setNegativeButton(R.string.cancel,
                new DialogInterface.OnClickListener() {
                    // AlertDialog dismisses itself after any button click, so an empty handler is
                    // enough to close it.
                    public void onClick(DialogInterface dialog, int id) {
                    }
                });

        return builder.create();
    }
}
