/*
 * Fills in the form of the first free recipe book and sends it. fill() opens the section and taps
 * the first book. It enters name, email, zip code, phone and the terms box in the latest dialog,
 * picks a birth day through a date picker and sends, then returns the form so a test can read
 * field errors. One test looks for the download service among the started services and checks its
 * URL; the other sends an email with no at sign and expects an error on that field.
 */
package com.melvevio.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.widget.CheckBox;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.melvevio.framework.DownloadService;
import com.renvovel.Host;
import com.renvovel.MainActivity;
import com.renvovel.R;
import com.renvovel.Sections;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/** A free recipe book from the drawer: its form goes to the identity server and the download starts. */
@RunWith(RobolectricTestRunner.class)
public class OpenRecipeBooksTest {

    private Dialog fill(String email) {
        MainActivity main = Host.startApp().get();
        OpenRecipeBooks section = (OpenRecipeBooks) Sections.open(main, R.id.recipe_books);
        Sections.tapFirstItem((RecyclerView) section.getView().findViewById(R.id.rcv_recipe_books));
        Dialog form = ShadowDialog.getLatestDialog();
        ((EditText) form.findViewById(R.id.form_name)).setText("Lucía Pérez");
        ((EditText) form.findViewById(R.id.form_email)).setText(email);
        ((EditText) form.findViewById(R.id.form_zip_code)).setText("28001");
        ((EditText) form.findViewById(R.id.form_phone)).setText("6123456789");
        ((CheckBox) form.findViewById(R.id.boxTermsAndConditions)).setChecked(true);
        form.findViewById(R.id.label_day).performClick();
        // Clicking the day label opens a date picker, which becomes the latest dialog while the
        // form stays held in form.
        DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
        // DatePicker months are zero-based, so 4 is the fifth month.
        picker.updateDate(1990, 4, 12);
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        Host.idle(1);
        form.findViewById(R.id.action_button_recipe).performClick();
        Host.idle(30);
        return form;
    }

    @Test
    public void theFilledFormStartsTheDownload() {
        fill("lucia@ejemplo.es");

        Intent download = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
        // Started services come out in order, so earlier ones are skipped until one targets the
        // download service; if none is queued, the call returns null and the loop ends in an
        // exception.
        while (download.getComponent() == null || !download.getComponent().getClassName().equals(DownloadService.class.getName())) {
            download = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
        }
        assertEquals("https://www.recipes.example/descargas/recetario-cocina-espanola.pdf", download.getStringExtra("url"));
    }

    @Test
    public void aBadEmailIsRefused() {
        Dialog form = fill("lucia-sin-arroba");

        assertNotNull(((EditText) form.findViewById(R.id.form_email)).getError());
        assertNotNull(((EditText) form.findViewById(R.id.form_email)).getError());
    }
}
