package app.bus;

import app.model.User;

public final class UserInfo {

  public final User user;

  public UserInfo(User user) {
    this.user = user;
  }

  /**
   * Two UserInfo values are equal exactly when their users are equal. Two null users also count as
   * equal.
   */
  @Override
  public boolean equals(Object obj) {
    if (this != obj) {
      if ((obj instanceof UserInfo)) {
        UserInfo localUserInfo = (UserInfo)obj;
        User otherUser = localUserInfo.user;
        if (user == null ? otherUser == null : user.equals(otherUser)) {
          return true;
        }
      }
      return false;
    }
    return true;
  }

  /**
   * A null user hashes to 0. This keeps hashCode consistent with equals, which treats two null
   * users as equal.
   */
  @Override
  public int hashCode() {
    User localUser = user;
    if (localUser != null) {
      return localUser.hashCode();
    }
    return 0;
  }

  @Override
  public String toString() {
    StringBuilder localStringBuilder = new StringBuilder("UserInfo(user=");
    localStringBuilder.append(user);
    localStringBuilder.append(")");
    return localStringBuilder.toString();
  }
}
