/*
 * Shows one favourite zekr as a row with its cleaned hadith text and its tabweb label, in fonts
 * chosen from the stored language, which is applied before inflating. When deletion is allowed,
 * tapping the delete area asks for confirmation in an AlertDialog. On agreement the favourite is
 * removed by ID through ZekrFavourit, and code 2 goes to the row's listener so the owner can
 * refresh its list.
 */
package com.torrador.hisnmuslim.ui.customcomponents;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.torrador.hisnmuslim.Listener.OnSelectOperationListener;
import com.torrador.hisnmuslim.R;
import com.torrador.hisnmuslim.Utility.AppFont;
import com.torrador.hisnmuslim.Utility.AppLangauge;
import com.torrador.hisnmuslim.business.ApplicationSetting;
import com.torrador.hisnmuslim.business.AzkarParser;
import com.torrador.hisnmuslim.data.Category;
import com.torrador.hisnmuslim.data.Zekr;
import com.torrador.hisnmuslim.data.ZekrFavourit;

public class FavouriteItem extends LinearLayout {

    TextView txtTitle;

    TextView txt_categoryName;

    /**
     * The zekr shown; its ID identifies the favourite to remove.
     */
    Zekr favzekr;

    String categoryname;

    /**
     * Optional; while null, a confirmed delete still removes the favourite but nobody is told.
     */
    OnSelectOperationListener listener;

    Context myContext;

    Category category = new Category();
    ApplicationSetting settings;
    String mLanguageCode;

    public FavouriteItem(Context context, Zekr zekr, int index, boolean canShowDelete) {
        super(context);
        LayoutInflater inflater = (LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        settings = ApplicationSetting.getInstance(context);
        // With no stored language, "ar" is used for the locale, the fonts and the comparison
        // below, so mLanguageCode is never null.
        if(settings.getSetting("HesnLang") == null){
            mLanguageCode="ar";
        }else{
            mLanguageCode=settings.getSetting("HesnLang");
        }
        // Applied before inflate, so the layout is inflated only after the language change.
        AppLangauge.changelangauge(context,mLanguageCode);
        inflater.inflate(R.layout.fav_item, this);
        favzekr = zekr;
        txtTitle = (TextView) findViewById(R.id.favitem_txt_title);
        txt_categoryName = (TextView) findViewById(R.id.favitem_txt_no);

        myContext = context;
        // Read-only rows hide the delete area, make the row background transparent and show a
        // separator line instead.
        if(!canShowDelete) {
            LinearLayout ln_fav = (LinearLayout) findViewById(R.id.delete_fav);
            ln_fav.setVisibility(View.GONE);
            LinearLayout lnr_fav_item = (LinearLayout) findViewById(R.id.lnr_fav_item);
            lnr_fav_item.setBackgroundColor(context.getResources().getColor(android.R.color.transparent));
            findViewById(R.id.line_tab_sep).setVisibility(View.VISIBLE);
        }
        txt_categoryName.setText(zekr.getTabweb());
        // pureHaidth cleans the zekr text first; Html.fromHtml then renders any markup left in it
        // as styled text.
        String text = AzkarParser.pureHaidth(zekr.getZekrText());
        txtTitle.setText(Html.fromHtml(text));
        // Malayalam ("Ml", any case) gets its own font for the text, and every other language uses
        // DroidKufi. The label always uses the language's general font.
        if (mLanguageCode.equalsIgnoreCase("Ml")){

            txtTitle.setTypeface(AppFont.getFont(myContext, AppFont.MalaymFont));}
        else
        txtTitle.setTypeface(AppFont.getFont(myContext, "fonts/DroidKufi-Regular_0.ttf"));
        txt_categoryName.setTypeface(AppFont.getFont(context,
                AppFont.GeneralAppFont(mLanguageCode)));

        LinearLayout ln_fav = (LinearLayout) findViewById(R.id.delete_fav);
        ln_fav.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View v) {
                // The dialog is built from the row's context, so that context must be one that can
                // show a dialog.
                AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(
                        myContext);
                alertDialogBuilder.setMessage(myContext.getResources()
                        .getString(R.string.delete_fav));
                // positive button removes the favourite
                alertDialogBuilder.setPositiveButton(
                        myContext.getResources().getString(R.string.agree),
                        new DialogInterface.OnClickListener() {

                            @Override
                            public void onClick(DialogInterface dialog,
                                                int which) {

                                ZekrFavourit favourit = new ZekrFavourit(
                                        myContext);
                                // The ID is passed as a string, e.g. 12 becomes "12". Only the
                                // stored favourite is removed here, not the row itself.
                                favourit.RemoveFavourite(favzekr.getID() + "");

                                if (listener != null)
                                    listener.selectedOperation(2);
                            }
                        });
                // negative button just closes the dialog
                alertDialogBuilder.setNegativeButton(myContext.getResources()
                                .getString(R.string.not_agree),
                        new DialogInterface.OnClickListener() {

                            @Override
                            public void onClick(DialogInterface dialog,
                                                int which) {
                                dialog.dismiss();
                            }
                        });
                alertDialogBuilder.show();
            }
        });

    }

    public void setListener(OnSelectOperationListener listener) {
        this.listener = listener;
    }

}
