/*
 * Stand-in for Firebase Realtime Database (a server that can't be had here): one in-memory JSON
 * tree in this process. Objects go in and out through Gson; listeners are called on the main
 * looper, as the real client calls them.
 */
package com.google.firebase.database;

import com.google.gson.JsonObject;

public class FirebaseDatabase {
    private static FirebaseDatabase instance;

    /**
     * Kept only in memory, so each process starts with an empty tree and nothing reaches a server.
     */
    final JsonObject root = new JsonObject();
    /** The security rules: while false every read is refused. Only a test sets it. */
    boolean readAllowed = true;

    public static synchronized FirebaseDatabase getInstance() {
        if (instance == null) {
            instance = new FirebaseDatabase();
        }
        return instance;
    }

    public void setReadAllowed(boolean readAllowed) {
        this.readAllowed = readAllowed;
    }

    public DatabaseReference getReference(String path) {
        return new DatabaseReference(this, path);
    }
}
