/*
 * Builds a read-only category row that shows the category name and its sort number, with an Arabic
 * or other-language layout chosen from the preferred language code.
 */
package com.torrador.hisnmuslim.ui.customcomponents;

import android.content.Context;
import android.view.LayoutInflater;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.torrador.hisnmuslim.R;
import com.torrador.hisnmuslim.Utility.AppFont;
import com.torrador.hisnmuslim.data.Category;

public class CategoryItem extends LinearLayout {

    TextView txtTitle;

    TextView txt_cat_num;

    Category myCategory;

    public CategoryItem(Context context, Category category, String prefLang) {
        super(context);

        LayoutInflater inflater = (LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);

        // Only "ar", in any case, picks the Arabic layout; null and every other code use the
        // English layout.
        if ("ar".equalsIgnoreCase(prefLang))
            inflater.inflate(R.layout.category_item_ar, this);
        else
            inflater.inflate(R.layout.category_item_en, this);

        myCategory = category;

        txtTitle = (TextView) findViewById(R.id.categoryitem_txt_title);
        txt_cat_num = (TextView) findViewById(R.id.txt_cat_num);

        if (prefLang != null) {

            // For "Me" the layout's own typeface is kept; any other code, and null, gets the
            // language's general font.
            if (!prefLang.equalsIgnoreCase("Me"))
                txtTitle.setTypeface(
                        AppFont.getFont(context, AppFont.GeneralAppFont(prefLang)));
        } else
            txtTitle.setTypeface(
                    AppFont.getFont(context, AppFont.GeneralAppFont(prefLang)));

        txtTitle.setText(myCategory.getCategoryName().trim());

        // The sort value is shown as the row number, e.g. sort 3 shows "3".
        txt_cat_num.setText(myCategory.getSort() + "");

    }
}
