/*
 * Builds two kinds of dialog from the shared layout_dialog layout, putting the caller's text in
 * the title and using the dialog_commit view as the only button. showComitDialiog shows a message
 * that cannot be cancelled, and confirming it finishes the given activity. showEditextDialiog adds
 * an EditText to the dialog_body container and passes its text to an onDialogCallBack on confirm.
 * Each method creates its Dialog before the click listener so the listener can capture and dismiss
 * it.
 */
package com.fenberex.app.blk.widget;

import android.app.Activity;
import android.app.Dialog;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup.LayoutParams;
import android.view.Window;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.fenberex.app.blk.R;

public class DialogUtil {

	public static void showComitDialiog(final Activity activity,
			String conmitStr) {
		LayoutInflater inflater = LayoutInflater.from(activity);
		// With a null root, the layout's own root layout params are dropped, so the WRAP_CONTENT
		// params given to setContentView decide the size.
		View v = inflater.inflate(R.layout.layout_dialog, null);
		TextView titleTv = (TextView) v.findViewById(R.id.dialog_title);
		TextView commitTv = (TextView) v.findViewById(R.id.dialog_commit);

		titleTv.setText(conmitStr);

		final Dialog dialog = new Dialog(activity);
		commitTv.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				dialog.dismiss();
				// The dialog is dismissed before the activity finishes, so it does not outlive its
				// window.
				activity.finish();
			}
		});
		// This has to run before setContentView, because Android rejects window features requested
		// after content is added.
		dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
		dialog.setContentView(v, new LayoutParams(LayoutParams.WRAP_CONTENT,
				LayoutParams.WRAP_CONTENT));
		// Back key and outside taps are ignored, so this dialog only closes through the commit
		// view, which also finishes the activity.
		dialog.setCancelable(false);
		dialog.show();
	}

	public static void showEditextDialiog(Activity activity, String titleStr,
			String contentHintStr, int inputType, final onDialogCallBack back) {
		LayoutInflater inflater = LayoutInflater.from(activity);
		View v = inflater.inflate(R.layout.layout_dialog, null);
		TextView titleTv = (TextView) v.findViewById(R.id.dialog_title);
		final EditText editText = new EditText(activity);
		editText.setLayoutParams(new LinearLayout.LayoutParams(
				LinearLayout.LayoutParams.MATCH_PARENT,
				LinearLayout.LayoutParams.WRAP_CONTENT));
		if (contentHintStr != null)
			editText.setHint(contentHintStr);
		editText.setInputType(inputType);
		editText.setBackgroundResource(R.drawable.shape_et_bg);
		editText.setPadding(10, 10, 10, 10);
		editText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
		editText.setFocusable(true);
		editText.setFocusableInTouchMode(true);
		editText.setGravity(Gravity.CENTER);
		LinearLayout layout = (LinearLayout) v.findViewById(R.id.dialog_body);
		layout.addView(editText);
		TextView commitTv = (TextView) v.findViewById(R.id.dialog_commit);
		titleTv.setText(titleStr);
		final Dialog dialog = new Dialog(activity);
		commitTv.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				dialog.dismiss();
				// The callback is optional, and an untouched field passes an empty string. This
				// dialog stays cancelable, so closing it with back or an outside tap never calls
				// the callback.
				if (back != null)
					back.onEditTextDialogCallBack(editText.getText().toString());
			}
		});
		dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
		dialog.setContentView(v, new LayoutParams(LayoutParams.WRAP_CONTENT,
				LayoutParams.WRAP_CONTENT));
		dialog.show();
	}
	public interface onDialogCallBack {
		void onEditTextDialogCallBack(String content);
	}
}
