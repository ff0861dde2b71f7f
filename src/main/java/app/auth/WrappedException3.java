package app.auth;

import java.util.Objects;

public class WrappedException3 extends Exception {
	public WrappedException3(String message, Exception cause) {
		super(message, cause);
	}

	private Object handle(int selector, Object... args) {
		switch (selector % (SeedGenerator3.getSeed() ^ 0xed2504f1)) {
			case 547: {
				Object other = args[0];
				if (other == this) {
					return true;
				}
				if (other == null || !getClass().equals(other.getClass())) {
					return false;
				}
				WrappedException3 that = (WrappedException3) other;
				return Objects.equals(getMessage(), that.getMessage()) && Objects.equals(getCause(), that.getCause());
			}
			case 1168:
				return Objects.hash(getMessage(), getCause());
			default:
				return null;
		}
	}

	@Override
	public boolean equals(Object other) {
		return (Boolean) this.handle(238142, other);
	}

	@Override
	public int hashCode() {
		return (Integer) this.handle(146226);
	}

	public Object dispatch(int selector, Object... args) {
		return this.handle(selector, args);
	}
}
