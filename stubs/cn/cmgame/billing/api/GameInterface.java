// Stand-in for China Mobile's game billing SDK. It bills nothing: every purchase reports failure (2).
package cn.cmgame.billing.api;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class GameInterface {
    public interface IPayCallback {
        void onResult(int resultCode, String billingIndex, Object obj);
    }

    public interface GameExitCallback {
        void onConfirmExit();

        void onCancelExit();
    }

    /**
     * Empty in this stub, unlike the billing SDK, which sets up its billing state here.
     */
    public static void initializeApp(Activity activity) {
    }

    public static void doBilling(Context context, boolean isRepeated, boolean isUseSms, String billingIndex,
            String cpParam, IPayCallback callback) {
        answerUnpaid(billingIndex, callback);
    }

    public static void doBilling(Context context, int smsPayType, int otherPayType, String billingIndex,
            String cpParam, IPayCallback callback) {
        answerUnpaid(billingIndex, callback);
    }

    private static void answerUnpaid(final String billingIndex, final IPayCallback callback) {
        new Handler(Looper.getMainLooper()).post(() -> callback.onResult(2, billingIndex, null));
    }

    public static boolean isMusicEnabled() {
        return true;
    }

    public static boolean getActivateFlag(String billingIndex) {
        return false;
    }

    public static void exit(Context context, final GameExitCallback callback) {
        new AlertDialog.Builder(context).setMessage("Exit?")
                .setPositiveButton("OK", (dialog, which) -> callback.onConfirmExit())
                .setNegativeButton("Cancel", (dialog, which) -> callback.onCancelExit())
                .show();
    }
}
