// Stand-in for the Toasty library (es.dmoral.toasty), which is not served here: success() returns
// a plain short android.widget.Toast with the text (the caller shows it); the colours set through
// Config are kept but not drawn.
package es.dmoral.toasty;

import android.annotation.SuppressLint;
import android.content.Context;
import android.widget.Toast;

import androidx.annotation.ColorInt;
import androidx.annotation.NonNull;

public final class Toasty {

    @ColorInt private static int errorColor = 0xFFD50000;
    @ColorInt private static int successColor = 0xFF388E3C;

    private Toasty() {
    }

    @SuppressLint("ShowToast")
    @NonNull
    public static Toast success(@NonNull Context context, @NonNull CharSequence message) {
        return Toast.makeText(context, message, Toast.LENGTH_SHORT);
    }

    /** Settings builder: each getInstance() starts from the current settings; apply() keeps them. */
    public static final class Config {
        @ColorInt private int errorColor = Toasty.errorColor;
        @ColorInt private int successColor = Toasty.successColor;

        private Config() {
        }

        @NonNull
        public static Config getInstance() {
            return new Config();
        }

        @NonNull
        public Config setErrorColor(@ColorInt int color) {
            this.errorColor = color;
            return this;
        }

        @NonNull
        public Config setSuccessColor(@ColorInt int color) {
            this.successColor = color;
            return this;
        }

        public void apply() {
            Toasty.errorColor = errorColor;
            Toasty.successColor = successColor;
        }
    }
}
