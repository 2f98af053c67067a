/*
 * Holds direct references to the views of the fragment_settings layout so callers can reach them
 * without repeated lookups. A caller either inflates the layout through one of the two inflate
 * methods, both of which end in bind, or passes an already inflated view straight to bind. bind
 * looks up every view by id under the given root and stops at the first required one that is
 * missing, throwing a NullPointerException that names it. If every required view is found, bind
 * passes them all to the private constructor. The object keeps the root and each child in final
 * fields, so the references never change after construction.
 */
package com.torrador.hisnmuslim.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torrador.hisnmuslim.R;

public final class FragmentSettingsBinding implements ViewBinding {
  /**
   * Root of the inflated hierarchy, exposed only through getRoot. It is typed as plain View, so
   * bind accepts any root type without a cast, unlike bindings that narrow the root.
   */
  @NonNull
  private final View rootView;

  /**
   * abgd1 through abgd4 are four RadioButtons. bind fails if any of them is absent, so once
   * construction succeeds all four are non-null.
   */
  @NonNull
  public final RadioButton abgd1;

  @NonNull
  public final RadioButton abgd2;

  @NonNull
  public final RadioButton abgd3;

  @NonNull
  public final RadioButton abgd4;

  @NonNull
  public final TextView appLibrary;

  @NonNull
  public final TextView appRate;

  /**
   * color1 through color4 are RadioButtons kept apart from fontColorGroup. This class sets up no
   * link between them and the group; any grouping comes from the layout file.
   */
  @NonNull
  public final RadioButton color1;

  @NonNull
  public final RadioButton color2;

  @NonNull
  public final RadioButton color3;

  @NonNull
  public final RadioButton color4;

  /**
   * This and the other TextViews such as appLibrary, appRate, problems, suggestion and tellFriend
   * get no listeners or text here; any behaviour is attached by the caller through these fields.
   */
  @NonNull
  public final TextView companyDeveloped;

  @NonNull
  public final LinearLayout contactLayout;

  @NonNull
  public final TextView copyRights;

  @NonNull
  public final ImageView facebook;

  @NonNull
  public final RadioGroup fontColorGroup;

  @NonNull
  public final RelativeLayout fontColorLayout;

  @NonNull
  public final TextView fontColorText;

  @NonNull
  public final RelativeLayout fontSizeLayout;

  @NonNull
  public final TextView fontSizeNo;

  /**
   * findChildViewById returns its result through a generic type parameter, so the declared SeekBar
   * type is checked at the assignment in bind. A view of another type under this id would throw
   * ClassCastException there rather than returning null.
   */
  @NonNull
  public final SeekBar fontSizeSeekbar;

  @NonNull
  public final TextView fontSizeTxt;

  @NonNull
  public final RadioGroup fontTypeGroup;

  @NonNull
  public final TextView fontTypeText;

  @NonNull
  public final RelativeLayout fonttypeLayout;

  @NonNull
  public final LinearLayout generalLayout;

  @NonNull
  public final ImageView instagram;

  @NonNull
  public final LinearLayout languageLayout;

  @NonNull
  public final ImageView languageLayoutImage;

  @NonNull
  public final RelativeLayout nightLayout;

  @NonNull
  public final TextView nightModeTxt;

  /**
   * The two fields named as switches have different types: nightSwitch is an ImageButton with no
   * checked state of its own, while tashkeelSwitch is a SwitchCompat whose state is read through
   * CompoundButton methods such as isChecked.
   */
  @NonNull
  public final ImageButton nightSwitch;

  @NonNull
  public final TextView problems;

  @NonNull
  public final RelativeLayout settingContainer;

  /**
   * The only field marked Nullable, so callers must null-check it before use, unlike every other
   * view reference in this class.
   */
  @Nullable
  public final LinearLayout settingGeneralContainer;

  @NonNull
  public final TextView settingTxtLanguages;

  @NonNull
  public final LinearLayout showLayout;

  @NonNull
  public final TextView suggestion;

  @NonNull
  public final SwitchCompat tashkeelSwitch;

  @NonNull
  public final TextView tashkeelTxt;

  @NonNull
  public final RelativeLayout tashkelLayout;

  @NonNull
  public final TextView tellFriend;

  @NonNull
  public final ImageView twitter;

  @NonNull
  public final ImageView website;

