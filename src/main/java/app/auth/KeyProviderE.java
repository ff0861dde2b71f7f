package app.auth;

/**
 * Static pseudo-random source. The 32 state words, the counter and cachedValue are shared by every
 * caller, so results depend on call order across the process.
 */
public class KeyProviderE {
	private static long stateWord0 = 2492370521405958089L;
	private static long stateWord1 = 2282001159938993890L;
	private static long stateWord2 = 2769980991605582851L;
	private static long stateWord3 = 2798725657225521319L;
	private static long stateWord4 = 1318669177704907869L;
	private static long stateWord5 = 872471689230595429L;
	private static long stateWord6 = 3723238296598093711L;
	private static long stateWord7 = 33318501703012297L;
	private static long stateWord8 = 3493437549388374752L;
	private static long stateWord9 = 2972415934473939704L;
	private static long stateWord10 = 1244221789204060427L;
	private static long stateWord11 = 5236379782870812595L;
	private static long stateWord12 = 4023972526444067015L;
	private static long stateWord13 = 2071138202733849951L;
	private static long stateWord14 = 8703912009382066826L;
	private static long stateWord15 = 8758503730983139623L;
	private static long stateWord16 = 1244850384987757665L;
	private static long stateWord17 = 3004747605168303639L;
	private static long stateWord18 = 33028530680939094L;
	private static long stateWord19 = 845868323924228452L;
	private static long stateWord20 = 3513596726934801746L;
	private static long stateWord21 = 5036196675078966374L;
	private static long stateWord22 = 6754633938061446060L;
	private static long stateWord23 = 8246360892398199611L;
	private static long stateWord24 = 4240186242467767113L;
	private static long stateWord25 = 6512631531661527960L;
	private static long stateWord26 = 7988222381681860652L;
	private static long stateWord27 = 4226725963863591333L;
	private static long stateWord28 = 1292672417764980146L;
	private static long stateWord29 = 1431638062663520952L;
	private static long stateWord30 = 5626364949802915055L;
	private static long stateWord31 = 7723393092952558793L;
	private static volatile boolean initialized = false;
	private static long cachedValue = 32;
	private static int counter = 0;
	private static final Object lock = new Object();

	/**
	 * Stores an int into a long slot with sign extension; an index outside 0..31 is silently
	 * ignored.
	 */
	private static void setStateWord(int index, int value) {
		switch (index) {
			case 0: stateWord0 = value; break;
			case 1: stateWord1 = value; break;
			case 2: stateWord2 = value; break;
			case 3: stateWord3 = value; break;
			case 4: stateWord4 = value; break;
			case 5: stateWord5 = value; break;
			case 6: stateWord6 = value; break;
			case 7: stateWord7 = value; break;
			case 8: stateWord8 = value; break;
			case 9: stateWord9 = value; break;
			case 10: stateWord10 = value; break;
			case 11: stateWord11 = value; break;
			case 12: stateWord12 = value; break;
			case 13: stateWord13 = value; break;
			case 14: stateWord14 = value; break;
			case 15: stateWord15 = value; break;
			case 16: stateWord16 = value; break;
			case 17: stateWord17 = value; break;
			case 18: stateWord18 = value; break;
			case 19: stateWord19 = value; break;
			case 20: stateWord20 = value; break;
			case 21: stateWord21 = value; break;
			case 22: stateWord22 = value; break;
			case 23: stateWord23 = value; break;
			case 24: stateWord24 = value; break;
			case 25: stateWord25 = value; break;
			case 26: stateWord26 = value; break;
			case 27: stateWord27 = value; break;
			case 28: stateWord28 = value; break;
			case 29: stateWord29 = value; break;
			case 30: stateWord30 = value; break;
			case 31: stateWord31 = value; break;
		}
	}

