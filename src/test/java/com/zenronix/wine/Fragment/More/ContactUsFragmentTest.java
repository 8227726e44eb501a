/*
 * Checks how the Contact us page lays out the CONTACTUS static contents and dials the numbers.
 * show loads the static contents into AppState, resets the shared tap guard, and attaches a new
 * fragment to a bare Robolectric activity. The assertions then read the fragment's text views, and
 * the dial intent recorded by the activity's shadow.
 */
package com.zenronix.wine.Fragment.More;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import androidx.fragment.app.FragmentActivity;

import com.google.gson.Gson;
import com.zenronix.wine.Rest.Model.Response.StaticContentResponse;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import app.wine.core.util.AppState;
import app.wine.core.util.ClickGuard;

/** Contact us: the CONTACTUS texts, a second line holding two numbers, and dialling. */
@RunWith(RobolectricTestRunner.class)
public class ContactUsFragmentTest {

    private ContactUsFragment show(String telephone2) {
        // The TANDC entry has the same key as TELEPHONE_1 but a different value, so the first
        // phone line reading "2111 0000 " shows that only the CONTACTUS category is used.
        AppState.staticContent = new Gson().fromJson("{\"data\":{\"staticContents\":["
                + "{\"category\":\"CONTACTUS\",\"key\":\"TELEPHONE_1\",\"value\":\"2111 0000\"},"
                + "{\"category\":\"CONTACTUS\",\"key\":\"TELEPHONE_2\",\"value\":\"" + telephone2 + "\"},"
                + "{\"category\":\"CONTACTUS\",\"key\":\"TELEPHONE_DESC_2\",\"value\":\"(Orders)\"},"
                + "{\"category\":\"CONTACTUS\",\"key\":\"OPENING_HOURS\",\"value\":\"9:00-18:00\"},"
                + "{\"category\":\"TANDC\",\"key\":\"TELEPHONE_1\",\"value\":\"9999\"}]}}", StaticContentResponse.class);
        // no tap has been let through yet (the double-tap guard's clock is shared by the tests)
        ClickGuard.lastClickTime = Long.MIN_VALUE / 2;
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        ContactUsFragment fragment = new ContactUsFragment();
        // commitNow creates the fragment's views at once, so their texts can be read as soon as
        // show returns.
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        return fragment;
    }

    @Test
    public void twoNumbersShareTheSecondLineAndTheSecondRowDialsTheLatter() {
        // With two numbers joined by " / ", the second line keeps both, and the description moves
        // to its own row.
        ContactUsFragment fragment = show("2111 0100 / 2111 0200");
        assertEquals("2111 0000 ", fragment.tvPhone1.getText().toString());
        assertEquals("2111 0100 / 2111 0200", fragment.tvPhone2.getText().toString());
        assertEquals("(Orders)", fragment.tvPhone2_1.getText().toString());
        assertEquals(true, fragment.tvContactUs.getText().toString().contains("9:00-18:00"));
        fragment.tvPhone2_1.performClick();
        Intent dial = shadowOf(fragment.getActivity()).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        // The dial URI encodes the space after "tel:", so %20 is turned back into a space before
        // comparing. The row dials 2111 0200, the number after the slash.
        assertEquals("tel: 2111 0200", dial.getDataString().replace("%20", " "));
    }

    @Test
    public void oneNumberKeepsItsDescriptionAndHidesTheSecondRow() {
        ContactUsFragment fragment = show("2111 0100");
        // With one number, the description is appended to the second line, and the row that would
        // hold it is hidden as GONE.
        assertEquals("2111 0100 (Orders)", fragment.tvPhone2.getText().toString());
        assertEquals(View.GONE, fragment.tvPhone2_1.getVisibility());
    }
}