  /**
   * Only bind calls this private constructor, and only after every required lookup has succeeded,
   * so all NonNull fields receive found views and settingGeneralContainer alone may arrive as
   * null.
   */
  private FragmentSettingsBinding(@NonNull View rootView, @NonNull RadioButton abgd1,
      @NonNull RadioButton abgd2, @NonNull RadioButton abgd3, @NonNull RadioButton abgd4,
      @NonNull TextView appLibrary, @NonNull TextView appRate, @NonNull RadioButton color1,
      @NonNull RadioButton color2, @NonNull RadioButton color3, @NonNull RadioButton color4,
      @NonNull TextView companyDeveloped, @NonNull LinearLayout contactLayout,
      @NonNull TextView copyRights, @NonNull ImageView facebook, @NonNull RadioGroup fontColorGroup,
      @NonNull RelativeLayout fontColorLayout, @NonNull TextView fontColorText,
      @NonNull RelativeLayout fontSizeLayout, @NonNull TextView fontSizeNo,
      @NonNull SeekBar fontSizeSeekbar, @NonNull TextView fontSizeTxt,
      @NonNull RadioGroup fontTypeGroup, @NonNull TextView fontTypeText,
      @NonNull RelativeLayout fonttypeLayout, @NonNull LinearLayout generalLayout,
      @NonNull ImageView instagram, @NonNull LinearLayout languageLayout,
      @NonNull ImageView languageLayoutImage, @NonNull RelativeLayout nightLayout,
      @NonNull TextView nightModeTxt, @NonNull ImageButton nightSwitch, @NonNull TextView problems,
      @NonNull RelativeLayout settingContainer, @Nullable LinearLayout settingGeneralContainer,
      @NonNull TextView settingTxtLanguages, @NonNull LinearLayout showLayout,
      @NonNull TextView suggestion, @NonNull SwitchCompat tashkeelSwitch,
      @NonNull TextView tashkeelTxt, @NonNull RelativeLayout tashkelLayout,
      @NonNull TextView tellFriend, @NonNull ImageView twitter, @NonNull ImageView website) {
    this.rootView = rootView;
    this.abgd1 = abgd1;
    this.abgd2 = abgd2;
    this.abgd3 = abgd3;
    this.abgd4 = abgd4;
    this.appLibrary = appLibrary;
    this.appRate = appRate;
    this.color1 = color1;
    this.color2 = color2;
    this.color3 = color3;
    this.color4 = color4;
    this.companyDeveloped = companyDeveloped;
    this.contactLayout = contactLayout;
    this.copyRights = copyRights;
    this.facebook = facebook;
    this.fontColorGroup = fontColorGroup;
    this.fontColorLayout = fontColorLayout;
    this.fontColorText = fontColorText;
    this.fontSizeLayout = fontSizeLayout;
    this.fontSizeNo = fontSizeNo;
    this.fontSizeSeekbar = fontSizeSeekbar;
    this.fontSizeTxt = fontSizeTxt;
    this.fontTypeGroup = fontTypeGroup;
    this.fontTypeText = fontTypeText;
    this.fonttypeLayout = fonttypeLayout;
    this.generalLayout = generalLayout;
    this.instagram = instagram;
    this.languageLayout = languageLayout;
    this.languageLayoutImage = languageLayoutImage;
    this.nightLayout = nightLayout;
    this.nightModeTxt = nightModeTxt;
    this.nightSwitch = nightSwitch;
    this.problems = problems;
    this.settingContainer = settingContainer;
    this.settingGeneralContainer = settingGeneralContainer;
    this.settingTxtLanguages = settingTxtLanguages;
    this.showLayout = showLayout;
    this.suggestion = suggestion;
    this.tashkeelSwitch = tashkeelSwitch;
    this.tashkeelTxt = tashkeelTxt;
    this.tashkelLayout = tashkelLayout;
    this.tellFriend = tellFriend;
    this.twitter = twitter;
    this.website = website;
  }

