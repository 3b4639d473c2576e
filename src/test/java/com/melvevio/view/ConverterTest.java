package com.melvevio.view;

import static org.junit.Assert.assertEquals;

import android.widget.EditText;
import android.widget.NumberPicker;
import android.widget.TextView;

import com.renvovel.Host;
import com.renvovel.MainActivity;
import com.renvovel.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The unit converter of the drawer, with the factors of the unidad and uequivalencias tables. */
@RunWith(RobolectricTestRunner.class)
public class ConverterTest {

    @Test
    public void convertsByTheTableFactorsAndShowsADashForNoQuantity() {
        MainActivity main = Host.startApp().get();
        main.onItemSelected(0, R.id.fragment_converter, null, null);
        Host.idle(5);
        TextView total = main.findViewById(R.id.converterFinalTotal);

        // (the device's locale, Spanish, writes 2000 as 2.000) kilogramo (conversion 1) to gramo (1000), same base unit: 2 * 1000 / 1 = 2000
        assertEquals("2.000", convert(main, 0, 0, "2", total));
        // gramo (1000) to onza (16), kg to lb 2.20462262185: 500 * 16 / 1000 * 2.20462262185 = 17.637
        assertEquals("17,637", convert(main, 1, 3, "500", total));
        // water boils at 212 °F, 100 °C (the second list keeps only Celsius)
        String[] units = ((NumberPicker) main.findViewById(R.id.converterValue)).getDisplayedValues();
        assertEquals("100", convert(main, java.util.Arrays.asList(units).indexOf("Grados Fahrenheit (°F)"), 0, "212", total));

        ((EditText) main.findViewById(R.id.convertValue)).setText("");
        Host.idle(3);
        assertEquals("-", total.getText().toString());
    }

    /** Picks the unit, lets the clear button narrow the second list to its type, then types the quantity. */
    private static String convert(MainActivity main, int from, int to, String quantity, TextView total) {
        ((NumberPicker) main.findViewById(R.id.converterValue)).setValue(from);
        main.findViewById(R.id.clearButton).performClick();
        ((NumberPicker) main.findViewById(R.id.converterFinal)).setValue(to);
        ((EditText) main.findViewById(R.id.convertValue)).setText(quantity);
        Host.idle(3);
        return total.getText().toString();
    }
}
