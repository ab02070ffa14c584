/*
 * Robolectric tests of event checkout: items and coupons in AddCartEventActivity, then totals,
 * card-field checks and the charge in PaymentForEventActivity. The payment helper builds an
 * AddCartEntity from the EVENT and ITEMS JSON plus a coupon fragment, and opens the payment screen
 * with it as key_data, so totals can be tested without the cart screen. The stub server checks
 * coupons and declines cards until setApproveCards(true) is called on it. @Before signs in for
 * every test.
 */
package com.solridor.studentapp;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.gson.Gson;
import com.solridor.studentapp.activity.AddCartEventActivity;
import com.solridor.studentapp.activity.PaymentForEventActivity;
import com.solridor.studentapp.activity.PaymentResponseActivity;
import com.solridor.studentapp.components.DefaultInput;
import com.solridor.studentapp.components.StyleInput;
import com.solridor.studentapp.entity.AddCartEntity;
import com.solridor.studentapp.entity.EventEntity;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

public class PaymentTest extends AppTestBase {
    /**
     * salesPageID 11 is the seed event that DashboardTest opens. An empty headerImage avoids
     * loading any image.
     */
    private static final String EVENT = "{\"salesPageID\":\"11\",\"offerHeadline\":\"Summer Camp\",\"headerImage\":\"\",\"description\":\"<p>Camp</p>\"}";
    /** The first event's two items: 150 + 20, fees 5 + 1, so 176 in all. */
    private static final String ITEMS = "[{\"salesPagesItemID\":\"111\",\"itemAmount\":150,\"administrationFee\":5,\"state\":true},"
            + "{\"salesPagesItemID\":\"112\",\"itemAmount\":20,\"administrationFee\":1,\"state\":true}]";

    @Before
    public void signInFirst() {
        signIn();
    }

    private PaymentForEventActivity payment(String coupon) {
        // coupon is spliced in as raw JSON after list, so it must be one or more well-formed
        // "key":value pairs with no leading comma.
        AddCartEntity cart = new Gson().fromJson("{\"entity\":" + EVENT + ",\"list\":" + ITEMS + "," + coupon + "}", AddCartEntity.class);
        // The cart travels as the key_data extra, so the payment screen reads it the same way the
        // cart screen passes it.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PaymentForEventActivity.class).putExtra("key_data", cart);
        return Robolectric.buildActivity(PaymentForEventActivity.class, intent).setup().get();
    }

    private String total(PaymentForEventActivity activity) {
        return ((TextView) activity.findViewById(R.id.totalPrice)).getText().toString();
    }

    private void type(PaymentForEventActivity activity, int id, String text) {
        ((DefaultInput) activity.findViewById(id)).getEditText().setText(text);
    }

    private int errorIcon(PaymentForEventActivity activity, int id) {
        ImageView icon = ((DefaultInput) activity.findViewById(id)).getRightImg();
        // getCreatedFromResId gives the drawable resource the icon came from, which is compared
        // with green_checked or red_error.
        return shadowOf(icon.getDrawable()).getCreatedFromResId();
    }