  /**
   * Returns the exact root given to bind, which for the inflate paths is the view created from the
   * layout, not the parent.
   */
  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * Shorthand with no parent: the root gets no layout parameters from a parent and is not attached
   * anywhere, so the caller must add getRoot to a hierarchy itself.
   */
  @NonNull
  public static FragmentSettingsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is passed as false even when a parent is given. The parent still supplies
    // layout parameters for the root, and attachment happens separately below, so this call
    // returns the inflated root rather than the parent.
    View root = inflater.inflate(R.layout.fragment_settings, parent, false);
    // attachToParent true requires a non-null parent, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after attachment, so a missing view throws even when the root has already been
    // added to the parent.
    return bind(root);
  }

  @NonNull
  public static FragmentSettingsBinding bind(@NonNull View rootView) {
    // id is assigned before each lookup, so when a lookup breaks out of the labeled block it still
    // holds the id of the view that was missing.
    int id;
    // Labeled block: each required lookup breaks out of it on null, and the success path returns
    // from inside it. The code after the block therefore runs only when a view is missing.
    missingId: {
      id = R.id.abgd1;
      // findChildViewById searches the descendants of rootView. Lookups run in field order, so if
      // several views are absent the error names the first one checked; for example, with abgd1
      // and color1 both missing it names abgd1.
      RadioButton abgd1 = ViewBindings.findChildViewById(rootView, id);
      if (abgd1 == null) {
        break missingId;
      }

      id = R.id.abgd2;
      RadioButton abgd2 = ViewBindings.findChildViewById(rootView, id);
      if (abgd2 == null) {
        break missingId;
      }

      id = R.id.abgd3;
      RadioButton abgd3 = ViewBindings.findChildViewById(rootView, id);
      if (abgd3 == null) {
        break missingId;
      }

      id = R.id.abgd4;
      RadioButton abgd4 = ViewBindings.findChildViewById(rootView, id);
      if (abgd4 == null) {
        break missingId;
      }

      id = R.id.app_library;
      TextView appLibrary = ViewBindings.findChildViewById(rootView, id);
      if (appLibrary == null) {
        break missingId;
      }

      id = R.id.app_rate;
      TextView appRate = ViewBindings.findChildViewById(rootView, id);
      if (appRate == null) {
        break missingId;
      }

      id = R.id.color1;
      RadioButton color1 = ViewBindings.findChildViewById(rootView, id);
      if (color1 == null) {
        break missingId;
      }

      id = R.id.color2;
      RadioButton color2 = ViewBindings.findChildViewById(rootView, id);
      if (color2 == null) {
        break missingId;
      }

      id = R.id.color3;
      RadioButton color3 = ViewBindings.findChildViewById(rootView, id);
      if (color3 == null) {
        break missingId;
      }

      id = R.id.color4;
      RadioButton color4 = ViewBindings.findChildViewById(rootView, id);
      if (color4 == null) {
        break missingId;
      }

      id = R.id.company_developed;
      TextView companyDeveloped = ViewBindings.findChildViewById(rootView, id);
      if (companyDeveloped == null) {
        break missingId;
      }

      id = R.id.contact_layout;
      LinearLayout contactLayout = ViewBindings.findChildViewById(rootView, id);
      if (contactLayout == null) {
        break missingId;
      }

      id = R.id.copy_rights;
      TextView copyRights = ViewBindings.findChildViewById(rootView, id);
      if (copyRights == null) {
        break missingId;
      }

      id = R.id.facebook;
      ImageView facebook = ViewBindings.findChildViewById(rootView, id);
      if (facebook == null) {
        break missingId;
      }

      id = R.id.fontColor_group;
      RadioGroup fontColorGroup = ViewBindings.findChildViewById(rootView, id);
      if (fontColorGroup == null) {
        break missingId;
      }

      id = R.id.fontColor_layout;
      RelativeLayout fontColorLayout = ViewBindings.findChildViewById(rootView, id);
      if (fontColorLayout == null) {
        break missingId;
      }

      id = R.id.fontColor_text;
      TextView fontColorText = ViewBindings.findChildViewById(rootView, id);
      if (fontColorText == null) {
        break missingId;
      }

      id = R.id.font_size_layout;
      RelativeLayout fontSizeLayout = ViewBindings.findChildViewById(rootView, id);
      if (fontSizeLayout == null) {
        break missingId;
      }

      id = R.id.font_size_no;
      TextView fontSizeNo = ViewBindings.findChildViewById(rootView, id);
      if (fontSizeNo == null) {
        break missingId;
      }

      id = R.id.font_size_seekbar;
      SeekBar fontSizeSeekbar = ViewBindings.findChildViewById(rootView, id);
      if (fontSizeSeekbar == null) {
        break missingId;
      }

      id = R.id.font_size_txt;
      TextView fontSizeTxt = ViewBindings.findChildViewById(rootView, id);
      if (fontSizeTxt == null) {
        break missingId;
      }

      id = R.id.fontType_group;
      RadioGroup fontTypeGroup = ViewBindings.findChildViewById(rootView, id);
      if (fontTypeGroup == null) {
        break missingId;
      }

      id = R.id.fontType_text;
      TextView fontTypeText = ViewBindings.findChildViewById(rootView, id);
      if (fontTypeText == null) {
        break missingId;
      }

      id = R.id.fonttype_layout;
      RelativeLayout fonttypeLayout = ViewBindings.findChildViewById(rootView, id);
      if (fonttypeLayout == null) {
        break missingId;
      }

      id = R.id.general_layout;
      LinearLayout generalLayout = ViewBindings.findChildViewById(rootView, id);
      if (generalLayout == null) {
        break missingId;
      }

      id = R.id.instagram;
      ImageView instagram = ViewBindings.findChildViewById(rootView, id);
      if (instagram == null) {
        break missingId;
      }

      id = R.id.language_layout;
      LinearLayout languageLayout = ViewBindings.findChildViewById(rootView, id);
      if (languageLayout == null) {
        break missingId;
      }

      id = R.id.language_layout_image;
      ImageView languageLayoutImage = ViewBindings.findChildViewById(rootView, id);
      if (languageLayoutImage == null) {
        break missingId;
      }

      id = R.id.night_layout;
      RelativeLayout nightLayout = ViewBindings.findChildViewById(rootView, id);
      if (nightLayout == null) {
        break missingId;
      }

      id = R.id.night_mode_txt;
      TextView nightModeTxt = ViewBindings.findChildViewById(rootView, id);
      if (nightModeTxt == null) {
        break missingId;
      }

      id = R.id.night_switch;
      ImageButton nightSwitch = ViewBindings.findChildViewById(rootView, id);
      if (nightSwitch == null) {
        break missingId;
      }

      id = R.id.problems;
      TextView problems = ViewBindings.findChildViewById(rootView, id);
      if (problems == null) {
        break missingId;
      }

      id = R.id.setting_container;
      RelativeLayout settingContainer = ViewBindings.findChildViewById(rootView, id);
      if (settingContainer == null) {
        break missingId;
      }

      // Optional view: may be absent in some layout variants
      LinearLayout settingGeneralContainer = ViewBindings.findChildViewById(rootView,
          R.id.setting_general_container);

      // The optional lookup above neither assigns id nor breaks. Each required step still sets id
      // first, so a failure from here on reports the correct view.
      id = R.id.setting_txt_languages;
      TextView settingTxtLanguages = ViewBindings.findChildViewById(rootView, id);
      if (settingTxtLanguages == null) {
        break missingId;
      }

      id = R.id.show_layout;
      LinearLayout showLayout = ViewBindings.findChildViewById(rootView, id);
      if (showLayout == null) {
        break missingId;
      }

      id = R.id.suggestion;
      TextView suggestion = ViewBindings.findChildViewById(rootView, id);
      if (suggestion == null) {
        break missingId;
      }

      id = R.id.tashkeel_switch;
      SwitchCompat tashkeelSwitch = ViewBindings.findChildViewById(rootView, id);
      if (tashkeelSwitch == null) {
        break missingId;
      }

      id = R.id.tashkeel_txt;
      TextView tashkeelTxt = ViewBindings.findChildViewById(rootView, id);
      if (tashkeelTxt == null) {
        break missingId;
      }

      id = R.id.tashkel_layout;
      RelativeLayout tashkelLayout = ViewBindings.findChildViewById(rootView, id);
      if (tashkelLayout == null) {
        break missingId;
      }

      id = R.id.tell_friend;
      TextView tellFriend = ViewBindings.findChildViewById(rootView, id);
      if (tellFriend == null) {
        break missingId;
      }

      id = R.id.twitter;
      ImageView twitter = ViewBindings.findChildViewById(rootView, id);
      if (twitter == null) {
        break missingId;
      }

      id = R.id.website;
      ImageView website = ViewBindings.findChildViewById(rootView, id);
      if (website == null) {
        break missingId;
      }

      // Reached only when all required views exist. Arguments follow the constructor's parameter
      // order, which matches the field declarations one for one.
      return new FragmentSettingsBinding(rootView, abgd1, abgd2, abgd3, abgd4, appLibrary, appRate,
          color1, color2, color3, color4, companyDeveloped, contactLayout, copyRights, facebook,
          fontColorGroup, fontColorLayout, fontColorText, fontSizeLayout, fontSizeNo, fontSizeSeekbar,
          fontSizeTxt, fontTypeGroup, fontTypeText, fonttypeLayout, generalLayout, instagram,
          languageLayout, languageLayoutImage, nightLayout, nightModeTxt, nightSwitch, problems,
          settingContainer, settingGeneralContainer, settingTxtLanguages, showLayout, suggestion,
          tashkeelSwitch, tashkeelTxt, tashkelLayout, tellFriend, twitter, website);
    }
    // getResourceName turns the numeric id into its full resource name, in package:type/entry
    // form, so the message identifies the layout entry instead of a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing required view is reported as a NullPointerException, since the class would
    // otherwise have to store null in a NonNull field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
