/*
 * Builds and shows AlertDialogs in one fixed theme, from either resource ids or strings.
 * showDialogRes turns the ids into strings and hands off to showDialog. showDialog adds only the
 * non-null parts and routes both buttons to a single callback. Showing goes through
 * DownloaderDialog.show, and any exception thrown there is logged and swallowed, so callers never
 * see a failure to show.
 */
package polaris.downloader.instagram.ui.dialogs;

import android.content.Context;
import android.content.DialogInterface;
import android.content.DialogInterface.OnClickListener;
import android.util.Log;

import androidx.appcompat.app.AlertDialog.Builder;

import instake.repost.instagramphotodownloader.instagramvideodownloader.R;

public class DialogHelper {

    /**
     * A zero id for any argument leaves that part out. For example, negativeRes 0 gives
     * negativeButton null, so the dialog has only a positive button.
     */
    public static void showDialogRes(Context context, int titleRes, int messageRes, int positiveRes, int negativeRes, DialogHelper.DialogCallback callback) {
        String title = resolveString(context, titleRes);
        String message = resolveString(context, messageRes);
        String positiveButton = resolveString(context, positiveRes);
        String negativeButton = resolveString(context, negativeRes);
        showDialog(context, title, message, positiveButton, negativeButton, callback);
    }

    // A resource id of 0 means "no text".
    private static String resolveString(Context context, int messageRes) {
        return messageRes != 0?context.getString(messageRes):null;
    }

    public static void showDialog(Context context, String title, String message, String positiveButton, String negativeButton, final DialogHelper.DialogCallback callback) {
        // A null title, message or button text leaves that element off the dialog, so a call with
        // every argument null still shows an empty dialog.
        Builder builder = (new Builder(context,R.style.g));
        if(title != null) {
            builder.setTitle(title);
        }

        if(message != null) {
            builder.setMessage(message);
        }

        if(positiveButton != null) {
            builder.setPositiveButton(positiveButton, new OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    // The callback may be null. A click then just dismisses the dialog with no
                    // further action.
                    if(callback != null) {
                        callback.onButtonClick(0);
                    }

                }
            });
        }

        if(negativeButton != null) {
            builder.setNegativeButton(negativeButton, new OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    if(callback != null) {
                        callback.onButtonClick(1);
                    }

                }
            });
        }

        try {
            DownloaderDialog.show(context, builder.create());
        } catch (Exception e) {
            Log.e("DialogHelp","bad token");
        }

    }

    // Receives 0 for the positive button and 1 for the negative button.
    public static class DialogCallback {
        public DialogCallback() {
        }

        /**
         * Does nothing by default. A subclass overrides it and branches on 0 or 1 to react to the
         * chosen button.
         */
        public void onButtonClick(int button) {
        }
    }
}
