/*
 * Shows a dialog with one zekr, looked up by the int "ZEKR_ID" argument, and shares it either as
 * plain text or as a PNG snapshot of the on-screen card. The mode buttons set the static
 * SHARE_TYPE and restyle the layout, and the share button reads SHARE_TYPE to choose between the
 * text and image paths. Setup in onActivityCreated must run in order: apply the saved language,
 * load the zekr, fill the views, then wire the buttons. On first use, while SHARE_HELP is still 0,
 * a three-step tap guide runs and the dialog cannot be dismissed until the guide finishes.
 */
package com.torrador.hisnmuslim.ui.dialogs;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.provider.MediaStore;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.FileProvider;
import androidx.fragment.app.DialogFragment;

import com.torrador.hisnmuslim.R;
import com.torrador.hisnmuslim.Utility.AppFont;
import com.torrador.hisnmuslim.Utility.AppLangauge;
import com.torrador.hisnmuslim.Utility.Prefs;
import com.torrador.hisnmuslim.business.ApplicationSetting;
import com.torrador.hisnmuslim.business.AzkarParser;
import com.torrador.hisnmuslim.data.Zekr;
import com.torrador.hisnmuslim.databinding.ShareViewBinding;
import com.getkeepsafe.taptargetview.TapTarget;
import com.getkeepsafe.taptargetview.TapTargetSequence;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;

public class ShareView extends DialogFragment {

    ApplicationSetting settings;
    String mLanguageCode;
    /**
     * Both this and activity are set to getActivity() in onActivityCreated, so they are null until
     * then.
     */
    Context shContext;
    Activity activity;
    Zekr zekr;
    Dialog dialog;

    /**
     * Static, so the chosen mode outlives this dialog and carries over to the next one opened in
     * the same process, which then shows that mode.
     */
    public static int SHARE_TYPE = 1;
    private ShareViewBinding binding;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

         // attachToParent is false because the DialogFragment adds the returned root to its own
         // window.
         binding = ShareViewBinding.inflate(inflater, container, false);
        return binding.getRoot();

    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // A transparent window background lets the layout's own shape show instead of the default
        // dialog frame.
        getDialog().getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        shContext = getActivity();
        activity = getActivity();
        dialog = getDialog();

        settings=ApplicationSetting.getInstance(shContext);
        // A missing HesnLang setting falls back to "ar". The code compares the stored value
        // case-insensitively with "Ml" to pick the font.
        if(settings.getSetting("HesnLang")==null)
            mLanguageCode="ar";
        else
            mLanguageCode=settings.getSetting("HesnLang");



        // The locale is applied before any resource text is loaded, so the help strings in
        // addGuidView come out in the chosen language.
        AppLangauge.changelangauge(shContext, mLanguageCode);

        // Bundle.getInt returns 0 when ZEKR_ID is absent, so that id is passed to the lookup in
        // that case.
        zekr = new Zekr().getAzkarByID(shContext, getArguments().getInt("ZEKR_ID"));
        initalize();

