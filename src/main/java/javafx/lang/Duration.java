package javafx.lang;

/**
 * A length of time, held in milliseconds; two durations of the same length are equal.
 */
public class Duration {
    private final double millis;

    private Duration(double millis) {
        this.millis = millis;
    }

    public static Duration valueOf(double millis) {
        return new Duration(millis);
    }

    public double toMillis() {
        return millis;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof Duration && Double.compare(((Duration) other).millis, millis) == 0;
    }

    @Override
    public int hashCode() {
        return Double.hashCode(millis);
    }
}
