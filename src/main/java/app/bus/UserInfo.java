/*
 * Wraps a single User as one value, with equals, hashCode and toString all delegated to that User
 * and a null user handled in each.
 */
package app.bus;

import app.model.User;

public final class UserInfo {

  public final User user;

  public UserInfo(User user) {
    this.user = user;
  }

  @Override
  public boolean equals(Object obj) {
    if (this != obj) {
      if ((obj instanceof UserInfo)) {
        User otherUser = ((UserInfo) obj).user;
        if (user == null ? otherUser == null : user.equals(otherUser)) {
          return true;
        }
      }
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    // A null user hashes to 0, matching equals, which treats two null users as equal.
    if (user != null) {
      return user.hashCode();
    }
    return 0;
  }

  @Override
  public String toString() {
    return "UserInfo(user=" + user + ")";
  }
}
