/*
 * Stand-in for Firebase Realtime Database's DatabaseReference: writes into the in-memory tree.
 */
package com.google.firebase.database;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.Map;

public class DatabaseReference extends Query {
    private static final Gson GSON = new Gson();

    DatabaseReference(FirebaseDatabase database, String path) {
        super(database, path, null, null);
    }

    public DatabaseReference child(String pathString) {
        return new DatabaseReference(database, path + "/" + pathString);
    }

    /** Replaces the data at this path; null removes it. */
    public void setValue(Object value) {
        synchronized (database) {
            write(path, GSON.toJsonTree(value));
        }
    }

    /** Sets each given child (a key or a relative path) and leaves the other children as they are. */
    public void updateChildren(Map<String, Object> update) {
        synchronized (database) {
            for (Map.Entry<String, Object> entry : update.entrySet()) {
                write(path + "/" + entry.getKey(), GSON.toJsonTree(entry.getValue()));
            }
        }
    }

    private void write(String at, JsonElement value) {
        String[] parts = at.split("/");
        JsonObject node = database.root;
        for (int i = 0; i < parts.length - 1; i++) {
            JsonElement next = node.get(parts[i]);
            if (next == null || !next.isJsonObject()) {
                next = new JsonObject();
                node.add(parts[i], next);
            }
            node = next.getAsJsonObject();
        }
        if (value.isJsonNull()) {
            // Parents left empty stay here as {}, so a later read finds them and exists() is true,
            // while the real database drops empty nodes and reports no data.
            node.remove(parts[parts.length - 1]);
        } else {
            node.add(parts[parts.length - 1], value);
        }
    }
}
