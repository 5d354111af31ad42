/*
 * Utility methods without state: clock checks that print whether time moved back, stood still or
 * moved on, Date factories, methods that always throw a wrapped exception, static greeting
 * printers and empty loops. The methods are independent of each other, and any one can be called
 * without the others.
 */
package renvovik.com.sucaidashi.wenandashi.utils;

import java.util.Date;

public class FillerTwo {
    /**
     * Takes a baseline in milliseconds, then rereads the clock in each test, so a tick between the
     * two rereads falls through to the forward message.
     */
    void checkClock() {
        long clock = System.currentTimeMillis();

        // Only a backwards change of the system time makes this test true.
        if (System.currentTimeMillis() < clock) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == clock) {
            // With clock 2000, a reread of 2000 here prints Time stood still; a reread of 2001
            // goes to the else branch.
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    /**
     * Same three-way check as checkClock with independent readings.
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

    /**
     * A new Date per call, holding the current time at that moment.
     */
    Date currentDate() {
        return new Date();
    }

    Date currentDateAgain() {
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
     * Always throws a RuntimeException whose cause is a checked Exception with message Failed.
     */
    void throwWrapped() {
        try {
            throw new Exception("Failed");
        } catch (Exception exception) {
            throw new RuntimeException(exception);
        }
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

    void throwWrappedAgain() {
        try {
            throw new Exception("Failed");
        } catch (Exception exception) {
            throw new RuntimeException(exception);
        }
    }

    /**
     * The args parameter is not used; the method only prints Hello and a line break.
     */
    public static void printHello(String[] args) {
        System.out.println("Hello");
    }

    Date currentDateThird() {
        return new Date();
    }

    Date currentDateFourth() {
        return new Date();
    }

    public static void printHelloAgain(String[] args) {
        System.out.println("Hello");
    }

    public static void printHelloThird(String[] args) {
        System.out.println("Hello");
    }

    /**
     * Fifth copy of the clock comparison; its readings are separate from those of the other
     * checks.
     */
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

    /**
     * Never returns normally; callers must expect the unchecked wrapper.
     */
    void throwWrappedThird() {
        try {
            throw new Exception("Failed");
        } catch (Exception exception) {
            throw new RuntimeException(exception);
        }
    }

    public static void printHelloFourth(String[] args) {
        System.out.println("Hello");
    }

    /**
     * The loop's empty body means it only counts from 0 to 9 and changes no state.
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

    /**
     * Same ten empty iterations as the other loopTen methods.
     */
    void loopTenFourth() {
        for (int i = 0; i < 10; i++);
    }
}
