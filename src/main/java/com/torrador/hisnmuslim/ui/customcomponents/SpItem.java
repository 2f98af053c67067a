/*
 * Builds a single-line row by inflating the shared item layout into this LinearLayout and showing
 * the given title in the app's general font.
 */
package com.torrador.hisnmuslim.ui.customcomponents;

import android.content.Context;
import android.view.LayoutInflater;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.torrador.hisnmuslim.R;
import com.torrador.hisnmuslim.Utility.AppFont;

public class SpItem extends LinearLayout{
	
	public SpItem(Context context, String title) {

		super(context);

		LayoutInflater inflater = (LayoutInflater) context
	    		  .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
	    // Passing this as root attaches the inflated views, so the lookup below finds the title
	    // view inside this row.
	    inflater.inflate(R.layout.sp_shared_item, this);


	    TextView title_txt_title = (TextView) this
	      .findViewById(R.id.spsharedtitle_txt_title);

	    title_txt_title.setText(title);
	    title_txt_title.setTypeface(AppFont.getFont(context, AppFont.GeneralAppFont));
	    
	}
 

}
