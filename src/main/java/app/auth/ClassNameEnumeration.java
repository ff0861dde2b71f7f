package app.auth;

import java.lang.reflect.Field;
import java.lang.reflect.Member;
import java.util.ArrayList;
import java.util.Enumeration;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;

/**
 * Enumeration of the declaring class names of the {@link Member} keys held in a
 * static map field of a given class. The field is read by reflection.
 */
public class ClassNameEnumeration implements Enumeration {

    /** Enumerated class names. */
    public ArrayList<String> names;
    /** Iterator over names. */
    public Iterator<String> iterator;

    public ClassNameEnumeration() throws IllegalArgumentException, IllegalStateException {
        int var1 = SeedGenerator2.getIntValue() ^ 0xce0e8fa9;
        int var2 = StateMixer.getSeedHash() ^ 0x32b8c8d4;
        loadClassNames(CipherHelper.decodeString("", (short) (var1 ^ SeedGenerator.getSeedInt()), (short) (var2 ^ SeedGenerator.getSeedInt())));
    }

    /**
     * Enumerate class names in the map held by the named class.
     *
     * @param mapClassName name of the class holding the map field
     */
    public ClassNameEnumeration(String mapClassName) throws IllegalArgumentException, IllegalStateException {
        loadClassNames(mapClassName);
    }

    public boolean hasMoreElements() {
        return iterator.hasNext();
    }

    public String nextElement() {
        return (String) iterator.next();
    }

    public void loadClassNames(String mapClazzName) throws IllegalArgumentException, IllegalStateException {
        names = new ArrayList<String>();
        try {
            // Load the class holding the map
            Class mclass = Class.forName(mapClazzName);
            short key = (short) (ConstantsA.getKey() ^ 0x392c);
            int[] codes = new int[22];
            CharCursor cursor = new CharCursor("");
            int i = 0;
            while (cursor.hasNext()) {
                int code = cursor.nextChar();
                CharCodec codec = CharCodec.forCode(code);
                codes[i] = codec.decodeChar(codec.encodeChar(code) - (key ^ i));
                i++;
            }
            String fieldName0 = new String(codes, 0, i);
            // Find map field
            Field mfield;
            try {
                mfield = mclass.getDeclaredField(fieldName0);
            } catch (NoSuchFieldException e) {
                try {
                    mfield = mclass.getDeclaredField(ChecksumUtils.decodeString("", (short) (StateMixer.getSeedHash() ^ 0x5e85)));
                } catch (NoSuchFieldException e2) {
                    throw new IllegalArgumentException();
                }
            }
            mfield.setAccessible(true);
            // Collect the declaring class names of the map's member keys
            Map map = (Map) mfield.get(mfield);
            for (Member member : (Set<Member>) map.keySet()) {
                String cname = member.getDeclaringClass().getCanonicalName();
                names.add(cname);
            }
        } catch (ClassNotFoundException e) {
            // An unknown class leaves the enumeration empty
        } catch (Exception e) {
            throw new IllegalStateException(e.getMessage());
        }
        iterator = names.iterator();
    }

}
