/*
 * Implements a tap counter: each tap on rel_sebha adds one to the shown number, and the reset
 * button sets it back to zero. The count is written to the "SEBHA_NO" preference on every change
 * and read back in onActivityCreated, so it survives leaving the screen. The first time, a
 * two-step guide points at the reset button and the counter, until the "SEBHA_HELP" flag records a
 * finished run.
 */
package com.torrador.hisnmuslim.ui.views.fragments;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.torrador.hisnmuslim.R;
import com.torrador.hisnmuslim.Utility.AppFont;
import com.torrador.hisnmuslim.Utility.Prefs;
import com.torrador.hisnmuslim.ui.views.HisnActivity;
import com.getkeepsafe.taptargetview.TapTarget;
import com.getkeepsafe.taptargetview.TapTargetSequence;

public class SebhaFragment extends Fragment {

    View rootView;
    ImageButton btn_reset;
    TextView txt_count;
    /**
     * Kept in step with the "SEBHA_NO" preference; both click handlers write the preference each
     * time they change this value.
     */
    int curr_count;
    RelativeLayout rel_sebha;
    Activity activity;


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        rootView = inflater.inflate(R.layout.sebha_fragment, container, false);
        return rootView;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        ((HisnActivity) getActivity()).showORHideTitle(false);


        activity = getActivity();

        rel_sebha = (RelativeLayout) rootView.findViewById(R.id.rel_sebha);
        btn_reset = (ImageButton) rootView.findViewById(R.id.btn_reset);
        txt_count = (TextView) rootView.findViewById(R.id.txt_count);
        // The count resumes from the saved value, or from 0 when nothing has been saved yet.
        curr_count = Prefs.getInt("SEBHA_NO", 0);
        txt_count.setText(curr_count + "");


        rel_sebha.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The count is saved on each tap, not when the screen closes, so a count of 41
                // becomes 42 both on screen and in Prefs at once.
                curr_count++;
                txt_count.setText(curr_count + "");
                Prefs.putInt("SEBHA_NO", curr_count);
            }
        });
        btn_reset.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Reset clears the field, the preference and the label together, so a reopened
                // screen also starts at 0.
                curr_count = 0;
                Prefs.putInt("SEBHA_NO", 0);
                txt_count.setText("0");
            }
        });
        // The guide is started only after activity is assigned, because addGuidView builds its
        // sequence from that field.
        if (Prefs.getInt("SEBHA_HELP", 0) == 0) {

            addGuidView();
        }

    }


    /**
     * Highlights the reset button and then the counter, with tinted targets. Tapping outside a
     * circle counts as a cancel, and the sequence then continues to the next target.
     */
    public void addGuidView() {
        new TapTargetSequence(activity)
                .targets(
                        TapTarget.forView(rootView.findViewById(R.id.btn_reset), getString(R.string.sebha_reset_help))
                                .textTypeface(AppFont.getFont(activity, AppFont.GeneralAppFont))
                                .outerCircleColor(R.color.help_color_black)      // Specify a color for the outer circle
                                .tintTarget(true)                    // Whether to tint the target view's color
                                .cancelable(true)                  // Whether tapping outside the outer circle dismisses the view
                                .outerCircleAlpha(0.7f)            // Specify the alpha amount for the outer circle
                                .targetCircleColor(R.color.help_color_white),

                        TapTarget.forView(rootView.findViewById(R.id.txt_count), getString(R.string.repeatnum_help))
                                .textTypeface(AppFont.getFont(activity, AppFont.GeneralAppFont))
                                .outerCircleColor(R.color.help_color_black)      // Specify a color for the outer circle
                                .tintTarget(true)                    // Whether to tint the target view's color
                                .cancelable(true)                  // Whether tapping outside the outer circle dismisses the view
                                .outerCircleAlpha(0.7f)            // Specify the alpha amount for the outer circle
                                .targetCircleColor(R.color.help_color_white))

                .considerOuterCircleCanceled(true)
                .continueOnCancel(true)
                .listener(new TapTargetSequence.Listener() {


                    // Marks the help as shown once the whole sequence is finished
                    @Override
                    public void onSequenceFinish() {
                        // Setting the flag to 1 stops onActivityCreated from showing the guide
                        // again; a cancel does not set it.
                        Prefs.putInt("SEBHA_HELP", 1);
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
