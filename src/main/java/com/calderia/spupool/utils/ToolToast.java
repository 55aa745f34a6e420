/*
 * Shows toasts through one shared static Toast. Short messages use a custom centered layout, and
 * long ones use a plain text toast that replaces the shared one.
 */
package com.calderia.spupool.utils;

import android.app.Activity;
import android.content.Context;
import android.view.Gravity;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.calderia.spupool.R;

public class ToolToast {
	private static Toast toast;
	
	public static void showToast(Context context,String description) {
		// The context must be an Activity, or this cast throws ClassCastException.
		Activity thisActivty=(Activity)context;
		
		if (toast==null) {
			// The same Toast is reused, so each short call inflates a fresh view and sets it on
			// that one object.
			toast = new Toast(thisActivty);
		}
		
		toast.setDuration(Toast.LENGTH_SHORT);  
        toast.setGravity(Gravity.CENTER, 0, 0);  
        RelativeLayout toastView = (RelativeLayout)thisActivty.getLayoutInflater().inflate(R.layout.toast_my, null);  
        TextView txtToast = (TextView) toastView.findViewById(R.id.tv_toast);  
        txtToast.setText(description);
        toast.setView(toastView); 
        toast.show();
	}
	
	public static void showToast(Context context,Object description,boolean isLongShow){
		String desc;
		// A null description is shown as empty text rather than the string "null".
		if(description==null){
			desc = "";
		}else{
			desc = description.toString();
		}
		
		// The long path replaces the shared toast with a fresh long text toast.
		if(isLongShow){
			if(toast==null){
				toast = Toast.makeText(context, desc, Toast.LENGTH_LONG);
			}else{
				toast.cancel();
				toast = Toast.makeText(context, desc, Toast.LENGTH_LONG);
			}
			toast.show();
		}else{
			showToast(context,desc);
		}
	}
	
	public static void showToast(Context context,String description,boolean isLongShow){
		
		// Works like the Object overload but has no null check, so a null description is passed
		// straight through.
		if(isLongShow){
			if(toast==null){
				toast = Toast.makeText(context, description, Toast.LENGTH_LONG);
			}else{
				toast.cancel();
				toast = Toast.makeText(context, description, Toast.LENGTH_LONG);
			}
			toast.show();
		}else{
			showToast(context,description);
		}
	}
	
}
