/*
 * Collects a list of GsonModel items and turns it into a TokenListAdapterHolder. Both public
 * methods route through one private dispatch, whose branch is picked by an operation number
 * reduced at run time. The list-storing branch must run before the building branch, because
 * building fails while the list is unset.
 */
package app.auth;

import java.util.List;

class ItemListBuilder extends AuthorizationBuilder
{
    private List<GsonModel> items;

    @Override
    public AuthorizationBuilder withSteps(List<GsonModel> items)
    {
        return (AuthorizationBuilder) this.dispatch(10006, items);
    }

    @Override
    public AdapterFactory2 build()
    {
        return (AdapterFactory2) this.dispatch(222590);
    }

    private Object dispatch(int op, Object... args)
    {
        // Operation codes are reduced by a runtime key before they are matched
        int code = op % (KeyProvider2.getSeed() ^ 0xed2504f1);

        // Java's remainder keeps the dividend's sign, so the positive op values shown give a code
        // from 0 up to one less than the divisor's magnitude; any code other than 1 or 2 falls
        // through to return null.
        switch (code)
        {
        case 1:

            if (this.items == null)
            {
                throw new IllegalStateException(
                    InvokeStrings.decode("", (short) (KeyProvider2.getSeed() ^ 0x5726), (short) (KeyProvider2.getSeed() ^ 0x4153)) +
                        FieldStrings.decodeString("", (short) (KeyProvider2.getSeed() ^ 0x1e70),
                            (short) (KeyProvider2.getSeed() ^ 0x269d)));
            }

            // The holder is built from the stored list reference itself, so later changes to that
            // list by the caller are visible through it.
            return new TokenListAdapterHolder(this.items);

        case 2:

            // The unchecked cast treats the first vararg as the list, and the builder keeps that
            // reference rather than a copy.
            List<GsonModel> list = (List<GsonModel>) args[0];

            if (list == null)
            {
                // The exception message is decoded inline, one code point at a time
                short shift = (short) (KeyProviderD.getValue() ^ 0x65);
                short step = (short) (KeyProviderD.getValue() ^ 0x248d);
                int[] chars = new int[18];
                CodePointReader reader = new CodePointReader("");
                int length = 0;
                while (reader.hasNext())
                {
                    int codePoint = reader.next();
                    CharCodec codec = CharCodec.forCodePoint(codePoint);
                    // Java binds * and + before ^, so each code point loses KEY[length %
                    // KEY.length] ^ (length * step + shift); the key index wraps, and the message
                    // must fit the 18 slots.
                    chars[length] = codec.encode(codec.decode(codePoint) - (KeyTable.KEY[length % KeyTable.KEY.length] ^ length * step + shift));
                    length++;
                }
                String message = new String(chars, 0, length);
                throw new NullPointerException(message);
            }

            this.items = list;

            return this;
        }

        return null;
    }

    @Override
    public Object invoke(int op, Object... args)
    {
        return this.dispatch(op, args);
    }
}
