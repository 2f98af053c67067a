/*
 * Runs a contact screen with a message form, a subject picker and links that open a chat app or
 * web pages. The Android lifecycle sets things up in order: onAttach stores the context,
 * onCreateView inflates the layout and binds the annotated views, and onActivityCreated configures
 * the views and creates the presenter. When the send button is pressed, validate copies the
 * trimmed inputs into the string fields and marks invalid ones. If every check passes, the
 * presenter receives those values. The presenter then calls onMessageSent, which empties the form.
 */
package com.torrador.hisnmuslim.ui.views.fragments.Company;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.util.Patterns;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.torrador.hisnmuslim.R;
import com.torrador.hisnmuslim.Utility.AppFont;
import com.torrador.hisnmuslim.Utility.Utility;
import com.torrador.hisnmuslim.ui.views.HisnActivity;
import com.torrador.hisnmuslim.ui.views.fragments.Company.presenter.CompanyPresenter;
import com.torrador.hisnmuslim.ui.views.fragments.Company.presenter.ICompanyContract;

public class CompanyFragment extends Fragment implements ICompanyContract.ICompanyView {

    /**
     * Root of the inflated layout, set in onCreateView; initialize and the radio listener look
     * child views up through it, so it must be set before either runs.
     */
    View view;
    private CompanyPresenter companyPresenter;
    /**
     * Host context captured in onAttach; the presenter, toasts, the package lookup and the website
     * helper all use it.
     */
    private Context context;
    /**
     * Filled by validate just before a send; subject is set only by the radio listener, so it
     * stays null until a subject button has been checked.
     */
    String name, email, mobile, message, company, subject;
    @BindView(R.id.form_name)
    AppCompatEditText formName;
    @BindView(R.id.form_mobile)
    AppCompatEditText formMobile;
    @BindView(R.id.form_email)
    AppCompatEditText formEmail;
    @BindView(R.id.form_company)
    AppCompatEditText formCompany;
    @BindView(R.id.form_message)
    AppCompatEditText formMessage;
    @BindView(R.id.rb_new_project)
    RadioButton rbNewProject;
    @BindView(R.id.rb_problems)
    RadioButton rbProblems;
    @BindView(R.id.rb_suggestion)
    RadioButton rbSuggestion;
    @BindView(R.id.rb_asks)
    RadioButton rbAsks;
    @BindView(R.id.rg_email_subject)
    RadioGroup rgEmailSubject;

    @BindView(R.id.about_company)
    TextView aboutCompany;

