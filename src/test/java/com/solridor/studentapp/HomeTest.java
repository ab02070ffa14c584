/*
 * Robolectric tests of Home's navigation drawer and the screens it opens, run against the stub
 * MembershipServer. startHome signs in, sets up HomeActivity and waits for drawer rows. drawerList
 * sizes the list so every row is attached, and rowTitles and open find rows by their title text.
 * open clicks the row, idles the main looper, checks the toolbar title and returns the container's
 * fragment, which text and type then read or fill. One test restarts the server on an edited seed
 * file to show that drawer rows follow server flags.
 */
package com.solridor.studentapp;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.view.GravityCompat;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.webkit.WebView;
import android.widget.RatingBar;
import android.widget.Spinner;
import android.widget.TextView;

import com.solridor.stubserver.MembershipServer;
import com.solridor.studentapp.activity.HomeActivity;
import com.solridor.studentapp.activity.LoginActivity;
import com.solridor.studentapp.components.StyleInput;
import com.solridor.studentapp.config.AppConfig;
import com.solridor.studentapp.fragment.FacebookFragment;
import com.solridor.studentapp.fragment.FamilyMemberSectionsFragment;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class HomeTest extends AppTestBase {

    private HomeActivity startHome() throws Exception {
        signIn();
        HomeActivity activity = Robolectric.buildActivity(HomeActivity.class).setup().get();
        final RecyclerView list = (RecyclerView) activity.findViewById(R.id.drawerList);
        // The condition is "more than zero" rather than an exact count, so it also holds for the
        // ten-row drawer built from the edited seed.
        waitFor(() -> list.getAdapter().getItemCount() > 0);
        return activity;
    }

    /** Lays the drawer list out, so every row has its view. */
    private RecyclerView drawerList(HomeActivity activity) {
        RecyclerView list = (RecyclerView) activity.findViewById(R.id.drawerList);
        // getChildCount counts only attached rows, so the list must be tall enough to hold all of
        // them for rowTitles and open to see every title.
        list.measure(View.MeasureSpec.makeMeasureSpec(600, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 600, 4000);
        return list;
    }

    private List<String> rowTitles(HomeActivity activity) {
        RecyclerView list = drawerList(activity);
        List<String> titles = new ArrayList<>();
        // Children are read in layout order, which is the order of the drawer's rows.
        for (int i = 0; i < list.getChildCount(); i++) {
            titles.add(((TextView) list.getChildAt(i).findViewById(R.id.title)).getText().toString());
        }
        return titles;
    }

    /** Clicks the drawer row with this title; returns the fragment it put in the container, titled alike. */
    private Fragment open(HomeActivity activity, String title) {
        RecyclerView list = drawerList(activity);
        for (int i = 0; i < list.getChildCount(); i++) {
            View row = list.getChildAt(i);
            // The loop does not stop at a match, so a repeated title would be clicked more than
            // once.
            if (((TextView) row.findViewById(R.id.title)).getText().toString().equals(title)) row.performClick();
        }
        shadowOf(Looper.getMainLooper()).idle();
        // equalsIgnoreCase lets the toolbar use different capitalisation from the row title.
        assertTrue(title.equalsIgnoreCase(activity.getToolbar().getText().toString()));
        return activity.getSupportFragmentManager().findFragmentById(R.id.container);
    }

    private String text(Fragment fragment, int id) {
        return ((TextView) fragment.getView().findViewById(id)).getText().toString();
    }

    private void type(Fragment fragment, int id, String text) {
        ((StyleInput) fragment.getView().findViewById(id)).getEditText().setText(text);
    }

    @Test
    public void drawerFollowsMenuFlagsOpensScreensAndClosesOnBack() throws Exception {
        HomeActivity activity = startHome();
        // All twelve rows appear when the seed has a schedule PDF and Rate Us switched on.
        assertEquals(Arrays.asList("Dashboard", "Family Member Sections", "Class Schedule", "Refer A Friend", "Rate Us",
                "Facebook", "Website", "Payment History", "Ranks", "Attendance", "Reset Password", "Logout"), rowTitles(activity));
        assertTrue(open(activity, "Family Member Sections") instanceof FamilyMemberSectionsFragment);

        DrawerLayout drawer = (DrawerLayout) activity.findViewById(R.id.drawer_layout);
        drawer.openDrawer(GravityCompat.START, false);
        // With the drawer open, Back must close the drawer rather than finish the activity, as the
        // two assertions below check.
        activity.onBackPressed();
        // Runs the close animation to its end.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        // computeScroll moves DrawerLayout's drag helper to its resting position. The following
        // idle runs the callbacks for the closed drawer.
        drawer.computeScroll();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(drawer.isDrawerOpen(GravityCompat.START));
        assertFalse(activity.isFinishing());

        // Without a schedule PDF and with Rate Us off, those rows are left out.
        server.stop();
        Path seed = Files.createTempFile("seed", ".json");
        // Reads the seed as UTF-8, blanks the schedule PDF link and sets showRateUs to false. The
        // result is written to a temp file, which is deleted when the JVM exits.
        Files.write(seed, new String(Files.readAllBytes(Paths.get("stubs/seed.json")), StandardCharsets.UTF_8)
                .replace("https://school.example.com/schedule.pdf", "")
                .replace("\"showRateUs\": \"true\"", "\"showRateUs\": \"false\"").getBytes(StandardCharsets.UTF_8));
        seed.toFile().deleteOnExit();
        server = MembershipServer.start(8089, seed.toString());
        // Class Schedule and Rate Us drop out, leaving ten rows. startHome signs in again against
        // the new server.
        assertEquals(Arrays.asList("Dashboard", "Family Member Sections", "Refer A Friend", "Facebook", "Website",
                "Payment History", "Ranks", "Attendance", "Reset Password", "Logout"), rowTitles(startHome()));
    }

    @Test
    public void familyMemberSelectSwitchesContact() throws Exception {
        HomeActivity activity = startHome();
        Fragment fragment = open(activity, "Family Member Sections");
        ((Spinner) fragment.getView().findViewById(R.id.familySpinner)).setSelection(1, false);
        shadowOf(Looper.getMainLooper()).idle();
        fragment.getView().findViewById(R.id.select).performClick();
        // After Select, contact 102 becomes the active user and the header shows that member's
        // name.
        assertEquals("102", AppConfig.getInstance().getAppUserEntity().getContactID());
        assertEquals("Sam Member", ((TextView) activity.findViewById(R.id.textView)).getText().toString());
    }

    @Test
    public void classScheduleShowsServerHtml() throws Exception {
        Fragment fragment = open(startHome(), "Class Schedule");
        final WebView webView = (WebView) fragment.getView().findViewById(R.id.simpleWebView);
        // The schedule arrives through loadDataWithBaseURL, so the test polls that record instead
        // of getLastLoadedUrl.
        waitFor(() -> shadowOf(webView).getLastLoadDataWithBaseURL() != null);
        assertTrue(shadowOf(webView).getLastLoadDataWithBaseURL().data.contains("Kids Karate"));
    }

    @Test
    public void referAFriendSendsFriend() throws Exception {
        final Fragment fragment = open(startHome(), "Refer A Friend");
        // The test waits for the server's text first, so the fragment has finished loading before
        // the fields are filled.
        waitFor(() -> text(fragment, R.id.belowText).equals("Bring a friend for a free trial class."));
        type(fragment, R.id.friendName, "Pat Friend");
        type(fragment, R.id.friendEmail, "pat@example.com");
        type(fragment, R.id.friendPhone, "5550100");
        fragment.getView().findViewById(R.id.send).performClick();
        // The toast names the friend, which shows the typed name reached the server's reply.
        waitFor(() -> "Referral sent for Pat Friend".equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void rateUsOffersLinksFromFourStars() throws Exception {
        HomeActivity activity = startHome();
        final Fragment fragment = open(activity, "Rate Us");
        waitFor(() -> text(fragment, R.id.belowText).equals("Tell us how your classes are going."));
        RatingBar rating = (RatingBar) fragment.getView().findViewById(R.id.rating);
        // At three stars the user is only thanked, and no dialog of review links appears.
        rating.setRating(3);
        fragment.getView().findViewById(R.id.rateNow).performClick();
        waitFor(() -> "Thank you for your rating".equals(ShadowToast.getTextOfLatestToast()));
        assertNull(ShadowAlertDialog.getLatestAlertDialog());

        // The toast is reset so that waitFor cannot match the identical toast left by the first
        // rating.
        ShadowToast.reset();
        rating.setRating(5);
        fragment.getView().findViewById(R.id.rateNow).performClick();
        waitFor(() -> "Thank you for your rating".equals(ShadowToast.getTextOfLatestToast()));
        AlertDialog links = ShadowAlertDialog.getLatestAlertDialog();
        // Clicking item 1 in the links dialog starts an ACTION_VIEW intent for the second review
        // site.
        shadowOf(links).clickOnItem(1);
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, intent.getAction());
        assertEquals("https://maps.example.com/school/reviews", intent.getDataString());
    }

    @Test
    public void websiteAndFacebookLoadTheirUrls() throws Exception {
        HomeActivity activity = startHome();
        Fragment fragment = open(activity, "Website");
        // Each page's WebView must have loaded its configured URL directly, with no wait needed.
        assertEquals("https://school.example.com/", shadowOf((WebView) fragment.getView().findViewById(R.id.webview)).getLastLoadedUrl());
        fragment = open(activity, "Facebook");
        assertTrue(fragment instanceof FacebookFragment);
        assertEquals("https://facebook.example.com/school", shadowOf((WebView) fragment.getView().findViewById(R.id.webview)).getLastLoadedUrl());
    }

    @Test
    public void resetPasswordThenNewPasswordSignsIn() throws Exception {
        Fragment fragment = open(startHome(), "Reset Password");
        // The new password goes into the StyleInput's EditText before Reset is pressed.
        type(fragment, R.id.newPassword, "newpass1");
        fragment.getView().findViewById(R.id.resetPassword).performClick();
        waitFor(() -> "Password changed".equals(ShadowToast.getTextOfLatestToast()));

        // LoginActivity receives the member's email as key_data, so only the new password is
        // typed.
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class,
                new Intent().putExtra("key_data", "member@example.com")).setup().get();
        ((StyleInput) login.findViewById(R.id.password)).getEditText().setText("newpass1");
        login.findViewById(R.id.sign_In).performClick();
        // Login finishes once the server accepts the password and Home is opened.
        waitFor(login::isFinishing);
    }
}
