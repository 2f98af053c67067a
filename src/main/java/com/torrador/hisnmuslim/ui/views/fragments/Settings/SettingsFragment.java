/*
 * Shows the settings screen and stores every change the user makes to it. onCreateView inflates
 * the layout and binds its views, then has the presenter load the stored settings into the
 * controls through onGetSetting. Only after that does initialize attach the listeners. From then
 * on, each seekbar move, radio choice or toggle is passed to the presenter as a setting key and a
 * string value. The night button also marks the activity's intent and recreates the activity.
 * onTashkelChanged and onViewClicked are public handlers for the tashkeel switch and the contact
 * and link rows. The lazily created presenter is the one piece of state that all of these paths
 * share.
 */
package com.torrador.hisnmuslim.ui.views.fragments.Settings;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;
import androidx.fragment.app.Fragment;

import com.torrador.hisnmuslim.R;
import com.torrador.hisnmuslim.Utility.Utility;
import com.torrador.hisnmuslim.business.ApplicationSetting;
import com.torrador.hisnmuslim.data.HisnLang;
import com.torrador.hisnmuslim.ui.views.HisnActivity;
import com.torrador.hisnmuslim.ui.views.LanguageAcivity;
import com.torrador.hisnmuslim.ui.views.fragments.Company.CompanyFragment;
import com.torrador.hisnmuslim.ui.views.fragments.Settings.presenter.ISettingsContract;
import com.torrador.hisnmuslim.ui.views.fragments.Settings.presenter.SettingsPresenter;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * Settings tab: font size, type and colour, tashkeel, night mode and language, plus contact and
 * link rows. Every change is stored at once through the presenter.
 */
public class SettingsFragment extends Fragment implements ISettingsContract.ISettingsView {

    /**
     * Root of the inflated layout, kept so initialize can look up the language row after
     * onCreateView has returned it.
     */
    View view;
    /**
     * Read only through getSettingsPresenter, which creates it on first use; reading the field
     * directly may give null.
     */
    private SettingsPresenter settingsPresenter;

