/*
 * Firestore-mapped user profile with five string fields, each starting empty; the public
 * no-argument constructor and the getter and setter pairs are what Firestore's object mapping uses
 * to build it from a document.
 */
package app.model;

import com.google.firebase.firestore.IgnoreExtraProperties;

/**
 * Document fields with no matching property are skipped during mapping rather than warned about.
 */
@IgnoreExtraProperties
public final class User {

  private String id = "";

  private String email = "";

  private String username = "";

  private String photoUrl = "";

  private String nickName = "";

  public User() {
  }

  /**
   * This form leaves photoUrl and nickName at their empty defaults.
   */
  public User(String id, String username, String email) {
    this.id = id;
    this.username = username;
    this.email = email;
  }

  public final String getEmail() {
    return this.email;
  }

  public final String getId() {
    return this.id;
  }

  public final String getNickName() {
    return this.nickName;
  }

  public final String getPhotoUrl() {
    return this.photoUrl;
  }

  public final String getUsername() {
    return this.username;
  }

  public final void setEmail(String email) {
    this.email = email;
  }

  public final void setId(String id) {
    this.id = id;
  }

  public final void setNickName(String nickName) {
    this.nickName = nickName;
  }

  public final void setPhotoUrl(String photoUrl) {
    this.photoUrl = photoUrl;
  }

  public final void setUsername(String username) {
    this.username = username;
  }
}
