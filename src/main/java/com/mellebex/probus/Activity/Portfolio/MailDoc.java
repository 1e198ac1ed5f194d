/*
 * Shows a dialog that asks for an email address, then opens the device's mail chooser with a
 * message linking to the document URL given in its arguments. The arguments must carry "docUrl"
 * and "title"; only a title equal to "mail", ignoring case, sets the dialog title and lets Send
 * act, and Cancel just closes the dialog.
 */
package com.mellebex.probus.Activity.Portfolio;

import android.app.AlertDialog;
import android.app.DialogFragment;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;

import com.mellebex.probus.R;

public class MailDoc extends DialogFragment {
    EditText et_id;
    String title = "";
    String docUrl = "";
    String msg = "";

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_mail_doc, container);
        Bundle args = getArguments();
        docUrl = args.getString("docUrl");
        title = args.getString("title");
        // getArguments() and its "title" must be non-null, since equalsIgnoreCase is called on the
        // title directly.
        if (title.equalsIgnoreCase("mail")) {
            getDialog().getWindow().setTitle("Send Mail?");
        }

        et_id = (EditText) view.findViewById(R.id.et_send_emailid);
        Button btn_mailsend = (Button) view.findViewById(R.id.mail_send);
        Button btn_mailcancel = (Button) view.findViewById(R.id.mail_cancel);

        btn_mailsend.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                msg = "Click on the below link to download document:\n" + docUrl;
                String eid = et_id.getText().toString();

                if (title.equalsIgnoreCase("mail")) {
                    if(!eid.matches("[a-zA-Z0-9\\+\\.\\_\\%\\-\\+]{1,256}\\@[a-zA-Z0-9][a-zA-Z0-9\\-]{0,64}(\\.[a-zA-Z0-9][a-zA-Z0-9\\-]{0,25})+")){
                        AlertDialog.Builder alertDialog = new AlertDialog.Builder(getActivity());
                        alertDialog.setTitle("Send Mail.").setMessage("Kindly enter a valid email ID").setIcon(R.mipmap.ic_action_warning)
                                .setPositiveButton("OK",null).create().show();
                    }else {
                        // Uri.fromParts encodes the trimmed address into a mailto URI, and the
                        // chooser lets the user pick a mail app.
                        Intent intent = new Intent(Intent.ACTION_SENDTO, Uri.fromParts(
                                "mailto", et_id.getText().toString().trim(), null));

                        intent.putExtra(android.content.Intent.EXTRA_SUBJECT, "Document");
                        intent.putExtra(android.content.Intent.EXTRA_TEXT, msg);
                        startActivity(Intent.createChooser(intent, "Send email..."));
                    }
                }
            }
        });

        btn_mailcancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                getDialog().dismiss();
            }
        });
        return view;
    }
}