         binding.btnShare.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only values 1 and 2 are acted on; any other SHARE_TYPE makes the button do
                // nothing.
                if (SHARE_TYPE == 1)
                    shareText();
                else if (SHARE_TYPE == 2)
                    shareImage();
            }
        });

         binding.btnShareImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                SHARE_TYPE = 2;
                binding.imgShareImage.setImageResource(R.drawable.ic_picshare_on);
                binding.imgShareText.setImageResource(R.drawable.ic_textshare_off);

                binding.viewShareImage.setBackgroundColor(shContext.getResources().getColor(R.color.orange_dark));
                binding.viewShareText.setBackgroundColor(shContext.getResources().getColor(R.color.line_separator));

                // In image mode the top and bottom views are shown. In text mode they are only
                // made INVISIBLE, so the layout keeps the same size in both modes.
                binding.topView.setVisibility(View.VISIBLE);
                binding.bottomView.setVisibility(View.VISIBLE);

            }
        });

         binding.btnShareText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                SHARE_TYPE = 1;
                binding.imgShareImage.setImageResource(R.drawable.ic_picshare_off);
                binding.imgShareText.setImageResource(R.drawable.ic_textshare_on);

                binding.viewShareImage.setBackgroundColor(shContext.getResources().getColor(R.color.line_separator));
                binding.viewShareText.setBackgroundColor(shContext.getResources().getColor(R.color.orange_dark));
                binding.topView.setVisibility(View.INVISIBLE);
                binding.bottomView.setVisibility(View.INVISIBLE);

            }
        });
        // The layout starts in text mode, so a mode kept from an earlier dialog is shown here.
        if (SHARE_TYPE == 2)
            binding.btnShareImage.callOnClick();

         // SHARE_HELP defaults to 0, so the guide runs until onSequenceFinish stores 1.
         if (Prefs.getInt("SHARE_HELP", 0) == 0) {
            dialog.setCanceledOnTouchOutside(false);
            dialog.setCancelable(false);

            // The no-argument Handler posts to the current (main) thread's looper. The 500 ms
            // delay gives the dialog time to lay out the target views before the guide reads their
            // positions.
            new Handler().postDelayed(new Runnable() {

                @Override
                public void run() {
                   addGuidView();
                }
            }, 500);
        }
    }

    private void initalize() {
         // The footnote numbers are stripped first, then pureHaidth is applied, and the result is
         // parsed as HTML, so the text view holds styled text rather than markup.
         binding.shareText.setText(Html.fromHtml(AzkarParser.pureHaidth(AzkarParser.removeFoteNoteNo(zekr.getZekrText()))));
        if(mLanguageCode.equalsIgnoreCase("Ml")) {
            binding.shareText.setTypeface(AppFont.getFont(shContext, AppFont.MalaymFont));
        }
        else
        {
            binding.shareText.setTypeface(AppFont.getFont(shContext, "fonts/DroidKufi-Regular_0.ttf"));
        }
         binding.shareTitle.setText(zekr.getTabweb());
        binding.shareTitle.setTypeface(AppFont.getFont(shContext, AppFont.GeneralAppFont(mLanguageCode)));
    }


    /**
     * The snapshot is taken at the card's current on-screen size, so this only works once the
     * dialog has been laid out.
     */
    private void shareImage() {
        Bitmap b = getBitmapFromView( binding.lnrToShare);

        File file = null;
        FileOutputStream fOut;
        Uri bmpUri = null;
        try {
            // The same file name is used every time, so each share overwrites the previous image
            // in the external cache directory.
            file = new File(shContext.getExternalCacheDir(), "logicchip.png");
            fOut = new FileOutputStream(file);
            // PNG is lossless, so the quality value of 100 has no effect here.
            b.compress(Bitmap.CompressFormat.PNG, 100, fOut);
            fOut.flush();
            fOut.close();
            file.setReadable(true, false);
            // FileProvider only returns a URI if the app has a provider with this exact authority,
            // the package name plus the fixed suffix. Otherwise it throws, and the catch below
            // swallows it.
            bmpUri = FileProvider.getUriForFile(shContext, shContext.getApplicationContext().getPackageName() + ".my.package.name.provider", file);

            Intent share = new Intent(Intent.ACTION_SEND);
            share.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            // The read-grant flag lets the app the user picks open the content URI without storage
            // permission.
            share.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);

            share.putExtra(Intent.EXTRA_STREAM,bmpUri);
            share.setType("image/png");
            shContext.startActivity(Intent.createChooser(share, "Share image via"));
        } catch (Exception e) {
            // Any failure is only printed, and no chooser is shown.
            e.printStackTrace();
        }


    }

    private void shareText() {
        Intent sendIntent = new Intent();
        sendIntent.setAction(Intent.ACTION_SEND);
        sendIntent.setType("text/plain");
        sendIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_WHEN_TASK_RESET);
        sendIntent.putExtra(Intent.EXTRA_SUBJECT, zekr.getTabweb());
        // Reading back the displayed text shares the cleaned zekr, without footnote numbers.
        // Concatenating with "" turns the styled CharSequence into a plain String.
        sendIntent.putExtra(Intent.EXTRA_TEXT,  binding.shareText.getText()+ "");
        shContext.startActivity(Intent.createChooser(sendIntent, "Share Zekr"));

    }

    /**
     * Bitmap.createBitmap throws for a zero width or height, so the view must already be measured.
     * For example, a 1080×600 view gives a 1080·600·4 ≈ 2.6 MB ARGB_8888 bitmap.
     */
    public static Bitmap getBitmapFromView(View view) {
        //Define a bitmap with the same size as the view
        Bitmap returnedBitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        //Bind a canvas to it
        Canvas canvas = new Canvas(returnedBitmap);
        //Get the view's background
        Drawable bgDrawable = view.getBackground();
        if (bgDrawable != null)
            //has background drawable, then draw it on the canvas
            bgDrawable.draw(canvas);
        else
            //does not have background drawable, then draw white background on the canvas
            canvas.drawColor(Color.WHITE);
        // draw the view on the canvas
        view.draw(canvas);
        //return the bitmap
        return returnedBitmap;
    }

    /**
     * Adds the bitmap to the device's MediaStore image collection with the title "Title" and
     * returns the parsed location string.
     */
    public Uri getImageUri(Context inContext, Bitmap inImage) {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        inImage.compress(Bitmap.CompressFormat.JPEG, 100, bytes);
        String path = MediaStore.Images.Media.insertImage(inContext.getContentResolver(), inImage, "Title", null);
        return Uri.parse(path);
    }

    public void addGuidView() {

        if (dialog != null) {
            // The three targets run in order: the text-mode icon, the image-mode icon, then the
            // share button. Only the share button target is tinted.
            new TapTargetSequence(dialog)
                    .targets(
                            TapTarget.forView( binding.imgShareText, shContext.getString(R.string.share_text_help))
                                    .textTypeface(AppFont.getFont(shContext, AppFont.GeneralAppFont(mLanguageCode)))
                                    .outerCircleColor(R.color.help_color_black)
                                    .cancelable(true)
                                    .tintTarget(false)
                                    .outerCircleAlpha(.7f)
                                    .targetCircleColor(android.R.color.white),

                            TapTarget.forView( binding.imgShareImage, shContext.getString(R.string.share_img_help))
                                    .textTypeface(AppFont.getFont(shContext, AppFont.GeneralAppFont(mLanguageCode)))

                                    .outerCircleColor(R.color.help_color_black)
                                    .tintTarget(false)
                                    .cancelable(true)
                                    .outerCircleAlpha(.7f)
                                    .targetCircleColor(android.R.color.white),

                            TapTarget.forView( binding.imageBtnShare, shContext.getString(R.string.share_btn_help))
                                    .textTypeface(AppFont.getFont(shContext, AppFont.GeneralAppFont(mLanguageCode)))

                                    .outerCircleColor(R.color.help_color_black)
                                    .tintTarget(true)
                                    .cancelable(true)
                                    .outerCircleAlpha(.7f)
                                    .targetCircleColor(android.R.color.white)
                    )
                    .considerOuterCircleCanceled(true)

                    .continueOnCancel(true)
                    .listener(new TapTargetSequence.Listener() {
                        // continueOnCancel(true) with considerOuterCircleCanceled(true) means a
                        // tap outside a target skips to the next one instead of stopping. The
                        // sequence therefore reaches onSequenceFinish after all three targets,
                        // which is where the flag is saved and the dialog becomes dismissible
                        // again.
                        @Override
                        public void onSequenceFinish() {
                            Prefs.putInt("SHARE_HELP", 1);
                            dialog.setCanceledOnTouchOutside(true);
                            dialog.setCancelable(true);
                        }

                        @Override
                        public void onSequenceCanceled(TapTarget lastTarget) {
                        }

                        @Override
                        public void onSequenceStep(TapTarget lastTarget, boolean targetClicked) {
                        }
                    }).start();
        } else {
            // Without a dialog there is nothing to guide, so the fragment closes itself.
            dismiss();
        }


    }
}
