/*
 * Provides a reusable title bar, inflated from XML attributes, with a title text, back and reset
 * buttons, and add and alarm buttons. The constructor first applies the stored language,
 * defaulting to "ar", and only then inflates the layout. Clicks go to one ITitleClickListener: the
 * back label forwards to the back button, which spins with a rotate animation and signals back
 * only when the animation ends, while the reset button signals reset at once. Callers set the
 * title and button visibility through intializeComponent and can later change the title text or
 * the themed background.
 */
package com.torrador.hisnmuslim.ui.customcomponents;

import android.content.Context;
import android.content.res.Resources;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.torrador.hisnmuslim.Listener.ITitleClickListener;
import com.torrador.hisnmuslim.R;
import com.torrador.hisnmuslim.Utility.AppFont;
import com.torrador.hisnmuslim.Utility.AppLangauge;
import com.torrador.hisnmuslim.business.ApplicationSetting;

public class CustomTitle extends LinearLayout {
    private TextView txtTitle;
    LinearLayout titleLayout;
    private ImageButton btnBack;
    private ImageButton btnReset;
    private ImageButton btnAdd;
    private ImageButton btnAlarm;
    LinearLayout lnrBack;
    Context tContext;
    /**
     * Optional receiver of back and reset; while it is null, both buttons do nothing, not even the
     * animation.
     */
    ITitleClickListener clickListener;
    ApplicationSetting settings;

    private TextView txt_back;

    public CustomTitle(Context context, AttributeSet attributes) {
        super(context, attributes);
        settings = ApplicationSetting.getInstance(context);
        // A missing "HesnLang" setting falls back to "ar"; the language is changed before inflate,
        // so the layout is inflated only after the change.
        if(settings.getSetting("HesnLang") == null){
            AppLangauge.changelangauge(context,"ar");
        }else{
            AppLangauge.changelangauge(context,settings.getSetting("HesnLang"));
        }
        LayoutInflater inflater = (LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        inflater.inflate(R.layout.customtitle, this);
        tContext = context;
        initalize();
    }

    private void initalize() {
        setTxtTitle((TextView) findViewById(R.id.customtitle_txt_title));
        getTxtTitle().setTypeface(AppFont.getFont( tContext, AppFont.GeneralAppFont(settings.getSetting("HesnLang"))));
        setBtnBack((ImageButton) findViewById(R.id.customtitle_btn_back));
        btnAdd = (ImageButton) findViewById(R.id.customtitle_btn_add);
        btnAlarm = (ImageButton) findViewById(R.id.customtitle_btn_alarm);
        btnReset = (ImageButton) findViewById(R.id.btn_reset);
        titleLayout = (LinearLayout) findViewById(R.id.customtitle_lnr_title);
        txt_back = (TextView) findViewById(R.id.customtitle_txt_back);
        txt_back.setTypeface(AppFont.getFont( tContext, AppFont.GeneralAppFont(settings.getSetting("HesnLang"))));

        // The "back" label reuses the button's click handler, so both always behave the same.
        txt_back.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View view) {

                getBtnBack().callOnClick();
            }
        });
        getBtnBack().setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View view) {
                if (clickListener != null) {
                    // The back signal is sent only after the rotation ends, so the user sees the
                    // animation before the screen reacts.
                    Animation animation = AnimationUtils.loadAnimation(
                            tContext, R.anim.rotate);
                    getBtnBack().startAnimation(animation);
                    animation.setAnimationListener(new Animation.AnimationListener() {

                        @Override
                        public void onAnimationStart(Animation animation) {

                        }

                        @Override
                        public void onAnimationRepeat(Animation animation) {

                        }

                        @Override
                        public void onAnimationEnd(Animation animation) {
                            clickListener.onBackPressed();

                        }
                    });

                }
            }

        });

        btnReset.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View v) {

                if (clickListener != null) {
                    clickListener.onResetPressed();
                }
            }
        });

    }

    /**
     * INVISIBLE rather than GONE keeps the space of hidden buttons, so the title does not shift
     * when they are hidden.
     */
    public void intializeComponent(String title, boolean showBack,
                                   boolean showReset) {
        getTxtTitle().setText(title);
        if (showBack)
            getBtnBack().setVisibility(View.VISIBLE);
        else
            getBtnBack().setVisibility(View.INVISIBLE);

        if (showReset)
            btnReset.setVisibility(View.VISIBLE);
        else
            btnReset.setVisibility(View.INVISIBLE);

    }

    public ImageButton getBtnBack() {
        return btnBack;
    }

    public void setBtnBack(ImageButton btnBack) {
        this.btnBack = btnBack;
    }

    public TextView getTxtTitle() {
        return txtTitle;
    }

    public TextView getTxt_back() {
        return txt_back;
    }

    public void setTxtTitle(TextView txtTitle) {
        this.txtTitle = txtTitle;
    }

    public void showAdd() {
        btnAdd.setVisibility(View.VISIBLE);

    }

    public void setOnTitleClickListener(ITitleClickListener listener) {
        clickListener = listener;

    }

    public void changeTitle(String title) {
        txtTitle.setText(title);

    }

    /**
     * bg must be a theme attribute id, not a drawable id. It is resolved against the context's
     * theme with references followed, and the resulting resourceId becomes the background. If the
     * theme does not define the attribute, resourceId stays 0 and the background is cleared.
     */
    public void changeBackground(int bg) {

        TypedValue bgColor = new TypedValue();
        Resources.Theme bgTheme = tContext.getTheme();
        bgTheme.resolveAttribute(bg, bgColor, true);

        findViewById(R.id.customtitle_bg_view).setBackgroundResource(
                bgColor.resourceId);

    }
}
