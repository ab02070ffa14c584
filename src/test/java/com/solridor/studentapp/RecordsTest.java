/*
 * Robolectric tests of three drawer screens listing the member's records: Payment History with its
 * invoice detail, Ranks and Attendance. Each test signs in, sets up HomeActivity and calls
 * openFromDrawer. That helper clicks a drawer row by adapter position, checks the toolbar title
 * and returns the RecyclerView of the fragment placed in the container. row lays a list out so one
 * of its rows can be read. Expected dates are built with the app's own DateUtils formats rather
 * than written out as text.
 */
package com.solridor.studentapp;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.gson.Gson;
import com.solridor.studentapp.activity.HomeActivity;
import com.solridor.studentapp.activity.PaymentDetailActivity;
import com.solridor.studentapp.config.AppConfig;
import com.solridor.studentapp.entity.UserEntity;
import com.solridor.studentapp.utils.DateUtils;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.time.Instant;
import java.util.Date;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

public class RecordsTest extends AppTestBase {

    private static View row(RecyclerView list, int position) {
        // measure(0, 0) passes UNSPECIFIED specs. The 500x5000 layout then binds enough rows for
        // the positions these tests read.
        list.measure(0, 0);
        list.layout(0, 0, 500, 5000);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    private static String text(View parent, int id) {
        return ((TextView) parent.findViewById(id)).getText().toString();
    }

    private static int icon(View row) {
        // Returns the drawable resource the payment-type icon was created from.
        return shadowOf(((ImageView) row.findViewById(R.id.paymentHistoryImage)).getDrawable()).getCreatedFromResId();
    }

    /** Clicks the drawer row (all rows show for the seed's location, so position is the row's id). */
    private RecyclerView openFromDrawer(HomeActivity home, int position, String title) throws Exception {
        final RecyclerView drawer = (RecyclerView) home.findViewById(R.id.drawerList);
        waitFor(() -> drawer.getAdapter().getItemCount() > 0);
        // The main looper is idled after the click so the fragment change and toolbar title are
        // applied before they are checked.
        row(drawer, position).performClick();
        shadowOf(getMainLooper()).idle();
        assertEquals(title, home.getToolbar().getText().toString());
        return (RecyclerView) home.getSupportFragmentManager().findFragmentById(R.id.container).getView()
                .findViewById(R.id.recyclerView);
    }

    @Test
    public void paymentHistoryShowsPaymentsAndOpensTheirInvoice() throws Exception {
        signIn();
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        // Position 7 is Payment History, counting from 0, in the twelve-row drawer.
        final RecyclerView list = openFromDrawer(home, 7, "Payment History");
        waitFor(() -> list.getAdapter().getItemCount() == 2);
        View cash = row(list, 0);
        assertEquals("Monthly tuition", text(cash, R.id.paymentDescription));
        assertEquals("120.00", text(cash, R.id.amount));
        assertEquals(DateUtils.SIMPLE_FORMAT.format(Date.from(Instant.parse("2025-05-01T15:30:00Z"))), text(cash, R.id.date));
        assertEquals(R.drawable.icon_cash, icon(cash));
        View card = row(list, 1);
        assertEquals("45.50", text(card, R.id.amount));
        // The second payment shows the refund icon rather than the cash one.
        assertEquals(R.drawable.icon_refund, icon(card));

        card.performClick();
        Intent intent = shadowOf(home).getNextStartedActivity();
        assertEquals(PaymentDetailActivity.class.getName(), intent.getComponent().getClassName());
        // The clicked payment's id is passed to the invoice screen as a string key_data extra.
        assertEquals("9002", intent.getStringExtra("key_data"));
        final PaymentDetailActivity detail = Robolectric.buildActivity(PaymentDetailActivity.class, intent).setup().get();
        // The invoice loads asynchronously, so the test polls until the total amount is no longer
        // empty.
        waitFor(() -> text(detail.getWindow().getDecorView(), R.id.totalAmount).length() > 0);
        View screen = detail.getWindow().getDecorView();
        assertEquals("2025-05-20", text(screen, R.id.paymentDate));
        assertEquals("65.50", text(screen, R.id.totalAmount));
        assertEquals("20.00", text(screen, R.id.amountOwned));
        RecyclerView items = (RecyclerView) detail.findViewById(R.id.invoiceItemRecyclerView);
        assertEquals(2, items.getAdapter().getItemCount());
        // The second invoice item is read from its own list, which is separate from the payments
        // list below.
        assertEquals("Belt", text(row(items, 1), R.id.description));
        assertEquals("10.00", text(row(items, 1), R.id.amount));
        View payment = row((RecyclerView) detail.findViewById(R.id.invoicePaymentRecyclerView), 0);
        assertEquals("Credit Card", text(payment, R.id.paymentType));
        assertEquals("45.50", text(payment, R.id.amount));
    }

    @Test
    public void ranksShowRankSystemAndDateAchieved() throws Exception {
        signIn();
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        // Position 8 is Ranks. Row 1 is the second rank the seed returns.
        final RecyclerView list = openFromDrawer(home, 8, "Ranks");
        waitFor(() -> list.getAdapter().getItemCount() == 2);
        View yellow = row(list, 1);
        assertEquals("Yellow Belt", text(yellow, R.id.rankName));
        assertEquals("Karate", text(yellow, R.id.systemName));
        assertEquals(DateUtils.DATE_FORMAT_.format(Date.from(Instant.parse("2025-03-15T17:00:00Z"))), text(yellow, R.id.date));
    }

    @Test
    public void attendanceListsClassesAndShowsNoDataWhenNone() throws Exception {
        signIn();
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        // Position 9 is Attendance. The seed gives this member two classes.
        final RecyclerView list = openFromDrawer(home, 9, "Attendance");
        waitFor(() -> list.getAdapter().getItemCount() == 2);
        assertEquals("2025-05-05 23:00:00", text(row(list, 0), R.id.text));

        // Contact 201 is swapped in and the same row is clicked again, so the list reloads for
        // that contact. The assertions expect it to be empty.
        AppConfig.getInstance().setAppUserEntity(new Gson().fromJson("{\"contactID\":\"201\",\"locationID\":\"1\"}", UserEntity.class));
        RecyclerView none = openFromDrawer(home, 9, "Attendance");
        // The no-data view is a sibling of the list, so it is found through the list's parent.
        final View noData = ((View) none.getParent()).findViewById(R.id.dataNotFound);
        waitFor(() -> noData.getVisibility() == View.VISIBLE);
        assertEquals(0, none.getAdapter().getItemCount());
    }
}
