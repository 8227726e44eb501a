/*
 * Builds an EditTextWithHeader with its empty check and password check switched on through
 * attributes, then reads its tiLayout's hint colour. The colour is black while the text passes,
 * and txt_red for empty text or for a password that fails the check run on focus loss.
 */
package com.zenronix.wine.View;

import static org.junit.Assert.assertEquals;

import android.util.AttributeSet;
import android.view.ContextThemeWrapper;

import com.zenronix.wine.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class EditTextWithHeaderTest {

    @Test
    public void emptyTextAndWeakPasswordTurnTheHintRed() {
        AttributeSet attrs = Robolectric.buildAttributeSet()
                .addAttribute(R.attr.ethEmptyCheck, "true").addAttribute(R.attr.ethPasswordCheck, "true").build();
        ContextThemeWrapper context = new ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme);
        EditTextWithHeader field = new EditTextWithHeader(context, attrs);
        // Both colours are read from the same themed context that the field was built with.
        int black = context.getColor(R.color.black), red = context.getColor(R.color.txt_red);

        field.setText("x");
        assertEquals(black, field.tiLayout.getDefaultHintTextColor().getDefaultColor());
        field.setText("");
        assertEquals(red, field.tiLayout.getDefaultHintTextColor().getDefaultColor());

        // checked when the field loses focus: 8-20 letters or digits, with an uppercase letter and a digit
        field.setText("abcdefg1");
        // Focus loss is imitated by calling the field's own listener; setText alone doesn't run
        // the password check.
        field.edtText.getOnFocusChangeListener().onFocusChange(field.edtText, false);
        // "abcdefg1" has no uppercase letter, so it fails; "Abcdefg1" passes.
        assertEquals(red, field.tiLayout.getDefaultHintTextColor().getDefaultColor());
        field.setText("Abcdefg1");
        field.edtText.getOnFocusChangeListener().onFocusChange(field.edtText, false);
        assertEquals(black, field.tiLayout.getDefaultHintTextColor().getDefaultColor());
    }
}
