/*
 * Small stand-alone helpers without fields or shared state: they return the current time as a
 * Date, compare fresh clock readings and print the outcome, throw a wrapped exception, print a
 * fixed greeting, or run an empty ten-step loop. No method calls another, so they can run in any
 * order.
 */
package renvovik.com.sucaidashi.wenandashi.utils;

import java.util.Date;

public class FillerFour {
    /**
     * Each call makes a new Date for the current instant, taken in milliseconds from the system
     * clock.
     */
    Date currentDate() {
        return new Date();
    }

    /**
     * The args array is never read, so null or empty input changes nothing; it only prints Hello.
     */
    public static void printHello(String[] args) {
        System.out.println("Hello");
    }

    /**
     * Always throws a RuntimeException whose cause is a checked Exception with message Failed, so
     * it never returns normally; getCause() on the caught exception gives back the original.
     */
    void throwWrapped() {
        try {
            throw new Exception("Failed");
        } catch (Exception exception) {
            throw new RuntimeException(exception);
        }
    }

    void checkClock() {
        // Each condition reads the clock again, so the branches test different readings: with
        // clock 1000, a reread of 1000 skips the first branch, a later reread of 1001 fails the
        // equality test, and the forward message is printed.
        long clock = System.currentTimeMillis();

        // This branch needs the wall clock to be set back between reads, since currentTimeMillis
        // follows the system time.
        if (System.currentTimeMillis() < clock) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == clock) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    Date currentDateAgain() {
        return new Date();
    }

    /**
     * Same three-way comparison as checkClock, with its own baseline and fresh readings.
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

    Date currentDateThird() {
        return new Date();
    }

    void checkClockThird() {
        long clock = System.currentTimeMillis();

        if (System.currentTimeMillis() < clock) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == clock) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    /**
     * Like throwWrapped, it throws every time, so no call returns normally.
     */
    void throwWrappedAgain() {
        try {
            throw new Exception("Failed");
        } catch (Exception exception) {
            throw new RuntimeException(exception);
        }
    }

    Date currentDateFourth() {
        return new Date();
    }

    void checkClockFourth() {
        long clock = System.currentTimeMillis();

        if (System.currentTimeMillis() < clock) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == clock) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    void throwWrappedThird() {
        try {
            throw new Exception("Failed");
        } catch (Exception exception) {
            throw new RuntimeException(exception);
        }
    }

    void checkClockFifth() {
        long clock = System.currentTimeMillis();

        if (System.currentTimeMillis() < clock) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == clock) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    public static void printHelloAgain(String[] args) {
        System.out.println("Hello");
    }

    public static void printHelloThird(String[] args) {
        System.out.println("Hello");
    }

    Date currentDateFifth() {
        return new Date();
    }

    void throwWrappedFourth() {
        try {
            throw new Exception("Failed");
        } catch (Exception exception) {
            throw new RuntimeException(exception);
        }
    }

    void throwWrappedFifth() {
        try {
            throw new Exception("Failed");
        } catch (Exception exception) {
            throw new RuntimeException(exception);
        }
    }

    void loopTen() {
        // The trailing semicolon leaves the loop body empty: i counts from 0 to 9 and nothing else
        // happens.
        for (int i = 0; i < 10; i++);
    }

    void loopTenAgain() {
        for (int i = 0; i < 10; i++);
    }
}
