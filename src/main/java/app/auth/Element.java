/*
 * Abstract base for values with an AuthType source and a name, whose static create and typeAdapter
 * both route through one dispatch method that builds a TaggedPage or its Gson adapter.
 */
package app.auth;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;

public abstract class Element {
  protected Element() {}

  public static Element create(AuthType source, String name) {
    return (Element) dispatch(15010, source, name);
  }

  public static TypeAdapter<Element> typeAdapter(Gson gson) {
    return (TypeAdapter<Element>) dispatch(110049, gson);
  }

  public static Object dispatch(int opcode, Object... args) {
    // A remainder other than 4 or 5 falls through, and the caller then receives null.
    switch(opcode % (SeedGenerator3.getSeed() ^ 0xed2504f1)) {
      case 4:
        AuthType source = (AuthType)args[0];
        String name = (String)args[1];
        return new TaggedPage(source, name);
      case 5:
        Gson gson = (Gson)args[0];
        return new TaggedPage.GsonTypeAdapter(gson);
    }
    return null;
  }

  public abstract AuthType getSource();

  public abstract String getName();

  public abstract Object invoke(int opcode, Object... args);

}
