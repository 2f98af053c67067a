/*
 * Dialog for adding a new personal remembrance or editing an existing one, chosen by whether the
 * constructor receives a Zekr or null. Five numeric labels act as a single-choice repeat count:
 * selecting one restyles all five and stores the parsed label in the static TXT_NUMBER, which the
 * save button then reads. On save, non-blank text is wrapped in the same HTML markup the editor
 * strips when loading, written through Azkary, reported to the listener with code 3, and the
 * dialog closes.
 */
package com.torrador.hisnmuslim.ui.dialogs;

import android.app.Dialog;
import android.content.Context;
import android.text.Html;
import android.view.View;
import android.view.Window;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.TextView;
import android.widget.Toast;

import com.torrador.hisnmuslim.Listener.OnSelectOperationListener;
import com.torrador.hisnmuslim.R;
import com.torrador.hisnmuslim.data.Azkary;
import com.torrador.hisnmuslim.data.Zekr;

import java.util.ArrayList;

public class ADDAzkary extends Dialog implements View.OnClickListener{
	TextView txt_num1, txt_num3, txt_num10, txt_num33, txt_num100;
	/**
	 * Static, so the last selection is shared by every instance; initalize sets it again from the
	 * first label on each new dialog.
	 */
	public static int TXT_NUMBER = 1;
	Context gContext;
	OnSelectOperationListener listener;
	EditText edZekrName;
	Zekr azkar;
	ArrayList<TextView> textViews;
	ImageButton addgroup_btn_add;
	
	public ADDAzkary(Context context, Zekr azkar) {
		super(context);
		this.requestWindowFeature(Window.FEATURE_NO_TITLE);
		this.setContentView(R.layout.add_azkary);
		this.gContext = context;
		this.azkar = azkar;
		initalize();

	}

	private void initalize() {
		txt_num1 = (TextView) findViewById(R.id.txt_num1);
		txt_num3 = (TextView) findViewById(R.id.txt_num3);
		txt_num10 = (TextView) findViewById(R.id.txt_num10);
		txt_num33 = (TextView) findViewById(R.id.txt_num33);
		txt_num100 = (TextView) findViewById(R.id.txt_num100);
		addgroup_btn_add = (ImageButton) findViewById(R.id.addgroup_btn_add);
		edZekrName = (EditText)findViewById(R.id.azkary_text);
		
		textViews = new ArrayList<TextView>();
		textViews.add(txt_num1);
		textViews.add(txt_num3);
		textViews.add(txt_num10);
		textViews.add(txt_num33);
		textViews.add(txt_num100);
		
		// Default selection; for an edit it is replaced below only when the stored count matches
		// one of the labels.
		setTXTNumberSelected(txt_num1);
		
		txt_num1.setOnClickListener(this);
		txt_num3.setOnClickListener(this);
		txt_num10.setOnClickListener(this);
		txt_num33.setOnClickListener(this);
		txt_num100.setOnClickListener(this);
		addgroup_btn_add.setOnClickListener(this);
		
		if(azkar != null){
			// The stored text is HTML-wrapped, so it is parsed to show plain text in the editor;
			// the line breaks the parsed paragraph ends with are trimmed so a save keeps the text.
			edZekrName.setText(Html.fromHtml(azkar.getZekrText()).toString().trim());
			setTXTNumberSelected();
			}
		
	}
	
	/**
	 * Restores the unselected colour and background on every label so that only one looks selected
	 * after the caller highlights its choice.
	 */
	public void resetTXTNumbers(ArrayList<TextView> txtviews){
		for(int i=0; i<txtviews.size(); i++)
		{
			txtviews.get(i).setTextColor(gContext.getResources().getColor(R.color.text_color_black));
			txtviews.get(i).setBackground(gContext.getResources().getDrawable(R.drawable.rounded_corner));
		}
	}
	
	public void setTXTNumberSelected(TextView txt){
		resetTXTNumbers(textViews);
		txt.setTextColor(gContext.getResources().getColor(R.color.white));
		txt.setBackground(gContext.getResources().getDrawable(R.drawable.orange_rounded_corner));
		// The label text must parse as an integer; for example a label whose text is "33" sets
		// TXT_NUMBER to 33.
		TXT_NUMBER = Integer.parseInt(txt.getText().toString());
	}

	public void setTXTNumberSelected(){
		// A stored count outside 1, 3, 10, 33 and 100 matches no case, leaving the first label
		// selected from initalize.
		switch(azkar.getRepeatNum()){
		case 1:setTXTNumberSelected(txt_num1);break;
		case 3:setTXTNumberSelected(txt_num3);break;
		case 10:setTXTNumberSelected(txt_num10);break;
		case 33:setTXTNumberSelected(txt_num33);break;
		case 100:setTXTNumberSelected(txt_num100);break;
		}
	}
	
	public void setListener(OnSelectOperationListener listener) {
		this.listener = listener;

	}
	
	@Override
	public void onClick(View v) {
	switch(v.getId()){
	case R.id.txt_num1: 
		resetTXTNumbers(textViews);setTXTNumberSelected(txt_num1);break;
	case R.id.txt_num3: 
		resetTXTNumbers(textViews);setTXTNumberSelected(txt_num3);break;
	case R.id.txt_num10: 
		resetTXTNumbers(textViews);setTXTNumberSelected(txt_num10);break;
	case R.id.txt_num33: 
		resetTXTNumbers(textViews);setTXTNumberSelected(txt_num33);break;
	case R.id.txt_num100: 
		resetTXTNumbers(textViews);setTXTNumberSelected(txt_num100);break;
	case R.id.addgroup_btn_add: 
		if(azkar == null)//add new azkar
		{
			// Whitespace-only input counts as empty and keeps the dialog open with a toast instead
			// of saving.
			if(edZekrName.getText().toString().trim().length()>0)
			{
				Azkary newzakr = new Azkary();
				// The untrimmed text is stored; only the emptiness check above trims it.
				newzakr.setZekrText("<p><1>"+edZekrName.getText().toString()+"</1></p>");
				newzakr.setRepeatnum(ADDAzkary.TXT_NUMBER);
				
				newzakr.addZekr(gContext);
				if(listener != null)
					listener.selectedOperation(3);
				dismiss();
			}
			else
				Toast.makeText(gContext, gContext.getString(R.string.enter_azkary), Toast.LENGTH_LONG).show();
		}else//edit azkar
		{
			if(edZekrName.getText().toString().trim().length()>0)
			{
			Azkary newzakr = new Azkary();
			newzakr.setZekrText("<p><1>"+edZekrName.getText().toString()+"</1></p>");
			newzakr.setRepeatnum(ADDAzkary.TXT_NUMBER);
			
			// The existing record is updated by its ID, with the new wrapped text and the selected
			// repeat count passed as strings.
			newzakr.updatezekr(gContext,"<p><1>"+edZekrName.getText().toString()+"</1></p>", azkar.getID()+"", ADDAzkary.TXT_NUMBER+"");
			if(listener != null)
				listener.selectedOperation(3);
			dismiss();
			}
			else
				Toast.makeText(gContext, gContext.getString(R.string.enter_azkary), Toast.LENGTH_LONG).show();
		}
		break;
		default : break;
	}
	}

}
