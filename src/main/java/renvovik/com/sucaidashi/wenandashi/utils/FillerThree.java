/*
 * Standalone helpers with no state: static methods print Hello regardless of their arguments,
 * others return the current Date, throw a RuntimeException wrapping a checked one, compare clock
 * readings or loop ten times with no body. Nothing in the class links the methods, so call order
 * does not matter.
 */
package renvovik.com.sucaidashi.wenandashi.utils;

import java.util.Date;

public class FillerThree {
    /**
     * The args array is ignored, so passing null or an empty array behaves the same.
     */
    public static void printHello(String[] args) {
        System.out.println("Hello");
    }

    /**
     * Builds a fresh Date from the current system time on every call.
     */
    Date currentDate() {
        return new Date();
    }

    public static void printHelloAgain(String[] args) {
        System.out.println("Hello");
    }

    public static void printHelloThird(String[] args) {
        System.out.println("Hello");
    }

    /**
     * Always throws: the checked Exception is caught at once and rethrown as the cause of a
     * RuntimeException.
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

    public static void printHelloFourth(String[] args) {
        System.out.println("Hello");
    }

    Date currentDateAgain() {
        return new Date();
    }

    public static void printHelloFifth(String[] args) {
        System.out.println("Hello");
    }

    void checkClock() {
        // Each comparison reads the clock again: with clock 500 and later readings 500 and 500,
        // the equality branch prints Time stood still.
        long clock = System.currentTimeMillis();

        // Reached only when the wall clock moved backwards between the two reads.
        if (System.currentTimeMillis() < clock) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == clock) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    public static void printHelloSixth(String[] args) {
        System.out.println("Hello");
    }

    Date currentDateThird() {
        return new Date();
    }

    /**
     * Same comparison as checkClock with its own fresh readings.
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
     * Like the other throwWrapped methods, it never completes normally.
     */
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

    /**
     * The loop body is empty, so the method just counts i from 0 to 9.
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
        // Ten empty iterations, as in the other loopTen methods.
        for (int i = 0; i < 10; i++);
    }
}
