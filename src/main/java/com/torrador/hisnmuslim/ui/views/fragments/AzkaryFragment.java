/*
 * Shows the user's own azkar in a list, with a placeholder picture when there are none, a floating
 * button that opens the add dialog, and row taps that open ZakrView at the tapped position.
 * fillData reloads the list from Azkary and binds a fresh LstAdaptor. Both the add dialog and the
 * adapter call back into fillData, so any add or adapter operation rebuilds the whole list.
 * initalize runs from onActivityCreated, after onCreateView has set rootView, because every view
 * lookup goes through rootView.
 */
package com.torrador.hisnmuslim.ui.views.fragments;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageButton;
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
import com.torrador.hisnmuslim.business.ApplicationSetting;
import com.torrador.hisnmuslim.data.Azkary;
import com.torrador.hisnmuslim.data.Zekr;
import com.torrador.hisnmuslim.ui.adaptors.LstAdaptor;
import com.torrador.hisnmuslim.ui.dialogs.ADDAzkary;
import com.torrador.hisnmuslim.ui.views.ZakrView;

import java.util.ArrayList;

public class AzkaryFragment extends Fragment {

    /**
     * Inflated layout, set in onCreateView and read by initalize and fillData; both need it to be
     * set first.
     */
    View rootView;
    ArrayList<Zekr> Azkarylst;
    ListView lst;
    Context aContext;
    private ApplicationSetting settings;
    LinearLayout lnr_azkary_pic;
    ImageButton floatingActionButton;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.azkary_view, container, false);
        return rootView;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        settings = ApplicationSetting.getInstance(getActivity());
        initalize();
    }

    private void initalize() {
        // Kept so the click listeners and fillData can use the activity context after setup.
        aContext = getActivity();
        lst = (ListView) rootView.findViewById(R.id.lstviewshared_lst);
        lnr_azkary_pic = (LinearLayout) rootView.findViewById(R.id.lnr_azkary_pic);
        ((TextView) rootView.findViewById(R.id.txt_azkary_set)).setTypeface(AppFont.getFont(getActivity(),
                AppFont.GeneralAppFont));

        floatingActionButton = rootView.findViewById(R.id.fab);
        floatingActionButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The dialog's listener ignores the operation code and just reloads, so whatever
                // the dialog reports, the list is rebuilt from storage.
                ADDAzkary dialog = new ADDAzkary(aContext, null);
                dialog.setListener(new OnSelectOperationListener() {
                    @Override
                    public void selectedOperation(int operation) {
                        fillData();
                    }
                });
                // A transparent window background means only the dialog layout's own drawing
                // shows, not the default window frame.
                dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
                dialog.show();
            }
        });


        // The first load runs before the item click listener is attached; the listener only reads
        // the position, so this order has no effect.
        fillData();
        lst.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int pos, long l) {

                // pos is the row index in Azkarylst as it was last filled, passed with the
                // category constant so ZakrView can open that same entry.
                Intent intent = new Intent(aContext, ZakrView.class);
                Bundle bundle = new Bundle();
                bundle.putString("CatSpecification", Utility.CategoryAzkary);
                bundle.putInt("SelectedIndex", pos);
                intent.putExtras(bundle);
                startActivity(intent);

            }
        });

    }

    /**
     * Each call replaces both the list and the adapter instead of updating them in place, so the
     * ListView always shows what storage holds at this moment.
     */
    private void fillData() {
        Azkarylst = new ArrayList<>();
        Azkarylst = new Azkary().getAzkaryinAzkar(aContext);

        // Empty result shows the picture and a non-empty one hides it; for example, deleting the
        // last item makes the adapter callback reload with size 0, and the picture appears.
        if (Azkarylst.size() > 0) {
            lnr_azkary_pic.setVisibility(View.GONE);
        } else {
            lnr_azkary_pic.setVisibility(View.VISIBLE);
        }

        LstAdaptor adaptor = new LstAdaptor(aContext, 9);
        adaptor.setZekrData(Azkarylst);
        // This callback re-enters fillData, which builds another adapter with its own callback, so
        // every adapter operation swaps in a new adapter.
        adaptor.setListener(new OnSelectOperationListener() {
            @Override
            public void selectedOperation(int operation) {
                fillData();
            }
        });
        lst.setAdapter(adaptor);

    }
}
