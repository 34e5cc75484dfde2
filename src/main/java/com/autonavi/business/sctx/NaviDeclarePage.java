/*
 * Runs as a page on the AMapPageUtil stack whose only view is a modal AlertDialog. onCreate builds
 * the dialog and shows it on the resumed activity. Each button reads its listener from the page
 * arguments when pressed. Finishing the page takes it off the stack, and onDestroy then dismisses
 * the dialog.
 */
package com.autonavi.business.sctx;

import android.app.AlertDialog;
import android.content.DialogInterface;

import com.autonavi.business.wing.AppLifecycleHandler;
import com.autonavi.foundation.common.Page;
import com.autonavi.foundation.common.PageBundle;
import com.autonavi.minimap.common.R;

/**
 * Shows the navigation declaration over the current screen. Cancel and agree each call the listener that the
 * bundle holds for them, under bundle_key_cancel_listener and bundle_key_agree_listener, and close the page.
 */
public class NaviDeclarePage extends Page {

    public interface Listener {
        void onActionHappen();
    }

    private AlertDialog mDialog;

    @Override
    public void onCreate(PageBundle arguments, int requestCode) {
        super.onCreate(arguments, requestCode);
        // Needs an activity in front, because getTopActivity returns null between a pause and the
        // next resume. setCancelable(false) blocks back presses and outside taps, so only the two
        // buttons end the page.
        mDialog = new AlertDialog.Builder(AppLifecycleHandler.getTopActivity())
                .setMessage(R.string.navi_declare_content)
                .setNegativeButton(R.string.navi_declare_cancel, new OnAction("bundle_key_cancel_listener"))
                .setPositiveButton(R.string.navi_declare_agree, new OnAction("bundle_key_agree_listener"))
                .setCancelable(false)
                .show();
    }

    @Override
    public void onDestroy(Page below) {
        // Dismisses the dialog before the base onDestroy, which hands any result set on the page
        // to the page below.
        mDialog.dismiss();
        super.onDestroy(below);
    }

    private class OnAction implements DialogInterface.OnClickListener {
        private final String mListenerKey;

        OnAction(String listenerKey) {
            mListenerKey = listenerKey;
        }

        @Override
        public void onClick(DialogInterface dialog, int which) {
            // The listener is read at click time, so a key that holds no listener only closes the
            // page.
            Listener listener = (Listener) getArguments().getObject(mListenerKey);
            if (listener != null) {
                listener.onActionHappen();
            }
            // finish goes through AMapPageUtil.finishPage, which calls onDestroy and so dismisses
            // the dialog.
            finish();
        }
    }
}
