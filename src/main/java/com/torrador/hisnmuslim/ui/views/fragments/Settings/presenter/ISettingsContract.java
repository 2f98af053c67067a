/*
 * Pairs a settings view with its presenter: the presenter loads, changes and toggles settings and
 * sends user messages, and answers through the view's callbacks for loaded settings and a sent
 * message.
 */
package com.torrador.hisnmuslim.ui.views.fragments.Settings.presenter;

import com.torrador.hisnmuslim.business.ApplicationSetting;

import java.util.HashMap;

public interface ISettingsContract {

    interface ISettingsView {

        void onGetSetting(HashMap<String, String> settings);

        void onMessageSent();
    }


    interface ISettingsPresenter {

        void loadSettings();

        void changeSetting(String setting, String value);

        void enableOrDisable(String setting, boolean enable);

        ApplicationSetting getSettings();

        void sendUserMessage(String name, String email, String subject, String message);
    }


}