    // Bound by SettingsFragment_ViewBinding.
    TextView fontSizeNo;
    SeekBar fontSizeSeekbar;
    RelativeLayout setting_container;
    TextView txt_languages;
    RadioButton abgd1, abgd2, abgd3, abgd4;
    RadioGroup fontTypeGroup;
    RadioButton color1, color2, color3, color4;
    RadioGroup fontColorGroup;
    SwitchCompat tashkeelSwitch;
    ImageButton nightSwitch;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        view = inflater.inflate(R.layout.fragment_settings, container, false);
        // Must run before loadSettings and initialize, since both use the bound fields and would
        // throw on null views otherwise.
        new SettingsFragment_ViewBinding(this, view);
        // Filled before initialize() sets the seekbar and radio listeners, so this first fill does
        // not write those settings back.
        getSettingsPresenter().loadSettings();
        initialize();
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Home and sebha hide the title bar, and the company screen opened from here hides it too.
        ((HisnActivity) getActivity()).showORHideTitle(true);
    }

    /**
     * Lazily creates a single presenter; it needs the activity, so not before onAttach.
     */
    public SettingsPresenter getSettingsPresenter() {
        // Calling this before the fragment is attached would hand the presenter a null activity.
        if (settingsPresenter == null) {
            settingsPresenter = new SettingsPresenter(getActivity(), this);
        }
        return settingsPresenter;
    }

    private void initialize() {
        // fromUser is ignored, so any progress change after this point is saved, including a later
        // setProgress from onGetSetting. For example, dragging to 24 shows "24" and stores "24".
        fontSizeSeekbar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // The seekbar value is the font size itself.
                fontSizeNo.setText(progress + "");
                getSettingsPresenter().changeSetting(ApplicationSetting.FontSize, progress + "");
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
            }
        });

        // Maps each of the four radio ids to "1" to "4". Any other id stores nothing.
        fontTypeGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, int checkedId) {
                switch (checkedId) {
                    case R.id.abgd1:
                        getSettingsPresenter().changeSetting(ApplicationSetting.FontType, "1");
                        break;
                    case R.id.abgd2:
                        getSettingsPresenter().changeSetting(ApplicationSetting.FontType, "2");
                        break;
                    case R.id.abgd3:
                        getSettingsPresenter().changeSetting(ApplicationSetting.FontType, "3");
                        break;
                    case R.id.abgd4:
                        getSettingsPresenter().changeSetting(ApplicationSetting.FontType, "4");
                        break;
                }
            }
        });

        // Same mapping for colour: color1 to color4 store "1" to "4", and other ids are ignored.
        fontColorGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, int checkedId) {
                switch (checkedId) {
                    case R.id.color1:
                        getSettingsPresenter().changeSetting(ApplicationSetting.FontColor, "1");
                        break;
                    case R.id.color2:
                        getSettingsPresenter().changeSetting(ApplicationSetting.FontColor, "2");
                        break;
                    case R.id.color3:
                        getSettingsPresenter().changeSetting(ApplicationSetting.FontColor, "3");
                        break;
                    case R.id.color4:
                        getSettingsPresenter().changeSetting(ApplicationSetting.FontColor, "4");
                        break;
                }
            }
        });

        nightSwitch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Flips the stored state: "1" becomes "0", and anything else, including a missing
                // value, becomes "1". Comparing with "1".equals keeps a null value from throwing.
                String nightState = "1".equals(getSettingsPresenter().getSettings().getSetting(ApplicationSetting.NightState)) ? "0" : "1";
                getSettingsPresenter().changeSetting(ApplicationSetting.NightState, nightState);
                // HisnActivity reopens home and then settings when it finds this extra.
                getActivity().getIntent().putExtra("NightState", nightState);
                // The extra is put on the intent before recreate, so it is there when the activity
                // is rebuilt with the new night state.
                getActivity().recreate();
            }
        });

        // The whole language row, which holds txt_languages, opens the language list.
        view.findViewById(R.id.language_layout).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The FROM extra tells the language screen it was opened from settings.
                Intent intent = new Intent(getActivity(), LanguageAcivity.class);
                intent.putExtra(LanguageAcivity.FROM, LanguageAcivity.FROM_SETTINGS);
                startActivity(intent);
            }
        });
    }

    @Override
    public void onGetSetting(HashMap<String, String> settings) {
        String fontSize = settings.get(ApplicationSetting.FontSize);
        // A missing or non-numeric size throws here. While listeners are attached, setProgress
        // also runs onProgressChanged and writes the value back.
        fontSizeSeekbar.setProgress(Integer.parseInt(fontSize));
        fontSizeNo.setText(fontSize);

        String fontType = settings.get(ApplicationSetting.FontType);
        // Values outside "1" to "4" leave the group as the layout set it. A missing value throws
        // on equals.
        if (fontType.equals("1"))
            abgd1.setChecked(true);
        else if (fontType.equals("2"))
            abgd2.setChecked(true);
        else if (fontType.equals("3"))
            abgd3.setChecked(true);
        else if (fontType.equals("4"))
            abgd4.setChecked(true);

        String fontColor = settings.get(ApplicationSetting.FontColor);
        if (fontColor.equals("1"))
            color1.setChecked(true);
        else if (fontColor.equals("2"))
            color2.setChecked(true);
        else if (fontColor.equals("3"))
            color3.setChecked(true);
        else if (fontColor.equals("4"))
            color4.setChecked(true);

        // "1".equals treats a missing value as off.
        tashkeelSwitch.setChecked("1".equals(settings.get(ApplicationSetting.TashkelState)));
        // The night button shows its state as selected; its images come from the layout.
        nightSwitch.setSelected("1".equals(settings.get(ApplicationSetting.NightState)));

        txt_languages.setText(getLanguageName());
    }

    /**
     * The chosen language is stored under "HesnLang"; its own-script name comes from the
     * Languages table. Empty when no language is stored.
     */
    private String getLanguageName() {
        // The stored code is compared without case, so "EN" matches "en".
        String code = getSettingsPresenter().getSettings().getSetting("HesnLang");
        String name = "";
        ArrayList<HisnLang> langs = new HisnLang().getLanguages(getActivity());
        // There is no break, so if two languages share a code the last one wins. With no match,
        // the name stays empty.
        for (int i = 0; i < langs.size(); i++) {
            if (langs.get(i).getCode().equalsIgnoreCase(code)) {
                name = langs.get(i).getOrg_name();
            }
        }
        return name;
    }

    public void onTashkelChanged(boolean checked) {
        // Unlike the other settings, this passes the checked state as a boolean to
        // enableOrDisable.
        getSettingsPresenter().enableOrDisable(ApplicationSetting.TashkelState, checked);
    }

    public void onViewClicked(View v) {
        switch (v.getId()) {
            case R.id.website:
                Utility.openWebSite(Utility.Website, getActivity());
                break;
            case R.id.instagram:
                Utility.openWebSite(Utility.Instagram_Url, getActivity());
                break;
            case R.id.facebook:
                Utility.openWebSite(Utility.Facebook_Url, getActivity());
                break;
            case R.id.twitter:
                Utility.openWebSite(Utility.Twitter_Url, getActivity());
                break;
            case R.id.problems:
            // Both rows share this branch. The cast assumes the clicked view is a TextView.
            case R.id.suggestion:
                // The row's own label is the mail subject; this screen has no sender fields.
                getSettingsPresenter().sendUserMessage("", "", ((TextView) v).getText().toString(), "");
                break;
            case R.id.tell_friend:
                // Shares the store link as plain text, with the app name as the subject, through a
                // chooser.
                Intent sendIntent = new Intent(Intent.ACTION_SEND);
                sendIntent.setType("text/plain");
                sendIntent.putExtra(Intent.EXTRA_SUBJECT, getString(R.string.app_name));
                sendIntent.putExtra(Intent.EXTRA_TEXT, Utility.Store_Url);
                startActivity(Intent.createChooser(sendIntent, getString(R.string.app_name)));
                break;
            case R.id.app_rate:
                Utility.openWebSite(Utility.Store_Url, getActivity());
                break;
            case R.id.company_developed:
                ((HisnActivity) getActivity()).getFragmentOpenBack().showFragment(new CompanyFragment(), true);
                break;
            case R.id.copy_rights:
                Utility.openWebSite(Utility.WebSite_Url, getActivity());
                break;
            case R.id.app_library:
                // Opens in WebActivity under the row's title.
                Utility.openWebSite(Utility.ProductsURL, R.string.our_apps, getActivity());
                break;
        }
    }

    /**
     * Nothing is shown after a message is sent.
     */
    @Override
    public void onMessageSent() {
    }
}
