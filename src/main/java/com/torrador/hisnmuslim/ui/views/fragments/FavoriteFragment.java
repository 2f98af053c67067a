/*
 * Lists the favourite azkar for the language given in the fragment arguments, loading them off the
 * main thread with the LoadAzkar AsyncTask. filldata sets Utility's language and table names, then
 * starts a load. The background step fetches the favourite ids and then the Zekr entries for them.
 * onPostExecute toggles the empty picture and binds a new adapter only when the ids differ from
 * those last bound. Loads start in onActivityCreated, in every onResume and after each adapter
 * operation, and a row tap opens ZakrView with the favourite category, the language and the row
 * position.
 */
package com.torrador.hisnmuslim.ui.views.fragments;

import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.torrador.hisnmuslim.Listener.OnSelectOperationListener;
import com.torrador.hisnmuslim.R;
import com.torrador.hisnmuslim.Utility.AppFont;
import com.torrador.hisnmuslim.Utility.Utility;
import com.torrador.hisnmuslim.data.Zekr;
import com.torrador.hisnmuslim.data.ZekrFavourit;
import com.torrador.hisnmuslim.ui.adaptors.LstAdaptor;
import com.torrador.hisnmuslim.ui.views.HisnActivity;
import com.torrador.hisnmuslim.ui.views.ZakrView;

import java.util.ArrayList;

public class FavoriteFragment extends Fragment {
    /**
     * fav, favIds and azkar are written in doInBackground and read in onPostExecute; AsyncTask
     * makes the background writes visible to the main thread there.
     */
    ZekrFavourit fav;
    private ListView fav_lst;
    LstAdaptor adaptor;
    String langCode;
    private String title;
    int tabCurrentPos;
    LinearLayout lnr_fav_pic;
    ArrayList<Zekr> azkar = new ArrayList<>();
    ArrayList<Zekr> temp_azkar = new ArrayList<>();
    ArrayList<Integer> favIds = new ArrayList<>();
    /**
     * Starts empty, so the first non-empty result always differs and gets bound; an empty first
     * result equals it, so no adapter is set and only the picture shows.
     */
    ArrayList<Integer> temp_favIds = new ArrayList<>();
    View rootView;
    int CatType = 0;

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_favorite, container, false);
        return rootView;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        ((HisnActivity) getActivity()).showORHideTitle(true);
        // getArguments() must be non-null here. A missing "HesnLang" gives a null language code,
        // and a missing "tabCurrentPos" gives 0.
        langCode = getArguments().getString("HesnLang");
        tabCurrentPos = getArguments().getInt("tabCurrentPos");
        fav_lst = (ListView) rootView.findViewById(R.id.lstviewshared_lst);
        lnr_fav_pic = (LinearLayout) rootView.findViewById(R.id.lnr_fav_pic);
        ((TextView) rootView.findViewById(R.id.txt_fav_set1)).setTypeface(AppFont.getFont(getActivity(),
                AppFont.GeneralAppFont));
        ((TextView) rootView.findViewById(R.id.txt_fav_set2)).setTypeface(AppFont.getFont(getActivity(),
                AppFont.GeneralAppFont));
        ((TextView) rootView.findViewById(R.id.txt_fav_set3)).setTypeface(AppFont.getFont(getActivity(),
                AppFont.GeneralAppFont));
        // This load overlaps with the one in onResume, which follows right after. The id check
        // in onPostExecute keeps the second result from rebinding when the favourites are
        // unchanged.
        filldata();
        fav_lst.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int pos, long l) {

                Intent intent = new Intent(getActivity(), ZakrView.class);
                Bundle bundle = new Bundle();
                bundle.putString("CatSpecification", Utility.CategoryFavorite);
                // The language is passed along so the detail screen opens the same favourites list
                // the row came from.
                bundle.putString("CatLangCode", langCode);
                bundle.putInt("SelectedIndex", pos);
                intent.putExtras(bundle);
                startActivity(intent);

            }
        });


    }


    @Override
    public void onResume() {
        super.onResume();
        filldata();
    }

    private void filldata() {
        // Utility's language and table names are static state set before the task starts, so the
        // background query uses this fragment's language.
        Utility.setLangCode(langCode);
        Utility.updateTBNames();
        // Each call starts a new task. With execute(), tasks run one after another on a single
        // background thread, so overlapping loads finish in the order they started.
        new LoadAzkar().execute();


    }

    private class LoadAzkar extends AsyncTask<Void, Void, Void> {
        @Override
        protected void onPreExecute() {

        }

        @Override
        protected Void doInBackground(Void... voids) {
            fav = new ZekrFavourit(getActivity());
            // Ids are read first and then passed in to fetch the entries, so azkar holds the
            // entries for exactly these ids.
            favIds = fav.getFavoritesIDS();
            azkar = fav.getFavorites(favIds);
            return null;
        }

        @Override
        protected void onPostExecute(Void aVoid) {
            // The picture follows the latest result even when the adapter below is not rebound.
            if (azkar.size() > 0) {
                lnr_fav_pic.setVisibility(View.GONE);
            } else {
                lnr_fav_pic.setVisibility(View.VISIBLE);
            }

            // An adapter is built on every run but is bound only when the id check passes;
            // otherwise it is dropped.
            adaptor = new LstAdaptor(getActivity(), 5, true);
            adaptor.setZekrData(azkar);
            adaptor.setListener(new OnSelectOperationListener() {
                @Override
                public void selectedOperation(int operation) {
                    filldata();
                }
            });

            // Only rebind the list when the favourites changed
            if (!favIds.equals(temp_favIds)) {
                // Divider height 0 removes the ListView's line between favourite rows.
                fav_lst.setDividerHeight(0);
                fav_lst.setAdapter(adaptor);
                // temp_azkar now points at the same list that was bound, and temp_favIds at its
                // ids. A later result with the same ids keeps showing the old adapter.
                temp_azkar = azkar;
                temp_favIds = favIds;
            }

        }

        @Override
        protected void onProgressUpdate(Void... values) {
        }
    }


}
