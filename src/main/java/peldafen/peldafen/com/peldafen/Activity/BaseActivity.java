package peldafen.peldafen.com.peldafen.Activity;

import android.content.Context;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

/**
 * The screens' base: each says how it shows and hides its own progress dialog.
 */
public abstract class BaseActivity extends FragmentActivity {

    public abstract void showProgressDialog();

    public abstract void hideProgressDialog();

    public void hideKeyPad() {
        View view = getCurrentFocus();
        if (view != null) {
            InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }
}
