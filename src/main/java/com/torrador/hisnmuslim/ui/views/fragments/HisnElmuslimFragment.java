/*
 * Shows the main list of supplication categories with a search box above it. initalize runs from
 * onActivityCreated, after onCreateView has inflated hView. It binds the views, loads the
 * categories into lst, and opens ZakrView with the tapped category's id, name and language. The
 * search box drives a dropdown of past queries, filled by fillSearchHistoryData, and
 * performSearch, which saves the query and swaps lst for a list of matching categories and azkar.
 * Back handling, either through backPressed or the listeners that focus and search install on
 * HisnActivity in its place, undoes the open overlay or result list by flipping the same view
 * visibilities.
 */
package com.torrador.hisnmuslim.ui.views.fragments;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import com.torrador.hisnmuslim.Listener.OnFragmentBackPressed;
import com.torrador.hisnmuslim.Listener.OnSelectOperationListener;
import com.torrador.hisnmuslim.R;
import com.torrador.hisnmuslim.Utility.AppFont;
import com.torrador.hisnmuslim.Utility.Prefs;
import com.torrador.hisnmuslim.Utility.Utility;
import com.torrador.hisnmuslim.business.ApplicationSetting;
import com.torrador.hisnmuslim.data.Category;
import com.torrador.hisnmuslim.data.HisnLang;
import com.torrador.hisnmuslim.data.SearchHistory;
import com.torrador.hisnmuslim.data.Zekr;
import com.torrador.hisnmuslim.ui.adaptors.LstAdaptor;
import com.torrador.hisnmuslim.ui.customcomponents.SearchHistoryItem;
import com.torrador.hisnmuslim.ui.views.HisnActivity;
import com.torrador.hisnmuslim.ui.views.ZakrView;
import com.getkeepsafe.taptargetview.TapTarget;
import com.getkeepsafe.taptargetview.TapTargetSequence;

import java.util.ArrayList;

public class HisnElmuslimFragment extends Fragment implements OnFragmentBackPressed {

    ListView lst, hisnmuslim_lst_search;
    /**
     * searchAdaptor is rebuilt on every search and searchHistoryAdaptor on every
     * fillSearchHistoryData call, so neither keeps state between them.
     */
    LstAdaptor adaptor, searchAdaptor, searchHistoryAdaptor;
    LstAdaptor lstAdaptor;
    HisnLang hisnLang;
    Category myCategory;
    ArrayList<Zekr> azkar = new ArrayList<>();
    /**
     * Holds the category list loaded in initalize until performSearch overwrites it with the
     * categories that match the query.
     */
    ArrayList<Category> categories;
    ArrayList<HisnLang> langs;
    SearchHistory searchHistory;
    LinearLayout lnr_title, lnr_search_history;
    RelativeLayout rel_search_result_size, lnr_et, et_relative;
    ImageView search_clear_btn;
    EditText editText;
    TextView txt_search_result_size;
    View dimView2, hView;
    private boolean hightMeasured;

    ListView search_history_list;

    /**
     * Search results, with all matching categories placed before all matching azkar; the adaptor
     * relies on that order to tell the two kinds apart.
     */
    ArrayList<Object> generalObject;
    ApplicationSetting settings;

