/*
 * Static helpers shared by screens: address formatting, locale switching, snackbars and toasts,
 * showing and hiding the keyboard, an offline notice and capitalization. checkConnection combines
 * NetworkUtils.isConnected with showSnackbar.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.res.Configuration;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Toast;

import com.google.android.material.snackbar.Snackbar;
import com.velrito.startupideas.R;

import java.util.Locale;

public class UiUtils {

    /** Trims an address and puts "https://" before one that has no http(s) scheme, in any case. */
    public static String formatUrl(String url) {
        String trimmed = url.trim();
        String lower = trimmed.toLowerCase(Locale.ROOT);
        if (lower.startsWith("http://") || lower.startsWith("https://")) {
            return trimmed;
        }
        return "https://" + trimmed;
    }

    /** Applies the stored language (an index into app_locality_codes) to the activity's resources. */
    @SuppressWarnings("deprecation")
    public static void applyLocale(Activity activity) {
        // The stored value indexes app_locality_codes, and an index outside that array throws.
        int index = AppPreferences.getInstance(activity).getInt(activity.getString(R.string.pref_language));
        Locale locale = new Locale(activity.getResources().getStringArray(R.array.app_locality_codes)[index]);
        Locale.setDefault(locale);
        // setLocale works on a copy, and updateConfiguration then swaps it in. Only resources read
        // after this call pick up the new language.
        Configuration config = new Configuration(activity.getResources().getConfiguration());
        config.setLocale(locale);
        activity.getResources().updateConfiguration(config, activity.getResources().getDisplayMetrics());
    }

    public static void showSnackbar(View view, String message) {
        Snackbar.make(view, message, Snackbar.LENGTH_LONG).show();
    }

    public static void showMessage(Activity activity, String message) {
        // The snackbar anchors on the activity's content view.
        showSnackbar(activity.findViewById(android.R.id.content), message);
    }

    public static void showToast(Context context, String message) {
        Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
    }

    public static void hideKeyboard(Activity activity) {
        // The decor view supplies both the context for the service and the window token.
        hideKeyboard(activity.getWindow().getDecorView(), activity.getWindow().getDecorView());
    }

    /** Hides the soft keyboard from the window that root is in. */
    public static void hideKeyboard(View view, View root) {
        // view only supplies the context for the service. root supplies the window token that
        // names which window's keyboard to hide.
        InputMethodManager imm = (InputMethodManager) view.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(root.getWindowToken(), 0);
    }

    public static void showKeyboard(Activity activity) {
        InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        // toggleSoftInput flips the keyboard's current state, forcing it open when hidden.
        imm.toggleSoftInput(InputMethodManager.SHOW_FORCED, 0);
    }

    /** Ends each fetch: offline, it tells the user so on the root view. */
    public static void checkConnection(Context context, View root) {
        if (!NetworkUtils.isConnected()) {
            showSnackbar(root, context.getString(R.string.no_internet_msg));
        }
    }

    public static String capitalize(String text) {
        if (text == null || text.isEmpty()) {
            return text;
        }
        // Uppercases only the first character, using the default locale: "idea list" gives "Idea
        // list". Null and empty text come back unchanged.
        return text.substring(0, 1).toUpperCase() + text.substring(1);
    }
}
