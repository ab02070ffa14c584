/*
 * Robolectric tests of Home's dashboard: a NonSwipeableViewPager of four child fragments switched
 * by buttons, and the screens reached from its events, messages and curriculum lists. @Before
 * signs in and sets up HomeActivity for every test. page finds a pager page by the tag
 * FragmentPagerAdapter gives it. row forces a RecyclerView layout so a row has a view. openFirst
 * waits for a list's rows, clicks the first one and checks which activity the click started. The
 * expected counts and values are those the stub server returns for the signed-in member.
 */
package com.solridor.studentapp;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.gson.Gson;
import com.solridor.studentapp.activity.AddCartEventActivity;
import com.solridor.studentapp.activity.CurriculumLessonActivity;
import com.solridor.studentapp.activity.CurriculumModuleActivity;
import com.solridor.studentapp.activity.FullScreenVideoActivity;
import com.solridor.studentapp.activity.HomeActivity;
import com.solridor.studentapp.activity.LessonDetailActivity;
import com.solridor.studentapp.config.AppConfig;
import com.solridor.studentapp.entity.EventEntity;
import com.solridor.studentapp.entity.UserEntity;
import com.solridor.studentapp.fragment.CurriculumFragment;
import com.solridor.studentapp.fragment.EventFragment;
import com.solridor.studentapp.fragment.MessagesFragment;
import com.solridor.studentapp.fragment.ReferAFriendFragment;
import com.solridor.studentapp.utils.NonSwipeableViewPager;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class DashboardTest extends AppTestBase {
    private HomeActivity home;

    @Before
    public void openHome() {
        signIn();
        home = Robolectric.buildActivity(HomeActivity.class).setup().get();
    }

    private Fragment page(int position) {
        // The dashboard is the fragment in the activity's container. Its pages live in the
        // dashboard's child fragment manager, not in the activity's.
        Fragment dashboard = home.getSupportFragmentManager().findFragmentById(R.id.container);
        // FragmentPagerAdapter tags each page "android:switcher:" plus the pager id and position.
        // This lets positions 0 to 3 be found without going through the adapter.
        return dashboard.getChildFragmentManager().findFragmentByTag("android:switcher:" + R.id.viewpager + ":" + position);
    }

    private View row(RecyclerView list, int position) {
        // Exact 480x800 specs and a matching layout make the RecyclerView bind its rows. Without
        // this layout pass, findViewHolderForAdapterPosition returns null.
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 800);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /** Waits for the list's rows, clicks the first (or its view of that id) and returns the activity it starts. */
    private Intent openFirst(RecyclerView list, int rows, int id, Activity from, Class<?> to) throws Exception {
        waitFor(() -> list.getAdapter().getItemCount() == rows);
        View row = row(list, 0);
        (id == 0 ? row : row.findViewById(id)).performClick();
        // getNextStartedActivity removes the recorded intent, so each started activity is returned
        // only once.
        Intent next = shadowOf(from).getNextStartedActivity();
        assertEquals(to.getName(), next.getComponent().getClassName());
        return next;
    }

    @Test
    public void buttonsSwitchPagesAndTitle() {
        NonSwipeableViewPager pager = home.findViewById(R.id.viewpager);
        int[] buttons = {R.id.events, R.id.messages, R.id.curriculums, R.id.referrals};
        String[] titles = {"Events", "Messages", "Curriculum", "Refer a Friend"};
        Class<?>[] pages = {EventFragment.class, MessagesFragment.class, CurriculumFragment.class, ReferAFriendFragment.class};
        // The buttons are clicked from last to first so that every click changes the page.
        // Starting at index 0 would pass with the pager still on its first page.
        for (int i = 3; i >= 0; i--) {
            home.findViewById(buttons[i]).performClick();
            assertEquals(i, pager.getCurrentItem());
            assertEquals(titles[i], home.getToolbar().getText().toString());
            // The page tagged with position i must be the fragment type expected for that button.
            assertTrue(pages[i].isInstance(page(i)));
        }
    }

    @Test
    public void eventsListOrNoneAndMoreInfo() throws Exception {
        View events = page(0).getView();
        // The seed has two events. More Info on the first opens AddCartEventActivity, with the
        // event as the key_data parcelable, whose salesPageID is then checked.
        Intent detail = openFirst((RecyclerView) events.findViewById(R.id.recyclerView), 2, R.id.moreInfo, home, AddCartEventActivity.class);
        assertEquals(View.GONE, events.findViewById(R.id.dataNotFound).getVisibility());
        assertEquals("11", ((EventEntity) detail.getParcelableExtra("key_data")).getSalesPageID());

        // A user with location 99 is swapped into AppConfig. A fresh EventFragment loads for that
        // user, and the test expects it to show the no-data view.
        AppConfig.getInstance().setAppUserEntity(new Gson().fromJson("{\"contactID\":\"101\",\"locationID\":\"99\"}", UserEntity.class));
        EventFragment none = new EventFragment();
        // commitNow attaches the fragment at once, so getView is non-null when waitFor first
        // polls.
        home.getSupportFragmentManager().beginTransaction().replace(R.id.container, none).commitNow();
        waitFor(() -> none.getView().findViewById(R.id.dataNotFound).getVisibility() == View.VISIBLE);
    }

    @Test
    public void sentMessageShowsOnTheRight() throws Exception {
        home.findViewById(R.id.messages).performClick();
        View messages = page(1).getView();
        RecyclerView list = messages.findViewById(R.id.recyclerView);
        EditText text = messages.findViewById(R.id.messageText);
        // The seed has two messages, and sending adds a third row at position 2.
        waitFor(() -> list.getAdapter().getItemCount() == 2);
        text.setText("See you tonight");
        messages.findViewById(R.id.send).performClick();
        waitFor(() -> list.getAdapter().getItemCount() == 3);
        TextView sent = row(list, 2).findViewById(R.id.message);
        assertEquals("See you tonight", sent.getText().toString());
        LinearLayout.LayoutParams margins = (LinearLayout.LayoutParams) sent.getLayoutParams();
        // The sent message's left margin is larger than its right one, which pushes it to the
        // right side.
        assertTrue(margins.leftMargin > margins.rightMargin);
        // The input must be empty again after the send.
        assertEquals("", text.getText().toString());
    }

    @Test
    public void curriculumChainToFullScreenVideo() throws Exception {
        home.findViewById(R.id.curriculums).performClick();
        // Each level's first row opens the next screen. The recorded intent is passed to
        // buildActivity, so the next screen starts with the extras the app put on it.
        Intent next = openFirst((RecyclerView) page(2).getView().findViewById(R.id.recyclerView), 2, 0, home, CurriculumModuleActivity.class);
        Activity modules = Robolectric.buildActivity(CurriculumModuleActivity.class, next).setup().get();
        // The seed's second module has no name and is left out.
        next = openFirst((RecyclerView) modules.findViewById(R.id.recyclerView), 1, 0, modules, CurriculumLessonActivity.class);
        // Lessons, then lesson detail, follow the same pattern, each list holding two rows.
        Activity lessons = Robolectric.buildActivity(CurriculumLessonActivity.class, next).setup().get();
        next = openFirst((RecyclerView) lessons.findViewById(R.id.recyclerView), 2, 0, lessons, LessonDetailActivity.class);
        Activity lesson = Robolectric.buildActivity(LessonDetailActivity.class, next).setup().get();
        TextView title = lesson.findViewById(R.id.title);
        // The lesson title loads asynchronously, so the test polls until it shows the expected
        // name.
        waitFor(() -> title.getText().toString().equals("Stances"));

        // A single ACTION_DOWN at (10, 10) on the video WebView must start the full-screen player.
        // No ACTION_UP is sent.
        lesson.findViewById(R.id.videoWebView).dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 10, 10, 0));
        next = shadowOf(lesson).getNextStartedActivity();
        assertEquals(FullScreenVideoActivity.class.getName(), next.getComponent().getClassName());
        Activity video = Robolectric.buildActivity(FullScreenVideoActivity.class, next).setup().get();
        // Reads the URL the full-screen WebView last loaded.
        assertEquals("https://video.example.com/stances", shadowOf((WebView) video.findViewById(R.id.webview)).getLastLoadedUrl());
    }
}
