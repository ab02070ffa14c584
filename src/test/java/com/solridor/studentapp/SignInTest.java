/*
 * Drives the sign-in flow under Robolectric: splash routing, the email check, password login,
 * password reset and logout from the home drawer. Each test builds an activity, fills StyleInput
 * fields through their inner EditText, clicks, and then waits with waitFor until a toast or a
 * started activity shows up, because the result arrives after the click returns. Tests that need a
 * stored user call signIn() first. After that call the splash routes to HomeActivity instead of
 * CheckEmailActivity.
 */
package com.solridor.studentapp;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.util.AttributeSet;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.solridor.studentapp.activity.CheckEmailActivity;
import com.solridor.studentapp.activity.ForgotPasswordActivity;
import com.solridor.studentapp.activity.HomeActivity;
import com.solridor.studentapp.activity.LoginActivity;
import com.solridor.studentapp.activity.SplashActivity;
import com.solridor.studentapp.components.DefaultInput;
import com.solridor.studentapp.components.StyleInput;
import com.solridor.studentapp.config.AppConfig;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class SignInTest extends AppTestBase {

    /**
     * Builds the splash, runs the main looper 5 seconds ahead so its delayed work runs, and checks
     * that the splash finished. It then returns the intent the splash started.
     * getNextStartedActivity removes that intent, so each call needs a fresh splash.
     */
    private Intent routeFromSplash() {
        Activity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(5));
        assertTrue(splash.isFinishing());
        return shadowOf(splash).getNextStartedActivity();
    }

    /**
     * Assumes an explicit intent and returns the fully qualified class name of its component,
     * which is what the assertions compare against Class.getName().
     */
    private static String target(Intent intent) {
        return intent.getComponent().getClassName();
    }

    /**
     * Assumes the view under id is a StyleInput and sets the text of its inner EditText, as typing
     * would.
     */
    private static void type(Activity activity, int id, String text) {
        ((StyleInput) activity.findViewById(id)).getEditText().setText(text);
    }

    @Test
    public void splashRoutesNewInstallToCheckEmailAndStoredUserToHome() {
        // The same routing helper gives two different targets, so the splash's choice depends only
        // on whether a user is stored.
        assertEquals(CheckEmailActivity.class.getName(), target(routeFromSplash()));
        signIn();
        assertEquals(HomeActivity.class.getName(), target(routeFromSplash()));
    }

    @Test
    public void inputsWithoutTypeNameKeepTheirHint() {
        Activity activity = Robolectric.buildActivity(CheckEmailActivity.class).setup().get();
        // The attribute set has a hintText but no type name, and both input components must still
        // show it as the EditText hint.
        AttributeSet attrs = Robolectric.buildAttributeSet().addAttribute(R.attr.hintText, "Email").build();
        assertEquals("Email", new StyleInput(activity, attrs).getEditText().getHint().toString());
        assertEquals("Email", new DefaultInput(activity, attrs).getEditText().getHint().toString());
    }

    @Test
    public void checkEmailShowsUnknownAndOpensLoginForKnown() throws Exception {
        final CheckEmailActivity activity = Robolectric.buildActivity(CheckEmailActivity.class).setup().get();
        type(activity, R.id.email_address, "nobody@example.com");
        activity.findViewById(R.id.check_email).performClick();
        // The answer comes back after performClick returns, so the toast is read only once one
        // exists.
        waitFor(() -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals("No account found for nobody@example.com", ShadowToast.getTextOfLatestToast());

        // The address has spaces around it, yet the expected extra has none, so LoginActivity must
        // receive the trimmed address.
        type(activity, R.id.email_address, " member@example.com ");
        activity.findViewById(R.id.check_email).performClick();
        // peek leaves the intent in place so the next line can still take it with
        // getNextStartedActivity.
        waitFor(() -> shadowOf(activity).peekNextStartedActivity() != null);
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), target(intent));
        assertEquals("member@example.com", intent.getStringExtra("key_data"));
    }

    @Test
    public void loginFlagsEmptyPasswordRejectsWrongOneAndStoresUser() throws Exception {
        final LoginActivity activity = Robolectric.buildActivity(LoginActivity.class,
                new Intent().putExtra("key_data", "member@example.com")).setup().get();
        View signIn = activity.findViewById(R.id.sign_In);
        StyleInput password = (StyleInput) activity.findViewById(R.id.password);

        // With the password empty, the click must mark the field with the red error icon and start
        // no request.
        signIn.performClick();
        assertEquals(View.VISIBLE, password.getRightImg().getVisibility());
        assertEquals(R.drawable.red_error, shadowOf(password.getRightImg().getDrawable()).getCreatedFromResId());
        // No request was started: the loader would show.
        assertEquals(View.GONE, activity.findViewById(R.id.progress).getVisibility());

        type(activity, R.id.password, "wrong");
        signIn.performClick();
        waitFor(() -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals("Incorrect password", ShadowToast.getTextOfLatestToast());

        type(activity, R.id.password, "secret1");
        signIn.performClick();
        waitFor(() -> shadowOf(activity).peekNextStartedActivity() != null);
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(HomeActivity.class.getName(), target(intent));
        // A bit test, so other flags may be set alongside FLAG_ACTIVITY_CLEAR_TASK.
        assertTrue((intent.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TASK) != 0);
        assertTrue(activity.isFinishing());
        // A successful login leaves the user in AppConfig's singleton, where these ids are read.
        assertEquals("101", AppConfig.getInstance().getAppUserEntity().getContactID());
        assertEquals("1", AppConfig.getInstance().getAppUserEntity().getLocationID());
    }

    @Test
    public void forgotPasswordShowsServersAnswer() throws Exception {
        ForgotPasswordActivity activity = Robolectric.buildActivity(ForgotPasswordActivity.class,
                new Intent().putExtra("key_data", "member@example.com")).setup().get();
        activity.findViewById(R.id.btnReset).performClick();
        waitFor(() -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals("Password reset instructions sent to member@example.com", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void logoutClearsUserAndOpensCheckEmail() throws Exception {
        signIn();
        HomeActivity activity = Robolectric.buildActivity(HomeActivity.class).setup().get();
        final RecyclerView drawer = (RecyclerView) activity.findViewById(R.id.drawerList);
        // The drawer fills after setup, so the test waits until the adapter has items.
        waitFor(() -> drawer.getAdapter().getItemCount() > 0);
        // A RecyclerView makes view holders only when laid out; the tall frame lets the last
        // position get one, otherwise findViewHolderForAdapterPosition would return null.
        drawer.measure(0, 0);
        drawer.layout(0, 0, 500, 5000);
        // The last drawer entry is taken as logout, and clicking it is expected to open a confirm
        // dialog.
        drawer.findViewHolderForAdapterPosition(drawer.getAdapter().getItemCount() - 1).itemView.performClick();

        // Confirms the dialog, then idles the looper so posted work finishes before the stored
        // user is checked.
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(getMainLooper()).idle();
        assertNull(AppConfig.getInstance().getAppUserEntity().getContactID());
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(CheckEmailActivity.class.getName(), target(intent));
    }
}