    /**
     * Assigned first thing in initalize; addGuidView builds its targets from this field, so the
     * assignment has to come before the guide is started.
     */
    Activity activity;

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // This must be set before initalize runs. When the guide is shown, addGuidView reads
        // settings for its font before initalize reaches its own assignment of settings.
        settings = ApplicationSetting.getInstance(getActivity());
        initalize();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        hView = inflater.inflate(R.layout.hisn_frag, container, false);
        // Kept in hView because initalize looks up every child view through it, and it runs later,
        // from onActivityCreated.
        return hView;
    }


    private void initalize() {

        activity = getActivity();

        // The guide appears while MAIN_HELP is still 0. Only onSequenceFinish writes 1, so the
        // guide returns on each creation until a sequence has run to its end.
        if (Prefs.getInt("MAIN_HELP", 0) == 0) {
            addGuidView();
        }

        ((HisnActivity) getActivity()).showORHideTitle(false);
        ((HisnActivity) getActivity()).setFragmentBackPressedListener(this);
        settings = ApplicationSetting.getInstance(getActivity());
        lst = (ListView) hView.findViewById(R.id.hisnmuslim_lst_zakr);
        hisnmuslim_lst_search = (ListView) hView.findViewById(R.id.hisnmuslim_lst_search);
        lst.setDividerHeight(0);
        hisnmuslim_lst_search.setDividerHeight(0);
        search_history_list = (ListView) hView.findViewById(R.id.search_history_lst);
        lnr_search_history = (LinearLayout) hView.findViewById(R.id.lnr_search_history);
        lnr_et = (RelativeLayout) hView.findViewById(R.id.lnr_et);
        rel_search_result_size = (RelativeLayout) hView.findViewById(R.id.rel_search_result_size);
        search_clear_btn = (ImageView) hView.findViewById(R.id.search_clear_btn);
        dimView2 = hView.findViewById(R.id.dimView2);
        et_relative = (RelativeLayout) hView.findViewById(R.id.et_relative);
        lnr_title = (LinearLayout) hView.findViewById(R.id.lnr_title);
        editText = (EditText) hView.findViewById(R.id.et);
        txt_search_result_size = (TextView) hView.findViewById(R.id.txt_search_result_size);

        // Both text views take the font chosen for the current "HesnLang" language setting.
        editText.setTypeface(AppFont.getFont(getActivity(), AppFont.GeneralAppFont(settings.getSetting("HesnLang"))));
        txt_search_result_size.setTypeface(AppFont.getFont(getActivity(), AppFont.GeneralAppFont(settings.getSetting("HesnLang"))));

        searchHistory = new SearchHistory(getActivity());

        final FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.MATCH_PARENT,
                FrameLayout.LayoutParams.WRAP_CONTENT);
        final FrameLayout.LayoutParams params2 = new FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.MATCH_PARENT,
                FrameLayout.LayoutParams.MATCH_PARENT);

        //Wait till the views is measured to get their height
        et_relative.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                // onGlobalLayout is called on every layout pass; the flag makes the margin setup
                // run only on the first pass.
                if (hightMeasured) return;
                params.setMargins(0, 0, 0, et_relative.getMeasuredHeight() / 2);
                params2.setMargins(0, -30, 0, 0);
                hightMeasured = true;
            }
        });

        //Show the clear button only while there is text
        editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                search_clear_btn.setVisibility(View.INVISIBLE);
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                search_clear_btn.setVisibility(View.VISIBLE);
            }

            @Override
            public void afterTextChanged(Editable s) {
                // The three callbacks together keep the clear button visible only while the
                // trimmed text is non-empty. For example, typing "ab" shows it, and deleting back
                // to "" or "  " hides it again.
                if (editText.getText().toString().trim().isEmpty()) {
                    search_clear_btn.setVisibility(View.INVISIBLE);
                }
            }
        });

        //Check if user clicked on search button
        editText.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView textView, int actionId, KeyEvent keyEvent) {

                // Only the keyboard's search action is handled. Blank text still returns true, so
                // the action is consumed without a search; any other action returns false.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    if (!editText.getText().toString().trim().isEmpty()) {
                        // The text is filtered and then normalized before performSearch gets it,
                        // and it is the same string stored in the history.
                        final String searchText = Utility.NormalizeSearchText(Utility.filterText(editText.getText().toString().trim()));
                        performSearch(searchText);

                    }
                    return true;
                }
                return false;
            }
        });
        editText.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View view, boolean hasFocus) {
                if (hasFocus) {

                    // The history is rebuilt for the current language each time the box gains
                    // focus, so entries added by earlier searches show up.
                    fillSearchHistoryData();
                    // With no stored history the dropdown, rounded background and dim layer are
                    // not shown, and the back handler is left as it was.
                    if (!searchHistoryAdaptor.isEmpty()) {
                        lnr_search_history.setVisibility(View.VISIBLE);
                        lnr_et.setBackground(ContextCompat.getDrawable(getActivity(), R.drawable.top_rounded_corner));

                        dimView2.setVisibility(View.VISIBLE);
                        ((HisnActivity) getActivity()).setFragmentBackPressedListener(new OnFragmentBackPressed() {
                            @Override
                            public boolean backPressed() {
                                lnr_search_history.setVisibility(View.GONE);
                                lnr_et.setBackground(ContextCompat.getDrawable(getActivity(), R.drawable.sharp_rounded_corner));
                                editText.clearFocus();
                                dimView2.setVisibility(View.GONE);
                                return false;
                            }
                        });
                    }

                }

            }
        });
        search_clear_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Emptying the text first lets the text watcher hide the clear button before the
                // back press is issued.
                editText.setText("");
                //To create click on back button
                getActivity().onBackPressed();
            }
        });
        dimView2.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Touches on the dim layer close the history dropdown and hide the keyboard.
                // Returning true consumes every touch, so nothing under the layer gets it.
                if (dimView2.getVisibility() == View.VISIBLE) {
                    lnr_search_history.setVisibility(View.GONE);
                    lnr_et.setBackground(ContextCompat.getDrawable(getActivity(), R.drawable.sharp_rounded_corner));
                    dimView2.setVisibility(View.GONE);
                    editText.clearFocus();
                    View view = getActivity().getCurrentFocus();
                    if (view != null) {
                        InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
                        // getSystemService may return null, so the keyboard is hidden only when a
                        // manager was obtained.
                        if (imm != null) {
                            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
                        }
                    }
                }
                return true;
            }
        });
        Utility.setLangCode(settings.getSetting("HesnLang"));

        //Set Azkar list
        myCategory = new Category();
        // Categories are loaded from the table named by Utility.TBCategories with both group
        // arguments set to 0, and the same list backs the item clicks below.
        categories = myCategory.getCategoriesFromGroup(getActivity(), 0, 0, Utility.TBCategories);

        settings.changeSetting("HesnLang", settings.getSetting("HesnLang"));

        // Adaptor type 3 is given the category list and the language code that it renders them
        // with.
        lstAdaptor = new LstAdaptor(getActivity(), 3);
        lstAdaptor.setHesnmuslimCategory(categories, settings.getSetting("HesnLang"));
        lst.setAdapter(lstAdaptor);

        lst.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                Intent intent = new Intent(getActivity(), ZakrView.class);
                // The language code and table names are updated before the bundle is built, so the
                // Utility.CategoryHisnLang read two lines later reflects that update.
                Utility.setLangCode(settings.getSetting("HesnLang"));
                Utility.updateTBNames();
                Bundle b = new Bundle();
                // ZakrView receives the category id, the Utility.CategoryHisnLang value, the
                // language code and the category name under these four keys.
                b.putInt("CategoryID", categories.get(i).getCategoryID());
                b.putString("CatSpecification", Utility.CategoryHisnLang);
                b.putString("CatLangCode", settings.getSetting("HesnLang"));
                b.putString("CategoryName", categories.get(i).getCategoryName());
                // The "NightState" extra is removed from the host activity's own intent before
                // ZakrView starts.
                getActivity().getIntent().removeExtra("NightState");
                intent.putExtras(b);
                startActivity(intent);
            }
        });


    }

    @Override
    public void onResume() {
        super.onResume();

    }

    /**
     * Search for the text entered by the user
     */
    private void performSearch(String text) {

        ((HisnActivity) getActivity()).setFragmentBackPressedListener(new OnFragmentBackPressed() {
            @Override
            public boolean backPressed() {
                // This handler is installed on each search. While lst is hidden, meaning results
                // are showing, it hides the results and count, clears and unfocuses the box,
                // restores lst and returns false; otherwise it returns true.
                if (lst.getVisibility() == View.GONE) {
                    hisnmuslim_lst_search.setVisibility(View.GONE);
                    rel_search_result_size.setVisibility(View.GONE);
                    editText.setText("");
                    editText.clearFocus();
                    lst.setVisibility(View.VISIBLE);

                    return false;
                }
                return true;
            }
        });
        // Any open history dropdown and dim layer are closed before results appear, the same steps
        // the dropdown's own back handler takes.
        lnr_search_history.setVisibility(View.GONE);
        lnr_et.setBackground(ContextCompat.getDrawable(getActivity(), R.drawable.sharp_rounded_corner));
        dimView2.setVisibility(View.GONE);
        editText.clearFocus();

        // The language and text must be set on searchHistory before the duplicate check and
        // addSearchText, which work from these values.
        searchHistory.setLang(settings.getSetting("HesnLang"));
        final String searchText = text;
        searchHistory.setSearchText(searchText);
        boolean found = false;
        // Each loop pass reads the history of the language again. equalsIgnoreCase prevents
        // duplicate entries that differ only in case.
        for (int i = 0; i < searchHistory.getAllSearchTextWithLang(searchHistory.getLang()).size(); i++) {
            if (searchHistory.getAllSearchTextWithLang(searchHistory.getLang()).get(i).getSearchText().equalsIgnoreCase(searchText)) {

                found = true;
                break;
            }
        }
        if (!found) {
            // A query is stored only when no entry for this language matches it. For example, with
            // "Sleep" already saved, "sleep" adds nothing.
            searchHistory.addSearchText();
        }


        // Results replace the category list; backPressed and the handler above detect the search
        // state through lst being GONE.
        lst.setVisibility(View.GONE);
        hisnmuslim_lst_search.setVisibility(View.VISIBLE);
        rel_search_result_size.setVisibility(View.VISIBLE);
        //Hide the keyboard
        if (getActivity().getCurrentFocus() != null) {
            InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(getActivity().getCurrentFocus().getWindowToken(), 0);
        }

        // The query is saved to history before this check, but only queries of two or more
        // characters are searched. For example, "a" only shows the search_word toast, while "ab"
        // runs both queries.
        if (!searchText.equals("") && searchText.length() != 1) {

            hisnLang = new HisnLang();
            langs = hisnLang.getLanguages(getActivity());

            Utility.setLangCode(settings.getSetting("HesnLang"));
            Utility.updateTBNames();

            Zekr objZekr = new Zekr();
            Category objCategory = new Category();

            // Azkar and categories are queried separately with the same normalized text and
            // language.
            azkar = objZekr.getSearchResults(getActivity(), Utility.NormalizeSearchText(searchText), settings.getSetting("HesnLang"));
            categories = objCategory.getSearchResults(getActivity(), Utility.NormalizeSearchText(searchText), settings.getSetting("HesnLang"));

            //Azkar is added to the generalObject after categories so we can detect number of categories later
            generalObject = new ArrayList<>();
            generalObject.addAll(categories);
            generalObject.addAll(azkar);

            searchAdaptor = new LstAdaptor(getActivity(), 1, false);
            // The third argument is the number of categories, taken as total size minus azkar. For
            // example, 3 categories and 5 azkar give 8 items, and 8 - 5 = 3. The highlight text is
            // read again from editText; after a history click it holds the same text, because the
            // click sets it first.
            searchAdaptor.setGeneralData(generalObject,
                    Utility.NormalizeSearchText(Utility.filterText(editText.getText().toString())),
                    generalObject.size() - azkar.size());

            // The count covers categories and azkar together; 3 plus 5 shows 8.
            txt_search_result_size.setText(getResources().getString(R.string.no_of_results) + " " + (generalObject.size()));
            hisnmuslim_lst_search.setAdapter(searchAdaptor);
            // With zero matches the empty list and a count of 0 stay visible, and a long toast is
            // added.
            if (generalObject.size() == 0) {
                Toast.makeText(getActivity(), getResources().getString(R.string.no_results), Toast.LENGTH_LONG).show();
            }
        } else {
            Toast.makeText(getActivity(), getResources().getString(R.string.search_word), Toast.LENGTH_SHORT).show();

        }

    }

    /**
     * Undoes one state per press, with the history dropdown checked first and then the result
     * list, and returns false after either. It returns true only when neither is open.
     */
    @Override
    public boolean backPressed() {
        if (lnr_search_history.getVisibility() == View.VISIBLE) {
            lnr_search_history.setVisibility(View.GONE);

            lnr_et.setBackground(ContextCompat.getDrawable(getActivity(), R.drawable.sharp_rounded_corner));
            dimView2.setVisibility(View.GONE);
            editText.clearFocus();
            return false;
        }
        if (lst.getVisibility() == View.GONE) {
            hisnmuslim_lst_search.setVisibility(View.GONE);
            rel_search_result_size.setVisibility(View.GONE);
            lst.setVisibility(View.VISIBLE);
            return false;
        }
        return true;
    }


    /**
     * Builds a new type 15 adaptor from the history stored for the current language, then attaches
     * its delete listener and the row click handler.
     */
    public void fillSearchHistoryData() {

        searchHistoryAdaptor = new LstAdaptor(getActivity(), 15);
        searchHistoryAdaptor.setSearchHistory(searchHistory.getAllSearchTextWithLang(settings.getSetting("HesnLang")));
        search_history_list.setAdapter(searchHistoryAdaptor);
        searchHistoryAdaptor.setListener(new OnSelectOperationListener() {
            @Override
            public void selectedOperation(int operation) {


                // A delete reloads the list. If no history is left, the overlay closes so that
                // an empty dropdown never stays open.
                if (operation == LstAdaptor.DELETE) {
                    // After a delete the whole method runs again, so the list, the adaptor and
                    // both listeners are rebuilt from the stored history.
                    fillSearchHistoryData();
                    if (searchHistoryAdaptor.isEmpty()) {
                        lnr_search_history.setVisibility(View.GONE);
                        lnr_et.setBackground(ContextCompat.getDrawable(getActivity(), R.drawable.sharp_rounded_corner));
                        dimView2.setVisibility(View.GONE);
                        editText.clearFocus();

                    }
                }

            }
        });
        search_history_list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                // Each row view is cast to SearchHistoryItem to read its text, which is put in the
                // box and searched as is.
                String search_text = ((SearchHistoryItem) view).getSearchText();
                editText.setText(search_text);
                performSearch(search_text);
            }
        });

    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // The text is saved under "searchText" only while search results are showing.
        if (hisnmuslim_lst_search.getVisibility() == View.VISIBLE) {
            outState.putString("searchText", editText.getText().toString());
        }

    }

    /**
     * Highlights three of the host activity's navigation items in turn. Tapping outside a circle
     * counts as a cancel, and continueOnCancel moves on to the next target. The views are looked
     * up on the activity, so they must already be in its layout.
     */
    public void addGuidView() {
        new TapTargetSequence(activity)
                .targets(
                        TapTarget.forView(activity.findViewById(R.id.main_navigation_azkary), getString(R.string.azkary_help))
                                .textTypeface(AppFont.getFont(activity, AppFont.GeneralAppFont(settings.getSetting("HesnLang"))))
                                .outerCircleColor(R.color.text_color_black)      // Specify a color for the outer circle
                                .tintTarget(false)                    // Whether to tint the target view's color
                                .cancelable(true)                  // Whether tapping outside the outer circle dismisses the view
                                .outerCircleAlpha(0.7f)            // Specify the alpha amount for the outer circle
                                .targetCircleColor(android.R.color.white),

                        TapTarget.forView(activity.findViewById(R.id.main_navigation_favourite), getString(R.string.sebha_help))
                                .textTypeface(AppFont.getFont(activity, AppFont.GeneralAppFont(settings.getSetting("HesnLang"))))
                                .outerCircleColor(R.color.text_color_black)      // Specify a color for the outer circle
                                .tintTarget(false)                    // Whether to tint the target view's color
                                .cancelable(true)                  // Whether tapping outside the outer circle dismisses the view
                                .outerCircleAlpha(0.7f)            // Specify the alpha amount for the outer circle
                                .targetCircleColor(android.R.color.white),

                        TapTarget.forView(activity.findViewById(R.id.main_navigation_setting), getString(R.string.settings_help))
                                .textTypeface(AppFont.getFont(activity, AppFont.GeneralAppFont(settings.getSetting("HesnLang"))))
                                .outerCircleColor(R.color.text_color_black)      // Specify a color for the outer circle
                                .tintTarget(false)                    // Whether to tint the target view's color
                                .cancelable(true)                  // Whether tapping outside the outer circle dismisses the view
                                .outerCircleAlpha(0.7f)            // Specify the alpha amount for the outer circle
                                .targetCircleColor(android.R.color.white))

                .considerOuterCircleCanceled(true)
                .continueOnCancel(true)
                .listener(new TapTargetSequence.Listener() {


                    // Marks the help as shown once the whole sequence is finished
                    @Override
                    public void onSequenceFinish() {
                        // Writing 1 stops initalize from starting the guide again; a cancel leaves
                        // the flag unchanged.
                        Prefs.putInt("MAIN_HELP", 1);
                    }

                    @Override
                    public void onSequenceStep(TapTarget lastTarget, boolean targetClicked) {

                    }

                    @Override
                    public void onSequenceCanceled(TapTarget lastTarget) {
                    }
                }).start();


    }
}
