/*
 * Static helpers that build AlertDialog instances, most of them non-cancellable, with one or two
 * buttons. Button actions go through the private static listener methods at the end, which cancel
 * the dialog and then run a callback, open the dialer or go to login. The session-expired and
 * inactivity dialogs share the static dialogShowing flag: showing sets it, and their buttons clear
 * it. The call-related dialogs check for telephony support and show a dial button only when it is
 * present, otherwise just an OK button.
 */
package dialogs;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AlertDialog.Builder;

import fr.credit_agricole.fenmeria.welmevio.R;
import fr.fenmeria.welmevio.activity.PCKApp;
import fr.fenmeria.welmevio.activity.SessionActivity;
import fr.fenmeria.welmevio.activity.auth.LoginActivity;
import fr.fenmeria.welmevio.views.CustomDialogViewHolder;

import java.util.logging.Level;
import java.util.logging.Logger;

/**
 * Static helpers building and showing alert dialogs.
 */
public class AlertDialogs {

	/**
	 * Replaced each time showSanteDialog inflates its layout, so it refers to the latest health
	 * dialog's views.
	 */
	private static CustomDialogViewHolder customViewHolder;
	
	public interface ActionCallback {
		public void onAction();
	}
	
	public interface ConfirmCallback {
		public void onConfirm();
	}

