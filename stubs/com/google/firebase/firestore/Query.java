/*
 * Stand-in for Firestore's Query (see FirebaseFirestore): equality filters, ordering and a limit,
 * run over the in-memory documents.
 */
package com.google.firebase.firestore;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

public class Query {

    public enum Direction { ASCENDING, DESCENDING }

    final FirebaseFirestore firestore;
    final String path;
    private final List<Object[]> filters;
    private final List<Object[]> orders;
    private final long limit;

    Query(FirebaseFirestore firestore, String path, List<Object[]> filters, List<Object[]> orders, long limit) {
        this.firestore = firestore;
        this.path = path;
        this.filters = filters;
        this.orders = orders;
        this.limit = limit;
    }

    public Query whereEqualTo(String field, Object value) {
        List<Object[]> more = new ArrayList<>(filters);
        more.add(new Object[]{field, value});
        return new Query(firestore, path, more, orders, limit);
    }

    public Query orderBy(String field, Direction direction) {
        List<Object[]> more = new ArrayList<>(orders);
        more.add(new Object[]{field, direction});
        return new Query(firestore, path, filters, more, limit);
    }

    /**
     * Takes any value, where Firestore throws for a limit that is not positive.
     */
    public Query limit(long limit) {
        return new Query(firestore, path, filters, orders, limit);
    }

    public ListenerRegistration addSnapshotListener(EventListener<QuerySnapshot> listener) {
        return firestore.listen(this, listener);
    }

    QuerySnapshot run() {
        List<DocumentSnapshot> result = new ArrayList<>();
        for (DocumentSnapshot document : firestore.documentsIn(path)) {
            if (matches(document.data)) {
                result.add(document);
            }
        }
        // A stable sort: documents that tie keep their id order.
        Collections.sort(result, (a, b) -> {
            for (Object[] order : orders) {
                int c = compare(a.data.get(order[0]), b.data.get(order[0]));
                if (c != 0) {
                    return order[1] == Direction.DESCENDING ? -c : c;
                }
            }
            return 0;
        });
        return new QuerySnapshot(result.subList(0, (int) Math.min(limit, result.size())));
    }

    /** Equal on every filter, and holding every ordered field (as Firestore leaves out the rest). */
    private boolean matches(Map<String, Object> data) {
        for (Object[] filter : filters) {
            Object value = data.get(filter[0]);
            if (!data.containsKey(filter[0]) || (value == null ? filter[1] != null : compare(value, filter[1]) != 0)) {
                return false;
            }
        }
        for (Object[] order : orders) {
            if (!data.containsKey(order[0])) {
                return false;
            }
        }
        return true;
    }

    /** Null first; numbers by value whatever their type; dates, strings and the like by their order. */
    @SuppressWarnings("unchecked")
    private static int compare(Object a, Object b) {
        if (a == null || b == null) {
            return (a == null ? 0 : 1) - (b == null ? 0 : 1);
        }
        if (a instanceof Number && b instanceof Number) {
            return Double.compare(((Number) a).doubleValue(), ((Number) b).doubleValue());
        }
        if (a.getClass() != b.getClass()) {
            // Mixed types are ordered by class name, where Firestore uses a fixed order of value
            // types.
            return a.getClass().getName().compareTo(b.getClass().getName());
        }
        return ((Comparable<Object>) a).compareTo(b);
    }
}
