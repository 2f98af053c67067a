/*
 * Shows one language choice as a row with its original name, a flag background and a tick when it
 * matches the selected code.
 */
package com.torrador.hisnmuslim.ui.customcomponents;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.widget.LinearLayout;

import com.torrador.hisnmuslim.Utility.AppFont;
import com.torrador.hisnmuslim.data.HisnLang;
import com.torrador.hisnmuslim.databinding.LanguageItemViewBinding;

import java.util.Locale;

public class LanguageItem extends LinearLayout {
    LanguageItemViewBinding binding;

    public LanguageItem(Context context, HisnLang language, String selectedLangCode) {
        super(context);

        // Passing true attaches the inflated views straight into this LinearLayout.
        binding = LanguageItemViewBinding.inflate(LayoutInflater.from(context), this, true);
        binding.languageitemTxtLangname.setTypeface(AppFont.getFont(context, AppFont.GeneralAppFont));
        binding.languageitemTxtLangname.setText(language.getOrg_name());
        // The code is lower-cased to find a drawable of the same name, e.g. "EN" looks up
        // R.drawable.en. If no drawable has that name, getIdentifier gives 0 and getDrawable
        // throws.
        String langCode = language.getCode().toLowerCase(new Locale("ar"));
        Drawable flag = getResources().
                getDrawable(getResources().getIdentifier(langCode,
                        "drawable", context.getPackageName()));

        binding.languageitemImgLangbg.setBackground(flag);
        // The selected code is compared without case. A null value would throw here.
        if (selectedLangCode.equalsIgnoreCase(language.getCode())) {
            binding.languageitemImgSelected.setVisibility(VISIBLE);
        } else {
            // INVISIBLE keeps the tick's space, so every row lines up the same.
            binding.languageitemImgSelected.setVisibility(INVISIBLE);
        }

    }
}
