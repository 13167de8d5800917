package de.ralnelin.controller.firebase;

/**
 * Process-wide count of listeners added minus removed across all controllers. Logged after each
 * disconnect.
 */
public class FirebaseReferenceCounter {

    // Number of currently registered Firebase listeners
    public static int listeners = 0;
}
