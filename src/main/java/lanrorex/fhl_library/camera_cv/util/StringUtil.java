package lanrorex.fhl_library.camera_cv.util;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.Locale;

/**
 * Number and time text of the camera screen.
 */
public final class StringUtil {
    private StringUtil() {
    }

    /**
     * A zoom value with at most one decimal: 1 gives "1", 1.55 gives "1.6".
     */
    public static String getDecimal(float value) {
        return new BigDecimal(Float.toString(value)).setScale(1, RoundingMode.HALF_UP)
                .stripTrailingZeros().toPlainString();
    }

    /**
     * Milliseconds as seconds with one decimal: 3000 gives "3", 2500 gives "2.5".
     */
    public static String getBigDecimalSeconds(long millis) {
        return BigDecimal.valueOf(millis).divide(BigDecimal.valueOf(1000), 1, RoundingMode.DOWN)
                .stripTrailingZeros().toPlainString();
    }

    /**
     * Milliseconds as mm:ss.
     */
    public static String timeParse(long millis) {
        long seconds = millis / 1000;
        return String.format(Locale.US, "%02d:%02d", seconds / 60, seconds % 60);
    }
}
