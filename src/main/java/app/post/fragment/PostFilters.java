/*
 * Filter settings for the post list: price -1 means no price filter, and a null sortBy means no
 * ordering.
 */
package app.post.fragment;

import com.google.firebase.firestore.Query;

public final class PostFilters {
    public  int price = -1;
    public  String sortBy;
    public  Query.Direction sortDirection = Query.Direction.DESCENDING;

}