    @BindView(R.id.customtitle_txt_title)
    TextView customtitle_txt_title;


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
       view = inflater.inflate(R.layout.fragment_company, container, false) ;
        // Binding here assigns every @BindView field, which initialize and validate dereference
        // later.
        ButterKnife.bind(this,view);
        return view;

    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Runs after onCreateView, so view and the bound widgets already exist; the presenter is
        // built here so that the send path reuses the same instance.
        initialize();
        getCompanyPresenter();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.context = context;
    }

    /**
     * Creates the presenter lazily and caches it; it needs context, so it must not run before
     * onAttach.
     */
    private CompanyPresenter getCompanyPresenter() {
        if (companyPresenter != null) {
            return companyPresenter;
        } else {
            return companyPresenter = new CompanyPresenter(context, this);
        }
    }
    private void initialize() {
        ((HisnActivity) getActivity()).showORHideTitle(false);

        LinearLayout companyContainer = view.findViewById(R.id.company_container);
        // Applies the app font to the views inside this container.
        AppFont.changeTextFont(companyContainer, getActivity());

        customtitle_txt_title.setText(getResources().getString(R.string.arabia_company));
        aboutCompany.setText(getResources().getString(R.string.about_company_text));


        rgEmailSubject.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, int selectedID) {
                // Resolves the newly checked button so that its displayed text can become the
                // subject.
                RadioButton _radio = view.findViewById(selectedID);
                switch (_radio.getId()) {
                    case R.id.rb_new_project:
                        rbNewProject.setChecked(true);
                        changeSelectionColor(rbNewProject, rbAsks, rbSuggestion, rbProblems);
                        break;
                    case R.id.rb_problems:
                        rbProblems.setChecked(true);
                        changeSelectionColor(rbProblems, rbAsks, rbSuggestion, rbNewProject);
                        break;
                    case R.id.rb_asks:
                        rbAsks.setChecked(true);
                        changeSelectionColor(rbAsks, rbSuggestion, rbProblems, rbNewProject);
                        break;
                    case R.id.rb_suggestion:
                        rbSuggestion.setChecked(true);
                        changeSelectionColor(rbSuggestion, rbAsks, rbProblems, rbNewProject);
                        break;
                }
                // The subject sent is the checked button's visible text, so changing the label
                // text changes what the presenter receives.
                subject = _radio.getText().toString();
            }
        });

    }

    /**
     * The first argument is the selected button and is drawn white; the other three are drawn
     * orange, so the callers pass every subject button exactly once.
     */
    private void changeSelectionColor(RadioButton r1, RadioButton r2, RadioButton r3, RadioButton r4) {

        r1.setTextColor(getResources().getColor(R.color.white));
        r2.setTextColor(getResources().getColor(R.color.orange_dark_night));
        r3.setTextColor(getResources().getColor(R.color.orange_dark_night));
        r4.setTextColor(getResources().getColor(R.color.orange_dark_night));
    }

    @OnClick({R.id.btn_back, R.id.btn_form_send, R.id.arabia_websites, R.id.arabia_content, R.id.arabia_apps,
            R.id.arabia_desktop, R.id.arabia_whatsapp, R.id.arabia_web, R.id.arabia_twitter, R.id.arabia_facebook})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_back:
                getActivity().onBackPressed();
                break;
            case R.id.arabia_websites:
                break;
            case R.id.arabia_content:
                break;
            case R.id.arabia_apps:
                break;
            case R.id.arabia_desktop:
                break;
            case R.id.arabia_whatsapp:
                // Opens a chat addressed to the number from resources when the app is installed;
                // otherwise it shows a toast and opens the app's store page.
                if (whatsappInstalledOrNot("com.whatsapp")) {
                    Uri uri = Uri.parse("smsto:" + getResources().getString(R.string.arabia_number_intent));
                    Intent i = new Intent(Intent.ACTION_SENDTO, uri);
                    // Setting the package stops the system from offering other apps that handle
                    // smsto links.
                    i.setPackage("com.whatsapp");
                    startActivity(i);
                } else {
                    Toast.makeText(context, R.string.whatsapp_Installed, Toast.LENGTH_SHORT).show();

                    Uri uri = Uri.parse("market://details?id=com.whatsapp");
                    Intent goToMarket = new Intent(Intent.ACTION_VIEW, uri);
                    startActivity(goToMarket);
                }
                break;

            case R.id.arabia_web:
                Utility.openWebSite("http://company.example/", context);
                break;
            case R.id.arabia_twitter:
                Utility.openWebSite("https://twitter.com/example_company", context);

                break;
            case R.id.arabia_facebook:
                Utility.openWebSite("https://www.facebook.com/example.company/", context);
                break;
            case R.id.btn_form_send:
                // validate must run first because it is what fills the name, email, mobile,
                // message and company fields passed below.
                if (!validate()) {
                    Toast.makeText(context, R.string.complete_form, Toast.LENGTH_LONG).show();
                    return;
                } else {
                    // The argument order is name, email, subject, mobile, company, message; it
                    // differs from field order, so keep it aligned with the presenter's signature.
                    getCompanyPresenter().sendUserMessage(name, email,  subject,  mobile, company,
                            message  );

                }
                break;
        }
    }

    /**
     * Runs all four checks without stopping early, so every invalid field shows its error at once,
     * and valid fields have old errors cleared. Company and subject are never checked.
     */
    private boolean validate() {
        boolean result = true;
        name = formName.getText().toString().trim();
        email = formEmail.getText().toString().trim();
        mobile = formMobile.getText().toString().trim();
        message = formMessage.getText().toString().trim();
        company =  formCompany.getText().toString().trim();
        if (company.isEmpty()) {
            company = "" ;
        }


        // For example, "Al" has length 2, which is below 3, so the field is rejected.
        if (name.isEmpty() || name.length() < 3) {
            formName.setError(getResources().getString(R.string.at_least_3_characters));
            result = false;
        } else {
            formName.setError(null);
        }
        if (email.isEmpty() || !android.util.Patterns.EMAIL_ADDRESS.matcher(email).matches()) {
            formEmail.setError(getResources().getString(R.string.enter_valid_email));
            result = false;
        } else {
            formEmail.setError(null);
        }
        // Only length is checked: "0123456789" has 10 characters and fails, while any 11
        // characters pass.
        if (mobile.isEmpty() || mobile.length() < 11) {
            formMobile.setError(getResources().getString(R.string.enter_valid_mobile));
            result = false;
        } else {
            formMobile.setError(null);
        }
        // Needs at least 5 characters after trimming; for example, "hi  " trims to length 2 and
        // fails.
        if (message.isEmpty()||message.length() < 5) {
            formMessage.setError(getResources().getString(R.string.enter_message));
            result = false;
        } else {
            formMessage.setError(null);

        }
        return result;
    }


    /**
     * getPackageInfo throws NameNotFoundException when no package has this name, which is how
     * absence is detected.
     */
    private boolean whatsappInstalledOrNot(String packageName) {
        PackageManager pm = context.getPackageManager();
        boolean app_installed = false;
        try {
            pm.getPackageInfo(packageName, PackageManager.GET_ACTIVITIES);
            app_installed = true;
        } catch (PackageManager.NameNotFoundException e) {
            app_installed = false;
        }
        return app_installed;
    }

    @Override
    public void onMessageSent() {
        formCompany.setText("");
        formMessage.setText("");
        formEmail.setText("");
        formMobile.setText("");
        formName.setText("");
        // Checking this button fires the group listener, which resets the subject to its text and
        // recolors the buttons.
        rbAsks.setChecked(true);

    }
}
