/*
 * Implements the PermissionCase annotation as an ordinary serializable object, so a PermissionCase
 * carrying a given permission and visibility can be built at runtime. The constructor rejects
 * nulls, so every accessor, equals and hashCode can use both fields without null checks. Equality
 * is by member values against any PermissionCase, and toString renders the instance in annotation
 * source form with the permission string escaped.
 */
package ch.admin.viam.vaccess.dependencyinjection.qualifiers;

import ch.admin.viam.vaccess.services.permissions.PermissionUIVisible;

import java.io.Serializable;

final class AutoAnnotation_PermissionCaseCreator_createPermissionCase implements PermissionCase, Serializable {

  private static final long serialVersionUID = -1679671411294880100L;

  private final String permission;
  private final PermissionUIVisible permissionUIVisible;

  AutoAnnotation_PermissionCaseCreator_createPermissionCase(
      String permission,
      PermissionUIVisible permissionUIVisible) {
    // Both members are checked before assignment, so a partly built instance never escapes; either
    // null throws NullPointerException naming the member.
    if (permission == null) {
      throw new NullPointerException("Null permission");
    }
    this.permission = permission;
    if (permissionUIVisible == null) {
      throw new NullPointerException("Null permissionUIVisible");
    }
    this.permissionUIVisible = permissionUIVisible;
  }

  @Override
  public Class<? extends PermissionCase> annotationType() {
    return PermissionCase.class;
  }

  @Override
  public String permission() {
    return permission;
  }

  @Override
  public PermissionUIVisible permissionUIVisible() {
    return permissionUIVisible;
  }

  @Override
  public String toString() {
    StringBuilder sb = new StringBuilder("@ch.admin.viam.vaccess.dependencyinjection.qualifiers.PermissionCase(");
    sb.append("permission=");
    appendQuoted(sb, this.permission);
    sb.append(", ");
    sb.append("permissionUIVisible=").append(this.permissionUIVisible);
    sb.append(")");
    return sb.toString();
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    // Accepts any PermissionCase implementation, not only this class, so an instance built here
    // can equal one read by reflection when both members match.
    if (o instanceof PermissionCase) {
      PermissionCase other = (PermissionCase) o;
      return this.permission.equals(other.permission())
          && this.permissionUIVisible.equals(other.permissionUIVisible());
    }
    return false;
  }

  @Override
  public int hashCode() {
    // Each member's hash is XORed with its own fixed constant and the two results are added, so
    // equal members always give equal hashes, as equals requires.
    return (permission.hashCode() ^ 0xb1bd21b1) + (permissionUIVisible.hashCode() ^ 0x74dda531);
  }

  /**
   * Wraps the string in double quotes and escapes it one character at a time, so the toString
   * output reads as a Java string literal.
   */
  private static void appendQuoted(StringBuilder sb, String s) {
    sb.append('"');
    for (int i = 0; i < s.length(); i++) {
      appendEscaped(sb, s.charAt(i));
    }
    sb.append('"');
  }

  private static void appendEscaped(StringBuilder sb, char c) {
    switch (c) {
      case '\"':
      case '\'':
      case '\\':
        sb.append('\\').append(c);
        break;
      case '\n':
        sb.append("\\n");
        break;
      case '\r':
        sb.append("\\r");
        break;
      case '\t':
        sb.append("\\t");
        break;
      default:
        if (c < ' ') {
          sb.append('\\');
          appendWithZeroPadding(sb, Integer.toOctalString(c), 3);
          break;
        }
        if (c >= 0x7f && !Character.isLetter(c)) {
          sb.append("\\u");
          appendWithZeroPadding(sb, Integer.toHexString(c), 4);
          break;
        }
        sb.append(c);
    }
  }

  /**
   * Pads on the left to the given width, so "1" with width 3 gives "001"; a string already that
   * long or longer is appended unchanged.
   */
  private static void appendWithZeroPadding(StringBuilder sb, String s, int length) {
    for (int i = length - s.length(); i > 0; i--) {
      sb.append('0');
    }
    sb.append(s);
  }
}
