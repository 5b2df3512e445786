package shared.app.trot.model;

import java.util.Date;

/**
 * One post of the list, stored in the "post" collection. The list orders by timestamp, numRatings
 * or price and filters on price, so a new post holds all three.
 */
public final class Post {

    public String subjectId;
    public String nickName;
    public String body;
    /** Firebase Storage path of the post's image. */
    public String imageUrl;
    public int price;
    public int numRatings;
    public Date timestamp = new Date();

    /**
     * No-argument constructor used when a document is converted with toObject.
     */
    public Post() {
    }

    public Post(String subjectId, String nickName, String body, String imageUrl) {
        this.subjectId = subjectId;
        this.nickName = nickName;
        this.body = body;
        this.imageUrl = imageUrl;
    }
}
