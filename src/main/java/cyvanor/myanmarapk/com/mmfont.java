package cyvanor.myanmarapk.com;

import android.icu.text.Transliterator;

public class mmfont {

    /**
     * Converts text in the Zawgyi encoding to Unicode Myanmar through the platform's ICU.
     */
    public static String zg2uni(String input) {
        return Transliterator.getInstance("Zawgyi-my").transliterate(input);
    }
}