    @Test
    public void couponIsCheckedAndProceedNeedsAnItem() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), AddCartEventActivity.class)
                .putExtra("key_data", new Gson().fromJson(EVENT, EventEntity.class));
        AddCartEventActivity activity = Robolectric.buildActivity(AddCartEventActivity.class, intent).setup().get();
        RecyclerView items = activity.findViewById(R.id.recyclerView);
        waitFor(() -> items.getAdapter().getItemCount() == 2);
        StyleInput coupon = activity.findViewById(R.id.couponCode);
        TextView discount = activity.findViewById(R.id.discountText);
        // The three cases are a fixed amount off, a percentage off and an unknown code. Each has
        // the discount text the screen must show.
        String[][] cases = {{"SAVE10", "Coupon Applied: You are saving $10.00"}, {"PCT20", "Coupon Applied: You are saving 20%"},
                {"NOPE", "Invalid coupon code."}};
        for (String[] c : cases) {
            coupon.getEditText().setText(c[0]);
            activity.findViewById(R.id.sendCoupon).performClick();
            // Each case waits for its own text, so a slow reply to the previous code cannot be
            // mistaken for this one.
            waitFor(() -> discount.getText().toString().equals(c[1]));
        }

        activity.findViewById(R.id.proceed).performClick();
        // Proceed with no item ticked shows this toast, spelled as the app shows it, and starts
        // nothing.
        assertEquals("Please select atlease one item.", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(activity).getNextStartedActivity());

        // The first item ticked goes to payment; the coupon found invalid takes nothing off.
        items.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        items.layout(0, 0, 480, 800);
        items.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.checkbox).performClick();
        activity.findViewById(R.id.proceed).performClick();
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(PaymentForEventActivity.class.getName(), next.getComponent().getClassName());
        PaymentForEventActivity payment = Robolectric.buildActivity(PaymentForEventActivity.class, next).setup().get();
        // Item 111 is 150 plus its 5 fee, giving 155. The last code checked was NOPE, so nothing
        // is taken off.
        assertEquals("$ 155.00", total(payment));

        // A code edited after a valid check is sent unchecked, so it takes nothing off.
        coupon.getEditText().setText("SAVE10");
        activity.findViewById(R.id.sendCoupon).performClick();
        // SAVE10 is checked and shown as valid before the text is changed to SAVE100, which is
        // never checked.
        waitFor(() -> discount.getText().toString().equals(cases[0][1]));
        coupon.getEditText().setText("SAVE100");
        activity.findViewById(R.id.proceed).performClick();
        next = shadowOf(activity).getNextStartedActivity();
        // The total stays at 155 although a valid code had been applied before the edit.
        assertEquals("$ 155.00", total(Robolectric.buildActivity(PaymentForEventActivity.class, next).setup().get()));
    }

    @Test
    public void totalIsItemsAndFeesLessTheCoupon() throws Exception {
        // With no coupon: 150 + 20 + 5 + 1 = 176.
        assertEquals("$ 176.00", total(payment("\"couponCode\":\"\"")));
        // hasAmountOff makes couponAmount a sum of money: 176 - 10 = 166.
        assertEquals("$ 166.00", total(payment("\"couponCode\":\"SAVE10\",\"hasCouponCode\":true,\"hasAmountOff\":true,\"couponAmount\":10")));
        // Without hasAmountOff, the 20 is a percentage: 176 x 0.8 = 140.80.
        assertEquals("$ 140.80", total(payment("\"couponCode\":\"PCT20\",\"hasCouponCode\":true,\"couponAmount\":20")));
        PaymentForEventActivity free = payment("\"couponCode\":\"BIG\",\"hasCouponCode\":true,\"hasAmountOff\":true,\"couponAmount\":176");
        // An amount off equal to the total leaves zero, shown as "0.0" rather than "0.00". The
        // card fields are hidden for it.
        assertEquals("$ 0.0", total(free));
        assertEquals(View.GONE, free.findViewById(R.id.creditCardLayout).getVisibility());
        // Pay sends the covered order without the hidden card fields; the server answers.
        free.findViewById(R.id.payment).performClick();
        waitFor(() -> "Credit card information is not correct".equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void cardNumberGroupedAndEmptyFieldsFlagged() {
        PaymentForEventActivity activity = payment("\"couponCode\":\"\"");
        type(activity, R.id.cardName, "Alex Member");
        // Only the name is filled, so Pay is refused with a toast. Each field's icon then shows
        // whether it was filled.
        activity.findViewById(R.id.payment).performClick();
        assertEquals("Please fill all fields", ShadowToast.getTextOfLatestToast());
        assertEquals(R.drawable.green_checked, errorIcon(activity, R.id.cardName));
        for (int id : new int[]{R.id.cardNumber, R.id.cvv, R.id.billingZip}) {
            assertEquals(R.drawable.red_error, errorIcon(activity, id));
        }

        type(activity, R.id.cardNumber, "4111111111111111");
        // Sixteen typed digits are shown in groups of four separated by hyphens.
        assertEquals("4111-1111-1111-1111", ((DefaultInput) activity.findViewById(R.id.cardNumber)).getEditText().getText().toString());
    }

    @Test
    public void declinedUntilApprovalsAreSwitchedOn() throws Exception {
        // SAVE10 gives a total of 166, and every card field is filled, so the form passes the
        // local checks.
        PaymentForEventActivity activity = payment("\"couponCode\":\"SAVE10\",\"hasCouponCode\":true,\"hasAmountOff\":true,\"couponAmount\":10");
        type(activity, R.id.cardName, "Alex Member");
        type(activity, R.id.cardNumber, "4111111111111111");
        type(activity, R.id.cvv, "123");
        type(activity, R.id.billingZip, "10001");
        activity.findViewById(R.id.payment).performClick();
        // The stub declines cards by default, so the app shows the error and starts no activity.
        waitFor(() -> "Credit card information is not correct".equals(ShadowToast.getTextOfLatestToast()));
        assertNull(shadowOf(activity).getNextStartedActivity());

        // The stub is switched to approve, and the same form is submitted again.
        server.setApproveCards(true);
        activity.findViewById(R.id.payment).performClick();
        // peekNextStartedActivity leaves the intent in place for getNextStartedActivity below.
        waitFor(() -> shadowOf(activity).peekNextStartedActivity() != null);
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(PaymentResponseActivity.class.getName(), next.getComponent().getClassName());
        PaymentResponseActivity response = Robolectric.buildActivity(PaymentResponseActivity.class, next).setup().get();
        assertEquals("Payment", ((TextView) response.findViewById(R.id.toolbarText)).getText().toString());
    }
}
