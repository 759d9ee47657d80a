/*
 * Holds fixed-size count, weight and score buffers for a j_2 subclass, plus static helpers that
 * nudge counts and test a four-count pattern. The even and odd arrays get four slots each, half of
 * the eight raw counts.
 */
package app.pattern;

import p3.j_2;

public abstract class PatternScanner extends j_2 {


    public final int[] stateCounts = new int[4];
    public final int[] rawCounts = new int[8];
    public final float[] weights = new float[4];
    public final float[] scores = new float[4];
    public final int[] evenCounts = new int[rawCounts.length / 2];
    public final int[] oddCounts = new int[rawCounts.length / 2];

    public static void decrementMin(
            float[] differences, int[] counts_a) {
        // Lowers the count whose difference is smallest, keeping the first index on ties. counts_a
        // sets how many entries are compared, so differences must be at least as long; an empty
        // counts_a still reads differences[0] and then fails on counts_a[0].
        int index = 0;
        float min = differences[0];
        for (int i = 1; i < counts_a.length; i++) {
            if (differences[i] < min) {
                min = differences[i];
                index = i;
            }
        }
        counts_a[index]--;
    }

    public static void incrementMax(float[] differences, int[] counts_a) {
        int index = 0;
        float max = differences[0];
        for (int i = 1; i < counts_a.length; i++) {
            if (differences[i] > max) {
                max = differences[i];
                index = i;
            }
        }
        counts_a[index]++;
    }

    public static boolean isValidRatio(int[] counts_a) {
        boolean valid = false;

        // Needs at least four counts: only the first four enter the ratio, but every count enters
        // the max/min check. For {5, 4, 1, 1}, 9 of 11 gives 0.818, inside the range, and 5 < 10 ×
        // 1, so it passes; an all-zero first four gives NaN, which fails both bounds.
        int inv_total = counts_a[0] + counts_a[1];
        float ratio = inv_total / (float) (inv_total + counts_a[2] + counts_a[3]);
        if (ratio >= 0.7916667f && ratio <= 0.89285713f) {

            int max = Integer.MIN_VALUE;
            int min = Integer.MAX_VALUE;
            for (int count_a : counts_a) {
                if (count_a > max) {
                    max = count_a;
                }
                if (count_a < min) {
                    min = count_a;
                }
            }

            valid = max < 10 * min;
        }
        return valid;
    }
}
