package com.brimeto.utils;

import java.io.Closeable;
import java.io.IOException;

/**
 * Closes streams quietly.
 */
public class CloseUtils {

    private CloseUtils() {
    }

    /**
     * Closes each non-null argument; a failure to close one is printed and the rest still close.
     */
    public static void closeIO(Closeable... closeables) {
        // A null array returns at once.
        if (closeables == null) return;
        for (Closeable closeable : closeables) {
            if (closeable != null) {
                try {
                    closeable.close();
                } catch (IOException e) {
                    // Only IOException is caught. A RuntimeException from close stops the loop and
                    // leaves the rest open.
                    e.printStackTrace();
                }
            }
        }
    }
}
