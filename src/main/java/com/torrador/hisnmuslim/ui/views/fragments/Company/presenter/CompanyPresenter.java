/*
 * Builds an email from contact-form fields, addressed to one fixed recipient, and hands it to
 * whatever app the user picks in a system chooser. If the chooser starts, the view is told the
 * message went out. If no app can take the intent, a short toast is shown and the view is not
 * told.
 */
package com.torrador.hisnmuslim.ui.views.fragments.Company.presenter;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.widget.Toast;

import com.torrador.hisnmuslim.R;

public class CompanyPresenter implements ICompanyContract.ICompanyPresenter {
    public static final String Arabia_Default_Email = "contact@developer.example";
    private ICompanyContract.ICompanyView companyView;
    private Context context;

    public CompanyPresenter(Context context, ICompanyContract.ICompanyView view) {
        this.companyView = view;
        this.context = context;
    }

    @Override
    public void sendUserMessage(String name, String email, String subject, String mobile, String company, String message) {
        // The body holds every argument but the subject, one per line. A null argument prints as
        // "null".
        String Text = String.format("%s\n%s\n%s\n%s\n%s", name, email, mobile, company, message);
        Intent i = new Intent(Intent.ACTION_SEND);
        // The message/rfc822 type limits the chooser to apps that declare they handle email.
        i.setType("message/rfc822");
        i.putExtra(Intent.EXTRA_EMAIL, new String[] { Arabia_Default_Email });
        i.putExtra(Intent.EXTRA_SUBJECT, subject);
        i.putExtra(Intent.EXTRA_TEXT, Text);
        try {
            // The chooser title and the toast text both come from string resources, so the context
            // must be able to resolve them.
            context.startActivity(Intent.createChooser(i, context.getString(R.string.form_send)));
            // This runs as soon as the chooser starts, not when mail is actually sent, so the user
            // may still cancel after the view has been told.
            companyView.onMessageSent();
        } catch (ActivityNotFoundException ex) {
            Toast.makeText(context, R.string.no_email_clients, Toast.LENGTH_SHORT).show();
        }
    }
}
