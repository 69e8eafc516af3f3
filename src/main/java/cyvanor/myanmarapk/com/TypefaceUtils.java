package cyvanor.myanmarapk.com;

import android.content.Context;
import android.graphics.Typeface;
import android.util.Log;

import java.lang.reflect.Field;

public class TypefaceUtils {

    private static final String TAG = TypefaceUtils.class.getSimpleName();

    /**
     * Loads the font at fontAssetPath from assets and makes it the typeface that Typeface's static
     * field typefaceName (such as "SERIF") holds. A missing asset leaves that typeface as it was.
     */
    public static void overrideFont(Context context, String typefaceName, String fontAssetPath) {
        try {
            Typeface customTypeface = Typeface.createFromAsset(context.getAssets(), fontAssetPath);
            Field typefaceField = Typeface.class.getDeclaredField(typefaceName);
            typefaceField.setAccessible(true);
            typefaceField.set(null, customTypeface);
        } catch (Exception e) {
            Log.e(TAG, "Can not set " + typefaceName + " to " + fontAssetPath + ": " + e);
        }
    }
}