	/**
	 * Only the low 32 bits of each long slot are returned, so the upper halves of the initial
	 * seeds never affect output. An index outside 0..31 yields 0.
	 */
	private static int getStateWord(int index) {
		long value;
		switch (index) {
			case 0: value = stateWord0; break;
			case 1: value = stateWord1; break;
			case 2: value = stateWord2; break;
			case 3: value = stateWord3; break;
			case 4: value = stateWord4; break;
			case 5: value = stateWord5; break;
			case 6: value = stateWord6; break;
			case 7: value = stateWord7; break;
			case 8: value = stateWord8; break;
			case 9: value = stateWord9; break;
			case 10: value = stateWord10; break;
			case 11: value = stateWord11; break;
			case 12: value = stateWord12; break;
			case 13: value = stateWord13; break;
			case 14: value = stateWord14; break;
			case 15: value = stateWord15; break;
			case 16: value = stateWord16; break;
			case 17: value = stateWord17; break;
			case 18: value = stateWord18; break;
			case 19: value = stateWord19; break;
			case 20: value = stateWord20; break;
			case 21: value = stateWord21; break;
			case 22: value = stateWord22; break;
			case 23: value = stateWord23; break;
			case 24: value = stateWord24; break;
			case 25: value = stateWord25; break;
			case 26: value = stateWord26; break;
			case 27: value = stateWord27; break;
			case 28: value = stateWord28; break;
			case 29: value = stateWord29; break;
			case 30: value = stateWord30; break;
			case 31: value = stateWord31; break;
			default: return 0;
		}
		return (int) value;
	}


	public static long getHash() {
		if (!initialized) {
			synchronized (lock) {
				if (!initialized) {
					try {
						Class<?> cls = Class.forName("4${");
						cachedValue = cls.hashCode();
					} catch (Exception e) {
						// Ten rounds are drawn but only the last survives; every round still
						// advances the shared state, so changing the count changes all later
						// output.
						for (long i = 4756L; i < 4766L; i++) {
							cachedValue = mixLong();
						}
						initialized = true;
					}
				}
			}
		}
		return cachedValue;
	}

	private static long mixLong() {
		// Java evaluates the left operand first, so the first word drawn becomes the high half.
		// The mask stops the second word's sign from overwriting the high half.
		return (long) nextWord() << 32 | (nextWord() & 0xFFFFFFFFL);
	}

	// Advances the 32-word shift/xor state and returns the word at the new position.
	private static int nextWord() {
		// Precedence makes this (31 + counter) & 0x1F, i.e. counter - 1 mod 32; with counter 0 it
		// reads slot 31.
		int word31 = getStateWord(31 + counter & 0x1F);

		int tmp0 = shiftXorRight(8, getStateWord(3 + counter & 0x1F)) ^ getStateWord(counter);
		int tmp1 = shiftXorLeft(-19, getStateWord(-8 + counter & 0x1F)) ^ shiftXorLeft(-14, getStateWord(-22 + counter & 0x1F));
		// Slot `counter` is overwritten after its old value was read into tmp0, so this order must
		// be kept.
		setStateWord(counter, tmp0 ^ tmp1);
		int index = 31 + counter & 0x1F;
		int tmp2 = shiftXorLeft(-11, word31);
		setStateWord(index, shiftXorLeft(-7, tmp0) ^ tmp2 ^ shiftXorLeft(-13, tmp1));
		// The position steps backwards one slot per call (0 -> 31 -> 30 ...), staying within
		// 0..31, which lets the unmasked read below stay in range.
		counter = 31 + counter & 0x1F;
		if (KeyProviderE.class.isMemberClass()) {
			setStateWord(counter, word31 | tmp1);
		}
		return getStateWord(counter);
	}

	public static int getSeedHash() {
		if (!initialized) {
			synchronized (lock) {
				if (!initialized) {
					try {
						Class<?> cls = Class.forName("%%=");
						cachedValue = cls.hashCode() + 1;
					} catch (Exception e) {
						// Same ten-round pattern as getHash; both methods share cachedValue and
						// the initialized flag, so whichever completes first decides what the
						// other returns.
						for (long i = 456L; i < 466L; i++) {
							cachedValue = mixLong();
						}
						initialized = true;
					}
				}
			}
		}
		// Truncates to the low 32 bits of the shared cached value.
		return (int) cachedValue;
	}

	/**
	 * Unsigned shift, so zeros fill from the left regardless of sign.
	 */
	private static int shiftXorRight(int bits, int value) {
		return value >>> bits ^ value;
	}

	/**
	 * The count is passed negated; -19 shifts left by 19. Java masks int shift counts to 0..31.
	 */
	private static int shiftXorLeft(int bits, int value) {
		return value << -bits ^ value;
	}
	
	public static int value() {
		return getSeedHash();
	}

	public static int getSeed() {
		return getSeedHash();
	}

	public static int getConstant() {
		return getSeedHash();
	}

	public static int getKey() {
		return getSeedHash();
	}
}
