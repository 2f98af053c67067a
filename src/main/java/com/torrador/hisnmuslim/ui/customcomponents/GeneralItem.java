/*
 * Builds one row of a combined list that can hold either categories or azkar, picking the layout
 * from the runtime type of the object passed in. A Category row shows the name and sort number and
 * opens ZakrView for that category. A Zekr row shows the zekr text without tashkeel and opens
 * ZakrView at that zekr's position, carrying the search word. Before either branch, the
 * constructor resolves the stored language (default "ar") and applies it. Any other object type
 * leaves the row empty.
 */
package com.torrador.hisnmuslim.ui.customcomponents;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.torrador.hisnmuslim.R;
import com.torrador.hisnmuslim.Utility.AppFont;
import com.torrador.hisnmuslim.Utility.AppLangauge;
import com.torrador.hisnmuslim.Utility.Utility;
import com.torrador.hisnmuslim.business.ApplicationSetting;
import com.torrador.hisnmuslim.business.AzkarParser;
import com.torrador.hisnmuslim.data.Category;
import com.torrador.hisnmuslim.data.Zekr;
import com.torrador.hisnmuslim.ui.views.ZakrView;

import java.io.Serializable;
import java.util.ArrayList;

// this class has all Groups Item Which have Categories and Azkar Item
public class GeneralItem extends LinearLayout implements Serializable {
    TextView txtTitle;

    TextView txt_cat_num;

    /**
     * The zekr of a zekr row, null for a category row; the click handler reads its ID.
     */
    Zekr zekr;

    Category myCategory;

    TextView txt_categoryName;

    LayoutInflater inflater;
    ApplicationSetting settings;
    String mLanguageCode;
    Context myContext;

