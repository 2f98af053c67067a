/*
 * Renders the content of the edit/delete popup as two labels in the app font and turns taps into
 * operation codes for one listener: edit sends 1 and delete sends 2. It holds no popup itself;
 * AzkaryItem wraps it in a PopupWindow and acts on these codes.
 */
package com.torrador.hisnmuslim.ui.customcomponents;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.torrador.hisnmuslim.Listener.OnSelectOperationListener;
import com.torrador.hisnmuslim.R;
import com.torrador.hisnmuslim.Utility.AppFont;

public class EditDeletePopupWindow extends LinearLayout {
    Context eContext;

    /**
     * Without a listener, taps on either label do nothing.
     */
    OnSelectOperationListener listener;

    public EditDeletePopupWindow(Context context) {
        super(context);

        LayoutInflater inflater = (LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        inflater.inflate(R.layout.popup_editdelete, this);
        eContext = context;

        TextView txtView = (TextView) findViewById(R.id.popupdeleteedit_txt_delete);
        txtView.setTypeface(AppFont.getFont(eContext, AppFont.GeneralAppFont));

        txtView = (TextView) findViewById(R.id.popupdeleteedit_txt_edit);
        txtView.setTypeface(AppFont.getFont(eContext, AppFont.GeneralAppFont));

        txtView = (TextView) findViewById(R.id.popupdeleteedit_txt_delete);
        txtView.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View v) {
                // Code 2 means delete here; AzkaryItem removes the zekr when it receives it.
                if (listener != null)
                    listener.selectedOperation(2);

            }
        });
        txtView = (TextView) findViewById(R.id.popupdeleteedit_txt_edit);
        txtView.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View v) {
                // Code 1 means edit; AzkaryItem opens the edit dialog when it receives it.
                if (listener != null)
                    listener.selectedOperation(1);

            }
        });

    }

    public void setListener(OnSelectOperationListener listener) {
        this.listener = listener;
    }

}