	/**
	 * The title argument is shown as the message, and the cancel argument labels the only
	 * (positive) button.
	 */
	public static void showMessageWithCallback(final Context context,
			final ActionCallback actionCallback, final String title,
			final String cancel) {
		Builder appDialog = new Builder(context);
		appDialog.setMessage(title);
		appDialog.setCancelable(false);
		appDialog.setPositiveButton(cancel,
				new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface arg0, int arg1) {
						// The dialog is cancelled before the callback runs, so the callback may
						// open another dialog or screen.
						arg0.cancel();
						if (actionCallback != null) {
							actionCallback.onAction();
						}
					}
				});

		AlertDialog alertDialog = appDialog.create();
		alertDialog.show();
	}

	public static void showMessageDialog(final Context context,
			final String message, final String cancel) {
		Builder appDialog = new Builder(context);
		appDialog.setMessage(message);
		appDialog.setCancelable(false);
		appDialog.setPositiveButton(cancel,
				new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface arg0, int arg1) {
						arg0.cancel();
					}
				});

		AlertDialog alertDialog = appDialog.create();
		alertDialog.show();
	}

	public static void showTitledDialog(final Context context,
			final String title, final String message, final String cancel) {
		Builder appDialog = new Builder(context);
		appDialog.setTitle(title);
		appDialog.setMessage(message);
		appDialog.setCancelable(false);
		appDialog.setPositiveButton(cancel,
				new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface arg0, int arg1) {
						arg0.cancel();
					}
				});

		AlertDialog alertDialog = appDialog.create();
		alertDialog.show();
	}

	/**
	 * Only the positive button runs the callback. The negative button just dismisses.
	 */
	public static void showConfirmDialog(final Context context,
			final ActionCallback actionCallback, final String title,
			final String ok, final String cancel) {
		Builder appDialog = new Builder(context);
		appDialog.setMessage(title);
		appDialog.setCancelable(false);
		appDialog.setPositiveButton(ok, new DialogInterface.OnClickListener() {
			
			@Override
			public void onClick(DialogInterface arg0, int arg1) {
				arg0.cancel();
				if (actionCallback != null) {
					actionCallback.onAction();
				}
			}
		});

		appDialog.setNegativeButton(cancel,
				new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface arg0, int arg1) {
						arg0.dismiss();
					}
				});
		AlertDialog alertDialog = appDialog.create();
		alertDialog.show();
	}

	/**
	 * One flag is shared by the session-expired and inactivity dialogs, so only one of them is
	 * shown at a time. Within this class it is cleared by their button handlers, or when the
	 * dialog cannot be shown.
	 */
	public static boolean dialogShowing = false;

	/**
	 * Dialog renvoyant vers l'écran de connexion et fermant les activités ouvertes
	 * 
	 * @param activity
	 * @param title
	 * @param ok
	 */
	public static void showSessionExpiredDialog(final Activity activity,
												final String title, final String ok){
		// A second request while the flag is set is dropped without building a dialog.
		if(dialogShowing){
			return;
		}else{
			dialogShowing = true;
		}

		Builder appDialog = new Builder(activity);
		appDialog.setMessage(title);
		appDialog.setCancelable(false);
		// logoutAndRestart clears the flag when the button is pressed.
		appDialog.setPositiveButton(ok, (dialog, which) -> logoutAndRestart(activity, dialog, which));

		AlertDialog alertDialog = appDialog.create();

		// Showing on a finishing or destroyed activity is skipped. The flag is reset in that case,
		// or it would stay set and block every later session or inactivity dialog.
		if (!activity.isFinishing () && !activity.isDestroyed ()) {
			alertDialog.show();
		} else {
			dialogShowing = false;
		}
	}

	/**
	 * Session-expired dialog under the name some screens call it by.
	 */
	public static void showSessionDialog(final Activity activity, final String title, final String ok){
		showSessionExpiredDialog(activity, title, ok);
	}

	/**
	 * Titled dialog with a single closing button, under the name some screens call it by.
	 */
	public static void showSimpleDialog(final Context context, final String title,
			final String message, final String cancel) {
		showTitledDialog(context, title, message, cancel);
	}

	/**
	 * Info dialog built from a custom layout
	 * @param context
	 * @param actionCallback
	 */
	public static void showInfoDialog(final Context context, final ActionCallback actionCallback){
		Builder appDialog = new Builder(context);

		// The inflater comes from the application context rather than from the passed context.
		LayoutInflater inflator = LayoutInflater.from(PCKApp.getAppContext());
		// If inflation yields nothing, the dialog still appears, with only its button.
		if(inflator != null) {
			View dialog = inflator.inflate(R.layout.custom_dialog_info, null);
			if(dialog != null) {

				appDialog.setView(dialog);
			}
		}
		appDialog.setCancelable(false);
		appDialog.setPositiveButton(context.getString(R.string.dialog_assurances_info_positive_btn), (dialog, which) -> invokeActionCallback(actionCallback, dialog, which));
		// Builder.show creates and shows the dialog in one step, with no check on the activity
		// state.
		appDialog.show();
	}

	/**
	 * Info dialog with a message and a single button that closes it before running the optional
	 * callback.
	 */
	public static void showInfoDialog(final Context context, final String message, final String ok,
			final ActionCallback actionCallback){
		showMessageWithCallback(context, actionCallback, message, ok);
	}

	/**
	 * Info dialog with a title, a message and a single closing button.
	 */
	public static void showInfoDialog(final Context context, final String title, final String message,
			final String ok){
		showTitledDialog(context, title, message, ok);
	}


	/**
	 * 
	 * dialog de détection d'inactivité
	 *
	 */
	public static void showInactivityDialog(final Activity activity, final String title, final String ok){

		// Shares the flag with the session-expired dialog, so while either is up the other is not
		// shown.
		if (dialogShowing) {
			return;
		} else {
			dialogShowing = true;
		}

		Builder appDialog = new Builder(activity);
		appDialog.setMessage(title);
		appDialog.setCancelable(false);
		// onInactivityLogin clears the flag before opening the login screen.
		appDialog.setPositiveButton(ok, (dialog, which) -> onInactivityLogin(activity, dialog, which));

		AlertDialog alertDialog = appDialog.create();
		if (!activity.isFinishing () && !activity.isDestroyed ()) {
			alertDialog.show();
		} else {
			dialogShowing = false;
		}
	}

	/**
	 * Decides which variant the call dialogs build: a dial button with telephony, an OK-only
	 * message without it.
	 */
	public static boolean hasTelephony(final Context context) {
		
		PackageManager packageManager = context.getPackageManager();
		return packageManager.hasSystemFeature(PackageManager.FEATURE_TELEPHONY);
	}

	public static void showCallGarageDialog(final Activity activity, final String title,
											final String message, final String phoneNumber){
		Builder appDialog = new Builder(activity);
		appDialog.setTitle(title);
		if (hasTelephony(activity)) {
			// With telephony the message argument is put into the resource text. Without it the
			// phone number is put in, so the user can dial it elsewhere.
			appDialog.setMessage(activity.getString(R.string.act_glaciers_call_garage_msg_ok, message));
			appDialog.setCancelable(false);
			appDialog.setPositiveButton(activity.getString(R.string.call), (dialog, which) -> dialPhoneAndCancel(phoneNumber, activity, dialog, which));
			appDialog.setNegativeButton(activity.getString(R.string.cancel), (dialog, which) -> cancelDialog(dialog, which));
		} else {
			appDialog.setMessage(activity.getString(R.string.act_glaciers_call_garage_msg_nok, phoneNumber));
			appDialog.setCancelable(false);
			appDialog.setPositiveButton(activity.getString(R.string.ok), (dialog, which) -> cancelInfoDialog(dialog, which));
		}
		AlertDialog alertDialog = appDialog.create();
		if (!activity.isFinishing () && !activity.isDestroyed ()) {
			alertDialog.show();
		}
	}

	public static void showCallDialog(final Activity activity, final String title, final String message,
			final String messageNok, final String phoneNumber, final String infoTAP, final boolean hasTAP){
		Builder appDialog = new Builder(activity);
		appDialog.setTitle(title);
		if (hasTelephony(activity)) {
			appDialog.setMessage(message);
			appDialog.setCancelable(false);
			appDialog.setPositiveButton(activity.getString(R.string.call), (dialog, which) -> dialPhoneFullAndCancel(phoneNumber, activity, dialog, which));
			appDialog.setNegativeButton(activity.getString(R.string.cancel), (dialog, which) -> cancelFullDialog(dialog, which));
		} else {
			appDialog.setMessage(messageNok);
			appDialog.setCancelable(false);
			appDialog.setPositiveButton(activity.getString(R.string.ok), (dialog, which) -> cancelCallDialog(dialog, which));
		}
		AlertDialog alertDialog = appDialog.create();
		if (!activity.isFinishing () && !activity.isDestroyed ()) {
			alertDialog.show();
		}
		// Centres the message text. The null check covers a dialog whose message view cannot be
		// found.
		TextView msg = (TextView) alertDialog.findViewById(android.R.id.message);
		if(msg != null){
			msg.setGravity(Gravity.CENTER);
		}
	}

	public static void showSanteDialog(final Activity activity,
                                       final String title, final String content, final String phone,
									   final String errorTAP, final String errorNoTAP, final String phoneNumber,
									   final String infoTAP, final boolean hasTAP){

		// The dialog body comes from a custom layout. The holder fills in its phone, title and
		// content, plus one of the two error texts depending on telephony.
		LayoutInflater inflator = LayoutInflater.from(PCKApp.getAppContext());
		View dialog = null;
		if(inflator != null) {
			dialog = inflator.inflate(R.layout.custom_dialog_sante, null);
			if(dialog != null) {
				customViewHolder = new CustomDialogViewHolder(dialog);
			}
		}
		Builder appDialog = new Builder(activity);
		customViewHolder.setPhone(phone);
		customViewHolder.setTitle(title);
		customViewHolder.setContent(content);
		if(hasTelephony(activity)){
			// errorTAP is shown when the device can dial, and errorNoTAP when it cannot.
			customViewHolder.setErrorMessage(errorTAP);
			appDialog.setCancelable(false);
			appDialog.setPositiveButton(activity.getString(R.string.call), (dialog1, which) -> dialPhoneFromSanteDialog(phoneNumber, activity, dialog1, which));
			appDialog.setNegativeButton(activity.getString(R.string.cancel), (dialog1, which) -> cancelSanteDialog(dialog1, which));
		}else{
			customViewHolder.setErrorMessage(errorNoTAP);
			appDialog.setCancelable(false);
			appDialog.setPositiveButton(activity.getString(R.string.ok), (dialog1, which) -> cancelSanteOkDialog(dialog1, which));
		}
		// The custom view is attached after the buttons, so the dialog shows both the layout and
		// the builder buttons.
		appDialog.setView(dialog);
		AlertDialog alertDialog = appDialog.create();
		if (!activity.isFinishing () && !activity.isDestroyed ()) {
			alertDialog.show();
		}
	}

	public static void showCallNumberDialog(final Context context, final String phoneNumber) {
				
		Builder appDialog = new Builder(context);
		if (hasTelephony(context)) {
			// The phone number fills the format placeholder of the resource string.
			appDialog.setMessage(String.format(context.getString(R.string.call_number_no_taxes), phoneNumber));
			appDialog.setCancelable(false);
			appDialog.setPositiveButton(context.getString(R.string.call), (dialog, which) -> dialPhoneFromContext(phoneNumber, context, dialog, which));
			appDialog.setNegativeButton(context.getString(R.string.cancel), (dialog, which) -> cancelCallNumberDialog(dialog, which));
		} else {
			// Unlike the telephony branch, setCancelable is not called here, so the builder
			// default applies.
			appDialog.setMessage(context.getString(R.string.act_glaciers_call_garage_msg_nok, phoneNumber));
			appDialog.setPositiveButton(context.getString(R.string.ok), (dialog, which) -> cancelCallNumberDialog(dialog, which));
		}
		
		AlertDialog alertDialog = appDialog.create();
		alertDialog.show();
	}

	public static void showConfirmCallbackDialog(final Context context, final String message, final String okBtnTxt, final ConfirmCallback confirmCallback) {
		Builder appDialog = new Builder(context);
		appDialog.setMessage(message);
		appDialog.setCancelable(false);
		// Clicking cancels the dialog, then runs the confirm callback if there is one.
		appDialog.setPositiveButton(okBtnTxt, (dialog, which) -> confirmAndCancel(confirmCallback, dialog, which));
		AlertDialog alertDialog = appDialog.create();
		alertDialog.show();
	}

    
    //LISTENERS
    
    private static void cancelDialog(DialogInterface dialog, int  which){
    	dialog.cancel();
    }
    
    private static void cancelInfoDialog(DialogInterface dialog, int  which){
    	dialog.cancel();
    }
    
    /**
     * ACTION_DIAL only opens the dialer with the number filled in; it does not place the call. If
     * no app handles the intent, the exception is logged and nothing else happens.
     */
    private static void dialPhoneAndCancel(final String phone_number, final Activity context, DialogInterface dialog, int  which){
    	dialog.cancel();
        Intent callIntent = new Intent(Intent.ACTION_DIAL);
        try {
            callIntent.setData(Uri.parse("tel:" + phone_number));
            context.startActivity(callIntent);
        }
        catch (android.content.ActivityNotFoundException ex) {
            Logger.getAnonymousLogger().log(Level.WARNING, "dialogCallAlert", ex);
        }
    }
    
    /**
     * Same steps as dialPhoneAndCancel, logged under a different message.
     */
    private static void dialPhoneFullAndCancel(final String phone_number, final Activity context, DialogInterface dialog, int  which){
    	dialog.cancel();
        Intent callIntent = new Intent(Intent.ACTION_DIAL);
        try {
            callIntent.setData(Uri.parse("tel:" + phone_number));
            context.startActivity(callIntent);
        }
        catch (android.content.ActivityNotFoundException ex) {
            Logger.getAnonymousLogger().log(Level.WARNING, "dialogCallAlertFull", ex);
        }
    }
    
    private static void cancelFullDialog(DialogInterface dialog, int  which){
    	dialog.cancel();
    }
    
    private static void cancelCallDialog(DialogInterface dialog, int  which){
    	dialog.cancel();
    }
    
    /**
     * Same dial path, used by the health dialog's call button.
     */
    private static void dialPhoneFromSanteDialog(final String phone_number, final Activity context, DialogInterface dialog, int  which){
    	dialog.cancel();
        Intent callIntent = new Intent(Intent.ACTION_DIAL);
        try {
            callIntent.setData(Uri.parse("tel:" + phone_number));
            context.startActivity(callIntent);
        }
        catch (android.content.ActivityNotFoundException ex) {
            Logger.getAnonymousLogger().log(Level.WARNING, "dialogCallAlertFull", ex);
        }
    }
    
    private static void cancelSanteDialog(DialogInterface dialog, int  which){
		dialog.cancel();
    }
 
    private static void cancelSanteOkDialog(DialogInterface dialog, int  which){
    	dialog.cancel();
    }
    
    /**
     * Starts the dialer from a plain Context rather than an Activity.
     */
    private static void dialPhoneFromContext(final String phone_number, final Context context, DialogInterface dialog, int  which){
    	dialog.cancel();
        Intent callIntent = new Intent(Intent.ACTION_DIAL);
        try {
            callIntent.setData(Uri.parse("tel:" + phone_number));
            context.startActivity(callIntent);
        }
        catch (android.content.ActivityNotFoundException ex) {
            Logger.getAnonymousLogger().log(Level.WARNING, "dialogCallAlert", ex);
        }
    }
    
    private static void cancelCallNumberDialog(DialogInterface dialog, int  which){
    	dialog.cancel();
    }

    /**
     * Cancels first, then confirms. A null callback only closes the dialog.
     */
    private static void confirmAndCancel(final ConfirmCallback confirmCallback, DialogInterface dialog, int  which){
		dialog.cancel();
		if (confirmCallback != null) {
			confirmCallback.onConfirm();
		}
    }

    /**
     * Opens the login screen with the "inactivity" extra set. Unlike logoutAndRestart, it finishes
     * no activity.
     */
    private static void onInactivityLogin(final Activity activity, DialogInterface dialog, int  which){
		dialogShowing = false;
		dialog.cancel();
		Intent intent = new Intent(activity, LoginActivity.class);
		intent.putExtra("inactivity", true);
		activity.startActivity(intent);
	}

	/**
	 * Clears the flag, starts the login screen and finishes the current activity. It then finishes
	 * every activity in SessionActivity's stack and sets the stack to null, so back navigation
	 * cannot return to session screens.
	 */
	private static void logoutAndRestart(final Activity activity, DialogInterface dialog, int  which){
    	dialogShowing = false;
		dialog.cancel();
		activity.startActivity(new Intent(activity, LoginActivity.class));
		activity.finish();
		if (SessionActivity.getActivityStack() != null) {
			for (Activity next : SessionActivity.getActivityStack()) {
				next.finish();
			}
			SessionActivity.setActivityStack(null);
		}
	}

	/**
	 * Cancels the dialog, then runs the callback if one was given.
	 */
	private static void invokeActionCallback(final ActionCallback actionCallback, DialogInterface dialog, int  which){
		dialog.cancel();
		if (actionCallback != null) {
			actionCallback.onAction();
		}
	}

}
