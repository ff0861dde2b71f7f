/*
 * Implements the PermissionCase annotation interface as a plain value object that holds a
 * permission string and a PermissionUIVisible value, so a qualifier instance can be built at
 * runtime and compared with real PermissionCase annotations. The constructor rejects nulls, which
 * lets equals, hashCode and toString use both members without checks. toString prints the
 * annotation form and quotes the permission through appendQuoted, which hands each character to
 * appendEscaped, which pads numeric escapes through appendWithZeroPadding.
 */
package ch.admin.viam.vaccess.services.permissions;

import ch.admin.viam.vaccess.dependencyinjection.qualifiers.PermissionCase;

import java.io.Serializable;

final class AutoAnnotation_DefaultPermissionCaseFactory_createPermissionCase
    implements PermissionCase, Serializable {

  private static final long serialVersionUID = -1679671411294880100L;

  private final String permission;

  private final PermissionUIVisible permissionUIVisible;

  AutoAnnotation_DefaultPermissionCaseFactory_createPermissionCase(
      String permission,
      PermissionUIVisible permissionUIVisible) {
    // Both members are checked before use, so no later method has to handle null; a null argument
    // fails here with a message naming the member.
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
    sb.append("permissionUIVisible=");
    sb.append(this.permissionUIVisible);
    return sb.append(')').toString();
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    // Accepts any PermissionCase, not just this class, and compares member values through the
    // interface accessors, so an instance equals a real annotation that carries the same
    // permission and visibility.
    if (o instanceof PermissionCase) {
      PermissionCase other = (PermissionCase) o;
      return this.permission.equals(other.permission())
          && this.permissionUIVisible.equals(other.permissionUIVisible());
    }
    return false;
  }

  @Override
  public int hashCode() {
    // Adds one term per member, a fixed constant XORed with that member's hash; int overflow while
    // adding wraps silently, which does no harm to a hash.
    int h$ = 0;
    h$ += 0xb1bd21b1 ^ this.permission.hashCode();
    h$ += 0x74dda531 ^ this.permissionUIVisible.hashCode();
    return h$;
  }

  private static void appendQuoted(StringBuilder sb, String s) {
    sb.append('"');
    for (int i = 0; i < s.length(); i++) {
      appendEscaped(sb, s.charAt(i));
    }
    sb.append('"');
  }

  private static void appendEscaped(StringBuilder sb, char c) {
    switch (c) {
      case '\\':
      case '"':
      case '\'':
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
        // Control characters below space become a backslash and three octal digits, so char 1
        // gives "\001" because "1" is padded to "001".
        if (c < ' ') {
          sb.append('\\');
          appendWithZeroPadding(sb, Integer.toOctalString(c), 3);
        } else if (c >= 127 && !Character.isLetter(c)) {
          sb.append("\\u");
          appendWithZeroPadding(sb, Integer.toHexString(c), 4);
        } else {
          sb.append(c);
        }
    }
  }

  private static void appendWithZeroPadding(StringBuilder sb, String hex, int length) {
    // Prepends zeros until the text reaches length; when the text is already that long or longer,
    // the loop does not run and nothing is cut.
    for (int i = length - hex.length(); i > 0; i--) {
      sb.append('0');
    }
    sb.append(hex);
  }
}
