/*
 * Connects the settings screen to the ApplicationSetting instance. Reads and writes pass straight
 * through to it, and loaded values go to the view through onGetSetting. It also builds an email
 * send intent from the form fields and opens a chooser. Success is reported to the view, and a
 * short toast is shown when no email client can take the intent.
 */
package com.torrador.hisnmuslim.ui.views.fragments.Settings.presenter;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.widget.Toast;

import com.torrador.hisnmuslim.R;
import com.torrador.hisnmuslim.business.ApplicationSetting;

public class SettingsPresenter implements ISettingsContract.ISettingsPresenter {

    private ISettingsContract.ISettingsView settingsView;
    public ApplicationSetting settings;
    private Context context;

    public SettingsPresenter(Context context, ISettingsContract.ISettingsView settingsView) {
        this.settingsView = settingsView;
        this.context = context;
        settings = ApplicationSetting.getInstance(context);
    }

    public void loadSettings() {

        settingsView.onGetSetting(settings.loadSettings());

    }

    public void changeSetting(String setting, String value) {
        settings.changeSetting(setting, value);
    }

    public void enableOrDisable(String setting, boolean enable) {
        settings.enableOrDisableState(setting, enable);
    }

    public ApplicationSetting getSettings() {
        return this.settings;
    }


    public void sendUserMessage(String name, String email, String subject, String message) {

        // The name goes on the first line and the message below it, so "Ali" and "Hi" give
        // "Ali\nHi"; the email argument is not used in the body.
        String strMsg = String.format("%s\n%s", name, message);

        String strEmail = "contact@mail.example";
        Intent intent = new Intent(android.content.Intent.ACTION_SEND);
        // The message/rfc822 type limits the chooser to apps that handle email content.
        intent.setType("message/rfc822");
        intent.putExtra(android.content.Intent.EXTRA_EMAIL,
                new String[] { strEmail });
        intent.putExtra(android.content.Intent.EXTRA_SUBJECT, subject);
        intent.putExtra(android.content.Intent.EXTRA_TEXT, strMsg);
        try {
            // The user can choose the preferred email client
            this.context.startActivity(Intent.createChooser(intent, this.context.getString(R.string.form_send)));
            // This runs only when startActivity returns without throwing, so it means the chooser
            // opened, not that a mail was sent.
            settingsView.onMessageSent();
        } catch (ActivityNotFoundException ex) {
            Toast.makeText(this.context, R.string.no_email_clients, Toast.LENGTH_SHORT)
                    .show();
        }
    }

}
