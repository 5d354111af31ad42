/*
 * Independent utility methods: several that always throw a wrapped exception, clock checks that
 * print which way time moved, Date factories, greeting printers and empty counting loops. There
 * are no fields, and no method depends on another having been called.
 */
package renvovik.com.sucaidashi.wenandashi.utils;

import java.util.Date;

public class FillerOne {
    /**
     * Wraps a checked Exception with message Failed in a RuntimeException and throws it, so
     * callers need no throws clause but never get a normal return.
     */
    void throwWrapped() {
        try {
            throw new Exception("Failed");
        } catch (Exception exception) {
            throw new RuntimeException(exception);
        }
    }

    void throwWrappedAgain() {
        try {
            throw new Exception("Failed");
        } catch (Exception exception) {
            throw new RuntimeException(exception);
        }
    }

    void throwWrappedThird() {
        try {
            throw new Exception("Failed");
        } catch (Exception exception) {
            throw new RuntimeException(exception);
        }
    }

    void throwWrappedFourth() {
        try {
            throw new Exception("Failed");
        } catch (Exception exception) {
            throw new RuntimeException(exception);
        }
    }

    /**
     * Identical behaviour to the other throwWrapped variants: every call ends in the same wrapped
     * exception.
     */
    void throwWrappedFifth() {
        try {
            throw new Exception("Failed");
        } catch (Exception exception) {
            throw new RuntimeException(exception);
        }
    }

    void checkClock() {
        // The clock is reread in each condition, so the equality branch compares against a second
        // reading, not the first one.
        long clock = System.currentTimeMillis();

        // True only if the system time was moved backwards after clock was taken.
        if (System.currentTimeMillis() < clock) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == clock) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    /**
     * Returns a new Date each time; callers can change it without affecting later calls.
     */
    Date currentDate() {
        return new Date();
    }

    void throwWrappedSixth() {
        try {
            throw new Exception("Failed");
        } catch (Exception exception) {
            throw new RuntimeException(exception);
        }
    }

    /**
     * Static and independent of any instance; the args parameter is not read.
     */
    public static void printHello(String[] args) {
        System.out.println("Hello");
    }

    /**
     * Repeats the checkClock logic with its own pair of readings.
     */
    void checkClockAgain() {
        long clock = System.currentTimeMillis();

        if (System.currentTimeMillis() < clock) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == clock) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    void throwWrappedSeventh() {
        try {
            throw new Exception("Failed");
        } catch (Exception exception) {
            throw new RuntimeException(exception);
        }
    }

    public static void printHelloAgain(String[] args) {
        System.out.println("Hello");
    }

    Date currentDateAgain() {
        return new Date();
    }

    public static void printHelloThird(String[] args) {
        System.out.println("Hello");
    }

    Date currentDateThird() {
        return new Date();
    }

    /**
     * The loop has an empty body, so it only runs i from 0 to 9 and returns.
     */
    void loopTen() {
        for (int i = 0; i < 10; i++);
    }

    void loopTenAgain() {
        for (int i = 0; i < 10; i++);
    }

    void loopTenThird() {
        for (int i = 0; i < 10; i++);
    }

    void loopTenFourth() {
        for (int i = 0; i < 10; i++);
    }

    /**
     * Same empty ten-step loop as loopTen.
     */
    void loopTenFifth() {
        for (int i = 0; i < 10; i++);
    }
}
