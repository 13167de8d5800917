/* Stand-in for com.google.firebase.database.ValueEventListener (firebase-database is not on Maven Central). */
package com.google.firebase.database;

import androidx.annotation.NonNull;

/** Called on the main thread with the whole value of a location, first when added and then on every change. */
public interface ValueEventListener {
    void onDataChange(@NonNull DataSnapshot snapshot);

    void onCancelled(@NonNull DatabaseError error);
}
