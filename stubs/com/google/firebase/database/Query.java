/*
 * Stand-in for Firebase Realtime Database's Query: a path in the in-memory tree, optionally
 * filtered to the children whose orderBy child equals a value.
 */
package com.google.firebase.database;

import android.os.Handler;
import android.os.Looper;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.util.Map;

public class Query {
    final FirebaseDatabase database;
    final String path;
    final String orderBy;
    final JsonPrimitive equalTo;

    Query(FirebaseDatabase database, String path, String orderBy, JsonPrimitive equalTo) {
        this.database = database;
        this.path = path;
        this.orderBy = orderBy;
        this.equalTo = equalTo;
    }

    public Query orderByChild(String key) {
        return new Query(database, path, key, null);
    }

    public Query equalTo(boolean value) {
        return new Query(database, path, orderBy, new JsonPrimitive(value));
    }

    /** Reads the data once, as it is now, and hands it to the listener on the main looper. */
    public void addListenerForSingleValueEvent(final ValueEventListener listener) {
        final DataSnapshot snapshot;
        final boolean allowed;
        synchronized (database) {
            allowed = database.readAllowed;
            snapshot = allowed ? new DataSnapshot(filter(read())) : null;
        }
        new Handler(Looper.getMainLooper()).post(() -> {
            if (allowed) {
                listener.onDataChange(snapshot);
            } else {
                listener.onCancelled(new DatabaseError("Permission denied"));
            }
        });
    }

    /** A copy of the element at this path, or null when there is none. */
    private JsonElement read() {
        JsonElement node = database.root;
        for (String part : path.split("/")) {
            if (node == null || !node.isJsonObject()) {
                return null;
            }
            node = node.getAsJsonObject().get(part);
        }
        return node == null ? null : node.deepCopy();
    }

    private JsonElement filter(JsonElement node) {
        // With orderByChild alone, children stay in key order here, while the real database orders
        // them by that child's value.
        if (orderBy == null || equalTo == null || node == null || !node.isJsonObject()) {
            return node;
        }
        JsonObject result = new JsonObject();
        for (Map.Entry<String, JsonElement> child : node.getAsJsonObject().entrySet()) {
            JsonElement value = child.getValue().isJsonObject() ? child.getValue().getAsJsonObject().get(orderBy) : null;
            if (equalTo.equals(value)) {
                result.add(child.getKey(), child.getValue());
            }
        }
        return result.size() == 0 ? null : result;
    }
}
