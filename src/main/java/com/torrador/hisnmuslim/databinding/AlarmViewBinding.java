/*
 * Binds the alarm_view layout to typed fields: a title, cancel and save buttons, a repetition
 * spinner, a time picker and a repetition label. inflate builds the tree and calls bind, which
 * fetches each child by id in the order the fields are declared and passes them to the private
 * constructor. If any lookup yields null, bind stops there and throws NullPointerException with
 * that id's resource name, so it never returns a partly filled binding.
 */
package com.torrador.hisnmuslim.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.TimePicker;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torrador.hisnmuslim.R;

public final class AlarmViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView alarmdialogTxtTitle;

  @NonNull
  public final Button cancelAlarm;

  @NonNull
  public final ImageButton saveAlarm;

  @NonNull
  public final Spinner spinnerRepetition;

  @NonNull
  public final TimePicker timePicker;

  @NonNull
  public final TextView txtRepeatittion;

  private AlarmViewBinding(@NonNull LinearLayout rootView,
      @NonNull TextView alarmdialogTxtTitle, @NonNull Button cancelAlarm,
      @NonNull ImageButton saveAlarm, @NonNull Spinner spinnerRepetition,
      @NonNull TimePicker timePicker, @NonNull TextView txtRepeatittion) {
    this.rootView = rootView;
    this.alarmdialogTxtTitle = alarmdialogTxtTitle;
    this.cancelAlarm = cancelAlarm;
    this.saveAlarm = saveAlarm;
    this.spinnerRepetition = spinnerRepetition;
    this.timePicker = timePicker;
    this.txtRepeatittion = txtRepeatittion;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AlarmViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching, leaving the root detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AlarmViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is never passed to the inflater; the view is added afterwards with addView,
    // which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.alarm_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AlarmViewBinding bind(@NonNull View rootView) {
    // Any missing view breaks out with its id to report it below.
    int id;
    missingId: {
      id = R.id.alarmdialog_txt_title;
      TextView alarmdialogTxtTitle = ViewBindings.findChildViewById(rootView, id);
      if (alarmdialogTxtTitle == null) {
        break missingId;
      }

      id = R.id.cancel_alarm;
      Button cancelAlarm = ViewBindings.findChildViewById(rootView, id);
      if (cancelAlarm == null) {
        break missingId;
      }

      // saveAlarm is read as an ImageButton and cancelAlarm as a Button, so the layout must
      // declare compatible widget types or the assignment throws ClassCastException.
      id = R.id.save_alarm;
      ImageButton saveAlarm = ViewBindings.findChildViewById(rootView, id);
      if (saveAlarm == null) {
        break missingId;
      }

      id = R.id.spinner_repetition;
      Spinner spinnerRepetition = ViewBindings.findChildViewById(rootView, id);
      if (spinnerRepetition == null) {
        break missingId;
      }

      id = R.id.time_picker;
      TimePicker timePicker = ViewBindings.findChildViewById(rootView, id);
      if (timePicker == null) {
        break missingId;
      }

      id = R.id.txt_repeatittion;
      TextView txtRepeatittion = ViewBindings.findChildViewById(rootView, id);
      if (txtRepeatittion == null) {
        break missingId;
      }

      // The root is cast to LinearLayout, so the layout's top element must be one.
      return new AlarmViewBinding((LinearLayout) rootView, alarmdialogTxtTitle, cancelAlarm,
          saveAlarm, spinnerRepetition, timePicker, txtRepeatittion);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
