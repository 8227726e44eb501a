/*
 * Builds EditTextWithHeader directly in a context with the app's theme, with its attributes given
 * through Robolectric's AttributeSet builder. The first test follows the header's hint colour
 * through the empty check and the password check. The second test saves a parent's view state and
 * restores it into a newly made field.
 */
package com.zenronix.wine.View;

import static org.junit.Assert.assertEquals;

import android.os.Parcelable;
import android.util.AttributeSet;
import android.util.SparseArray;
import android.view.ContextThemeWrapper;
import android.widget.FrameLayout;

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
        // Both checks are turned on, so one field goes through the empty rule and the password
        // rule.
        AttributeSet attrs = Robolectric.buildAttributeSet()
                .addAttribute(R.attr.ethEmptyCheck, "true").addAttribute(R.attr.ethPasswordCheck, "true").build();
        // The app's theme lets the view resolve its styled attributes and colours as it would on a
        // screen.
        ContextThemeWrapper context = new ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme);
        EditTextWithHeader field = new EditTextWithHeader(context, attrs);
        // The expected colours come from the app's resources, not fixed values.
        int black = context.getColor(R.color.black), red = context.getColor(R.color.txt_red);

        field.setText("x");
        assertEquals(black, field.tiLayout.getDefaultHintTextColor().getDefaultColor());
        // The empty check reacts to the text being set, with no focus change needed.
        field.setText("");
        assertEquals(red, field.tiLayout.getDefaultHintTextColor().getDefaultColor());

        // checked when the field loses focus: 8-20 letters or digits, with an uppercase letter and a digit
        field.setText("abcdefg1");
        // The focus listener is called directly with false to act as leaving the field. "abcdefg1"
        // has 8 characters and a digit but no uppercase letter, so the hint turns red.
        field.edtText.getOnFocusChangeListener().onFocusChange(field.edtText, false);
        assertEquals(red, field.tiLayout.getDefaultHintTextColor().getDefaultColor());
        field.setText("Abcdefg1");
        field.edtText.getOnFocusChangeListener().onFocusChange(field.edtText, false);
        assertEquals(black, field.tiLayout.getDefaultHintTextColor().getDefaultColor());
    }

    @Test
    public void typedTextComesBackWhenTheScreenIsMadeAgain() {
        // The view state is stored by view id, so a field without an id would save and restore
        // nothing.
        AttributeSet attrs = Robolectric.buildAttributeSet().setIdAttribute("@+id/edtwhUsername").build();
        ContextThemeWrapper context = new ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme);
        FrameLayout screen = new FrameLayout(context);
        EditTextWithHeader field = new EditTextWithHeader(context, attrs);
        screen.addView(field);
        field.setText("alice@example.com");
        SparseArray<Parcelable> state = new SparseArray<>();
        screen.saveHierarchyState(state);

        FrameLayout again = new FrameLayout(context);
        // A new field made with the same attributes has the same id, so the saved state finds it
        // when the parent restores.
        EditTextWithHeader fieldAgain = new EditTextWithHeader(context, attrs);
        again.addView(fieldAgain);
        again.restoreHierarchyState(state);
        assertEquals("alice@example.com", fieldAgain.getText());
    }
}
