/*
 * Each comma-separated part is a rational number, divided by a growing power of 60 and summed.
 */
package app.filescan;

/**
 * Turns an EXIF GPS value ("deg/1,min/1,sec/100") and its reference (N/S/E/W) into decimal
 * degrees; south and west are negative.
 */
public final class GpsDegrees {
    private GpsDegrees() {
    }

    public static double toDecimal(String dms, String ref) {
        String[] parts = dms.split(",", 3);
        double result = 0;
        double unit = 1;
        for (String part : parts) {
            String[] fraction = part.trim().split("/", 2);
            double value = Double.parseDouble(fraction[0]);
            if (fraction.length > 1) {
                value /= Double.parseDouble(fraction[1]);
            }
            // For example, "40/1,30/1,3600/100" gives 40 + 30/60 + 36/3600 = 40.51, and ref "S"
            // turns it into -40.51.
            result += value / unit;
            unit *= 60;
        }
        if ("S".equals(ref) || "W".equals(ref)) {
            result = -result;
        }
        return result;
    }
}
