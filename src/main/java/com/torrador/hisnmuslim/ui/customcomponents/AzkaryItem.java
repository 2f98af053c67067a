/*
 * Shows one user zekr as a row with its text and a menu button, and lets the user edit or delete
 * that zekr from a dropdown popup. The button builds an EditDeletePopupWindow, wraps it in a
 * PopupWindow anchored under the button, and acts on its codes: 1 opens the ADDAzkary dialog and 2
 * removes the zekr through Azkary. After an edit reports back, or after a delete, the row sends
 * code 2 to its own listener so the owner can react. The popup field is set on each button press,
 * and the chosen operation dismisses it.
 */
package com.torrador.hisnmuslim.ui.customcomponents;

import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.torrador.hisnmuslim.Listener.OnSelectOperationListener;
import com.torrador.hisnmuslim.R;
import com.torrador.hisnmuslim.Utility.AppFont;
import com.torrador.hisnmuslim.data.Azkary;
import com.torrador.hisnmuslim.data.Zekr;
import com.torrador.hisnmuslim.ui.dialogs.ADDAzkary;

public class AzkaryItem extends LinearLayout {

    /**
     * The zekr this row shows and acts on; its ID is the key used for removal.
     */
    Zekr myZekr;

    Context gContext;

    /**
     * Optional; while null, edits and deletes still happen but the owner gets no notice.
     */
    OnSelectOperationListener listener;

    /**
     * Holds the popup created by the latest menu press. It is assigned before the popup is shown,
     * so it is set by the time either operation callback dismisses it.
     */
    PopupWindow window;

    public AzkaryItem(Context context, Zekr zekr) {
        super(context);

        LayoutInflater inflater = (LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        inflater.inflate(R.layout.group_item, this);
        myZekr = zekr;
        gContext = context;
        this.initalize();
    }

    private void initalize() {
        TextView txtView = (TextView) findViewById(R.id.groupitem_txt_name);
        txtView.setTypeface(AppFont.getFont(gContext, AppFont.GeneralAppFont));

        // Html.fromHtml(...).toString() turns the stored search text into plain text, so no markup
        // shows in the row.
        String zekr = Html.fromHtml(myZekr.getSearchTxt()).toString();
        txtView.setText(zekr.trim());



        ImageButton btnmenu = (ImageButton) findViewById(R.id.groupitem_btn_menu);
        btnmenu.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View v) {

                EditDeletePopupWindow editorDelet = new EditDeletePopupWindow(
                        gContext);
                editorDelet.setListener(new OnSelectOperationListener() {

                    @Override
                    public void selectedOperation(int operation) {
                        if (operation == 1) {
                            ADDAzkary addAzkary = new ADDAzkary(gContext,
                                    myZekr);
                            addAzkary
                                    .setListener(new OnSelectOperationListener() {

                                        @Override
                                        public void selectedOperation(
                                                int operation) {
                                            // The code the dialog reports is ignored; the owner
                                            // always gets 2, the same code a delete sends.
                                            if (listener != null)
                                                listener.selectedOperation(2);

                                        }
                                    });
                            addAzkary.show();
                            window.dismiss();

                        } else if (operation == 2) {
                            Azkary azkary = new Azkary();
                            // The ID is passed as a string, e.g. ID 7 becomes "7".
                            azkary.removeZekr(gContext, myZekr.getID() + "");
                            if (listener != null)
                                listener.selectedOperation(2);
                            window.dismiss();

                        }

                    }
                });

                window = new PopupWindow(editorDelet,
                        LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
                window.setOutsideTouchable(true);
                // A background drawable is set so that, together with setOutsideTouchable, a touch
                // outside the popup can dismiss it.
                window.setBackgroundDrawable(new BitmapDrawable());
                window.showAsDropDown((ImageButton) findViewById(R.id.groupitem_btn_menu));
            }
        });

    }

    public void setListener(OnSelectOperationListener listener) {
        this.listener = listener;
    }

}