    // method contains all initialization
    public GeneralItem(Context context, Object groupObject, String searchText,
                       int rowIndex, int sectionIndex, int catLength) {
        super(context);
        inflater = (LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        settings = ApplicationSetting.getInstance(context);
        if(settings.getSetting("HesnLang") == null){
            mLanguageCode="ar";
        }else{
            mLanguageCode=settings.getSetting("HesnLang");
        }
        AppLangauge.changelangauge(context,mLanguageCode);
        // Define which group item will display either zekr or category
        myContext = context;

		/*
		 * if this equals zekr then redirect to initialize azkar else this equals
		 * category redirect to initialize category
		 */
        if (groupObject instanceof Zekr) { // zekr
            initializeAzkar((Zekr) groupObject, searchText, rowIndex);
        } else if (groupObject instanceof Category) {// category
            // sectionIndex and catLength only decide whether this is the last category. With
            // catLength 5, only sectionIndex 4 shows the closing separator, and every other
            // category hides it with GONE.
            Category category = (Category) groupObject;
            // if current section is the last category
            if (sectionIndex == catLength - 1)
                initializeAzkarCategories(category, true);
            else
                // else is not last category
                initializeAzkarCategories(category, false);
        }
    }

    // This method display Category contains information of every category
    private void initializeAzkarCategories(Category category, boolean isFinish) {

        // Only "ar", in any case, chooses the Arabic layout; every other language uses the English
        // one.
        if (mLanguageCode.equalsIgnoreCase("ar"))
            inflater.inflate(R.layout.category_item_ar, this);
        else
            inflater.inflate(R.layout.category_item_en, this);
        final LinearLayout lnr_cat = (LinearLayout) findViewById(R.id.cat_lnr);
        myCategory = category;
        LinearLayout separator = (LinearLayout) findViewById(R.id.last_item_seprator);
        if (isFinish)
            separator.setVisibility(VISIBLE);
        else
            separator.setVisibility(GONE);
        txtTitle = (TextView) findViewById(R.id.categoryitem_txt_title);
        txt_cat_num = (TextView) findViewById(R.id.txt_cat_num);

        txtTitle.setTypeface(AppFont.getFont(myContext,
                AppFont.GeneralAppFont(mLanguageCode)));
        txtTitle.setText(myCategory.getCategoryName().trim());
        txt_cat_num.setText(myCategory.getSort() + "");

        lnr_cat.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View v) {
                Intent intnet = new Intent(myContext, ZakrView.class);
                Bundle bund = new Bundle();
                // ZakrView gets the category id and name plus the raw stored language, which is
                // null whenever mLanguageCode fell back to "ar".
                bund.putInt("CategoryID", category.getCategoryID());
                bund.putString("CatSpecification", Utility.CategoryHisnLang);
                bund.putString("CatLangCode", settings.getSetting("HesnLang"));
                bund.putString("CategoryName", category.getCategoryName());
                intnet.putExtras(bund);
                myContext.startActivity(intnet);

            }
        });

    }

    // Initialize the Azkar Layout
    private void initializeAzkar(final Zekr defaultZekr, String searchText, int row) {

        inflater.inflate(R.layout.fav_item, this);
        zekr = defaultZekr;
        LinearLayout itemLayout = (LinearLayout) findViewById(R.id.lnr_fav_item);
        txtTitle = (TextView) findViewById(R.id.favitem_txt_title);
        txt_categoryName = (TextView) findViewById(R.id.favitem_txt_no);
		/*
		 * this fav_item has category layout and set visibility gone to prevent
		 * display it in customise layout
		 */
        txt_categoryName.setVisibility(GONE);

        View layout = findViewById(R.id.delete_fav);
        layout.setVisibility(GONE);

        txt_categoryName.setText(defaultZekr.getTabweb());
        // Tashkeel is stripped after pureHaidth cleaning, so the row shows the cleaned text
        // without diacritics.
        String purehizb = AzkarParser.removeTashkeel(AzkarParser.pureHaidth(defaultZekr.getZekrText()));
        txtTitle.setText(Html.fromHtml(purehizb));
        txtTitle.setTypeface(AppFont.getFont(myContext,
                "fonts/DroidKufi-Regular_0.ttf"));
        txt_categoryName.setTypeface(AppFont.getFont(myContext,
                AppFont.GeneralAppFont(mLanguageCode)));
        txt_categoryName.setTextColor(myContext.getResources().getColor(
                R.color.text_color));

        // Fixed sizes of 15sp and 12sp override the fav_item layout's sizes in this list.
        txtTitle.setTextSize(android.util.TypedValue.COMPLEX_UNIT_SP, 15);
        txt_categoryName.setTextSize(android.util.TypedValue.COMPLEX_UNIT_SP, 12);
        itemLayout.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View v) {
                Intent intent = new Intent(myContext, ZakrView.class);
                Bundle extras = new Bundle();
                extras.putString("Word", searchText);
                extras.putString("CatSpecification", Utility.CategoryHisnLang);
                extras.putString("CatLangCode", settings.getSetting("HesnLang"));
                // The position is computed on each tap, by walking every category, not when the
                // row is built.
                extras.putInt("SelectedIndex", getZekrPositionByID(defaultZekr));
                extras.putInt("id", zekr.getID());
                intent.putExtras(extras);
                myContext.startActivity(intent);

            }
        });

    }

    /**
     * Returns the zekr's 0-based index in a flat list where each category header takes one slot
     * before its azkar, or 0 when the zekr is not found. Categories are walked in sorted order,
     * and the count rises once per header and once per zekr passed. Example: category A holds ids
     * 10 and 11 and B holds 20. Looking for 20 counts A's header (1), 10 (2), 11 (3) and B's
     * header (4), then matches and returns 4. Looking for 10 returns 1. The parameter shadows the
     * zekr field, and only the parameter is used.
     */
    public int getZekrPositionByID(Zekr zekr) {
        int itemCount = 0;
        Category category = new Category();
        ArrayList<Integer> catIds = category.getAllCategoriesIdsSorted(myContext);
        for (int i = 0; i < catIds.size(); i++) {
            itemCount++;
            ArrayList<Integer> ids = zekr.getAllAzkarIDSByCatID(myContext,
                    catIds.get(i));
            for (int j = 0; j < ids.size(); j++) {
                if (ids.get(j) == zekr.getID())
                    return itemCount;
                itemCount++;
            }

        }
        return 0;
    }

}
